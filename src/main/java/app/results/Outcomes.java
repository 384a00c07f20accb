package app.results;

import app.outcome.Failure;

/**
 * Builds outcomes to resume computations with.
 */
public final class Outcomes {
    /**
     * The exception is wrapped, not thrown, and the caller resumes with it.
     */
    public static Failure failure(Throwable exception) {
        return new Failure(exception);
    }
}
