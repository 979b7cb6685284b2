// Stand-in for a Firebase measurement upload batch: a its id.
package unnamed;

public final class UploadBatch {
    public final long a;

    public UploadBatch(long batchId) {
        this.a = batchId;
    }
}
