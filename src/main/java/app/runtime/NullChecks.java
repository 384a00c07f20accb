package app.runtime;

/**
 * Parameter null checks, the same as checks.NullChecks's.
 */
public final class NullChecks {
    public static void require(String name, Object value) {
        // Throws a NullPointerException naming the parameter when value is null.
        checks.NullChecks.requireParameter(name, value);
    }
}
