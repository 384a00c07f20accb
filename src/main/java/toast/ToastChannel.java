package toast;

import android.content.Context;

import app.channel.ChannelHandler;
import app.channels.PlatformChannel;
import app.messaging.Messenger;
import app.messaging.StandardCodec;

/** Puts the toast handler on its method channel of the host's messenger. */
public final class ToastChannel {
    public static final String CHANNEL = "toast";

    private ToastChannel() {
    }

    public static void register(Messenger messenger, Context context) {
        // Each call builds a new channel and toast handler under the name "toast" with the
        // standard codec.
        new PlatformChannel(messenger, CHANNEL, StandardCodec.INSTANCE, null, 8).setHandler(new ChannelHandler(context));
    }
}
