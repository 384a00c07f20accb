package app.loading;

/**
 * What a LoadRunner does after a load error.
 */
public class RetryAction {
}
