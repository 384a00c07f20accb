package http;

/** Receives the outcome of an asynchronous call: one response or one failure. */
public interface CallCallback {
    /**
     * This receives a result even for error statuses, whose body is null.
     */
    void onCallResponse(CallHandle call, HttpResult response);

    void onCallFailure(CallHandle call, Throwable failure);
}
