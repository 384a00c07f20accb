package zendesk.classic.messaging.ui;

import android.content.Context;

/** Response options stacked one above the other. */
public class StackedResponseOptionsView extends ResponseOptionsView {
    public StackedResponseOptionsView(Context context) {
        super(context);
        // Vertical so that options stack; a LinearLayout is horizontal by default.
        setOrientation(VERTICAL);
    }
}
