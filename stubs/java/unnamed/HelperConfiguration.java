// Stand-in for SQLite's SupportSQLiteOpenHelper.Configuration: the values an open helper is made from.
package unnamed;

public final class HelperConfiguration {
    public final Object context;
    public final Object name;
    public final Object callback;
    public final boolean noBackupDirectory;
    public final boolean allowDataLoss;

    /**
     * Unlike the Kotlin class, this stub accepts a null context or callback.
     */
    public HelperConfiguration(Object context, Object name, Object callback, boolean noBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
