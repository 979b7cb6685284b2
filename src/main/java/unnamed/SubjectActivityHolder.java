package unnamed;

/**
 * Holds the classroom subject screen for a click that opens the pro activation screen
 * (ViewClickDispatcher type 2).
 */
public final class SubjectActivityHolder {
    public final Object activity;

    public SubjectActivityHolder(Object activity) {
        this.activity = activity;
    }
}
