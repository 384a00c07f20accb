package app.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layout params of a coordinator child, with the behaviour attached to it (null for none).
 */
public class ChildLayoutParams extends FrameLayout.LayoutParams {
    /**
     * Null means no behaviour; no constructor sets it, so it is assigned afterwards.
     */
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * behavior starts null here too; only the base class fields come from the source.
     */
    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
