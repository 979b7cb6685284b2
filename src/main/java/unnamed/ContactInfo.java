package unnamed;

/** Reads the contact lists of the contact dialog. */
public final class ContactInfo {

    private ContactInfo() {
    }

    /** Splits a comma or semicolon separated list, trimming each entry and dropping empty ones. */
    public static String[] split(String list) {
        if (list == null || list.trim().isEmpty()) {
            return new String[0];
        }
        java.util.ArrayList<String> parts = new java.util.ArrayList<>();
        for (String part : list.split("[,;]")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts.toArray(new String[0]);
    }
}
