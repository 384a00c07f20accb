package app.messaging;

import engine.ReplySink;
import java.nio.ByteBuffer;

/** Handles the binary messages sent to one channel name. */
public interface MessageHandler {
    /**
     * A null reply is an empty reply.
     */
    void onMessage(ByteBuffer message, ReplySink reply);
}
