package errors;

import android.os.RemoteException;

/**
 * An unchecked wrapper for a failed remote call of the media control proxy.
 */
public class RemoteCallException extends app.gms.RemoteCallException {
    public RemoteCallException(RemoteException cause) {
        // The RemoteException is passed to the superclass as the cause.
        super(cause);
    }
}
