/*
 * Routes spinner selections into form state. With an owner it writes the chosen category, faculty
 * or course into the CourseSelectionFragment and then calls onSelectionChanged; a category change
 * also rebuilds the faculty spinner and refreshes courses, and a faculty change refreshes courses.
 * Without an owner it records the selected index in DepositFormState.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zenvotro.nicev.WrappedInputBox;

import java.util.LinkedHashMap;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener
{
    public final int position;
    public final CourseSelectionFragment owner;

    /**
     * n picks the spinner handled: 0 category, 1 faculty, any other value course.
     */
    public SpinnerItemListener(final CourseSelectionFragment owner, final int n) {
        this.position = n;
        this.owner = owner;
    }

    /**
     * Without an owner the listener keeps the bank-deposit form's choices in DepositFormState: 0 is
     * the bank spinner, anything else the payment method spinner.
     */
    public SpinnerItemListener(final int n) {
        this.position = n;
        this.owner = null;
    }

    private final void onNoCategorySelected(final AdapterView<?> adapterView) {}

    private final void onNoFacultySelected(final AdapterView<?> adapterView) {}

    private final void onNoCourseSelected(final AdapterView<?> adapterView) {}

    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        final int position = this.position;
        final CourseSelectionFragment owner = this.owner;
        // The deposit path stores the index n, not the item's text as the course path does.
        if (owner == null) {
            if (position == 0) {
                DepositFormState.bankIndex = n;
            } else {
                DepositFormState.methodIndex = n;
            }
            return;
        }
        switch (position) {
            case 0: {
                owner.selectedCategory = adapterView.getSelectedItem().toString();
                final Spinner spinner = (Spinner) ((WrappedInputBox) owner.form.inputs.get("Faculty")).getInputBox();
                // Faculties come from the key set of the LinkedHashMap stored for the new
                // category, in that map's order; a category with no faculties makes getItem(0)
                // throw.
                final ArrayAdapter adapter = new ArrayAdapter<>(owner.requireContext(), android.R.layout.simple_spinner_dropdown_item,
                        AppUtils2.setToList(((LinkedHashMap) owner.facultiesByCategory.get(owner.selectedCategory)).keySet()));
                // selectedFaculty is set directly rather than left to the faculty spinner's own
                // callback, so updateCourseOptions below already sees the new category's first
                // faculty.
                owner.selectedFaculty = (String) adapter.getItem(0);
                spinner.setAdapter(adapter);
                CourseSelectionFragment.updateCourseOptions(owner);
                owner.onSelectionChanged();
                return;
            }
            case 1: {
                owner.selectedFaculty = adapterView.getSelectedItem().toString();
                CourseSelectionFragment.updateCourseOptions(owner);
                owner.onSelectionChanged();
                return;
            }
            default: {
                owner.selectedCourse = adapterView.getSelectedItem().toString();
                owner.onSelectionChanged();
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
        // Clearing a selection leaves every stored choice unchanged.
        final int position = this.position;
    }
}
