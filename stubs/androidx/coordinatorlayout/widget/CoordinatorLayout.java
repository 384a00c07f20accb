package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.insets.WindowInsetsWrapper;

/**
 * Stand-in for androidx's CoordinatorLayout: a FrameLayout that can be inflated from XML. It keeps
 * the last insets applied to it (y) and whether it draws the status bar background (z).
 */
public class CoordinatorLayout extends FrameLayout {
    public WindowInsetsWrapper y;
    public boolean z;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
