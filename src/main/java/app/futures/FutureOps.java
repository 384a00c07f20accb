package app.futures;

import app.http.CallFuture;

/**
 * Settles a call future: complete with a value, reject with an error status or abort on a failure.
 */
public final class FutureOps {
    public static void complete(CallFuture future, Object value) {
        future.complete(value);
    }

    public static void reject(CallFuture future, Throwable error) {
        future.completeExceptionally(error);
    }

    public static void abort(CallFuture future, Throwable failure) {
        // An abort settles the future exactly as a rejection does.
        reject(future, failure);
    }
}
