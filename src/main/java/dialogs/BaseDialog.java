/*
 * Dialog that drops its title bar during construction.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog without a title bar.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
        // Must run before content is set, because requestWindowFeature fails afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
