package app.insets;

import android.view.WindowInsets;

/**
 * Window insets compared by value, so that dispatching the same insets again can be told apart.
 */
public class WindowInsetsWrapper {
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    /** The system window inset at the top, in pixels. */
    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the wrapped platform insets are equal, so the same insets sent again compare
        // equal.
        return other instanceof WindowInsetsWrapper && impl.insets.equals(((WindowInsetsWrapper) other).impl.insets);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals, so wrappers work as hash keys.
        return impl.insets.hashCode();
    }
}
