/*
 * Runs as a walkthrough rather than an assertion test. It registers the app channel handlers on
 * one EngineExecutor and gives the proxy a fake connected service whose state holds one titled
 * item in each section. It then sends one call or message per channel and prints the first line of
 * each decoded reply. All handlers are set up before any send, because engine replies reach only
 * handlers already registered on app.
 */
package app.engine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.bridge.ChannelBridge;
import app.dispatch.TaskDispatcher;
import app.input.StylusSupport;
import app.messaging.CallHandler;
import app.messaging.Messenger;
import app.messaging.StandardCodec;
import app.scribe.ScribeBridge;
import binder.OptionsInterface;
import binder.RemoteControlService;
import binder.ServiceInterface;
import bridge.ServiceWrapper;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsHandler;
import ipc.proxy.ProxyController;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import options.OptionsWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import toast.ToastChannel;

/** Plays the engine: sends each app channel a call or a message and prints the decoded reply. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private static final StandardCodec CODEC = StandardCodec.INSTANCE;
    private final EngineMessenger app = new EngineMessenger();
    private final EngineMessenger engine = new EngineMessenger(app);

    private void send(String channel, Object... parts) {
        // Fixed 4096-byte buffer; the encoded parts must fit, or put throws
        // BufferOverflowException.
        ByteBuffer message = ByteBuffer.allocate(4096);
        for (Object part : parts) {
            message.put(CODEC.encode(part));
        }
        engine.send(channel, message.flip(), reply -> {
            // The status byte is read only when more than one part was sent, as in a method call;
            // single-part messages decode whole. Printing only the first line truncates multi-line
            // values.
            String shown = reply == null ? "(empty)" : (parts.length > 1 && reply.get() == 1 ? "error " : "") + CODEC.decode(reply);
            System.out.println(channel + " -> " + shown.lines().findFirst().get());
        });
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        EngineExecutor executor = new EngineExecutor(app);
        ToastChannel.register(executor, context);
        new TaskDispatcher(executor, 0);
        // the host's spell checker and cursor
        new TaskDispatcher(executor, 16).target = (CallHandler) (c, r) -> r.success(List.of());
        new TaskDispatcher(executor, 13).target = (CallHandler) (c, r) -> r.success(true);
        new TaskDispatcher((Messenger) executor);
        new ChannelBridge(executor).handler = new PlatformViewsHandler(new PlatformViewsController());
        new ScribeBridge(executor, new StylusSupport(new View(context)));
        ProxyController proxy = new ProxyController();
        proxy.register(executor);
        // the device hands over the connected service, one item in each section of its state
        RemoteControlService service = new RemoteControlService();
        // Same flag setup as the proxy test, so kind 0 requests see the flag set.
        service.flags.put(17, true);
        Bundle item = new Bundle(), items = new Bundle(), state = new Bundle();
        item.putString("title", "Song");
        items.putBundle("item", item);
        // One items bundle is reused for all three sections, so each section holds the same "Song"
        // item.
        for (String section : List.of("items", "groups", "entries")) {
            state.putBundle(section, items);
        }
        state.putInt("state", 3);
        proxy.wrapper = new ServiceWrapper(new ServiceInterface(service, "service"),
                new OptionsWrapper(new OptionsInterface(service, "options")), state);

        send("toast", "showToast", Map.of("msg", "Hello"));
        send("flutter/backgesture", "startBackGesture", null);
        send("flutter/spellcheck", "SpellCheck.initiateSpellCheck", List.of("en", "teh"));
        send("flutter/mousecursor", "activateSystemCursor", Map.of("kind", "click"));
        send("flutter/keyboard", "getKeyboardState", null);
        send("flutter/platform_views", "create",
                Map.of("id", 1, "viewType", "text", "width", 100.0, "height", 50.0, "direction", 0));
        send("flutter/scribe", "Scribe.isFeatureAvailable", null);
        // Nine requests, kinds 0 through 8, each with the single argument "item".
        for (int kind = 0; kind <= 8; kind++) {
            send(ProxyController.CHANNEL + kind, List.of("item"));
        }
    }
}
