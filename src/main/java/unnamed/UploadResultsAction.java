package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * "Upload" in the guardian codes dialog: checks the codes, saves them as the learner's guardian
 * codes (prefs __guardian_data__) and uploads the results for them. Invalid codes are reported and
 * nothing is saved.
 */
public final class UploadResultsAction implements DialogInterface.OnClickListener {
    public final UserDataForm savedCodes;
    public final EditText input;
    public final InputValidator validator;
    public final Context context;

    public UploadResultsAction(UserDataForm savedCodes, EditText input, InputValidator validator, Context context) {
        this.savedCodes = savedCodes;
        this.input = input;
        this.validator = validator;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString();
        String error = validator.validate(text);
        if (error != null) {
            AppUiHelper.showMessage(context, error, "Upload Results To Guardian Portal");
            return;
        }
        ArrayList codes = validator.entries(text);
        savedCodes.primary = codes;
        SharedPreferences preferences = (SharedPreferences) PrefStore.getInstance().preferences;
        preferences.edit().putString("__guardian_data__", new Gson().toJson(codes)).commit();
        savedCodes.uploadUserData(context, false);
    }
}
