package app.remote;

/**
 * A call run against a connected API client; the answer arrives later on the result callback.
 */
public interface RemoteCall {
    /**
     * Both arguments are typed Object, so the compiler checks neither the client nor the callback.
     */
    void requestLocationSettings(Object googleApi, Object resultCallback);
}
