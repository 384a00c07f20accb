package sheet;

import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 0 consumes the touches on the sheet, so they do not reach the view behind it.
 */
public final class SheetTouchListener implements View.OnTouchListener {
    public SheetTouchListener(int kind) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Always true: every touch is consumed, whatever the kind.
        return true;
    }
}
