package app.coordinator;

import android.view.ViewGroup;

/**
 * Layout params of a coordinator child, with the behaviour attached to it (null for none).
 */
public class ChildLayoutParams extends ViewGroup.LayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
