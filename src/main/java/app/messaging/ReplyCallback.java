package app.messaging;

import engine.ReplySink;

/**
 * Receives the reply to a message sent to the engine; null is an empty reply.
 */
public interface ReplyCallback extends ReplySink {
}
