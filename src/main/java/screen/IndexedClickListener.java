package screen;

import android.content.res.TypedArray;
import android.view.View;

import messaging.ui.MediaPickerDialog;

/**
 * Kind 6: a click outside the sheet cancels the dialog when it is cancelable and closes on a touch outside.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final MediaPickerDialog dialog;

    public IndexedClickListener(MediaPickerDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cancelable is checked first, so a dialog that is not cancelable never reads the theme.
        if (dialog.cancelable && dialog.isShowing() && closesOnOutside()) {
            dialog.cancel();
        }
    }

    // Unless set on the dialog, the theme says whether a touch outside closes it.
    private boolean closesOnOutside() {
        // The theme is read once and cached on the dialog; an absent attribute counts as closing
        // on outside touch.
        if (!dialog.canceledOnTouchOutsideSet) {
            TypedArray a = dialog.getContext().obtainStyledAttributes(new int[] {android.R.attr.windowCloseOnTouchOutside});
            dialog.canceledOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            dialog.canceledOnTouchOutsideSet = true;
        }
        return dialog.canceledOnTouchOutside;
    }
}
