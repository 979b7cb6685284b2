/*
 * Parcelable session record holding start and end times, an active flag, a label and an extras
 * bundle. writeToParcel writes each field under a numbered id inside an object header; CREATOR is
 * a ParcelCreator built with 24.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSession extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableSession> CREATOR = new ParcelCreator(24);

    public final boolean active;
    public final long startTime;
    public final long endTime;
    public final String label;
    public final Bundle extras;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be passed to finishObjectHeader after the last field.
        int header = AppUtils.beginObjectHeader(parcel, 20293);
        // Primitive fields get ids 1, 2 and 3 with byte sizes 8 for each long and 4 for the flag,
        // which is written as an int of 1 or 0.
        AppUtils.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.startTime);
        AppUtils.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.endTime);
        AppUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.active ? 1 : 0);
        // Extras and label use ids 7 and 8 through helpers that write their own headers.
        AppUtils.writeBundle(parcel, 7, this.extras);
        AppUtils.writeString(parcel, 8, this.label);
        AppUtils.finishObjectHeader(parcel, header);
    }

    public ParcelableSession(long startTime, long endTime, boolean active, Bundle extras, String label) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.active = active;
        this.extras = extras;
        this.label = label;
    }
}
