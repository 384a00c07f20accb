package app.locationservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.gms.RemoteCallException;

/**
 * The client side of the remote location service.
 */
public class LocationServiceProxy implements IInterface {
    public final String descriptor = "app.locationservice.LocationService";
    private final IBinder remote;

    public LocationServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Sends the parcel one way under the code and recycles it. */
    public void transactOneWay(Parcel data, int code) {
        try {
            // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is
            // passed.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        } finally {
            // The parcel is recycled even when the call throws; callers must not touch it
            // afterwards.
            data.recycle();
        }
    }
}
