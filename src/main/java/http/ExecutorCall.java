/*
 * Wraps an HTTP call and enqueues it with the callback inside a channel handler that keeps a
 * reference to this call, and so to its executor.
 */
package http;

import app.channel.ChannelHandler;
import java.util.concurrent.Executor;

/** A call whose callbacks run on the given executor. */
public class ExecutorCall implements CallHandle {
    public final Executor executor;
    private final HttpCall delegate;

    public ExecutorCall(Executor executor, HttpCall delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(CallCallback callback) {
        delegate.enqueue(new ChannelHandler(callback, 0, this));
    }
}
