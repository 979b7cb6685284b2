// Stand-in for Room's journal mode: only the mode the driver compares with.
package unnamed;

public enum JournalMode {
    WRITE_AHEAD_LOGGING
}
