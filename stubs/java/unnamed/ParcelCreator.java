// Stand-in for Play services' generated SafeParcelable creators, one class for several kinds (24: ParcelableSession).
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    // Reads the safe-parcel layout AppUtils writes: an object header, then id/size field headers.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Unlike the Play services reader, this stub checks neither the object header's id nor
        // that the fields stayed inside the object, so a malformed parcel is read on without an
        // error.
        int end = parcel.dataPosition() + readSize(parcel, parcel.readInt());
        long startTime = 0;
        long endTime = 0;
        boolean active = false;
        Bundle extras = null;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = readSize(parcel, header);
            int next = parcel.dataPosition() + size;
            switch (header & 0xFFFF) {
                case 1:
                    startTime = parcel.readLong();
                    break;
                case 2:
                    endTime = parcel.readLong();
                    break;
                case 3:
                    active = parcel.readInt() != 0;
                    break;
                case 7:
                    extras = parcel.readBundle(getClass().getClassLoader());
                    break;
                case 8:
                    label = parcel.readString();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        return new ParcelableSession(startTime, endTime, active, extras, label);
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >> 16) & 0xFFFF;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableSession[size];
    }
}
