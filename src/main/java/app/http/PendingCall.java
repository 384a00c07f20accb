package app.http;

import http.CallCallback;

/**
 * A call that runs asynchronously and reports to its callback exactly once.
 */
public interface PendingCall extends HttpCall {
    /**
     * The callback hears once: either a response or a failure.
     */
    void enqueue(CallCallback callback);
}
