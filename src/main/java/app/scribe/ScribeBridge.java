package app.scribe;

import app.channels.PlatformChannel;
import app.dispatch.TaskDispatcher;
import app.input.StylusSupport;
import app.messaging.Messenger;
import app.messaging.StandardCodec;

/**
 * The scribe channel: stylus handwriting calls from the engine, answered through the stylus
 * support (null drops them).
 */
public class ScribeBridge {
    public final StylusSupport stylus;

    public ScribeBridge(Messenger messenger, StylusSupport stylus) {
        // stylus is assigned before the handler is set, so it is in place for any call that
        // reaches this bridge.
        this.stylus = stylus;
        new PlatformChannel(messenger, "flutter/scribe", StandardCodec.INSTANCE, null, 8)
                .setHandler(new TaskDispatcher(this, 0));
    }
}
