package app.source;

/**
 * A source of one kind of value.
 */
public interface ValueSource {
    /**
     * Returns a value of the source's single kind on each call.
     */
    Object get();
}
