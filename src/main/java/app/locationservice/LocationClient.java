package app.locationservice;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.a_2;

/**
 * The location API client, connected to the location service's binder.
 */
public class LocationClient extends a_2 {
    private final LocationServiceProxy service;

    public LocationClient(IBinder binder) {
        this.service = new LocationServiceProxy(binder);
    }

    @Override
    public IInterface p() {
        return service;
    }
}
