package di;

/** Provides a dependency on demand. */
public interface ValueProvider {
    /**
     * It may be called many times. Whether each call returns a new object is up to the
     * implementer.
     */
    Object get();
}
