package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * What a graph shows: its pan offset, its two axes, the series drawn on it, the label style
 * (plotArea), the legend and the theme colours.
 */
public class ViewportState {
    public Object pan = new PanState();
    public Object xAxis = new AxisScale();
    public Object yAxis = new AxisScale();
    public Object series = new ArrayList();
    public Object plotArea = new ChartLabel();
    public Object legend = new LegendState();

    public int backgroundColor = Color.WHITE;
    public int gridColor = Color.parseColor("#E0E0E0");
    public int axisColor = Color.DKGRAY;
    public int textColor = Color.BLACK;
    public boolean dark;

    public ViewportState() {
        ChartLabel labels = (ChartLabel) plotArea;
        labels.textSize = 24;
        labels.smallTextSize = 20;
    }

    /** Dark: a near-black plane with light lines and text; otherwise white with dark ones. */
    public void setDarkTheme(boolean dark) {
        this.dark = dark;
        backgroundColor = dark ? Color.parseColor("#202124") : Color.WHITE;
        gridColor = dark ? Color.parseColor("#3C4043") : Color.parseColor("#E0E0E0");
        axisColor = dark ? Color.LTGRAY : Color.DKGRAY;
        textColor = dark ? Color.WHITE : Color.BLACK;
        ((ChartLabel) plotArea).text = String.format("#%06X", textColor & 0xFFFFFF);
    }
}
