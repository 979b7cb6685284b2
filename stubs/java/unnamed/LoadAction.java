// Stand-in for media3's Loader.LoadErrorAction: only the members the app calls.
package unnamed;

public final class LoadAction {
    public final int type;
    public final long retryDelayMs;

    public LoadAction(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }
}
