package unnamed;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.SchoolAdviserActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shows the schools loaded for a course on the adviser's second page. Kind 1: the result is
 * catalogue name to its courses (RequestLoader); option keeps one catalogue, or all. The schools
 * are ranked most competitive first.
 */
public final class SchoolResultHandler {
    public final int kind;
    public final Context context;
    public final SchoolAdviserActivity activity;
    public final RecyclerView recyclerView;
    public final String option;

    public SchoolResultHandler(int kind, Context context, SchoolAdviserActivity activity, RecyclerView recyclerView, String option) {
        this.kind = kind;
        this.context = context;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.option = option;
    }

    public void handle(Object result) {
        LinkedHashMap byCatalogue = (LinkedHashMap) result;
        ArrayList schools = new ArrayList();
        for (Object name : byCatalogue.keySet()) {
            if (SchoolAdviserPagerAdapter.ALL_OPTION.equals(option) || name.equals(option)) {
                schools.addAll((List) byCatalogue.get(name));
            }
        }
        schools.sort((a, b) -> Integer.compare(((SchoolItem) a).level, ((SchoolItem) b).level));
        recyclerView.setAdapter(new ItemList(schools, context));
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        ((Toolbar) activity.findViewById(R.id.toolbar)).setSubtitle(activity.subjectSpinner.getSelectedItem().toString());
        activity.pager.setCurrentItem(1);
    }
}
