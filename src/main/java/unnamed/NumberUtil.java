package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Static helpers: the database calls of the DAOs, and number, date and text conversions. */
public final class NumberUtil {

    /** The exam screen's submit-button icons, loaded once. */
    public static android.graphics.Bitmap submitIcon;
    public static android.graphics.Bitmap hideIcon;
    public static android.graphics.Bitmap showIcon;
    public static android.graphics.Bitmap resultIcon;

    private NumberUtil() {
    }

    /**
     * Runs a DAO's block on a connection of the database: reads pass (true, false), writes
     * (false, true), which runs the block in a transaction. The block's result is returned.
     */
    public static Object perform(RoomDb db, boolean readOnly, boolean inTransaction, Function block) {
        return db.useConnection(readOnly, inTransaction, block);
    }

    public static Object performBlocking(RoomDb db, boolean readOnly, boolean inTransaction, Function block) {
        return perform(db, readOnly, inTransaction, block);
    }

    public static Object runOnDatabase(RoomDb db, boolean readOnly, boolean inTransaction, Function block) {
        return perform(db, readOnly, inTransaction, block);
    }

    public static Object execute(RoomDb db, boolean readOnly, boolean inTransaction, Function block) {
        return perform(db, readOnly, inTransaction, block);
    }

    /** The text in the named column of the current row, null for SQL NULL. */
    public static String columnText(DbStatement statement, String column) {
        int index = statement.getColumnIndex(column);
        return statement.isNull(index) ? null : statement.getText(index);
    }

    public static long columnLong(DbStatement statement, String column) {
        return statement.getLong(statement.getColumnIndex(column));
    }

    public static double columnDouble(DbStatement statement, String column) {
        return statement.getDouble(statement.getColumnIndex(column));
    }

    /**
     * Reads every row into the named class, matching columns to its fields by their
     * SerializedName or name. The lecture tables come in with the core, so their readers name
     * the class rather than use it.
     */
    public static List readRowsByName(DbStatement statement, String className) {
        ArrayList rows = new ArrayList();
        Class type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Gson gson = new Gson();
        while (statement.step()) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < statement.getColumnCount(); i++) {
                row.addProperty(statement.getColumnName(i), statement.isNull(i) ? null : statement.getText(i));
            }
            rows.add(gson.fromJson(row, type));
        }
        return rows;
    }

    /** Appends count placeholders separated by commas: 3 gives "?,?,?". */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /** Seconds since the epoch, the unit of the tables' dates. */
    public static long currentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** The name the bookmark save reads the entry date by. */
    public static long currentDate() {
        return currentTime();
    }

    /** A question's 1-based answer number, given as text ("2"). */
    public static int parseIndex(String text) {
        return Integer.parseInt(text);
    }

    /** A number, or its text ("12", "12.0"), as an int; a fraction is cut toward zero. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return (int) Double.parseDouble(String.valueOf(value).trim());
    }

    /** The ints as Integers, in the same order. */
    public static Integer[] boxAll(int[] values) {
        Integer[] boxed = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            boxed[i] = values[i];
        }
        return boxed;
    }

    /** A whole number given as text ("12"), such as a calendar cell's day or an answer number. */
    public static int parseInt(CharSequence text) {
        return Integer.parseInt(text.toString().trim());
    }

    /** A question's 1-based answer number, given as text ("2"). */
    public static int parseNumber(String text) {
        return parseInt(text);
    }

    /** A span of seconds in words: 5400 gives "1 hour 30 minutes". */
    public static String formatDuration(int seconds) {
        return AppUtils2.formatDuration(seconds, "hour", "minute", "second", true).trim();
    }

    /** Midnight at the start of the date's day. */
    public static DateTime startOfDay(DateTime date) {
        return date.withTimeAtStartOfDay();
    }

    /** The current time in whole seconds, as the tables store dates. */
    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** The date's day as DayPlan keys days: whole days since 1970-01-01, in seconds. */
    public static long toTimestamp(DateTime date) {
        return DayPlan.toTimestamp(date.toLocalDate());
    }

    /** The text as Base64 of its UTF-8 bytes, on one line: the first step of the request key. */
    public static String encode(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Shuffles the characters in place with a generator seeded by their count, so the same text
     * always gives the same order.
     */
    public static void scramble(char[] chars) {
        java.util.Random random = new java.util.Random(chars.length);
        for (int i = chars.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            char c = chars[i];
            chars[i] = chars[j];
            chars[j] = c;
        }
    }
}
