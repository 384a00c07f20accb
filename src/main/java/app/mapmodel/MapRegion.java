/*
 * A visible map region that passes through a Parcel as four doubles in the order south, west,
 * north, east. writeToParcel writes them in that order and CREATOR reads them back in the same
 * order, so the two must always change together.
 */
package app.mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The part of the map that is visible, as its south-west and north-east corners in degrees.
 */
public class MapRegion implements Parcelable {
    public static final Creator<MapRegion> CREATOR = new Creator<MapRegion>() {
        @Override
        public MapRegion createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads fill south, west, north
            // and east in turn.
            return new MapRegion(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
        }

        @Override
        public MapRegion[] newArray(int size) {
            return new MapRegion[size];
        }
    };
    public final double south;
    public final double west;
    public final double north;
    public final double east;

    public MapRegion(double south, double west, double north, double east) {
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(south);
        out.writeDouble(west);
        out.writeDouble(north);
        out.writeDouble(east);
    }
}
