// Stand-in for Firebase's heartbeat storage: one heartbeat per key per day, kept in memory.
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HeartBeatStorage {
    public static final String GLOBAL_KEY = "fire-global";

    public final Executor writer = Executors.newSingleThreadExecutor();
    /**
     * Nothing is persisted, so every key reads as unsent again after a restart, unlike Firebase's
     * SharedPreferences-backed storage.
     */
    public final HashMap<String, String> lastSent = new HashMap<>();

    public synchronized boolean shouldSend(String key, long millis) {
        return !formatDate(millis).equals(lastSent.get(key));
    }

    public String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public synchronized void recordSent(String key, String date) {
        lastSent.put(key, date);
    }
}
