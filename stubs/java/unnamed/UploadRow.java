// Stand-in for a Firebase measurement upload row: c its id, j its app id.
package unnamed;

public final class UploadRow {
    public final long c;
    public final String j;

    public UploadRow(long rowId, String appId) {
        this.c = rowId;
        this.j = appId;
    }
}
