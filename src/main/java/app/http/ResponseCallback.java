package app.http;

/**
 * Receives the outcome of a pending call: its response or its failure.
 */
public interface ResponseCallback {
    void onComplete(HttpCall call, HttpResponse response);

    void onCallFailed(HttpCall call, Throwable failure);
}
