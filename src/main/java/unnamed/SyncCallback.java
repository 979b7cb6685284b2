package unnamed;

import java.util.Map;

/**
 * Receives a sync session's fetched data. Data with a "url" to download is imported; anything else
 * ends the session with an error.
 */
public final class SyncCallback {
    public final SyncSession session;
    public final boolean background;

    public SyncCallback(SyncSession session, boolean background) {
        this.session = session;
        this.background = background;
    }

    public void onFetched(Object result) {
        // A failed fetch hands back nothing.
        if (!(result instanceof Map) || !((Map) result).containsKey("url")) {
            session.errorMessage = "No data to download";
            session.finish(true);
            return;
        }
        String url = ((Map) result).get("url").toString();
        // The import reports to an adapter holding the session, as a downloaded reply's import does.
        TaskRunner.runSerial(new ImportTask(url, 0), new OnDismissCallback(new ModuleAdapter(session, 0), 18));
    }
}
