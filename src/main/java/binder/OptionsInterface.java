package binder;

import android.os.IBinder;

/**
 * The client side of the remote service's options binder.
 */
public class OptionsInterface extends ServiceInterface {
    public OptionsInterface(IBinder remote, String descriptor) {
        // ServiceInterface builds and sends the requests under the given descriptor.
        super(remote, descriptor);
    }
}
