package unnamed;

/** The outcome of a material download: whether the file arrived. */
public final class DownloadResult {
    public final boolean success;

    public DownloadResult(boolean success) {
        this.success = success;
    }
}
