package unnamed;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Supplier;

/**
 * Fetches a sync session's data from the app's server (path "sync/session/<id>") and hands back the
 * "data" map of the JSON reply, or null when the request fails.
 */
public final class FetchTask implements Supplier {
    public final int sessionId;

    public FetchTask(int sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public Object get() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.appHost + "sync/session/" + sessionId).openConnection();
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                String body = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
                Map reply = new Gson().fromJson(body, LinkedHashMap.class);
                return reply == null ? null : reply.get("data");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
