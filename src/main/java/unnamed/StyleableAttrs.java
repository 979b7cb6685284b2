package unnamed;

import com.gallatec.examguide.ncee.R;

/** The attribute arrays of gradient colour resources, read by position. */
public final class StyleableAttrs {
    public static final int[] GRADIENT = R.styleable.GradientColor;
    public static final int[] ITEM = R.styleable.GradientColorItem;

    private StyleableAttrs() {
    }
}
