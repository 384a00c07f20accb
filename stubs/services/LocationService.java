package services;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.SettingsRequest;
import app.parcel.ParcelReader;

/**
 * Stand-in for the remote location service that runs on a device: code 63 takes a settings request
 * and answers on its callback binder with status 0 when location is on, 6 (needs the user) when off.
 */
public class LocationService extends Binder {
    public static final String DESCRIPTOR = "app.locationservice.LocationService";
    public boolean locationOn = true;
    public SettingsRequest request;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 63) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        request = ParcelReader.readTyped(data, SettingsRequest.CREATOR);
        IBinder callback = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        answer.writeInt(locationOn ? 0 : 6);
        callback.transact(1, answer, null, FLAG_ONEWAY);
        answer.recycle();
        return true;
    }
}
