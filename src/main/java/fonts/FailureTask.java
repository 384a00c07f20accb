package fonts;

import android.provider.FontsContract.FontRequestCallback;
import holder.ValueHolder;

/** Tells the font callback the holder holds that the request failed with the given code. */
public class FailureTask implements Runnable {
    private final int code;
    private final ValueHolder holder;

    /** The second argument is always 0. */
    public FailureTask(int code, int unused, ValueHolder holder) {
        this.code = code;
        this.holder = holder;
    }

    /**
     * The holder must have a target whose value is a FontRequestCallback by the time this runs.
     * Otherwise the holder or the cast throws.
     */
    @Override
    public void run() {
        ((FontRequestCallback) holder.get()).onTypefaceRequestFailed(code);
    }
}
