/*
 * A parcelable pair of an index and a timestamp, ordered by index alone. It is written as an int
 * then a long, and the Parcel constructor reads in that same order, so the two must change
 * together.
 */
package messaging.ui;

import model.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderedItem implements Parcelable, Comparable {

    public static final Parcelable.Creator<OrderedItem> CREATOR = new ParcelCreator(9);
    public final int index;
    public final long timestamp;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // Only the indexes are compared: index 2 against index 5 gives -3. Items with equal
        // indexes compare as 0, whatever their timestamps.
        return this.index - ((OrderedItem) obj).index;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.index);
        parcel.writeLong(this.timestamp);
    }

    public OrderedItem(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }

    public OrderedItem(Parcel parcel) {
        this.index = parcel.readInt();
        this.timestamp = parcel.readLong();
    }
}
