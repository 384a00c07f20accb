package app.locationservice;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The location API client, connected to the location service's binder.
 */
public class LocationClient extends BaseGmsClient {
    private final LocationServiceProxy service;

    public LocationClient(IBinder binder) {
        // One proxy per client, made up front over the given binder.
        this.service = new LocationServiceProxy(binder);
    }

    @Override
    public IInterface getService() {
        // Always the same proxy made in the constructor.
        return service;
    }
}
