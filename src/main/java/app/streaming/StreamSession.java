package app.streaming;

import app.bridge.ChannelBridge;

/**
 * An RTSP session: its message listener, and whether it was released.
 */
public class StreamSession {
    public final ChannelBridge listener;
    /**
     * Defaults to false until the session is released.
     */
    public boolean released;

    public StreamSession(ChannelBridge listener) {
        this.listener = listener;
    }
}
