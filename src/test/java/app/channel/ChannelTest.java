/*
 * Drives ChannelHandler with encoded byte messages under Robolectric and checks what it sends to a
 * reply sink. The tests cover a message channel's echo, a method channel's success, error and
 * not-implemented answers, and the toast handler's methods. Replies are collected in order in a
 * list, so each one is checked by its index.
 */
package app.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;
import app.messaging.CallHandler;
import app.messaging.StandardCodec;
import bridge.ChannelInfo;
import engine.ReplySink;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import platform.MessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private static final StandardCodec CODEC = StandardCodec.INSTANCE;
    private final List<ByteBuffer> replies = new ArrayList<>();
    private final ReplySink sink = replies::add;

    /**
     * A method call is the encoded name followed by the encoded arguments; flip makes the combined
     * buffer readable from its start.
     */
    static ByteBuffer call(String method, Object args) {
        ByteBuffer m = CODEC.encode(method), a = CODEC.encode(args);
        return ByteBuffer.allocate(m.remaining() + a.remaining()).put(m).put(a).flip();
    }

    /**
     * Method-channel replies start with an envelope byte, 0 for success and 1 for error in these
     * tests; get consumes it before the rest is decoded.
     */
    private Object answer(int index, int envelope) {
        ByteBuffer reply = replies.get(index);
        assertEquals(envelope, reply.get());
        return CODEC.decode(reply);
    }

    @Test
    public void messageChannelRepliesAndAnswersNullWhenTheReceiverThrows() {
        // List.of throws on the null message, so that message makes the receiver throw.
        MessageReceiver echo = (message, reply) -> reply.reply(List.of(message, 7L, 1.5));
        ChannelHandler handler = new ChannelHandler(echo, 2, new ChannelInfo("echo", CODEC));
        handler.onMessage(CODEC.encode(Map.of("n", 3, "ok", true)), sink);
        handler.onMessage(CODEC.encode(null), sink);

        // A message channel's reply has no envelope byte, so it decodes directly to the echoed
        // list.
        assertEquals(List.of(Map.of("n", 3, "ok", true), 7L, 1.5), CODEC.decode(replies.get(0)));
        // The receiver threw on the null message, and the handler still sent a null reply.
        assertNull(replies.get(1));
    }

    @Test
    public void methodChannelAnswersSuccessErrorsAndNotImplemented() {
        CallHandler calls = (call, result) -> {
            switch ((String) call.first) {
                // With a = 2 the success value is 3, which is decoded at index 0.
                case "add": result.success((Integer) call.getArgument("a") + 1); break;
                case "boom": throw new IllegalStateException("boom");
                default: result.notImplemented();
            }
        };
        ChannelHandler handler = new ChannelHandler(calls, 8, new ChannelInfo("calc", CODEC));
        for (String method : new String[] {"add", "boom", "other"}) {
            handler.onMessage(call(method, Map.of("a", 2)), sink);
        }
        assertEquals(3, answer(0, 0));
        List<?> error = (List<?>) answer(1, 1);
        // The error reply holds code "error", the exception's message and null details, with the
        // stack trace at index 3.
        assertEquals(Arrays.asList("error", "boom", null), error.subList(0, 3));
        assertTrue(((String) error.get(3)).contains("IllegalStateException: boom"));
        // notImplemented sends a null reply.
        assertNull(replies.get(2));
        // An undecodable call escapes to the messenger unanswered.
        assertThrows(IllegalArgumentException.class, () -> handler.onMessage(ByteBuffer.wrap(new byte[] {99}), sink));
        // The failed decode sent nothing, so the count stays at three.
        assertEquals(3, replies.size());
    }

    @Test
    public void toastShowsCustomOrPlainCancelsAndRejectsOtherMethods() {
        // The inner handler is the toast handler itself, wrapped as a method channel named toast.
        ChannelHandler toasts = new ChannelHandler(new ChannelHandler(RuntimeEnvironment.getApplication()), 8,
                new ChannelInfo("toast", CODEC));
        toasts.onMessage(call("showToast", Map.of("msg", "hi", "bgcolor", 0xFF0000FF, "fontAsset", "fonts/Mono.ttf")), sink);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("hi", text.getText().toString());
        // A font loaded from the asset replaces the default typeface on the custom view.
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());

        // With only msg, a plain toast shows, and its text is read through the shadow.
        toasts.onMessage(call("showToast", Map.of("msg", "plain")), sink);
        Toast plain = ShadowToast.getLatestToast();
        assertEquals("plain", ShadowToast.getTextOfLatestToast());
        // cancel cancels the plain toast, the one shown last.
        toasts.onMessage(call("cancel", null), sink);
        assertTrue(shadowOf(plain).isCancelled());
        toasts.onMessage(call("other", null), sink);
        // Both showToast calls and cancel answer true; the unknown method answers null.
        for (int i = 0; i < 3; i++) {
            assertEquals(true, answer(i, 0));
        }
        assertNull(replies.get(3));
    }
}
