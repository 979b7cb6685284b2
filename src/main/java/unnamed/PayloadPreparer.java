package unnamed;

import com.qualera.db.UserTable;

import java.util.HashMap;
import java.util.function.Supplier;

/**
 * Fills a request payload off the main thread. Kind 17: the profile sync, which sends the stored
 * user's hash and whether the profile changed since the last sync.
 */
public final class PayloadPreparer implements Supplier {
    public final HashMap<String, Object> payload;
    public final int kind;

    public PayloadPreparer(HashMap<String, Object> payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object get() {
        UserTable user = UserTable.getInstance();
        payload.put("user_hash", user.hash != null ? user.hash : "");
        payload.put("updated", user.updated);
        return payload;
    }
}
