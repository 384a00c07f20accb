package app.loading;

/**
 * Runs loads; STOP tells it not to retry a failed load.
 */
public class LoadRunner {
    /**
     * RetryAction has no equals, so compare against this very instance.
     */
    public static final RetryAction STOP = new RetryAction();
}
