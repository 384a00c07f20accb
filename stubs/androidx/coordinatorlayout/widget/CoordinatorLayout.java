package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.coordinator.ChildLayoutParams;
import app.insets.WindowInsetsWrapper;

/**
 * Stand-in for androidx's CoordinatorLayout: a FrameLayout that can be inflated from XML and gives
 * its children ChildLayoutParams. It keeps the last insets applied to it and whether it draws
 * the status bar background.
 */
public class CoordinatorLayout extends FrameLayout {
    public WindowInsetsWrapper lastInsets;
    public boolean drawStatusBarBackground;

    /**
     * Only this constructor exists; androidx also has one taking a Context alone.
     */
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ChildLayoutParams;
    }

    @Override
    protected ChildLayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ChildLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ChildLayoutParams(getContext(), attrs);
    }

    @Override
    protected ChildLayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ChildLayoutParams(params);
    }
}
