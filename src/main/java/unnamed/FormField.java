package unnamed;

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
    public String[] options = new String[0];

    public FormField(Map map) {
        this.type = text(map.get("type"));
        this.label = text(map.get("label"));
        this.key = text(map.get("key"));
        this.value = text(map.get("value"));
        Object opts = map.get("options");
        if (opts instanceof java.util.List) {
            java.util.List list = (java.util.List) opts;
            this.options = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                this.options[i] = String.valueOf(list.get(i));
            }
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
