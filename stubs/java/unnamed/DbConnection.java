// Stand-in for androidx.sqlite's SQLiteConnection: prepares statements on Android's own SQLiteDatabase.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DbConnection {

    private static final Pattern WRITE = Pattern.compile(
            "^\\s*(?:INSERT(?:\\s+OR\\s+\\w+)?\\s+INTO|UPDATE(?:\\s+OR\\s+\\w+)?|DELETE\\s+FROM)\\s+`?(\\w+)`?",
            Pattern.CASE_INSENSITIVE);

    final SQLiteDatabase database;
    // Tables written through this connection since the last look, for the invalidation tracker.
    final Set<String> changedTables = new HashSet<>();

    DbConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public DbStatement prepare(String sql) {
        return new DbStatement(this, sql);
    }

    void noteWrite(String sql) {
        Matcher matcher = WRITE.matcher(sql);
        if (matcher.find()) {
            changedTables.add(matcher.group(1).toLowerCase());
        }
    }
}
