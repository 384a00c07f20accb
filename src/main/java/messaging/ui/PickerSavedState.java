/*
 * Saved view state that stores a mode int and a list of OrderedItem after the superclass state.
 * writeToParcel writes the mode and then the typed list, and the Parcel constructor reads them in
 * the same order, so the two must change together.
 */
package messaging.ui;

import model.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class PickerSavedState extends View.BaseSavedState
{
	public final ArrayList items;
	public final int mode;

	@Override
	public final void writeToParcel(Parcel parcel, int i)
	{
		super.writeToParcel(parcel, i);
		parcel.writeInt(mode);
		parcel.writeTypedList(items);
	}

	public static final Parcelable.Creator<PickerSavedState> CREATOR = new ParcelCreator(8);

	public PickerSavedState(Parcel parcel)
	{
		super(parcel);
		mode = parcel.readInt();
		items = new ArrayList();
		// The list is rebuilt with OrderedItem.CREATOR, so the items written must be OrderedItem
		// instances.
		parcel.readTypedList(items, OrderedItem.CREATOR);
	}

	public PickerSavedState(Parcelable parcelable, int mode, ArrayList items)
	{
		super(parcelable);
		this.mode = mode;
		this.items = items;
	}
}
