// Stand-in for a Firebase measurement service request parcel.
package unnamed;

public final class xh3 {
    public final boolean a;

    public xh3(boolean fromUploader) {
        this.a = fromUploader;
    }
}
