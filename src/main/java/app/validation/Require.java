package app.validation;

/**
 * Argument and state checks; the message comes first and becomes the exception's message.
 */
public final class Require {
    /**
     * The caller evaluates the message string even when the check passes.
     */
    public static void argument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void state(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
