package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.viewpager.widget.PagerAdapter;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.SchoolAdviserActivity;

/**
 * The school adviser's two pages: the choice of course and institution kind, then the schools. The
 * first page's spinners are set up here; "Find Schools" goes to the second page.
 */
public final class SchoolAdviserPagerAdapter extends PagerAdapter {
    /** The institution kinds offered beside the course: all, or one catalogue. */
    public static final String ALL_OPTION = "All Institutions";

    public final SchoolAdviserActivity activity;

    public SchoolAdviserPagerAdapter(SchoolAdviserActivity activity) {
        this.activity = activity;
        View page = activity.pageOneView;
        activity.subjectSpinner = (Spinner) page.findViewById(R.id.subject_spinner);
        activity.optionSpinner = (Spinner) page.findViewById(R.id.option_spinner);
        String[] options = new String[SchoolCatalog.NAMES.length + 1];
        options[0] = ALL_OPTION;
        System.arraycopy(SchoolCatalog.NAMES, 0, options, 1, SchoolCatalog.NAMES.length);
        activity.optionSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, options));
        showSubjects();
        page.findViewById(R.id.find_button).setOnClickListener(view -> {
            // Both spinners need a selection before the second page reads them.
            if (activity.subjectSpinner.getSelectedItem() != null) {
                activity.showPage(1);
            }
        });
    }

    /** Lists the courses SchoolData holds (none until they are loaded). */
    public void showSubjects() {
        activity.subjectSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, SchoolData.subjects));
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = position == 0 ? activity.pageOneView : activity.pageTwoView;
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
