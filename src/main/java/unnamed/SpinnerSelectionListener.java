package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.gallatec.qualera.LeaderboardActivity;
import com.qualera.db.UserTable;

import java.util.List;

/**
 * Spinner selections of several screens, told apart by the target. A UserDataForm stores the
 * chosen country in the profile. A LeaderboardActivity with kind 0 fills the subject spinner with
 * the chosen category's subjects; with kind 1 it loads the leaderboard of the chosen subject. A
 * ResultReport shows the topic detail of the subject chosen from its list.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public SpinnerSelectionListener(Object target, int kind) {
        this(target, kind, null);
    }

    public SpinnerSelectionListener(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (target instanceof UserDataForm) {
            Object country = ((Spinner) extra).getSelectedItem();
            UserTable.getInstance().country = country == null ? "" : country.toString();
        } else if (target instanceof LeaderboardActivity) {
            LeaderboardActivity activity = (LeaderboardActivity) target;
            if (kind == 0) {
                String category = activity.categorySpinner.getSelectedItem().toString();
                activity.filterName = category;
                activity.subjectSpinner.setAdapter(AppUiHelper.createSpinnerAdapter(activity, (List) activity.categoriesMap.get(category), true));
            } else {
                activity.filterValue = activity.subjectSpinner.getSelectedItem().toString();
                activity.viewModel.refresh(activity.filterName, activity.filterValue);
            }
        } else {
            ((ResultReport) target).showTopicDetail((String) ((List) extra).get(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
