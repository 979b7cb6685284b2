package unnamed;

import com.qualera.db.NotifyTable;

import java.util.HashMap;
import java.util.Map;

/**
 * One button of a notification, read from its action list. type is kept as an int enum value
 * (1 NONE, 2 PLAYSTORE, 3 REDIRECT_URL, 4 INTENT, 5 INAPP_URL, 6 INFO, 7 SHARE, 8 RESTART);
 * values keeps the button's stored fields, so a changed button can be written back.
 */
public final class NotifyAction {
    public static final String[] TYPES = {"NONE", "PLAYSTORE", "REDIRECT_URL", "INTENT", "INAPP_URL", "INFO", "SHARE", "RESTART"};

    public final int id;
    public final int index;
    public final NotifyTable table;
    public final Map<String, String> values = new HashMap<>();
    public final int type;
    public final String label;
    public final String key;
    public final String payload;
    /** What an INFO button shows: the stored info and its kind ("text" or HTML). */
    public String content;
    public String contentType;
    public String info;
    public String infoType;
    public String error = "";
    public String errorMessage = "";

    public NotifyAction(int id, NotifyTable table, Map<String, Object> data) {
        this.id = id;
        this.index = id;
        this.table = table;
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            values.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
        }
        this.type = typeOf(text("type"));
        this.label = text("label");
        this.key = text("key");
        this.payload = text("payload");
        this.content = this.info = text("info");
        this.contentType = this.infoType = text("info_type").length() == 0 ? "text" : text("info_type");
    }

    public String text(String name) {
        String value = values.get(name);
        return value == null ? "" : value;
    }

    /** The int enum value of a type name (any case); an unknown name is NONE. */
    public static int typeOf(String name) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equalsIgnoreCase(name.trim())) {
                return i + 1;
            }
        }
        return 1;
    }
}
