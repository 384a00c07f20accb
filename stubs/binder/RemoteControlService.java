package binder;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseBooleanArray;

/**
 * Stand-in for the remote media control service, which runs on a device these machines lack: its binder answers
 * the proxy's yes/no transactions (codes 17, 15, 9 and 12) from its own flags, and fails once the service is dead.
 */
public class RemoteControlService extends Binder {
    public final SparseBooleanArray flags = new SparseBooleanArray();
    public boolean dead;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int options) throws RemoteException {
        if (dead) {
            throw new DeadObjectException();
        }
        reply.writeNoException();
        reply.writeInt(flags.get(code) ? 1 : 0);
        return true;
    }
}
