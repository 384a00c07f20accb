package app.input;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stylus handwriting for a view, through the input method manager.
 */
public class StylusSupport {
    public final InputMethodManager inputManager;
    public final View view;

    public StylusSupport(View view) {
        this.view = view;
        // getSystemService can return null, so inputManager may be null.
        this.inputManager = view.getContext().getSystemService(InputMethodManager.class);
    }
}
