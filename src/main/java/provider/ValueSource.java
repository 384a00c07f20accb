package provider;

/** Provides a value on demand. */
public interface ValueSource {
    /**
     * The contract promises nothing about caching or about a null result.
     */
    Object get();
}
