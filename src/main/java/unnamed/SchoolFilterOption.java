package unnamed;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * A recommendation filter card picked from a fixed list (owners, states): the fragment that holds
 * the filters, the list offered and the chip group that shows the current choices.
 */
public final class SchoolFilterOption {
    public final RecommendChoiceFragment fragment;
    public final List options;
    public final FlexboxLayout chipGroup;

    public SchoolFilterOption(RecommendChoiceFragment fragment, List options, FlexboxLayout chipGroup) {
        this.fragment = fragment;
        this.options = options;
        this.chipGroup = chipGroup;
    }
}
