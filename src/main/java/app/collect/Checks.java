package app.collect;

/**
 * Checks on the entries put into the collections.
 */
public final class Checks {
    /** Throws NullPointerException if the key or the value is null. */
    public static void requireEntry(Object key, Object value) {
        // The key is checked first, so an entry with both null reports the key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
