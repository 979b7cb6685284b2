// Stand-in for Firebase measurement's upload status; c is the stored code.
package unnamed;

public enum UploadStatus {
    SUCCESS(1), BACKOFF(2), FAILURE(3);

    public final int c;

    UploadStatus(int code) {
        this.c = code;
    }
}
