package app.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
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
import java.util.HashMap;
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

    static ByteBuffer call(String method, Object args) {
        ByteBuffer m = CODEC.encode(method), a = CODEC.encode(args);
        return ByteBuffer.allocate(m.remaining() + a.remaining()).put(m).put(a).flip();
    }

    static Object answer(ByteBuffer reply, int envelope) {
        assertEquals(envelope, reply.get());
        return CODEC.decode(reply);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void messageChannelRepliesAndAnswersNullWhenTheReceiverThrows() {
        MessageReceiver echo = (message, reply) -> {
            if (message == null) {
                throw new IllegalStateException("empty");
            }
            reply.reply(Arrays.asList(message, 7L, 1.5, "é", new byte[] {4}));
        };
        ChannelHandler handler = new ChannelHandler(echo, 2, new ChannelInfo("echo", CODEC));
        handler.onMessage(CODEC.encode(map("n", 3, "ok", true)), sink);
        handler.onMessage(CODEC.encode(null), sink);

        List<?> got = (List<?>) CODEC.decode(replies.get(0));
        assertEquals(Arrays.asList(map("n", 3, "ok", true), 7L, 1.5, "é"), got.subList(0, 4));
        assertArrayEquals(new byte[] {4}, (byte[]) got.get(4));
        assertNull(replies.get(1));
    }

    @Test
    public void methodChannelAnswersSuccessErrorsAndNotImplemented() {
        CallHandler calls = (call, result) -> {
            switch ((String) call.first) {
                case "add": result.success((Integer) call.getArgument("a") + 1); break;
                case "fail": result.error("bad", "no", 5); break;
                case "boom": throw new IllegalStateException("boom");
                default: result.notImplemented();
            }
        };
        ChannelHandler handler = new ChannelHandler(calls, 8, new ChannelInfo("calc", CODEC));
        handler.onMessage(call("add", map("a", 2)), sink);
        handler.onMessage(call("fail", null), sink);
        handler.onMessage(call("boom", null), sink);
        handler.onMessage(call("other", null), sink);

        assertEquals(3, answer(replies.get(0), 0));
        assertEquals(Arrays.asList("bad", "no", 5, null), answer(replies.get(1), 1));
        List<?> error = (List<?>) answer(replies.get(2), 1);
        assertEquals(Arrays.asList("error", "boom", null), error.subList(0, 3));
        assertTrue(((String) error.get(3)).contains("IllegalStateException: boom"));
        assertNull(replies.get(3));
    }

    @Test
    public void toastShowsCustomOrPlainCancelsAndRejectsOtherMethods() {
        ChannelHandler toasts = new ChannelHandler(new ChannelHandler(RuntimeEnvironment.getApplication()), 8,
                new ChannelInfo("toast", CODEC));
        toasts.onMessage(call("showToast", map("msg", "hi", "bgcolor", 0xFF0000FF, "textcolor", 0xFFFFFF00,
                "fontAsset", "fonts/Mono.ttf")), sink);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("hi", text.getText().toString());
        assertEquals(0xFFFFFF00, text.getCurrentTextColor());
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());

        toasts.onMessage(call("showToast", map("msg", "plain", "length", "long")), sink);
        Toast plain = ShadowToast.getLatestToast();
        assertEquals("plain", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, plain.getDuration());
        toasts.onMessage(call("cancel", null), sink);
        assertTrue(shadowOf(plain).isCancelled());
        toasts.onMessage(call("other", null), sink);

        for (int i = 0; i < 3; i++) {
            assertEquals(true, answer(replies.get(i), 0));
        }
        assertNull(replies.get(3));
    }
}
