/*
 * Bundles many unrelated callback roles into one class: the int `kind` picks a role and `target`
 * holds the object that role works on. Constructors set both, and some also register a handler on
 * a named engine channel. Most methods cast `target` straight to the type their role needs, so
 * calling a method on an instance built for another role fails with a ClassCastException. A few
 * methods switch on `kind`: inset handling (2 or other), channel method calls (14 or other) and
 * HTTP completion (17 or other).
 */
package app.dispatch;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.window.BackEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import app.bridge.ChannelBridge;
import app.bridge.StreamFactory;
import app.callbacks.Relay;
import app.channel.ChannelHandler;
import app.channels.PlatformChannel;
import app.chat.ChatModule;
import app.chat.ChatService;
import app.chat.Notice;
import app.collect.Checks;
import app.collect.KeyedMap;
import app.collection.CompactMap;
import app.coordinator.ChildLayoutParams;
import app.coroutine.Resumable;
import app.engine.EngineExecutor;
import app.engine.EngineMessenger;
import app.futures.FutureOps;
import app.futures.ResultRelay;
import app.gms.HandlerRelay;
import app.gms.RemoteCallException;
import app.headers.HeaderStore;
import app.http.CallFuture;
import app.http.HttpCall;
import app.http.HttpResponse;
import app.http.HttpStatusException;
import app.http.PendingCall;
import app.http.ResponseCallback;
import app.http.ResultAdapter;
import app.inject.ProvidedChecks;
import app.input.StylusSupport;
import app.insets.InsetsImpl;
import app.insets.InsetsListener;
import app.insets.WindowInsetsWrapper;
import app.list.RangeTarget;
import app.loading.LoadCallback;
import app.loading.LoadRunner;
import app.loading.Loadable;
import app.loading.RetryAction;
import app.locale.LocalizedResources;
import app.location.SettingsRequest;
import app.locationservice.LocationClient;
import app.locationservice.LocationServiceProxy;
import app.locationservice.ParcelWriter;
import app.locationservice.SettingsResultBinder;
import app.mapmodel.MapRegion;
import app.mapmodel.OverlayImage;
import app.mapmodel.OverlayOptions;
import app.mapservice.MapServiceProxy;
import app.messaging.CallHandler;
import app.messaging.MessageHandler;
import app.messaging.Messenger;
import app.messaging.QueueOptions;
import app.messaging.ReplyCallback;
import app.messaging.StandardCodec;
import app.outcome.Failure;
import app.overlay.OverlaySink;
import app.parcel.ParcelReader;
import app.platformview.CallResult;
import app.platformview.ViewCreationRequest;
import app.platformview.ViewResizeRequest;
import app.platformview.ViewTouchEvent;
import app.provide.ValueProvider;
import app.remote.RemoteCall;
import app.results.Outcomes;
import app.runtime.NullChecks;
import app.scribe.ScribeBridge;
import app.snack.MessageBar;
import app.source.ValueSource;
import app.streaming.HeaderSet;
import app.streaming.StreamLoadable;
import app.streaming.StreamSession;
import app.task.TaskSource;
import app.tasks.TaskHandle;
import app.validation.Require;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.appbar.AppBarLayout;

import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsHandler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import zendesk.classic.messaging.MessagingActivity;
import zendesk.classic.messaging.R;

/**
 * An instance answers only the interface methods whose cast matches its `target`, so callers must
 * pair each instance with the role it was built for.
 */
