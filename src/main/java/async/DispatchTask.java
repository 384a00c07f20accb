/*
 * Runs a stored call outcome into its callback, choosing response or failure by code.
 */
package async;

import app.channel.ChannelHandler;
import http.CallCallback;
import http.ExecutorCall;
import http.HttpResult;

/** Hands a call's outcome to its callback on the call's executor: code 3 a response, 4 a failure. */
public class DispatchTask implements Runnable {
    private final ChannelHandler handler;
    private final CallCallback callback;
    private final Object payload;
    private final int code;

    public DispatchTask(ChannelHandler handler, CallCallback callback, Object payload, int code) {
        this.handler = handler;
        this.callback = callback;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public void run() {
        // The handler's second field must be the ExecutorCall, which the callback receives as the
        // call.
        ExecutorCall call = (ExecutorCall) handler.second;
        if (code == 3) {
            callback.onCallResponse(call, (HttpResult) payload);
        } else {
            // Any code but 3 lands here, so the payload must then be a Throwable.
            callback.onCallFailure(call, (Throwable) payload);
        }
    }
}
