package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallatec.qualera.RecommendCoursesActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The second page of the course recommender: the courses found, chosen by category (the school
 * catalogue), faculty and course in three spinners (SpinnerItemListener 0, 1, 2), with the schools
 * that offer the chosen course listed under them. facultiesByCategory is the activity's
 * courseCache: category to faculty to course to the matching SchoolItems.
 */
public final class CourseSelectionFragment extends OwnerComponent {
    public RecommendCoursesActivity activity;
    public LinkedHashMap facultiesByCategory;
    public DialogConfig form;
    public LinearLayout schoolList;
    public String selectedCategory = "";
    public String selectedFaculty = "";
    public String selectedCourse = "";

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (RecommendCoursesActivity) requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.facultiesByCategory = this.activity.courseCache;
        this.form = new DialogConfig(requireContext());
        ArrayList categories = AppUtils2.setToList(this.facultiesByCategory.keySet());
        this.selectedCategory = (String) categories.get(0);
        // The faculty and course spinners are filled when the category spinner reports its choice.
        this.form.addSpinner("Category", 1.0f, 0, (String[]) categories.toArray(new String[0]), this.selectedCategory, true, "Category", new SpinnerItemListener(this, 0));
        this.form.addSpinner("Faculty", 1.0f, 0, new String[0], "", true, "Faculty", new SpinnerItemListener(this, 1));
        this.form.addSpinner("Course", 1.0f, 0, new String[0], "", true, "Course", new SpinnerItemListener(this, 2));
        this.schoolList = new LinearLayout(requireContext());
        this.schoolList.setOrientation(LinearLayout.VERTICAL);
        this.form.addView(this.schoolList, 1.0f, true, "");
        return this.form.view;
    }

    /** Fills the course spinner with the courses of the chosen category and faculty; the first is chosen. */
    public static void updateCourseOptions(CourseSelectionFragment owner) {
        Spinner spinner = (Spinner) owner.form.inputs.get("Course").getInputBox();
        LinkedHashMap courses = (LinkedHashMap) ((LinkedHashMap) owner.facultiesByCategory.get(owner.selectedCategory)).get(owner.selectedFaculty);
        ArrayAdapter adapter = new ArrayAdapter<>(owner.requireContext(), android.R.layout.simple_spinner_dropdown_item,
                AppUtils2.setToList(courses.keySet()));
        owner.selectedCourse = (String) adapter.getItem(0);
        spinner.setAdapter(adapter);
    }

    /** Lists the schools that offer the chosen course: name, state and ownership, then the UTME subjects. */
    public final void onSelectionChanged() {
        this.schoolList.removeAllViews();
        LinkedHashMap courses = (LinkedHashMap) ((LinkedHashMap) this.facultiesByCategory.get(this.selectedCategory)).get(this.selectedFaculty);
        List schools = (List) courses.get(this.selectedCourse);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (Object item : schools) {
            SchoolItem course = (SchoolItem) item;
            SchoolInfo school = course.school;
            TextView row = new TextView(requireContext());
            row.setPadding(0, padding, 0, padding);
            row.setTextColor(this.form.foregroundColor);
            row.setText(school.schoolName + "\n" + school.location + " · " + school.ownership + "\nUTME: " + course.utmeSubjects);
            this.schoolList.addView(row);
        }
    }
}
