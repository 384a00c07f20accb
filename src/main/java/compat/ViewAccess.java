package compat;

import android.view.View;

/**
 * Static access to view state: the accessibility delegate.
 */
public final class ViewAccess {
    public static void setDelegate(View view, View.AccessibilityDelegate delegate) {
        // Replaces any delegate set earlier on the view.
        view.setAccessibilityDelegate(delegate);
    }
}
