package platform;

import app.channel.ChannelHandler;

/** Receives the decoded messages of a message channel; the reply handle answers each one. */
public interface MessageReceiver {
    /**
     * In ChannelTest, a receiver that throws leaves a null reply.
     */
    void onMessage(Object message, ChannelHandler reply);
}
