package unnamed;

/**
 * State of a classroom material download: whether it is loading, whether the request failed and
 * with what message. Its ModuleAdapter (variant 1) receives the server's reply.
 */
public final class DownloadViewModel {
    public final yy0 loading = new yy0();
    public final yy0 failed = new yy0();
    public String errorMessage;
    /** Whether the last download finished with its file saved. */
    public boolean downloaded;

    /** The download started from the reply has ended. */
    public void onDownloaded(Object result) {
        downloaded = Boolean.TRUE.equals(result);
        failed.h(Boolean.valueOf(!downloaded));
        loading.h(Boolean.FALSE);
    }
}
