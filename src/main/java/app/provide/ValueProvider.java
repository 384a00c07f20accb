package app.provide;

/**
 * Provides a value each time it is asked.
 */
public interface ValueProvider {
    /**
     * This is called on every request, and the interface says nothing about caching.
     */
    Object get();
}
