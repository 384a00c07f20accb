/*
 * Holds the WindowInsets that a WindowInsetsWrapper compares by value, and reports whether they
 * were consumed.
 */
package app.insets;

import android.view.WindowInsets;

/**
 * The platform insets behind a WindowInsetsWrapper.
 */
public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
