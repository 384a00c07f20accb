package app.inject;

/**
 * Checks the values that DI provider methods return.
 */
public final class ProvidedChecks {
    public static void requireProvided(Object value) {
        // A provider not marked @Nullable must return a value; null fails at once.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
