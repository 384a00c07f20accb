package http;

/** An HTTP call that can be run asynchronously. */
public interface CallHandle extends app.http.PendingCall {
}
