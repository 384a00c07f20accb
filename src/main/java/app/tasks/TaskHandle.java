package app.tasks;

import app.channel.ChannelHandler;
import app.messaging.CallHandler;
import app.platformview.CallResult;

/**
 * A task queue made by the messenger, or, with kind 10, the back gesture channel's default handler,
 * which answers every call with null.
 */
public class TaskHandle implements CallHandler {
    public TaskHandle(int kind) {
    }

    @Override
    public void onMethodCall(ChannelHandler call, CallResult result) {
        // Every method gets success with null, so no call reaches notImplemented.
        result.success(null);
    }
}
