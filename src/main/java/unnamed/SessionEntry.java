package unnamed;

/**
 * One exam session of the catalogue: its primary exam and an optional secondary exam (for example
 * objective and theory papers of one sitting). Also counts the holders of a shared entry.
 */
public class SessionEntry {
    public SubjectCatalog primary;
    public SubjectCatalog secondary;
    public int useCount = 0;

    public SessionEntry(SubjectCatalog primary, SubjectCatalog secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public final boolean hasSecondary() {
        return secondary != null;
    }
}
