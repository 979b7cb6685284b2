// Stand-in for Play services' binder proxy base (not rebuilt): calls are written to a parcel and go to no service.
package unnamed;

import android.os.Parcel;

public class BaseBinderProxy {
    public final String descriptor;

    public BaseBinderProxy(String descriptor) {
        this.descriptor = descriptor;
    }

    /** A parcel carrying the interface token. */
    public Parcel I() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends a one-way call; with no bound service the parcel is only recycled. */
    public void J(Parcel parcel, int code) {
        parcel.recycle();
    }
}
