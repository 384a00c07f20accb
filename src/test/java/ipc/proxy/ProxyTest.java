/*
 * Exercises ProxyController on per-kind channels named CHANNEL plus a kind number, with the test
 * playing the engine. Before wrapper is set, a request gets a three-element reply. Once wrapper
 * holds a ServiceWrapper over the fake RemoteControlService and a state bundle, requests answer
 * from that service and state. A dead service turns the reply into an error list.
 */
package ipc.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.engine.EngineExecutor;
import app.engine.EngineMessenger;
import app.messaging.StandardCodec;
import binder.OptionsInterface;
import binder.RemoteControlService;
import binder.ServiceInterface;
import bridge.ServiceWrapper;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import options.OptionsWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest {
    private final ProxyController proxy = new ProxyController();
    private final RemoteControlService service = new RemoteControlService();
    private final EngineMessenger app = new EngineMessenger();
    private final EngineMessenger engine = new EngineMessenger(app);

    /** Plays the engine: sends the request on the kind's channel and decodes the reply. */
    private List<?> request(int kind, Object message) {
        Object[] reply = new Object[1];
        // The reply is decoded inside the callback; an empty reply array entry means no answer
        // came.
        engine.send(ProxyController.CHANNEL + kind, StandardCodec.INSTANCE.encode(message),
                buffer -> reply[0] = StandardCodec.INSTANCE.decode(buffer));
        return (List<?>) reply[0];
    }

    @Test
    public void requestsAnswerFromTheConnectedService() {
        proxy.register(new EngineExecutor(app));
        assertEquals(3, request(0, null).size());

        Bundle state = new Bundle();
        state.putInt("state", 3);
        Bundle items = new Bundle();
        Bundle item = new Bundle();
        item.putString("title", "Song");
        items.putBundle("a", item);
        state.putBundle("items", items);
        proxy.wrapper = new ServiceWrapper(new ServiceInterface(service, "service"),
                new OptionsWrapper(new OptionsInterface(service, "options")), state);
        // With flag 17 set, kind 0 answers true.
        service.flags.put(17, true);

        assertEquals(List.of(true), request(0, null));
        assertEquals(List.of(false), request(6, null));
        // Kind 1 looks up key "a" in the items section and returns its fields as a map.
        assertEquals(List.of(Map.of("title", "Song")), request(1, List.of("a")));
        // Kind 3 returns the state int 3.
        assertEquals(List.of(3), request(3, null));
        assertEquals(3, request(2, List.of("g")).size());

        // The next binder call fails, and the error list names RemoteCallException first and
        // mentions DeadObjectException third.
        service.dead = true;
        List<?> error = request(8, null);
        assertEquals("errors.RemoteCallException", error.get(0));
        assertTrue(((String) error.get(2)).contains("DeadObjectException"));
    }
}
