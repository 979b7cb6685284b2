/*
 * Builds attribute sets with Robolectric and constructs each view from them directly. The tests
 * check that the view's getters return the parsed colors and fractions, and that attributes left
 * out keep the view's defaults.
 */
package com.zenvotro.nicev;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.gallatec.examguide.ncee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The nice views read their layout attributes by position in R.styleable.NiceView. */
@RunWith(RobolectricTestRunner.class)
public class NiceViewAttributesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void roundLabelReadsItsStyledAttributes() {
        // Six-digit hex colors are opaque, so "#ff0000" equals Color.RED and "#0000ff" equals
        // Color.BLUE.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fillColor, "#ff0000")
                .addAttribute(R.attr.edgeColor, "#0000ff")
                .addAttribute(R.attr.relativeRadius, "0.25")
                .build();
        NiceRoundLabel label = new NiceRoundLabel(context, attrs);
        assertEquals(Color.RED, label.getFillColor());
        assertEquals(Color.BLUE, label.getEdgeColor());
        assertEquals(0.25f, label.getRelativeRadius(), 0f);
    }

    @Test
    public void roundIndicatorKeepsDefaultsForAbsentAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.completionLevel, "0.75")
                .addAttribute(R.attr.indicatorFillColor, "#00ff00")
                .build();
        RoundIndicator indicator = new RoundIndicator(context, attrs);
        assertEquals(0.75f, indicator.getCompletionLevel(), 0f);
        // indicatorFillColor is returned by getIndicatorColor, not by getFillColor.
        assertEquals(Color.GREEN, indicator.getIndicatorColor());
        // The fill and empty colors were not given, so yellow and dark gray are the view's
        // defaults.
        assertEquals(Color.YELLOW, indicator.getFillColor());
        assertEquals(Color.DKGRAY, indicator.getEmptyColor());
    }
}
