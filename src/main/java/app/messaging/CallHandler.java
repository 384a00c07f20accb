package app.messaging;

import app.channel.ChannelHandler;
import app.platformview.CallResult;
import result.ResultHandler;

/** Handles method calls and answers them through a CallResult. */
public interface CallHandler extends platform.CallHandler {
    void onMethodCall(ChannelHandler call, CallResult result);

    @Override
    default void onMethodCall(ChannelHandler call, ResultHandler result) {
        // The cast throws ClassCastException if the ResultHandler is not a CallResult.
        onMethodCall(call, (CallResult) result);
    }
}
