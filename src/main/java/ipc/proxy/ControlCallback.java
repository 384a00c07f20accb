/*
 * Declares setters through which a control's display properties (flags, numbers, lists and
 * descriptors) are pushed one value at a time to whoever implements it.
 */
package ipc.proxy;

import java.util.ArrayList;

import model.Descriptor;

public abstract interface ControlCallback
{
	public abstract void setAlpha(float f);
	public abstract void setEnabled(boolean b);
	public abstract void setChecked(boolean b);
	public abstract void setItems(ArrayList arrayList);
	public abstract void setPosition(int i);
	public abstract void setScale(float f);
	public abstract void setEntries(ArrayList arrayList);
	public abstract void setDetails(Descriptor descriptor);
	public abstract void setMode(int i);
	public abstract void setSummary(Descriptor descriptor);
	public abstract void setVisible(boolean b);
}
