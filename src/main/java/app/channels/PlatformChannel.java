package app.channels;

import app.channel.ChannelHandler;
import app.messaging.Messenger;
import app.tasks.TaskHandle;

import bridge.ChannelInfo;

/**
 * A named channel on a messenger. Kind 2 is a message channel (the codec is a platform.Codec, the
 * handler a platform.MessageReceiver); kind 8 a method channel (a platform.CallCodec and a CallHandler).
 */
public class PlatformChannel extends ChannelInfo {
    private final Messenger messenger;
    private final TaskHandle queue;
    private final int kind;

    public PlatformChannel(Messenger messenger, String name, Object codec, TaskHandle queue, int kind) {
        super(name, codec);
        this.messenger = messenger;
        this.queue = queue;
        this.kind = kind;
    }

    /** Registers the handler for the channel's incoming messages on the messenger; null removes it. */
    public void setHandler(Object handler) {
        // This messenger call registers the handler; no message is sent. The wrapper carries the
        // channel kind and this channel. The queue may be null, as ChannelBridge passes.
        messenger.sendMessageWithReply(name, handler == null ? null : new ChannelHandler(handler, kind, this), queue);
    }
}
