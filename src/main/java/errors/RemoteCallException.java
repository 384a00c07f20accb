package errors;

/**
 * An unchecked wrapper for a failed remote call.
 */
public class RemoteCallException extends RuntimeException {
    public RemoteCallException(Throwable cause) {
        super(cause);
    }
}
