package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a value written with a presence flag: 0 is null, anything else is followed by the value.
 */
public final class ParcelReader {
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        // The flag int is consumed either way, so a null leaves the parcel at the next value.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
