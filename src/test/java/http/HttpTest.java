/*
 * Checks that an HttpCall whose body is converted by a JSON adapter, wrapped by ChannelHandler to
 * call back on a given executor, reports through this class's CallCallback methods. Each outcome
 * is queued as a string so the test thread can wait for it. Success records the delivering thread
 * and body; failure records the exception message.
 */
package http;

import static org.junit.Assert.*;

import app.channel.ChannelHandler;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import serial.JsonAdapter;
import stream.TokenReader;

public class HttpTest implements CallCallback {
    private final MockWebServer server = new MockWebServer();
    /**
     * Naming the single thread "callbacks" lets a success prove which thread delivered it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "callbacks"));
    private final BlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();

    @Override
    public void onCallResponse(CallHandle call, HttpResult response) {
        outcomes.add(Thread.currentThread().getName() + " " + response.body);
    }

    @Override
    public void onCallFailure(CallHandle call, Throwable failure) {
        outcomes.add(failure.getMessage());
    }

    @After
    public void stop() throws Exception {
        executor.shutdown();
        server.shutdown();
    }

    private Object fetch(int code, String body) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        HttpCall call = new HttpCall(new OkHttpClient().newCall(new Request.Builder().url(server.url("/")).build()),
                new ChannelHandler(null, 0, (JsonAdapter) TokenReader::nextValue));
        ((CallHandle) new ChannelHandler(Object.class, 0, executor).adapt(call)).enqueue(this);
        // Blocks for at most 10 seconds and yields null if no outcome arrives.
        return outcomes.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void jsonBodyArrivesConvertedOnTheExecutor() throws Exception {
        assertEquals("callbacks {id=7.0, tags=[a, b]}", fetch(200, "{\"id\": 7, \"tags\": [\"a\", \"b\"]}"));
    }

    @Test
    public void errorStatusHasNoBodyAndMalformedAndTrailingBodiesFail() throws Exception {
        // A 500 reaches onCallResponse with a null body rather than failing. A bad token fails
        // with its position, and content after the first document is rejected.
        assertEquals("callbacks null", fetch(500, "{}"));
        assertEquals("Malformed JSON at 's'", fetch(200, "{\"id\": seven}"));
        assertEquals("JSON document was not fully consumed.", fetch(200, "{} []"));
    }
}
