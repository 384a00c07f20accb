package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Stand-in for Material's BottomSheetBehavior: the sheet's state, whether it may hide and the
 * callbacks that setState tells of each change.
 */
public class BottomSheetBehavior {
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    private static final WeakHashMap<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();
    public int state = STATE_COLLAPSED;
    private final View sheet;
    private boolean hideable;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** The behaviour of the sheet view, the same one for each call. */
    public static BottomSheetBehavior from(View sheet) {
        // Made on demand; Material throws unless the view's CoordinatorLayout params hold one.
        BottomSheetBehavior behavior = BEHAVIORS.get(sheet);
        if (behavior == null) {
            behavior = new BottomSheetBehavior(sheet);
            BEHAVIORS.put(sheet, behavior);
        }
        return behavior;
    }

    /** Sets whether the sheet may hide; a hidden sheet that may no longer hide collapses. */
    public void setHideable(boolean hideable) {
        this.hideable = hideable;
        if (!hideable && state == STATE_HIDDEN) {
            setState(STATE_COLLAPSED);
        }
    }

    /** Sets the state and tells the callbacks; a sheet that may not hide stays as it is. */
    public void setState(int state) {
        if (state == this.state || (state == STATE_HIDDEN && !hideable)) {
            return;
        }
        this.state = state;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(sheet, state);
        }
    }

    /** Told of each state change. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View sheet, int state);
    }
}
