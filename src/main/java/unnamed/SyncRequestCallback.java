package unnamed;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Posts a prepared payload once it is ready. Kind 13: the profile sync, answered to the sync
 * listener.
 */
public final class SyncRequestCallback implements Consumer {
    public final ApiRequester requester;
    public final int kind;
    public final HashMap<String, Object> payload;
    public final ResponseSource listener;

    public SyncRequestCallback(ApiRequester requester, int kind, HashMap<String, Object> payload, ResponseSource listener) {
        this.requester = requester;
        this.kind = kind;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public void accept(Object prepared) {
        requester.postWithDeviceInfo("sync_profile", payload, listener);
    }
}
