package app.insets;

import compat.ViewAccess;

import java.util.WeakHashMap;

/**
 * View helpers; they share compat.ViewAccess's per-view state.
 */
public final class ViewSupport {
    public static final WeakHashMap animators = ViewAccess.cache;
}
