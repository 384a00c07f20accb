/*
 * Listens to a bottom sheet's state and cancels the media picker dialog when the sheet hides.
 */
package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import messaging.ui.MediaPickerDialog;

/**
 * Cancels the dialog when its sheet is hidden.
 */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MediaPickerDialog dialog;

    public SheetCallback(MediaPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View sheet, int state) {
        // 5 is BottomSheetBehavior's hidden state, so a sheet hidden by swipe or by code cancels
        // the dialog.
        if (state == 5) {
            dialog.cancel();
        }
    }
}
