package unnamed;

import com.google.android.flexbox.FlexboxLayout;

/**
 * A recommendation filter card whose choices come back as a list: the fragment that holds the
 * filters and the chip group that shows the current choices.
 */
public final class FilterOption {
    public final RecommendChoiceFragment fragment;
    public final FlexboxLayout chipGroup;

    public FilterOption(RecommendChoiceFragment fragment, FlexboxLayout chipGroup) {
        this.fragment = fragment;
        this.chipGroup = chipGroup;
    }
}
