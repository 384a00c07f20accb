package z0;

/**
 * Identifies one request of a session.
 */
public class RequestKey {
    /**
     * Final, so a key's id never changes while it keys a handler.
     */
    public final int id;

    public RequestKey(int id) {
        this.id = id;
    }
}
