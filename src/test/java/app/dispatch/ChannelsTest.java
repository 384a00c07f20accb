/*
 * Exercises the platform channels by playing the engine side. One EngineMessenger stands for the
 * app, a second one linked to it sends for the engine, and an EngineExecutor over the app side is
 * where bridges register. The call helper encodes a method name and its arguments into one buffer,
 * sends it, and turns the reply into a plain value that tests compare directly. Covered are the
 * messenger facade, platform views, scribe, back gesture, spell check, mouse cursor, keyboard and
 * localized strings.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.view.View;
import android.window.BackEvent;

import app.bridge.ChannelBridge;
import app.engine.EngineExecutor;
import app.engine.EngineMessenger;
import app.input.StylusSupport;
import app.locale.LocalizedResources;
import app.messaging.CallHandler;
import app.messaging.Messenger;
import app.messaging.StandardCodec;
import app.scribe.ScribeBridge;

import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsHandler;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * Sentinel meaning no reply callback ran; tests compare it with assertSame, so only this
     * instance counts.
     */
    private static final Object NO_REPLY = "no reply";
    private static final StandardCodec CODEC = StandardCodec.INSTANCE;
    private final EngineMessenger app = new EngineMessenger();
    /**
     * Messages sent from engine reach handlers registered on app, and replies come back along the
     * same pair.
     */
    private final EngineMessenger engine = new EngineMessenger(app);
    private final EngineExecutor messenger = new EngineExecutor(app);

    /** Plays the engine: the answer's value, "error: message", null (not implemented) or NO_REPLY. */
    private Object call(String channel, String method, Object args) {
        ByteBuffer name = CODEC.encode(method);
        ByteBuffer values = CODEC.encode(args);
        // Name and arguments are two separately encoded values laid end to end; flip makes the
        // buffer readable from its start before sending.
        ByteBuffer message = ByteBuffer.allocate(name.remaining() + values.remaining()).put(name).put(values);
        // The one-element array lets the reply lambda store the answer. It is seen only if the
        // reply ran before send returned; otherwise NO_REPLY comes back.
        Object[] answer = {NO_REPLY};
        engine.send(channel, message.flip(), reply -> {
            // A null reply counts as success with value null. Otherwise the first byte is 0 for
            // success, and reading it moves past the status so decode sees the payload. An error
            // payload is a list whose second element is the message.
            boolean ok = reply == null || reply.get() == 0;
            Object value = reply == null ? null : CODEC.decode(reply);
            answer[0] = ok ? value : "error: " + ((List<?>) value).get(1);
        });
        return answer[0];
    }

    private static Map<String, Object> view(int id, String type, String flag) {
        // Copied into a HashMap because Map.of is immutable and the flag, and later the new
        // height, must be put into it.
        Map<String, Object> args = new HashMap<>(Map.of("id", id, "viewType", type, "width", 100.0, "height", 50.0, "direction", 0));
        args.put(flag, true);
        return args;
    }

    @Test
    public void messengerFacadeCarriesMessagesAndReplies() {
        TaskDispatcher facade = new TaskDispatcher(app, 0);
        engine.setHandler("echo", (message, reply) -> reply.send(message), null);
        List<Object> got = new ArrayList<>();
        // The echo handler sends the encoded message straight back, so "hi" is recorded first.
        facade.sendMessage("echo", CODEC.encode("hi"), reply -> got.add(CODEC.decode(reply)));
        facade.sendMessageWithReply("app", (message, reply) -> {
            got.add(CODEC.decode(message));
            reply.send(CODEC.encode("ok"));
        }, facade.createCallback());
        // Runs after the app handler is installed: it records 1 and then the reply "ok", giving
        // hi, 1, ok.
        engine.send("app", CODEC.encode(1), reply -> got.add(CODEC.decode(reply)));
        assertEquals(List.of("hi", 1, "ok"), got);
    }

    @Test
    public void platformViewsChannelDrivesTheController() {
        String channel = "flutter/platform_views";
        ChannelBridge bridge = new ChannelBridge(messenger);
        // Before the bridge has a handler, create gets no reply at all.
        assertSame(NO_REPLY, call(channel, "create", view(1, "text", "")));
        bridge.handler = new PlatformViewsHandler(new PlatformViewsController("surface"));
        // The first create of id 1 answers 0L, and the hybrid and hybridFallback creates answer
        // null. A surface view with neither flag throws AssertionError out of call.
        assertEquals(0L, call(channel, "create", view(1, "text", "")));
        assertNull(call(channel, "create", view(2, "text", "hybrid")));
        assertNull(call(channel, "create", view(3, "surface", "hybridFallback")));
        assertThrows(AssertionError.class, () -> call(channel, "create", view(4, "surface", "")));
        assertNull(call(channel, "touch", List.of(1, 0, 0, 0, 1, 0, 0, 0, 0, 1.0, 1.0, 0, 0, 0, 0, 0)));
        Map<String, Object> resize = view(1, "text", "");
        resize.put("height", 80.0);
        // Resize answers with the new size map. After id 1 is disposed, the same resize comes back
        // as an error with the "error: " prefix.
        assertEquals("{width=100.0, height=80.0}", call(channel, "resize", resize).toString());
        assertNull(call(channel, "dispose", Map.of("id", 1)));
        assertEquals("error: Failed to resize the platform view", call(channel, "resize", resize));
        // An unknown method answers null, the not-implemented case.
        assertNull(call(channel, "unknown", null));
    }

    @Test
    public void scribeChannelAnswersOnlyWithStylusSupport() {
        new ScribeBridge(messenger, null);
        // Without stylus support the scribe call goes unanswered. With it, start answers null and
        // both availability queries answer false.
        assertSame(NO_REPLY, call("flutter/scribe", "Scribe.isFeatureAvailable", null));
        new ScribeBridge(messenger, new StylusSupport(new View(RuntimeEnvironment.getApplication())));
        assertNull(call("flutter/scribe", "Scribe.startStylusHandwriting", null));
        assertEquals(false, call("flutter/scribe", "Scribe.isStylusHandwritingAvailable", null));
        assertEquals(false, call("flutter/scribe", "Scribe.isFeatureAvailable", null));
    }

    @Test
    public void systemChannelsAnswerThroughTheirHandlers() {
        // The round trip shows backEventToMap output can be encoded: progress 0.5, EDGE_RIGHT as
        // swipeEdge 1, and the touch point as a two-element list.
        assertEquals(Map.of("progress", 0.5, "swipeEdge", 1, "touchOffset", List.of(3.0, 4.0)), CODEC.decode(
                CODEC.encode(TaskDispatcher.backEventToMap(new BackEvent(3f, 4f, 0.5f, BackEvent.EDGE_RIGHT)))));
        // A NaN touch coordinate leaves touchOffset null.
        assertNull(TaskDispatcher.backEventToMap(new BackEvent(Float.NaN, 0f, 1f, 0)).get("touchOffset"));
        new TaskDispatcher(messenger, 0);
        assertNull(call("flutter/backgesture", "startBackGesture", null));
        TaskDispatcher spellCheck = new TaskDispatcher(messenger, 16);
        // The spell check dispatcher stays silent until target is set; after that, the handler
        // echoes the second argument, "teh".
        assertSame(NO_REPLY, call("flutter/spellcheck", "SpellCheck.initiateSpellCheck", List.of("en", "teh")));
        spellCheck.target = (CallHandler) (c, result) -> result.success(((List<?>) c.second).get(1));
        assertEquals("teh", call("flutter/spellcheck", "SpellCheck.initiateSpellCheck", List.of("en", "teh")));
        assertNull(call("flutter/spellcheck", "activateSystemCursor", null));
        TaskDispatcher cursor = new TaskDispatcher(messenger, 13);
        cursor.target = (CallHandler) (c, result) -> result.success(c.getArgument("kind"));
        assertEquals("click", call("flutter/mousecursor", "activateSystemCursor", Map.of("kind", "click")));
        // The Messenger-only constructor serves the keyboard channel, which answers
        // getKeyboardState with an empty map.
        new TaskDispatcher((Messenger) messenger);
        assertEquals(Map.of(), call("flutter/keyboard", "getKeyboardState", null));
    }

    @Test
    public void localizedStringsFollowTheLanguage() {
        TaskDispatcher strings = new TaskDispatcher(new LocalizedResources(RuntimeEnvironment.getApplication()), 0);
        // A null language gives the default string and "fr-FR" gives the French one; an unknown
        // key gives null.
        assertEquals("Messaging", strings.getLocalizedString("app_name", null));
        assertEquals("Messagerie", strings.getLocalizedString("app_name", "fr-FR"));
        assertNull(strings.getLocalizedString("no_such_string", "fr"));
    }
}
