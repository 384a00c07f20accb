package app.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks the location service whether the device's location settings suit the app; alwaysShow asks
 * for the settings dialog even when they were turned down before.
 */
public class SettingsRequest implements Parcelable {
    public static final Creator<SettingsRequest> CREATOR = new Creator<SettingsRequest>() {
        @Override
        public SettingsRequest createFromParcel(Parcel in) {
            // Reads back exactly what writeToParcel writes: one int, nonzero means true.
            return new SettingsRequest(in.readInt() != 0);
        }

        @Override
        public SettingsRequest[] newArray(int size) {
            return new SettingsRequest[size];
        }
    };
    public final boolean alwaysShow;

    public SettingsRequest(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // One int for the flag; keep this in step with createFromParcel.
        out.writeInt(alwaysShow ? 1 : 0);
    }
}
