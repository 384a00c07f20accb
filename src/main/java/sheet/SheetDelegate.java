/*
 * Exposes the media picker dialog's dismiss action to accessibility services. It reads cancelable
 * on every call, so the node and the action follow its current value.
 */
package sheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import messaging.ui.MediaPickerDialog;

/**
 * Kind 0: the sheet's accessibility delegate, offering to dismiss the dialog while it is cancelable.
 */
public final class SheetDelegate extends View.AccessibilityDelegate {
    public final MediaPickerDialog dialog;

    public SheetDelegate(MediaPickerDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Dismissable and the dismiss action are both gated on cancelable, so they always agree.
        info.setDismissable(dialog.cancelable);
        if (dialog.cancelable) {
            info.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        if (action == AccessibilityNodeInfo.ACTION_DISMISS && dialog.cancelable) {
            dialog.cancel();
            // Returning true reports the dismiss as handled; any other action, or a dismiss while
            // not cancelable, goes to the default delegate.
            return true;
        }
        return super.performAccessibilityAction(host, action, arguments);
    }
}
