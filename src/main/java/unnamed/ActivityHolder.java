package unnamed;

/**
 * Holds the screen a finished request reports back to (ModuleAdapter variant 13: the profile
 * screen refreshes its username).
 */
public final class ActivityHolder {
    public final Object activity;

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
