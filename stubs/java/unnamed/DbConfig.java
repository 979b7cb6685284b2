// Stand-in for Room's connection configuration as its driver wrapper sees it: only the members the app calls.
package unnamed;

import android.content.Context;

public final class DbConfig {
    public final Config config;
    public final Callbacks callbacks;
    public boolean configured;
    public boolean initializing;

    public DbConfig(Config config, Callbacks callbacks) {
        this.config = config;
        this.callbacks = callbacks;
    }

    public static final class Config {
        public final Context context;
        public final Object journalMode;

        public Config(Context context, Object journalMode) {
            this.context = context;
            this.journalMode = journalMode;
        }
    }

    public interface Callbacks {
        void onCreate(DatabaseConnection connection);

        void onOpen(DatabaseConnection connection);
    }

    // The first connection creates the schema, then opens like every later one.
    public static void configure(DbConfig dbConfig, DatabaseConnection connection) {
        configureConnection(connection);
        dbConfig.callbacks.onCreate(connection);
        dbConfig.configured = true;
        dbConfig.callbacks.onOpen(connection);
    }

    public static void configureConnection(DatabaseConnection connection) {
        Helpers.execSql(connection, "PRAGMA busy_timeout = 3000");
    }
}
