package handlers;

import app.channel.ChannelHandler;
import platform.MessageReceiver;

/**
 * Serves the requests of a message channel; each decoded message is dispatched with its reply handle.
 */
public interface RequestHandler extends MessageReceiver {
    void dispatch(Object request, ChannelHandler handler);

    /**
     * Forwards each message unchanged with its reply handle, so implementers write dispatch, not
     * onMessage.
     */
    @Override
    default void onMessage(Object message, ChannelHandler reply) {
        dispatch(message, reply);
    }
}
