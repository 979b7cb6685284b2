package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.zenvotro.graph.GraphView;

/**
 * The buttons of the note's floating graph panel (a ResultReport holding it). Kind 0: closes the
 * panel. Kind 1: shares a picture of the graph. Kind 2: switches the graph between dark and
 * light.
 */
public final class ButtonListener implements View.OnClickListener {
    public final ResultReport report;
    public final int kind;

    public ButtonListener(ResultReport report, int kind) {
        this.report = report;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        View panel = (View) report.detailContainer;
        GraphView graph = (GraphView) report.graphView;
        switch (kind) {
            case 0:
                if (panel.getParent() != null) {
                    ((ViewGroup) panel.getParent()).removeView(panel);
                }
                return;
            case 1:
                if (graph.bitmap != null) {
                    ShareUtils.shareImage(view.getContext(), graph.bitmap, "Graph");
                }
                return;
            default:
                report.applyTheme(!graph.viewport.dark);
        }
    }
}
