package ipc.proxy;

import android.os.Bundle;

import app.channels.PlatformChannel;
import app.messaging.Messenger;
import app.messaging.StandardCodec;
import bridge.ServiceWrapper;
import convert.Converter;

/**
 * The media control proxy: answers requests from the connected service's reported state.
 */
public class ProxyController {
    public static final String CHANNEL = "ipc.proxy.ProxyController.";
    // null while no service is connected
    public ServiceWrapper wrapper;

    /** Serves each request kind (0 to 8) on its own message channel of the messenger. */
    public void register(Messenger messenger) {
        // Each channel is named CHANNEL plus its kind, for example ipc.proxy.ProxyController.3 for
        // kind 3.
        for (int kind = 0; kind <= 8; kind++) {
            new PlatformChannel(messenger, CHANNEL + kind, StandardCodec.INSTANCE, null, 2)
                    .setHandler(new RemoteCallHandler(this, kind));
        }
    }

    public Object queryItem(String id) {
        return lookup("items", id);
    }

    public Object queryGroup(String id) {
        return lookup("groups", id);
    }

    public Object queryEntry(String id) {
        return lookup("entries", id);
    }

    public Object queryState() {
        // Throws NullPointerException when no service is connected, because wrapper is then null.
        return wrapper.currentState().get("state");
    }

    private Object lookup(String section, String id) {
        // A missing section makes the second getBundle throw NullPointerException. A missing id
        // gives null instead.
        Bundle found = wrapper.currentState().getBundle(section).getBundle(id);
        return found == null ? null : Converter.encode(found);
    }
}
