package app.insets;

import android.view.View;

/**
 * Applies window insets to a view and returns the insets left for its children.
 */
public interface InsetsListener {
    /**
     * The returned insets are what the view's children receive.
     */
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
