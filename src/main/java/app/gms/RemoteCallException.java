package app.gms;

import android.os.RemoteException;

/**
 * A failed call to a remote service, thrown unchecked.
 */
public class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        // Carries the checked RemoteException as its cause, so callers need not declare it.
        super(cause);
    }
}
