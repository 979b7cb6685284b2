package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.UserTable;

import java.util.HashMap;
import java.util.function.Supplier;

/**
 * Gathers the user data to upload, off the main thread. Kind 3: the profile of the form's user
 * and the results stored on the device.
 */
public final class UploadJob implements Supplier {
    public final UserDataForm form;
    public final int kind;

    public UploadJob(UserDataForm form, int kind) {
        this.form = form;
        this.kind = kind;
    }

    @Override
    public Object get() {
        UserTable user = UserTable.getInstance();
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("username", user.username);
        profile.put("entry_date", user.entryDate);
        profile.put("updated", user.updated);
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("user_data", profile);
        payload.put("results", AppDB.getDatabase().resultDao().getAllResults());
        return payload;
    }
}
