package http;

/** Helpers for the HTTP callbacks. */
public final class HttpUtils {
    private HttpUtils() {
    }

    /** Rethrows errors the JVM cannot recover from; anything else returns. */
    public static void throwIfFatal(Throwable t) {
        // OutOfMemoryError and StackOverflowError are VirtualMachineErrors, so they are rethrown
        // here.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
