package callbacks;

import android.view.View;
import android.view.WindowInsets;

import messaging.ui.MediaPickerDialog;

/**
 * Kind 9: pads the top of the dialog's edge-to-edge sheet by the system window's top inset.
 */
public final class IndexedCallback implements View.OnApplyWindowInsetsListener {
    public IndexedCallback(MediaPickerDialog dialog, int kind) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View sheet, WindowInsets insets) {
        // Only the top padding is replaced. The other sides keep their current values.
        sheet.setPadding(sheet.getPaddingLeft(), insets.getSystemWindowInsetTop(), sheet.getPaddingRight(), sheet.getPaddingBottom());
        // The insets are returned unchanged, so they are not consumed.
        return insets;
    }
}
