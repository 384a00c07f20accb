/*
 * Rebuilds picker objects from a Parcel, choosing by kind: kind 8 yields PickerSavedState objects
 * and arrays, and every other kind yields OrderedItem. createFromParcel and newArray test the same
 * kind, so arrays always match the objects.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import messaging.ui.OrderedItem;
import messaging.ui.PickerSavedState;

/**
 * Makes the picker's parcelables: kind 8 a PickerSavedState, kind 9 an OrderedItem.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return kind == 8 ? new PickerSavedState(parcel) : new OrderedItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 8 ? new PickerSavedState[size] : new OrderedItem[size];
    }
}
