/*
 * Static null checks throw NullPointerException with messages that name the failing parameter or
 * expression, and one method always throws for an unset property.
 */
package checks;

/**
 * Null checks on parameters, values and late-set properties; each throws when its check fails.
 */
public final class NullChecks {
    public static void requireParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /**
     * Throws a NullPointerException that carries no message.
     */
    public static void requireNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void requireValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Throws on every call, with no success path.
     */
    public static void reportUninitialized(String name) {
        throw new RuntimeException("lateinit property " + name + " has not been initialized");
    }
}
