package app.http;

import http.CallCallback;
import http.CallHandle;
import http.HttpResult;

/**
 * Receives the outcome of a pending call: its response or its failure.
 */
public interface ResponseCallback extends CallCallback {
    void onComplete(HttpCall call, HttpResponse response);

    void onCallFailed(HttpCall call, Throwable failure);

    @Override
    default void onCallResponse(CallHandle call, HttpResult response) {
        // This compiles only because CallHandle is an HttpCall and HttpResult an HttpResponse.
        onComplete(call, response);
    }

    @Override
    default void onCallFailure(CallHandle call, Throwable failure) {
        // Failures pass to onCallFailed unchanged.
        onCallFailed(call, failure);
    }
}
