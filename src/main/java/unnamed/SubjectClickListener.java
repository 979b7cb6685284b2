/*
 * Dispatches a view click by kind. Kind 3 checks the e-mail in the form held by view and posts a
 * payment start with the coupon. Kind 4 opens a username dialog that checks the name before
 * posting it. Every other kind opens a multi-choice subject dialog that writes the joined choice
 * into the shared UserTable record and into view as a TextView. Server replies come back through
 * TaggedHolder and UsernameReply.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.ProfileActivity;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Buttons of the profile and payment forms. Kind 3 starts an online payment with the buyer's
 * e-mail and discount code; kind 4 creates the user's username; kind 7 picks the subject
 * combination.
 */
public final class SubjectClickListener implements View.OnClickListener {
    /** A username: 3 to 20 letters, digits or underscores. */
    public static final String USERNAME_PATTERN = "^[a-zA-Z0-9_]{3,20}$";

    /**
     * Cast to ProfileActivity only on the kind 4 path; the other kinds never read it.
     */
    public final Object owner;
    public final int kind;
    /**
     * For kind 3 this is the form holding the email_address and coupon fields; for the subject
     * picker it must be a TextView.
     */
    public final View view;

    public SubjectClickListener(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        // Anything but 3 or 4 falls to default, so kind 7 and any unknown kind open the subject
        // picker.
        switch (kind) {
            case 3:
                startOnlinePayment(clicked.getContext());
                return;
            case 4:
                // If owner is not a ProfileActivity, this cast throws ClassCastException.
                askUsername((ProfileActivity) owner);
                return;
            default:
                pickSubjects(clicked.getContext());
                return;
        }
    }

    /** The server answers with the payment portal's address, which TaggedHolder kind 14 offers to open. */
    public void startOnlinePayment(Context context) {
        // Trimming stops surrounding spaces from failing the address pattern.
        String email = ((EditText) view.findViewById(R.id.email_address)).getText().toString().trim();
        String coupon = ((EditText) view.findViewById(R.id.coupon)).getText().toString().trim();
        // An invalid address only shows a message, so no session or request is created.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            AppUiHelper.showMessage(context, "Provide a valid e-mail address.", "Pay Online");
            return;
        }
        PaymentSession session = new PaymentSession(coupon);
        WrappedAlertDialog progress = DialogFactory.createProgressDialog(context);
        // The same session object goes to both the holder and the TaggedHolder, so the reply side
        // sees the coupon it was started with.
        MultiTypeHolder holder = new MultiTypeHolder(session, view, progress, 0, false);
        HashMap params = new HashMap();
        params.put("email", email);
        params.put("coupon", coupon);
        new ApiRequester().postWithDeviceInfo("start_online_payment", params, new TaggedHolder(holder, 14, session));
    }

    /** A valid name goes to the server; the reply refreshes the profile's username. */
    public void askUsername(final ProfileActivity activity) {
        final FormDialogBuilder dialog = DialogFactory.createStyledDialog(activity);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.button_height);
        final EditText input = (EditText) dialog.addInputBox("Username", 1.0f, height, "", true, "username").getInputBox();
        dialog.setTitle("Create Username");
        dialog.setNegativeButton("Cancel", null);
        dialog.setPositiveButton("Create", (d, which) -> {
            final String name = input.getText().toString().trim();
            // For example "ab" fails with only 2 characters, and "john_doe1" passes; a failed name
            // sends nothing.
            if (!name.matches(USERNAME_PATTERN)) {
                AppUiHelper.showMessage(activity, "A username has 3 to 20 letters, digits or underscores.", "Create Username");
                return;
            }
            HashMap params = new HashMap();
            params.put("username", name);
            // The name is handed to the reply so it can be stored only after the server accepts
            // it.
            new ApiRequester().postWithDeviceInfo("create_username", params, new UsernameReply(activity, name));
        });
        dialog.show();
    }

    /** Chosen subjects are shown joined by commas and kept in the user record. */
    public void pickSubjects(Context context) {
        final List names = ActionForm.getInstance().getSubjectNames();
        final String[] items = new String[names.size()];
        final boolean[] checked = new boolean[names.size()];
        // A missing combination counts as none chosen.
        String current = UserTable.getInstance().subjectCombo == null ? "" : UserTable.getInstance().subjectCombo;
        for (int i = 0; i < items.length; i++) {
            items[i] = names.get(i).toString();
            // Wrapping both sides in commas matches whole names only: with current
            // "Physics,Chemistry", ",Physics," is found for "Physics", but "Phys" gets no match.
            checked[i] = ("," + current + ",").contains("," + items[i] + ",");
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Subject Combination");
        // The dialog writes each toggle back into checked, and Done reads that same array; Cancel
        // leaves the record untouched.
        builder.setMultiChoiceItems(items, checked, (d, which, isChecked) -> checked[which] = isChecked);
        builder.setNegativeButton("Cancel", null);
        builder.setPositiveButton("Done", (d, which) -> {
            ArrayList<String> chosen = new ArrayList<>();
            for (int i = 0; i < items.length; i++) {
                if (checked[i]) {
                    chosen.add(items[i]);
                }
            }
            // Names join in list order, not click order, and choosing none gives "".
            String combo = String.join(",", chosen);
            // This sets the field on the shared record only; no saveUser call is made on this
            // path.
            UserTable.getInstance().subjectCombo = combo;
            ((TextView) view).setText(combo);
        });
        builder.show();
    }

    /** A successful reply stores the username; the profile refreshes either way. */
    public static final class UsernameReply implements ResponseSource {
        public final ProfileActivity activity;
        public final String name;

        public UsernameReply(ProfileActivity activity, String name) {
            this.activity = activity;
            this.name = name;
        }

        @Override
        public void onResponse(TextShareHelper response) {
            if (response.success) {
                UserTable.getInstance().username = name;
                // The record is saved before the refresh below, so the refresh reads the new
                // username.
                UserTable.saveUser(UserTable.getInstance());
            } else {
                AppUiHelper.showMessage(activity, response.message, "Create Username");
            }
            // This runs after both branches, so a failed reply also triggers the kind 13 refresh.
            new ModuleAdapter(new ActivityHolder(activity), 13).onDataLoaded(response);
        }
    }
}
