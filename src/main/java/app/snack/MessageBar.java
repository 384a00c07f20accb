package app.snack;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A short bar with a message, shown at the bottom of the window's content over the anchor view and
 * removed after its duration (in milliseconds; 0 or less is 1.5 seconds).
 */
public class MessageBar {
    private final View anchor;
    private final CharSequence text;
    private final int duration;

    private MessageBar(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.text = text;
        this.duration = duration;
    }

    public static MessageBar make(View anchor, CharSequence text, int duration) {
        return new MessageBar(anchor, text, duration);
    }

    public void show() {
        // The anchor's root must contain android.R.id.content. Otherwise content is null and
        // addView throws.
        ViewGroup content = anchor.getRootView().findViewById(android.R.id.content);
        TextView bar = new TextView(anchor.getContext());
        bar.setText(text);
        // Padding is in raw pixels, so it does not scale with screen density.
        bar.setPadding(24, 16, 24, 16);
        bar.setBackgroundColor(0xFF323232);
        bar.setTextColor(0xFFFFFFFF);
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Removal is posted on the bar itself. For example, duration 0 removes the bar after 1500
        // ms and duration 3000 after 3000 ms.
        bar.postDelayed(() -> content.removeView(bar), duration > 0 ? duration : 1500);
    }
}
