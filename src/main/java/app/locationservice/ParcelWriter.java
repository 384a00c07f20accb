package app.locationservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a value with a presence flag: 0 for null, else 1 and the value.
 */
public final class ParcelWriter {
    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            // The flag lets the reader tell null apart before reading any value.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
