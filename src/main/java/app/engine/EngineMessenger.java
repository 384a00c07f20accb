package app.engine;

import app.messaging.MessageHandler;
import app.messaging.QueueOptions;
import app.messaging.ReplyCallback;
import app.tasks.TaskHandle;

import engine.ReplySink;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * One side of the binary messenger: it keeps a handler per channel name, and what it sends goes to
 * the handler its peer keeps under that name. Without a handler the reply is empty.
 */
public class EngineMessenger {
    private final HashMap<String, MessageHandler> handlers = new HashMap<>();
    /**
     * Set only through the joining constructor; send reads it, so a side must be joined before
     * sending.
     */
    private EngineMessenger peer;

    public EngineMessenger() {
    }

    /** The other side of the messenger, joined to the given one. */
    public EngineMessenger(EngineMessenger peer) {
        this.peer = peer;
        // Both sides point at each other, so either one can send to the other.
        peer.peer = this;
    }

    public void send(String channel, ByteBuffer message, ReplyCallback callback) {
        MessageHandler handler = peer.handlers.get(channel);
        // With no callback the reply is dropped, so a handler can always reply.
        ReplySink reply = callback != null ? callback : ignored -> { };
        if (handler == null) {
            // No handler on the peer: the sender gets an empty (null) reply instead of none.
            reply.send(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    /** Sets the channel's handler, or removes it when null; handlers run on the sender's thread. */
    public void setHandler(String channel, MessageHandler handler, TaskHandle queue) {
        // The queue is not used: handlers run on the sender's thread.
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public TaskHandle createQueue(QueueOptions options) {
        // The options are not read; each call returns a fresh TaskHandle(0).
        return new TaskHandle(0);
    }
}
