package launch;

/**
 * Receives the parsed result of a launched contract.
 */
public interface ResultCallback {
    /**
     * Gets what the contract's parseResult made of the result code and intent.
     */
    void onResult(Object result);
}
