/*
 * Checks behaviours that ChannelHandler takes on depending on its constructor arguments. These are
 * loading an extractor class by reflection, routing track types to queues and finding a backend
 * factory named in the manifest. They also cover posting font results through a Handler and
 * choosing between a primary and a fallback task result. Each test builds its own handlers, so
 * tests share no state.
 */
package app.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.provider.FontsContract.FontRequestCallback;
import base.ExtensionConstructorLoader;
import base.ResultCollector;
import com.google.android.datatransport.cct.CctBackendFactory;
import conversation.TaskResult;
import extract.NullTrackSink;
import extract.StreamExtractor;
import fonts.FontResult;
import holder.ValueHolder;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import source.TrackQueue;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Public, static and given a single String constructor so the loader can find it by class name
     * and parameter type.
     */
    public static class Extension implements StreamExtractor {
        public Extension(String flags) {
        }
    }

    @Test
    public void missingExtensionIsLookedUpOnceAndPresentOneIsBuilt() {
        // Counts loadConstructor calls so the test can show that a failed lookup is remembered
        // rather than retried.
        AtomicInteger lookups = new AtomicInteger();
        ChannelHandler missing = new ChannelHandler(new ExtensionConstructorLoader("no.Such") {
            @Override
            public Constructor<?> loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
                lookups.incrementAndGet();
                return super.loadConstructor();
            }
        });
        // Both calls return null for the unknown class while the counter stays at one, so the
        // first failed lookup is reused.
        assertNull(missing.createExtractor());
        assertNull(missing.createExtractor());
        assertEquals(1, lookups.get());

        ChannelHandler present = new ChannelHandler(new ExtensionConstructorLoader(Extension.class.getName(), String.class));
        assertTrue(present.createExtractor("x") instanceof Extension);
    }

    @Test
    public void knownTrackTypeGetsItsQueue() {
        TrackQueue audio = new TrackQueue(), video = new TrackQueue();
        // Types 1 and 2 map by position to audio and video, so track(2) is video. Type 3 is not in
        // the array and gets a NullTrackSink instead of null.
        ChannelHandler output = new ChannelHandler(new int[] {1, 2}, 0, new TrackQueue[] {audio, video});
        assertSame(video, output.track(2));
        assertTrue(output.track(3) instanceof NullTrackSink);
    }

    @Test
    public void backendNamedInTheManifestIsFound() {
        ChannelHandler registry = new ChannelHandler(RuntimeEnvironment.getApplication());
        assertTrue(registry.findBackendFactory("cct") instanceof CctBackendFactory);
        assertNull(registry.findBackendFactory("other"));
    }

    @Test
    public void fontResultReachesTheHeldCallbackOnTheHandler() {
        List<Object> got = new ArrayList<>();
        ValueHolder holder = new ValueHolder();
        holder.target = () -> new FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                got.add(typeface);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                got.add(reason);
            }
        };
        ChannelHandler poster = new ChannelHandler(holder, 0, new Handler(Looper.getMainLooper()));
        // Results are posted, not delivered inline, so nothing arrives until the main looper
        // idles. Then both arrive in posting order: code 0 delivers the typeface, and -3 arrives
        // as the failure reason.
        poster.postResult(new FontResult(0, Typeface.MONOSPACE));
        poster.postResult(new FontResult(-3, null));
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.MONOSPACE, -3), got);
    }

    @Test
    public void primaryResultWinsElseTheFallback() {
        List<TaskResult> won = new ArrayList<>();
        TaskResult first = new TaskResult(), spare = new TaskResult();
        for (boolean primaryOk : new boolean[] {true, false}) {
            ResultCollector collector = new ResultCollector(won::add);
            ChannelHandler counter = new ChannelHandler(collector);
            ((AtomicInteger) counter.first).set(2);
            // The fallback finishes first in each round. In round one the primary succeeds, so
            // first wins. In round two it fails, so spare is taken.
            new ChannelHandler(collector.fallback, 0, counter).onTaskFinished(spare, true);
            new ChannelHandler(collector.primary, 0, counter).onTaskFinished(first, primaryOk);
        }
        assertEquals(List.of(first, spare), won);
    }
}
