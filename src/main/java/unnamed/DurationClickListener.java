package unnamed;

import android.app.TimePickerDialog;
import android.view.View;

import com.zenvotro.nicev.NiceRoundLabel;

import java.util.Locale;

/**
 * Lets the user pick the test duration as hours and minutes; it is kept as "hh:mm:ss".
 */
public class DurationClickListener implements View.OnClickListener {
    public final SelectSubjectFragment fragment;
    public final NiceRoundLabel label;
    public final int kind;

    public DurationClickListener(SelectSubjectFragment fragment, NiceRoundLabel label, int kind) {
        this.fragment = fragment;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        String[] parts = fragment.time.split(":");
        int hours = 2;
        int minutes = 0;
        try {
            hours = Integer.parseInt(parts[0].trim());
            minutes = Integer.parseInt(parts[1].trim());
        } catch (Exception e) {
        }
        new TimePickerDialog(v.getContext(), (picker, h, m) -> {
            // A zero duration is not a test; it keeps the previous time.
            if (h == 0 && m == 0) {
                return;
            }
            fragment.time = String.format(Locale.US, "%02d:%02d:00", h, m);
            label.setText(fragment.time);
        }, hours, minutes, true).show();
    }
}
