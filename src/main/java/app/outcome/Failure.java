package app.outcome;

/**
 * The outcome of a computation that failed, holding its cause.
 */
public class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        // Passed to Resumable.resume in place of a value to signal failure.
        this.exception = exception;
    }
}
