package app.http;

import java.util.concurrent.CompletableFuture;

/**
 * The future result of a pending call, settled by the call's callback.
 */
public class CallFuture extends CompletableFuture<Object> {
    /**
     * Starts unsettled; the call's callback settles it.
     */
    public CallFuture(PendingCall call) {
    }
}
