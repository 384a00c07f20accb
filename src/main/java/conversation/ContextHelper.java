package conversation;

import android.content.Context;

/** A UI helper bound to a context and the view settings. */
public class ContextHelper {
    public final Context context;
    public final ViewSettings settings;

    /**
     * The context is held as given. If it is an activity, this helper keeps it reachable.
     */
    public ContextHelper(Context context, ViewSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
