package unnamed;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * The select button of a recommendation filter card picked from a fixed list: the fragment that
 * holds the filters, the card's title, the list offered and the chip group that shows the current
 * choices. Kind 0 is the owner types (stored by MultiRoleDelegate 17), 1 the states (ModuleAdapter
 * 16).
 */
public final class SchoolFilterOption implements View.OnClickListener {
    public final RecommendChoiceFragment fragment;
    public final String title;
    public final List options;
    public final FlexboxLayout chipGroup;
    public final int kind;

    public SchoolFilterOption(RecommendChoiceFragment fragment, String title, List options, FlexboxLayout chipGroup, int kind) {
        this.fragment = fragment;
        this.title = title;
        this.options = options;
        this.chipGroup = chipGroup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RecommendationFilter filters = fragment.recommendFilters;
        if (kind == 0) {
            final MultiRoleDelegate target = new MultiRoleDelegate(this, 17);
            FilterOption.pickMany(fragment.requireContext(), title, options, filters.owners, chosen -> target.setItems(chosen));
        } else {
            final ModuleAdapter target = new ModuleAdapter(this, 16);
            FilterOption.pickMany(fragment.requireContext(), title, options, filters.states, chosen -> target.updateFilters(chosen));
        }
    }
}
