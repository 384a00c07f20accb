package platform;

import app.channel.ChannelHandler;
import result.ResultHandler;

/** Handles the method calls that arrive on a method channel. */
public interface CallHandler {
    /**
     * Each success, error or notImplemented on the result sends a reply through its sink.
     */
    void onMethodCall(ChannelHandler call, ResultHandler result);
}
