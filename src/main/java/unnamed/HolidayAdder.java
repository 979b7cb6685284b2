package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import org.joda.time.LocalDate;

import java.util.ArrayList;

/**
 * Asks for a day to leave out of the study plan and adds it to the list and, as a chip, to the
 * layout. A day already in the list is not added twice. The layout keeps the list as its tag so
 * that clearing the chips clears the days too.
 */
public final class HolidayAdder implements Runnable, DatePickerDialog.OnDateSetListener {
    public final ArrayList holidays;
    public final int kind;
    public final Activity parent;
    public final FlexboxLayout layout;

    public HolidayAdder(ArrayList holidays, int kind, Activity parent, FlexboxLayout layout) {
        this.holidays = holidays;
        this.kind = kind;
        this.parent = parent;
        this.layout = layout;
        layout.setTag(holidays);
    }

    @Override
    public void run() {
        LocalDate today = LocalDate.now();
        new DatePickerDialog(parent, this, today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth()).show();
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        LocalDate date = new LocalDate(year, month + 1, day);
        if (holidays.contains(date)) {
            return;
        }
        holidays.add(date);
        TextView chip = new TextView(parent);
        chip.setText(date.toString("MMM d, yyyy"));
        int padding = parent.getResources().getDimensionPixelSize(com.gallatec.examguide.ncee.R.dimen.medium_padding);
        chip.setPadding(padding, padding / 2, padding, padding / 2);
        layout.addView(chip);
    }
}
