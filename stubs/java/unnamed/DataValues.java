// Stand-in for WorkManager's Data: only its log tag.
package unnamed;

public final class DataValues {
    public static final String tag = ProfileState.tagOf("Data");
}
