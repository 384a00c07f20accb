/*
 * Installs a window-insets listener on a view, replacing any listener set before.
 */
package compat;

import android.view.View;

/**
 * Installs listeners on views.
 */
public final class ViewHelper {
    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
