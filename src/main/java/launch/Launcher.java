package launch;

import android.app.Activity;

import contracts.Contract;

/**
 * Starts a contract's intent under its key's request code; the result goes to the callback.
 */
public final class Launcher {
    public final Activity activity;
    public final int requestCode;
    public final Contract contract;
    public final ResultCallback callback;

    public Launcher(Activity activity, int requestCode, Contract contract, ResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /**
     * The request code is the key's index in the registry, so the activity's result finds this
     * launcher again by that code.
     */
    public void launch(Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
