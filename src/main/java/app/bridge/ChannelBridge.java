package app.bridge;

import app.channel.ChannelHandler;
import app.channels.PlatformChannel;
import app.dispatch.TaskDispatcher;
import app.messaging.CallHandler;
import app.messaging.Messenger;
import app.messaging.StandardCodec;
import app.platformview.CallResult;

import java.util.HashMap;

/**
 * Made on a messenger, it carries the platform views channel, whose calls go to the platform views
 * handler set in handler. Made for a keyboard dispatcher, it answers the keyboard channel.
 */
public class ChannelBridge implements CallHandler {
    /** The platform views handler (an io.flutter.plugin.platform.PlatformViewsHandler); null drops the calls. */
    public Object handler;
    /**
     * Null when made on a messenger; only the dispatcher-made form reads owner's target.
     */
    private final TaskDispatcher owner;

    public ChannelBridge(TaskDispatcher owner) {
        this.owner = owner;
    }

    public ChannelBridge(Messenger messenger) {
        this.owner = null;
        // Kind 8 makes this a method channel with no task queue; its calls reach this bridge
        // through a kind-14 dispatcher.
        new PlatformChannel(messenger, "flutter/platform_views", StandardCodec.INSTANCE, null, 8)
                .setHandler(new TaskDispatcher(this, 14));
    }

    /**
     * "getKeyboardState" answers the pressed keys (physical to logical key code) kept in the
     * owner's target, or an empty map without any; other methods are not implemented.
     */
    @Override
    public void onMethodCall(ChannelHandler call, CallResult result) {
        if ("getKeyboardState".equals(call.first)) {
            // Without a target the caller still gets a map, an empty one.
            result.success(owner.target != null ? owner.target : new HashMap<>());
        } else {
            result.notImplemented();
        }
    }
}
