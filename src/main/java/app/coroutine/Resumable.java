package app.coroutine;

/**
 * A suspended computation, resumed with a value or a Failure.
 */
public interface Resumable {
    /**
     * A Failure means the computation failed; any other value is its result.
     */
    void resume(Object value);
}
