package unnamed;

import com.qualera.db.UserTable;

import java.util.Map;

/**
 * Kind 23: the profile sync answer. A successful answer carrying a "user" object fills the stored
 * profile fields it names and saves the profile; the answer then goes on to the caller's callback.
 */
public final class OnSyncRespondListener implements ResponseSource {
    public final ResponseSource callback;
    public final int kind;

    public OnSyncRespondListener(ResponseSource callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(TextShareHelper response) {
        if (response.success && response.data instanceof Map) {
            Object data = ((Map) response.data).get("data");
            Object user = data instanceof Map ? ((Map) data).get("user") : null;
            if (user instanceof Map) {
                Map fields = (Map) user;
                UserTable table = UserTable.getInstance();
                if (fields.get("username") != null) table.username = String.valueOf(fields.get("username"));
                if (fields.get("email") != null) table.email = String.valueOf(fields.get("email"));
                if (fields.get("phone") != null) table.phone = String.valueOf(fields.get("phone"));
                if (fields.get("regno") != null) table.regno = String.valueOf(fields.get("regno"));
                if (fields.get("school") != null) table.school = String.valueOf(fields.get("school"));
                table.updated = false;
                UserTable.saveUser(table);
            }
        }
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
