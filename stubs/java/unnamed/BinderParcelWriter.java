// Stand-in for Play services' Parcel helper that writes a callback interface as a binder.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class BinderParcelWriter {

    private BinderParcelWriter() {
    }

    /** Writes the callback's binder, or a null binder for a null callback. */
    public static void c(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