public final class TaskDispatcher implements InsetsListener, Messenger, OverlaySink, LoadCallback, CallHandler, ResponseCallback, ResultAdapter, ValueProvider, ValueSource, Observer, RemoteCall {
    /**
     * Declared volatile, so a write made on one thread is seen by reads on other threads without
     * further locking.
     */
    public static volatile TaskDispatcher instance;
    public static TaskDispatcher pending;
    /**
     * Picks the branch in the constructors and in every method that switches on it; other methods
     * ignore it and rely on the cast of `target` alone.
     */
    public int kind;
    /**
     * Shared by all roles and typed only by convention: for example a HeaderStore for kind 7,
     * OverlayOptions for 27, a CallFuture for 17 and a HashSet for the default kinds.
     */
    public Object target;
    /**
     * Creates a fresh default target for the given kind. Kind 9 leaves `target` null, and every
     * kind not listed gets a HashSet, which is the type snapshotSet expects.
     */
    public TaskDispatcher(int kind){
        this.kind = kind;
        switch (kind) {
            case 3 -> this.target = new HashMap<>();
            case 7 -> this.target = new HeaderStore(14);
            case 9 -> {
                // the target stays unset for this kind
            }
            case 20 -> this.target = new CompactMap();
            // Overlay defaults: visible, transparency 0, both anchors at 0.5 (the middle of the
            // 0..1 range) and not clickable; the setters below can change each one later.
            case 27 -> {
                this.target = new OverlayOptions();
                ((OverlayOptions)this.target).visible = true;
                ((OverlayOptions)this.target).transparency = 0.0F;
                ((OverlayOptions)this.target).anchorU = 0.5F;
                ((OverlayOptions)this.target).anchorV = 0.5F;
                ((OverlayOptions)this.target).clickable = false;
            }
            default -> this.target = new HashSet<>();
        }
    }
    /**
     * Wraps an object the caller already has. The caller must pass an object of the type that the
     * methods used with this kind will cast to.
     */
    public TaskDispatcher(Object o , int kind){
        this.kind = kind;
        this.target = o;
    }
    /**
     * Always uses kind 24; the new HandlerRelay is built with this dispatcher, the code 8 and the
     * given relay.
     */
    public TaskDispatcher(Handler handler , HandlerRelay relay, int i ){
        this.kind = 24;
        this.target = new HandlerRelay(this, 8 , relay);
    }
    /**
     * Registers a Relay or TaskHandle on the channel that matches the kind: 16 for spellcheck, 13
     * for mousecursor, any other kind for backgesture. Only the back-gesture branch stores its
     * channel in `target`.
     */
    public TaskDispatcher(EngineExecutor messenger, int kind){
        this.kind = kind;
        PlatformChannel channel;
        switch (kind){
            case 16 -> {
                Relay spellCheckHandler = new Relay(this, 18);
                channel = new PlatformChannel(messenger, "flutter/spellcheck", StandardCodec.INSTANCE,null , 8);
                channel.setHandler(spellCheckHandler);
            }
            case 13 -> {
                Relay mouseCursorHandler = new Relay(this, 15);
                channel = new PlatformChannel(messenger, "flutter/mousecursor", StandardCodec.INSTANCE,null , 8);
                channel.setHandler(mouseCursorHandler);
            }
            default -> {
                TaskHandle backGestureHandler = new TaskHandle(10);
                this.target = new PlatformChannel(messenger, "flutter/backgesture", StandardCodec.INSTANCE,null , 8);
                ((PlatformChannel)this.target).setHandler(backGestureHandler);
            }
        }

    }
    /**
     * Kind 12: installs a ChannelBridge that wraps this dispatcher as the handler of the keyboard
     * channel; `target` stays null.
     */
    public TaskDispatcher(Messenger messenger){
        this.kind = 12;
        ChannelBridge handler = new ChannelBridge(this);
        new PlatformChannel(messenger, "flutter/keyboard", StandardCodec.INSTANCE,null , 8).setHandler(handler);
    }
    /**
     * Kind 26 stores the factory as `target`.
     */
    public TaskDispatcher(StreamFactory factory , String str){
        this.kind = 26;
        this.target = factory;

    }
    /**
     * Builds a header store through this(7) first, so that `target` is already a HeaderStore when
     * addHeader casts it. Headers are added in the order User-Agent, CSeq, then Session; with cSeq
     * 3 the CSeq value is "3". A null sessionId just leaves out the Session header.
     */
    public TaskDispatcher(String userAgent, String sessionId, int cSeq){
        this(7);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cSeq));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }
    /**
     * Converts a BackEvent into a three-entry map. touchOffset is null if either coordinate is
     * NaN, otherwise the list [x, y]; for x 12.5 and y NaN the entry is null, while progress and
     * swipeEdge are still stored.
     */
    public static HashMap backEventToMap(BackEvent backEvent) {
        HashMap<String, Object> map = new HashMap<>(3);
        float x = backEvent.getTouchX();
        float y = backEvent.getTouchY();
        List<Float> touchOffset = Float.isNaN(x) || Float.isNaN(y) ? null : Arrays.asList(x, y);
        map.put("touchOffset", touchOffset);
        map.put("progress", backEvent.getProgress());
        map.put("swipeEdge", backEvent.getSwipeEdge());
        return map;
    }
    /**
     * The returned HeaderSet wraps this dispatcher, so it sees the same header store.
     */
    public HeaderSet createAdapter(){
        return new HeaderSet(this);
    }
    /**
     * Holds the set's monitor while it wraps it. Collections.unmodifiableSet returns a read-only
     * view, not a copy, so later changes to the set show through it.
     */
    public Set snapshotSet() {
        synchronized ((HashSet)this.target) {
            return Collections.unmodifiableSet((HashSet)this.target);
        }
    }
    /**
     * Looks up a string resource by name. With a language, it builds a context whose configuration
     * uses the parsed locale; without one, it uses the base context. The package name always comes
     * from the base context. getIdentifier returns 0 when no resource of type "string" has that
     * name, and then the method returns null instead of throwing.
     */
    public String getLocalizedString(String key, String language) {
        Context context = ((LocalizedResources)target).context;
        if (language != null) {
            Locale newLocale = LocalizedResources.parseLocale(language);
            // Copying the configuration before setLocale keeps the shared resources' configuration
            // unchanged; only the derived context sees the new locale.
            Configuration config = new Configuration(((LocalizedResources)target).context.getResources().getConfiguration());
            config.setLocale(newLocale);
            context = ((LocalizedResources)target).context.createConfigurationContext(config);
        }
        String packageName = ((LocalizedResources)target).context.getPackageName();
        int id = context.getResources().getIdentifier(key, "string", packageName);
        return id != 0 ? context.getResources().getString(id) : null;
    }
    /**
     * Sends transaction code 3 to the map service proxy, reads one typed MapRegion from the reply
     * and recycles the reply. A RemoteException becomes an unchecked RemoteCallException, so
     * callers need no checked handler.
     */
    public MapRegion readResult() {
        try {
            Parcel request = ((MapServiceProxy) target).obtainRequest();
            Parcel reply = ((MapServiceProxy) target).transact(request, 3);
            MapRegion region = ParcelReader.readTyped(reply, MapRegion.CREATOR);
            reply.recycle();
            return region;
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
    /**
     * Stores the given value as the overlay options' zIndex.
     */
    @Override
    public void setScale(float scale){
        ((OverlayOptions)target).zIndex = scale;
    }
    /**
     * Examples: -90 gives -90 % 360 = -90, plus 360 = 270, and 270 % 360 = 270. 725 gives 5, plus
     * 360 = 365, and 365 % 360 = 5. Adding 360 before the second modulo is what turns negative
     * remainders positive.
     */
    @Override
    public void setRotation(float rotation){
        // normalizes the bearing into [0, 360)
        ((OverlayOptions)target).bearing = (rotation % 360.0F + 360.0F) % 360.0F;
    }
    @Override
    public void setVisible(boolean visible){
        ((OverlayOptions)target).visible = visible;
    }
    /**
     * The range check runs before the write, so a rejected value such as 1.2 leaves the previous
     * transparency in place.
     */
    @Override
    public void setTransparency(float transparency){
        final OverlayOptions options = (OverlayOptions)target;
        Require.argument("Transparency must be in the range [0..1]", transparency >= 0.0f && transparency <= 1.0f);
        options.transparency = transparency;
    }
    /**
     * Unlike transparency, the anchor values are stored without any range check.
     */
    @Override
    public void setAnchor(float anchorU, float anchorV){
        ((OverlayOptions)target).anchorU = anchorU;
        ((OverlayOptions)target).anchorV = anchorV;

    }
    /**
     * Writes the flag into the overlay's clickable field.
     */
    @Override
    public void setDraggable(boolean draggable){
        ((OverlayOptions)target).clickable = draggable;
    }
    /**
     * Appends a header: both parts are trimmed, the name is normalised by HeaderSet.normalizeName,
     * and the pair is checked before it is stored. Values for one name build up in a list created
     * on first use, so repeated names keep every value in insertion order. A null key or value
     * throws when it is trimmed.
     */
    public void addHeader(String key, String value) {
        key = HeaderSet.normalizeName(key.trim());
        value = value.trim();
        HeaderStore headers = (HeaderStore) this.target;
        Checks.requireEntry(key, value);
        KeyedMap entries = headers.entries;
        Collection<String> values = (Collection<String>) entries.get(key);
        if (values == null) {
            values = new ArrayList<>();
            entries.put(key, values);
        }

        values.add(value);
    }
    /**
     * Sends with a null reply callback, so no reply is delivered to the caller.
     */
    @Override
    public void sendBuffer(String channel, ByteBuffer message){
        ((EngineMessenger)target).send(channel,message ,null);
    }
    /**
     * Despite the name, this registers the handler for the channel, with no third argument.
     */
    @Override
    public void sendEvent(String channel , MessageHandler message){
        ((EngineMessenger)target).setHandler(channel , message , null);
    }
    /**
     * Same as sendBuffer, but passes the caller's reply callback on to the messenger.
     */
    @Override
    public void sendMessage(String channel, ByteBuffer message, ReplyCallback callback){
        ((EngineMessenger)target).send(channel,message ,callback);
    }
    /**
     * Registers the handler for the channel together with the given TaskHandle.
     */
    @Override
    public void sendMessageWithReply(String channel, MessageHandler message, TaskHandle callback){
        ((EngineMessenger)target).setHandler(channel , message , callback);
    }
    /**
     * Both this method and applyOffset pass their arguments unchanged to the RangeTarget's
     * delegate.
     */
    public void applyPadding(int left , int top){
        ((RangeTarget)target).delegate.applyPadding(left , top);
    }
    public void applyOffset(int left , int top){
        ((RangeTarget)target).delegate.applyOffset(left , top);
    }
    /**
     * Fetches the ChatService from the module's provider and checks it with requireProvided before
     * returning it.
     */
    @Override
    public Object get(){
        ChatService result = (ChatService) ((ChatModule)this.target).serviceProvider.get();
        ProvidedChecks.requireProvided(result);
        return result;
    }

    /**
     * Asks the messenger for a new queue with default QueueOptions and returns the handle.
     */
    @Override
    public TaskHandle createCallback() {
        QueueOptions options = new QueueOptions();
        return ((EngineMessenger)this.target).createQueue(options);
    }
    /**
     * Both branches reject the call when bounds are already set and check that the width is not
     * negative. When height is null, the height is stored as -1.0; for example width 100 and
     * height null give width 100 and height -1.0. A null width throws on unboxing.
     */
    @Override
    public void setPosition(LatLng position, Float width, Float height) {
        final OverlayOptions options = (OverlayOptions)this.target;
        if (height != null) {
            float width1 = width;
            float height1 = height;
            Require.state("Position has already been set using positionFromBounds", options.bounds == null);
            Require.argument("Width must be non-negative", width1 >= 0.0f);
            Require.argument("Height must be non-negative", height1 >= 0.0f);
            options.position = position;
            options.width = width1;
            options.height = height1;
        } else {
            float width1 = width;
            Require.state("Position has already been set using positionFromBounds", options.bounds == null);
            Require.argument("Width must be non-negative", width1 >= 0.0f);
            options.position = position;
            options.width = width1;
            options.height = -1.0F;
        }

    }
    /**
     * Works as the mirror of setPosition: bounds can be set only while no position is stored. The
     * error text includes the current position, and it is built even when the check passes.
     */
    @Override
    public void setPositionFromBounds(LatLngBounds bounds){
        OverlayOptions options = (OverlayOptions)this.target;
        String positionToString = String.valueOf(options.position);
        Require.state("Position has already been set using position: ".concat(positionToString), options.position == null);
        options.bounds = bounds;
    }

    /**
     * Stores the image; there is no null check.
     */
    @Override
    public void setIcon(OverlayImage icon) {
        ((OverlayOptions)target).image = icon;
    }
    /**
     * Returns the CallFuture at once; the call runs asynchronously through enqueue, and the Relay
     * passes its outcome into the future later.
     */
    @Override
    public Object createStream(PendingCall sink){
        CallFuture future = new CallFuture(sink);
        sink.enqueue(new Relay(future, 20));
        return future;
    }
    /**
     * Null notices are ignored. Otherwise a bar is shown, anchored to the message list view, with
     * the notice text and the duration argument 0.
     */
    @Override
    public void onChanged(Object data){
        Notice snackMsg = (Notice) data;
        if (snackMsg != null) {
            final MessagingActivity activity = ((MessagingActivity)this.target);
            MessageBar.make(activity.findViewById(R.id.message_list_recycler_view), snackMsg.message, 0).show();
        }
    }
    /**
     * Sends the location settings request as a one-way transaction with code 63. The parcel is
     * written as interface token, then the typed request, the callback binder and a null string;
     * the service reads fields in order, so this order must stay. The result comes back through
     * the binder to the TaskSource, not as a return value.
     */
    @Override
    public void requestLocationSettings(Object googleApi,Object resultCallback){
        final TaskSource resultCallback1 =  (TaskSource)resultCallback;
        final LocationClient client = (LocationClient)googleApi;
        SettingsRequest locationSettingsRequest = (SettingsRequest) this.target;
        Require.argument("locationSettingsRequest can't be null", locationSettingsRequest != null);
        LocationServiceProxy service = (LocationServiceProxy) client.getService();
        SettingsResultBinder callbackBinder = new SettingsResultBinder(resultCallback1);
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(service.descriptor);
        ParcelWriter.writeTyped(obtain, locationSettingsRequest);
        obtain.writeStrongBinder(callbackBinder);
        obtain.writeString(null);
        service.transactOneWay(obtain, 63);
    }
    /**
     * Splits each raw line at its first colon, with one optional space after it. Limit 2 keeps
     * later colons in the value: "Session: abc:123" gives name "Session" and value "abc:123".
     * Lines without a colon are skipped, and addHeader trims any extra spaces.
     */
    public void parseHeaders(List headers) {
        for (int i = 0; i < headers.size(); ++i) {
            String header = (String)headers.get(i);
            String[] parts = header.split(":\\s?", 2);
            if (parts.length == 2) {
                this.addHeader(parts[0], parts[1]);
            }
        }

    }
    /**
     * Kind 2 treats the target as a CoordinatorLayout; any other kind treats it as an
     * AppBarLayout. Both branches act only when the insets differ from the stored ones, and both
     * return the insets unchanged.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        switch (kind) {
            case 2 -> {
                CoordinatorLayout layout = (CoordinatorLayout) this.target;
                if (!Objects.equals(layout.lastInsets, insets)) {
                    layout.lastInsets = insets;
                    // The status bar background is drawn only when there is a positive top inset.
                    // The layout stays drawable if it has that background or a background of its
                    // own.
                    boolean hasTopInset = insets.getTopInset() > 0;
                    layout.drawStatusBarBackground = hasTopInset;
                    layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                    InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View child = layout.getChildAt(index);
                            if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // Requests a new layout so that children are measured against the new insets.
                    layout.requestLayout();
                }
                return insets;
            }
            default -> {
                AppBarLayout appBar = (AppBarLayout) this.target;
                // The app bar keeps the insets only when it fits system windows; otherwise it
                // stores null. Turning that flag off then counts as a change.
                WindowInsetsWrapper applied = appBar.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(appBar.lastInsets, applied)) {
                    appBar.lastInsets = applied;
                    // Drawing is needed only when a status bar foreground exists and the top inset
                    // is positive.
                    appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.getTopInset() > 0));
                    appBar.requestLayout();
                }
                return insets;
            }
        }
    }
    /**
     * Kind 14 serves the platform-view method channel; any other kind serves the Scribe stylus
     * channel. When the handler or stylus is missing, the method returns without replying at all.
     * Each known method replies once, with success or error; unknown names reply notImplemented.
     */
    @Override
    public void onMethodCall(ChannelHandler call, CallResult result) {
        switch (kind) {
            case 14 -> {
                final ChannelBridge channel = (ChannelBridge) this.target;
                if (channel.handler == null) {
                    return;
                }
                switch ((String) call.first) {
                    case "create": {
                        final Map<String, Object> createArgs = (Map)call.second;
                        // A missing "hybrid" key counts as false; "params" is optional and stays
                        // null when absent.
                        boolean hybrid = createArgs.containsKey("hybrid") && (Boolean)createArgs.get("hybrid");
                        ByteBuffer param = null;
                        if (createArgs.containsKey("params")) {
                            param = ByteBuffer.wrap((byte[])createArgs.get("params"));
                        }

                        try {
                            int displayMode;
                            // The hybrid path builds a request with zero geometry and display mode
                            // 3, then creates the view directly through the controller with an
                            // API-level check before and after.
                            if (hybrid) {
                                final ViewCreationRequest createRequest = new ViewCreationRequest((Integer)createArgs.get("id"), (String)createArgs.get("viewType"), 0.0, 0.0, 0.0, 0.0, (Integer)createArgs.get("direction"), 3, param);
                                final PlatformViewsController platformViewsController = ((PlatformViewsHandler)channel.handler).controller;
                                PlatformViewsController.enforceMinimumAndroidApiVersion(Build.VERSION_CODES.KITKAT);
                                platformViewsController.ensureValidRequest(createRequest);
                                platformViewsController.createPlatformView(createRequest, false);
                                PlatformViewsController.enforceMinimumAndroidApiVersion(Build.VERSION_CODES.KITKAT);
                                result.success(null);
                                return;
                            }

                            // Display mode 2 when hybrid fallback is allowed, otherwise 1; top and
                            // left default to 0.0 when absent.
                            boolean fallbackHybrid = createArgs.containsKey("hybridFallback") && (Boolean)createArgs.get("hybridFallback");
                            displayMode = fallbackHybrid ? 2 : 1;
                            Integer viewId = (Integer)createArgs.get("id");
                            String viewType = (String)createArgs.get("viewType");
                            double top = createArgs.containsKey("top") ? (Double)createArgs.get("top") : 0.0;
                            double left = createArgs.containsKey("left") ? (Double)createArgs.get("left") : 0.0;
                            Double width = (Double)createArgs.get("width");
                            Double height = (Double)createArgs.get("height");
                            Integer direction = (Integer)createArgs.get("direction");
                            ViewCreationRequest request = new ViewCreationRequest(viewId, viewType, top, left, width, height, direction, displayMode, param);
                            long id = ((PlatformViewsHandler)channel.handler).createForTextureLayer(request);
                            // The error text shows -2 stands for a fallback to hybrid mode. That
                            // is accepted only when fallback was requested, and then the reply is
                            // null instead of a texture id.
                            if (id == -2L) {
                                if (!fallbackHybrid) {
                                    throw new AssertionError("Platform view attempted to fall back to hybrid mode when not requested.");
                                } else {
                                    result.success(null);
                                }
                            } else {
                                result.success(id);
                            }

                            return;
                        } catch (IllegalStateException exception) {
                            result.error("error", Log.getStackTraceString(exception), null);
                            return;
                        }
                    }
                    case "touch":
                        final List<Object> touchArgs = (List)call.second;
                        // Touch arguments are a positional list of 16 entries: entries 9 and 10
                        // arrive as doubles and are narrowed to float, and entry 15 may be any
                        // Number and is read as a long.
                        ViewTouchEvent touch = new ViewTouchEvent((Integer)touchArgs.get(0), (Number)touchArgs.get(1), (Number)touchArgs.get(2), (Integer)touchArgs.get(3), (Integer)touchArgs.get(4), touchArgs.get(5), touchArgs.get(6), (Integer)touchArgs.get(7), (Integer)touchArgs.get(8), (float)((Double)touchArgs.get(9)).doubleValue(), (float)((Double)touchArgs.get(10)).doubleValue(), (Integer)touchArgs.get(11), (Integer)touchArgs.get(12), (Integer)touchArgs.get(13), (Integer)touchArgs.get(14), ((Number)touchArgs.get(15)).longValue());

                        try {
                            ((PlatformViewsHandler)channel.handler).onTouch(touch);
                            result.success(null);
                        } catch (IllegalStateException exception) {
                            result.error("error", Log.getStackTraceString(exception), null);
                        }

                        return;
                    case "setDirection": {
                        final Map<String, Integer> directionArgs = (Map)call.second;
                        int id = (Integer)directionArgs.get("id");
                        int direction = (Integer)directionArgs.get("direction");

                        try {
                            ((PlatformViewsHandler)channel.handler).setDirection(id, direction);
                            result.success(null);
                        } catch (IllegalStateException exception) {
                            result.error("error", Log.getStackTraceString(exception), null);
                        }

                        return;
                    }
                    case "clearFocus": {
                        final int id = (Integer)call.second;

                        try {
                            ((PlatformViewsHandler)channel.handler).clearFocus(id);
                            result.success(null);
                        } catch (IllegalStateException exception) {
                            result.error("error", Log.getStackTraceString(exception), null);
                        }

                        return;
                    }
                    case "dispose": {
                        final Map<String, Integer> disposeArgs = (Map)call.second;
                        int viewId = (Integer)disposeArgs.get("id");

                        try {
                            ((PlatformViewsHandler)channel.handler).dispose(viewId);
                            result.success(null);
                        } catch (IllegalStateException exception) {
                            result.error("error", Log.getStackTraceString(exception), null);
                        }

                        return;
                    }
                    case "resize": {
                        final Map<String, Object> resizeArgs = (Map)call.second;
                        ViewResizeRequest resizeRequest = new ViewResizeRequest((Integer)resizeArgs.get("id"), (Double)resizeArgs.get("width"), (Double)resizeArgs.get("height"));

                        try {
                            ((PlatformViewsHandler)channel.handler).resize(resizeRequest, new ResultRelay(result, 6));
                        } catch (IllegalStateException exception) {
                            result.error("error", Log.getStackTraceString(exception), null);
                        }

                        return;
                    }
                    case "offset":
                        final Map<String, Object> offsetArgs = (Map)call.second;

                        try {
                            ((PlatformViewsHandler)channel.handler).offset((Integer)offsetArgs.get("id"), (Double)offsetArgs.get("top"), (Double)offsetArgs.get("left"));
                            result.success(null);
                        } catch (IllegalStateException exception) {
                            result.error("error", Log.getStackTraceString(exception), null);
                        }

                        return;
                    case "synchronizeToNativeViewHierarchy": {
                        // Writes the flag straight onto the controller; a missing or non-Boolean
                        // argument throws before the try block.
                        boolean yes = (Boolean)call.second;

                        try {
                            ((PlatformViewsHandler)channel.handler).controller.synchronizeToNativeViewHierarchy = yes;
                            result.success(null);
                        } catch (IllegalStateException exception) {
                            result.error("error", Log.getStackTraceString(exception), null);
                        }

                        return;
                    }
                    default:
                        result.notImplemented();
                    }

            }
            default -> {
                final ScribeBridge controller = (ScribeBridge) this.target;
                if (controller.stylus == null) {
                    return;
                }
                boolean used = false;
                switch ((String) call.first) {
                    case "Scribe.startStylusHandwriting":
                        // Starting handwriting needs API 33; the two availability queries need API
                        // 34.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            try {
                                StylusSupport stylus = controller.stylus;
                                stylus.inputManager.startStylusHandwriting(stylus.view);
                                result.success(null);
                            } catch (IllegalStateException exception) {
                                result.error("error", exception.getMessage(), null);
                            }
                        } else {
                            result.error("error", "Requires API level 33 or higher.", null);
                        }
                        break;
                    case "Scribe.isStylusHandwritingAvailable":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            try {
                                result.success(controller.stylus.inputManager.isStylusHandwritingAvailable());
                            } catch (IllegalStateException exception) {
                                result.error("error", exception.getMessage(), null);
                            }
                        } else {
                            result.error("error", "Requires API level 34 or higher.", null);
                        }
                        break;
                    // Below API 34 this method replies success with false instead of an error.
                    case "Scribe.isFeatureAvailable":
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                used = controller.stylus.inputManager.isStylusHandwritingAvailable();
                            }

                            result.success(used);
                        } catch (IllegalStateException exception) {
                            result.error("error", exception.getMessage(), null);
                        }
                        break;
                    default:
                        result.notImplemented();
                        break;
                }
            }
        }
    }
    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        StreamLoadable streamLoadable = (StreamLoadable) loadable;
    }
    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        StreamLoadable streamLoadable = (StreamLoadable) loadable;
    }
    /**
     * Always returns LoadRunner.STOP, whatever the error count, so the load is not retried.
     */
    @Override
    public RetryAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        StreamLoadable streamLoadable = (StreamLoadable) loadable;
        if (!((StreamSession)target).released) {
            ChannelBridge listener = ((StreamSession)target).listener;
        }
        return LoadRunner.STOP;
    }

    /**
     * Returns the stored target as the reflective Type.
     */
    @Override
    public Type getType() {
        return (Type)this.target;
    }

    /**
     * Kind 17 settles the CallFuture: a successful raw response completes it with the body, and
     * any other status rejects it with an HttpStatusException built from the response. Other kinds
     * resume the suspended Resumable with the whole response after a null check on the call.
     */
    @Override
    public void onComplete(HttpCall call, HttpResponse task) {
        switch (kind){
            case 17 -> {
                if (task.raw.isSuccessful()) {
                    FutureOps.complete((CallFuture)this.target, task.body);
                } else {
                    FutureOps.reject((CallFuture)this.target, new HttpStatusException(task));
                }
                return;
            }
            default -> {
                NullChecks.require("call", call);
                ((Resumable)this.target).resume(task);
                return;
            }
        }
    }
    /**
     * Kind 17 aborts the future with the throwable. Other kinds check both arguments for null,
     * wrap the throwable as a failure outcome and resume the Resumable with it, so a waiting
     * caller gets the error as a value.
     */
    @Override
    public void onCallFailed(HttpCall call, Throwable t) {
        switch (kind){
            case 17 ->{
                FutureOps.abort((CallFuture)this.target, t);
                return;
            }
            default -> {
                NullChecks.require("call", call);
                NullChecks.require("t", t);
                Failure deferred = Outcomes.failure(t);
                ((Resumable) this.target).resume(deferred);
                return;
            }
        }

    }
}
