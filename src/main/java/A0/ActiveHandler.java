package A0;

/**
 * The handler of an open request; it is finished once, with its outcome.
 */
public class ActiveHandler {
    // null while the request is open
    public Boolean outcome;

    /**
     * Once called, outcome is no longer null; a later call overwrites it.
     */
    public void finish(boolean success) {
        this.outcome = success;
    }
}
