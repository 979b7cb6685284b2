// Stand-in for Firebase measurement's upload status update of one row.
package unnamed;

public final class UploadStatusUpdate {
    public final long a;
    public final String b;
    public final int c;

    public UploadStatusUpdate(long rowId, String appId, int status) {
        this.a = rowId;
        this.b = appId;
        this.c = status;
    }
}
