package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * One field of a notification's info form, read from a JSON object with the keys type, label, key,
 * value and options.
 */
public class FormField {
    /** text, select, check or label. */
    public String type = "";
    public String label = "";
    public String key = "";
    public String value = "";
    public ArrayList options = new ArrayList();

    public FormField(Map map) {
        this.type = text(map.get("type"));
        this.label = text(map.get("label"));
        this.key = text(map.get("key"));
        this.value = text(map.get("value"));
        Object opts = map.get("options");
        if (opts instanceof java.util.List) {
            for (Object option : (java.util.List) opts) {
                this.options.add(String.valueOf(option));
            }
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
