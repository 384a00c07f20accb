package registry;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import contracts.Contract;
import launch.Launcher;
import launch.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gives each key a request code and a launcher, and hands the activity's results to the launcher's callback.
 */
public final class ResultRegistry {
    public final Activity activity;
    public final ArrayList<String> keys = new ArrayList<>();
    public final HashMap<Integer, Launcher> launchers = new HashMap<>();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public Launcher register(String key, LifecycleOwner owner, Contract contract, ResultCallback callback) {
        // A key keeps its first index, so registering it again reuses its request code and
        // replaces its launcher.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        // Codes count from 0 in first-registration order: keys a, b, a get codes 0, 1, 0.
        Launcher launcher = new Launcher(activity, keys.indexOf(key), contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    /** Returns whether the request code was one of this registry's. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        // A code this registry never issued returns false and reaches no callback.
        Launcher launcher = launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.callback.onResult(launcher.contract.parseResult(resultCode, data));
        return true;
    }
}
