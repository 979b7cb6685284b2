// Stand-in for Firebase measurement's upload status; c is the stored code.
package unnamed;

public enum wc3 {
    SUCCESS(1), BACKOFF(2), FAILURE(3);

    public final int c;

    wc3(int code) {
        this.c = code;
    }
}
