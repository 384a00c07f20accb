/*
 * Drives further roles of TaskDispatcher, each selected by its constructor arguments. The HTTP
 * roles adapt OkHttp calls into futures and resumable callbacks against a MockWebServer. Other
 * roles build header maps, configure overlay options and read results through binder proxies. The
 * rest snapshot sets, forward range calls, supply providers, apply window insets to coordinator
 * and app bar layouts, and show notices over a messaging activity.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.chat.ChatModule;
import app.chat.ChatService;
import app.chat.Notice;
import app.coroutine.Resumable;
import app.gms.RemoteCallException;
import app.http.CallFuture;
import app.http.HttpResponse;
import app.http.HttpStatusException;
import app.insets.WindowInsetsWrapper;
import app.list.RangeTarget;
import app.loading.LoadRunner;
import app.location.SettingsRequest;
import app.locationservice.LocationClient;
import app.mapmodel.MapRegion;
import app.mapmodel.OverlayImage;
import app.mapmodel.OverlayOptions;
import app.mapservice.MapServiceProxy;
import app.outcome.Failure;
import app.streaming.StreamLoadable;
import app.streaming.StreamSession;
import app.task.TaskSource;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.appbar.AppBarLayout;

import http.HttpCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.LocationService;
import services.MapService;

import zendesk.classic.messaging.MessagingActivity;

@RunWith(RobolectricTestRunner.class)
public class RolesTest {
    /**
     * One mock server per test instance; each response is queued just before its call and served
     * in order.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    /** A call answered with the status and body; status 0 drops the connection. */
    private HttpCall call(int code, String body) {
        // Status 0 drops the connection at start, so the call fails with an IOException instead of
        // getting a status. The converter reads the raw ResponseBody as a string.
        server.enqueue(code == 0 ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                : new MockResponse().setResponseCode(code).setBody(body));
        return new HttpCall(new OkHttpClient().newCall(new Request.Builder().url(server.url("/")).build()),
                raw -> ((ResponseBody) raw).string());
    }

    private static Throwable failure(Object future) {
        // Returns the cause of the ExecutionException, and the 10-second timeout stops a hung call
        // from blocking the test.
        return assertThrows(ExecutionException.class, () -> ((CallFuture) future).get(10, TimeUnit.SECONDS)).getCause();
    }

    @Test
    public void futureAndResumableGetTheOutcome() throws Exception {
        TaskDispatcher adapter = new TaskDispatcher(String.class, 0);
        // A 200 completes the future with the converted body. A 404 fails it with an
        // HttpStatusException carrying the raw code, and a dropped connection fails it with an
        // IOException.
        assertEquals("hello", ((CallFuture) adapter.createStream(call(200, "hello"))).get(10, TimeUnit.SECONDS));
        assertEquals(404, ((HttpStatusException) failure(adapter.createStream(call(404, "")))).response.raw.code());
        assertTrue(failure(adapter.createStream(call(0, null))) instanceof IOException);
        BlockingQueue<Object> resumed = new LinkedBlockingQueue<>();
        // The Resumable gets an HttpResponse on success or a Failure wrapping the exception;
        // enqueue is asynchronous, so results are polled from a blocking queue with a timeout.
        TaskDispatcher callback = new TaskDispatcher((Resumable) resumed::add, 0);
        call(200, "hi").enqueue(callback);
        assertEquals("hi", ((HttpResponse) resumed.poll(10, TimeUnit.SECONDS)).body);
        call(0, null).enqueue(callback);
        assertTrue(((Failure) resumed.poll(10, TimeUnit.SECONDS)).exception instanceof IOException);
    }

    @Test
    public void headerBuilderNormalizesAppendsAndParses() {
        // Starts with User-Agent "agent", session "s1" and sequence number 2.
        TaskDispatcher headers = new TaskDispatcher("agent", "s1", 2);
        // Name and value are trimmed and the name put in canonical case, so " cseq " becomes CSeq
        // and 3 is appended after the initial 2.
        headers.addHeader(" cseq ", " 3 ");
        // Each line splits at its colon and the name is normalised. "no colon" is skipped,
        // Session:s2 is appended after s1, and transport becomes Transport.
        headers.parseHeaders(List.of("transport: RTP/AVP", "no colon", "Session:s2"));
        assertEquals("{User-Agent=[agent], CSeq=[2, 3], Session=[s1, s2], Transport=[RTP/AVP]}",
                headers.createAdapter().values.toString());
        // With a null session no Session header appears, and sequence 1 gives CSeq=[1].
        assertEquals("{User-Agent=[agent], CSeq=[1]}", new TaskDispatcher("agent", null, 1).createAdapter().values.toString());
        TaskDispatcher loads = new TaskDispatcher(new StreamSession(null), 0);
        // A load error with these arguments returns LoadRunner.STOP.
        assertSame(LoadRunner.STOP, loads.onLoadError(new StreamLoadable(), 0, 0, new IOException(), 1));
    }

    @Test
    public void overlaySettersStoreAndCheck() {
        TaskDispatcher builder = new TaskDispatcher(27);
        // Built with 27, the dispatcher exposes as target the OverlayOptions that its setters
        // write.
        OverlayOptions options = (OverlayOptions) builder.target;
        builder.setScale(2f);
        builder.setRotation(-90f);
        builder.setVisible(false);
        builder.setTransparency(0.25f);
        builder.setAnchor(0f, 1f);
        builder.setDraggable(true);
        builder.setIcon(new OverlayImage());
        // Transparency above 1 is rejected.
        assertThrows(IllegalArgumentException.class, () -> builder.setTransparency(1.5f));
        // setScale lands in zIndex (2.0), rotation -90 is stored as bearing 270, setDraggable sets
        // clickable, and the icon is kept.
        assertEquals("2.0 270.0 false 0.25 0.0 1.0 true true", options.zIndex + " " + options.bearing + " " + options.visible + " "
                + options.transparency + " " + options.anchorU + " " + options.anchorV + " " + options.clickable + " " + (options.image != null));
        LatLng here = new LatLng(1, 2);
        LatLngBounds bounds = new LatLngBounds(here, here);
        builder.setPosition(here, 10f, null);
        // A null height is stored as -1.
        assertEquals(-1f, options.height, 0f);
        // A negative width is rejected.
        assertThrows(IllegalArgumentException.class, () -> builder.setPosition(here, -1f, 5f));
        // Once a position is set, bounds fail with a message naming that position, and the reverse
        // also fails on a fresh builder.
        assertEquals("Position has already been set using position: lat/lng: (1.0,2.0)",
                assertThrows(IllegalStateException.class, () -> builder.setPositionFromBounds(bounds)).getMessage());
        TaskDispatcher byBounds = new TaskDispatcher(27);
        byBounds.setPositionFromBounds(bounds);
        assertThrows(IllegalStateException.class, () -> byBounds.setPosition(here, 1f, 1f));
    }

    @Test
    public void remoteServicesAnswerRegionAndSettings() throws Exception {
        // readResult reads the four bounds through the binder proxy in south, west, north, east
        // order.
        MapRegion region = new TaskDispatcher(new MapServiceProxy(new MapService(new MapRegion(1, 2, 3, 4))), 0).readResult();
        assertEquals("1.0 2.0 3.0 4.0", region.south + " " + region.west + " " + region.north + " " + region.east);
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException();
            }
        };
        // A RemoteException thrown by the binder surfaces as RemoteCallException.
        assertThrows(RemoteCallException.class, () -> new TaskDispatcher(new MapServiceProxy(failing), 0).readResult());
        LocationService service = new LocationService();
        TaskSource answer = new TaskSource();
        // The request built with true reaches the service with alwaysShow set, and the task
        // completes with 0.
        new TaskDispatcher(new SettingsRequest(true), 0).requestLocationSettings(new LocationClient(service), answer);
        assertTrue(service.request.alwaysShow);
        assertEquals(0, answer.get());
    }

    @Test
    public void snapshotRangeAndProviderRoles() {
        HashSet<Object> items = new HashSet<>();
        // The snapshot tracks the backing set, so "a" added afterwards is visible; it also rejects
        // clear.
        Set<?> snapshot = new TaskDispatcher(items, 0).snapshotSet();
        items.add("a");
        assertTrue(snapshot.contains("a"));
        assertThrows(UnsupportedOperationException.class, snapshot::clear);
        List<String> calls = new ArrayList<>();
        TaskDispatcher range = new TaskDispatcher(new RangeTarget(new RangeTarget.Delegate() {
            @Override
            public void applyPadding(int left, int top) {
                calls.add("padding " + left + " " + top);
            }

            @Override
            public void applyOffset(int left, int top) {
                calls.add("offset " + left + " " + top);
            }
        }), 0);
        // Calls reach the delegate in order with their arguments unchanged.
        range.applyPadding(1, 2);
        range.applyOffset(3, 4);
        assertEquals(List.of("padding 1 2", "offset 3 4"), calls);
        ChatService service = new ChatService();
        // The provider returns the module's service; a null from the supplier raises
        // NullPointerException.
        assertSame(service, new TaskDispatcher(new ChatModule(() -> service), 0).get());
        assertThrows(NullPointerException.class, () -> new TaskDispatcher(new ChatModule(() -> null), 0).get());
    }

    private static WindowInsetsWrapper insets(int top) {
        // Only the top system inset is set, so 24 and 0 tell a status bar area apart from none.
        return new WindowInsetsWrapper(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build());
    }

    @Test
    public void insetsReachCoordinatorAndAppBar() {
        CoordinatorLayout layout = new CoordinatorLayout(RuntimeEnvironment.getApplication(), null);
        View child = new View(RuntimeEnvironment.getApplication());
        child.setFitsSystemWindows(true);
        layout.addView(child);
        TaskDispatcher coordinator = new TaskDispatcher(layout, 2);
        WindowInsetsWrapper top = insets(24);
        // With a child that fits system windows, the coordinator returns the very insets object it
        // was given.
        assertSame(top, coordinator.onApplyWindowInsets(layout, top));
        // A non-zero top inset turns on status bar background drawing and makes the layout draw.
        assertTrue(layout.drawStatusBarBackground && !layout.willNotDraw());
        layout.drawStatusBarBackground = false;
        // A second 24-pixel top inset does not turn the flag back on after it was cleared by hand.
        coordinator.onApplyWindowInsets(layout, insets(24));
        assertFalse(layout.drawStatusBarBackground);
        // A zero top inset leaves the layout not drawing.
        coordinator.onApplyWindowInsets(layout, insets(0));
        assertTrue(layout.willNotDraw());
        AppBarLayout appBar = new AppBarLayout(RuntimeEnvironment.getApplication());
        appBar.statusBarForeground = new ColorDrawable();
        // The app bar ignores insets until it fits system windows; then it stores them and draws.
        new TaskDispatcher(appBar, 0).onApplyWindowInsets(appBar, top);
        assertNull(appBar.lastInsets);
        appBar.setFitsSystemWindows(true);
        new TaskDispatcher(appBar, 0).onApplyWindowInsets(appBar, top);
        assertTrue(appBar.lastInsets == top && !appBar.willNotDraw());
    }

    @Test
    public void noticeShowsABarOverTheMessageList() {
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TaskDispatcher observer = new TaskDispatcher(activity, 0);
        // A null notice adds nothing. A notice adds a TextView with its text after the existing
        // child.
        observer.onChanged(null);
        assertEquals(1, content.getChildCount());
        observer.onChanged(new Notice("Sent"));
        assertEquals("Sent", ((TextView) content.getChildAt(1)).getText().toString());
    }
}
