package platform;

import app.messaging.MessageHandler;

/** Handles the raw binary messages that arrive on one channel. */
public interface BinaryHandler extends MessageHandler {
}
