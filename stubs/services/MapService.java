package services;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.mapmodel.MapRegion;
import app.mapservice.MapServiceProxy;

/**
 * Stand-in for the remote map projection service that runs on a device: code 3 answers with the
 * region it shows.
 */
public class MapService extends Binder {
    public MapRegion region;

    public MapService(MapRegion region) {
        this.region = region;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 3) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(MapServiceProxy.DESCRIPTOR);
        reply.writeNoException();
        reply.writeInt(1);
        region.writeToParcel(reply, 0);
        return true;
    }
}
