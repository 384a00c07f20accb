package app.locationservice;

import android.os.Binder;
import android.os.Parcel;

import app.task.TaskSource;

/**
 * The binder the location service answers a settings request on: the status code it sends
 * completes the task source.
 */
public class SettingsResultBinder extends Binder {
    private final TaskSource source;

    public SettingsResultBinder(TaskSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Every transaction, whatever its code, reads one int status and completes the source with
        // it.
        source.complete(data.readInt());
        // True tells the binder the transaction was handled.
        return true;
    }
}
