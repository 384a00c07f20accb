package compat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Static access to view state: a per-view cache and the accessibility delegate.
 */
public final class ViewAccess {
    public static final WeakHashMap cache = new WeakHashMap();

    public static void setDelegate(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
