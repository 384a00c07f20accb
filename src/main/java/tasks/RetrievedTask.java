package tasks;

import android.graphics.Typeface;
import android.provider.FontsContract.FontRequestCallback;
import holder.ValueHolder;

/** Hands a retrieved typeface to the font callback the holder holds. */
public class RetrievedTask implements Runnable {
    private final ValueHolder holder;
    private final Typeface typeface;

    /** The kind is 6 and the flag false. */
    public RetrievedTask(ValueHolder holder, Typeface typeface, int kind, boolean flag) {
        this.holder = holder;
        this.typeface = typeface;
    }

    /**
     * The holder must hold a FontRequestCallback, or the cast fails when the task runs.
     */
    @Override
    public void run() {
        ((FontRequestCallback) holder.get()).onTypefaceRetrieved(typeface);
    }
}
