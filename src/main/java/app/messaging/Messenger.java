package app.messaging;

import app.tasks.TaskHandle;

import java.nio.ByteBuffer;

/**
 * The app's side of the binary messenger between the app and its engine.
 */
public interface Messenger {
    /** Sends a message on the channel without waiting for a reply. */
    void sendBuffer(String channel, ByteBuffer message);

    /** Sets the handler of the channel's incoming messages; null removes it. */
    void sendEvent(String channel, MessageHandler handler);

    /** Sends a message on the channel; the reply goes to the callback. */
    void sendMessage(String channel, ByteBuffer message, ReplyCallback callback);

    /** Sets the handler of the channel's incoming messages, run on the given task queue. */
    void sendMessageWithReply(String channel, MessageHandler handler, TaskHandle queue);

    /** Makes a task queue that handlers can be set with. */
    TaskHandle createCallback();
}
