package module;

import android.content.Context;

/** Holds the context the conversation components are built with. */
public class ContextHolder {
    /**
     * Kept as given; the holder never swaps it for another context.
     */
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
