package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Stand-in for Material's BottomSheetBehavior: the sheet's state (G), whether it may hide (A) and the
 * callbacks (Q_3) that setState (C) tells of each change.
 */
public class BottomSheetBehavior {
    private static final WeakHashMap<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();
    public final ArrayList<BottomSheetCallback> Q_3 = new ArrayList<>();
    /** 3 expanded, 4 collapsed, 5 hidden. */
    public int G = 4;
    private final View sheet;
    private boolean hideable;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** The behaviour of the sheet view, the same one for each call. */
    public static BottomSheetBehavior from(View sheet) {
        BottomSheetBehavior behavior = BEHAVIORS.get(sheet);
        if (behavior == null) {
            behavior = new BottomSheetBehavior(sheet);
            BEHAVIORS.put(sheet, behavior);
        }
        return behavior;
    }

    /** Sets whether the sheet may hide; a hidden sheet that may no longer hide collapses. */
    public void A(boolean hideable) {
        this.hideable = hideable;
        if (!hideable && G == 5) {
            C(4);
        }
    }

    /** Sets the state and tells the callbacks; a sheet that may not hide stays as it is. */
    public void C(int state) {
        if (state == G || (state == 5 && !hideable)) {
            return;
        }
        G = state;
        for (BottomSheetCallback callback : new ArrayList<>(Q_3)) {
            callback.onStateChanged(sheet, state);
        }
    }

    /** Told of each state change. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View sheet, int state);
    }
}
