package app.mapservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side of the remote map projection service; code 3 asks for the visible region.
 */
public class MapServiceProxy {
    public static final String DESCRIPTOR = "app.mapservice.MapService";
    private final IBinder remote;

    public MapServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /** A request parcel that already holds the interface token. */
    public Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DESCRIPTOR);
        return request;
    }

    /** Sends the request and recycles it; returns the reply, read past its exception header. */
    public Parcel transact(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
        }
        return reply;
    }
}
