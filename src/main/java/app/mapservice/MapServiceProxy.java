package app.mapservice;

import android.os.IBinder;

import binder.ServiceInterface;

/**
 * The client side of the remote map projection service; code 3 asks for the visible region.
 */
public class MapServiceProxy extends ServiceInterface {
    public static final String DESCRIPTOR = "app.mapservice.MapService";

    public MapServiceProxy(IBinder remote) {
        // The descriptor names the interface the remote binder must implement.
        super(remote, DESCRIPTOR);
    }
}
