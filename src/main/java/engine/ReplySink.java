package engine;

import java.nio.ByteBuffer;

/** Answers the sender of one incoming binary message; null is an empty reply. */
public interface ReplySink {
    /**
     * Answers one message, and a null reply still counts as an answer.
     */
    void send(ByteBuffer reply);
}
