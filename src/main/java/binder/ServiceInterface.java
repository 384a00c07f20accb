package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side of a remote service's binder: builds requests under the service's descriptor and sends them.
 */
public class ServiceInterface {
    public final IBinder remote;
    public final String descriptor;

    public ServiceInterface(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        // The interface token must be written first, before any arguments, so the request carries
        // the descriptor at its head.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request with the given code and gives the reply, past its exception header. */
    public Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // The request is recycled whether or not the call succeeds, so callers must not use
            // data afterwards.
            data.recycle();
        }
        // The caller owns the returned reply and must recycle it.
        return reply;
    }
}
