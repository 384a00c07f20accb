/*
 * Implements many unrelated platform callbacks in one class. The kind chosen by a constructor
 * picks the branch in get, onMessage and dispatchEvent, and the two untyped slots first and second
 * hold that role's collaborators. Channel roles decode incoming bytes with the channel's codec,
 * pass them to a receiver or method handler, and send encoded replies or errors back through a
 * ReplySink. HTTP roles convert JSON bodies, wrap calls in an executor, and forward OkHttp
 * outcomes to a CallCallback. Other roles show and cancel toasts, map transport backend names to
 * factory classes, create extractors reflectively, count finished tasks and dispatch option
 * clicks.
 */
package app.channel

import async.DispatchTask
import async.GlobalState

import base.ExtensionConstructorLoader
import base.ResultCollector

import bridge.ChannelInfo

import callbacks.DeferredValue

import collections.ListUtils

import conversation.AttachmentResolver
import conversation.ComponentFactory
import conversation.ContextHelper
import conversation.EventDispatcher
import conversation.EventFactory
import conversation.EventListener
import conversation.OptionClickedEvent
import conversation.ResolverProvider
import conversation.ResponseOption
import conversation.ResponseOptionsModel
import conversation.ResultListener
import conversation.SingleEvent
import conversation.TaskResult
import conversation.ViewSettings

import di.ValueProvider

import engine.ReplySink

import extract.NullTrackSink
import extract.StreamExtractor
import extract.TrackSink

import fonts.FailureTask
import fonts.FontResult

import holder.ValueHolder

import http.BodyConverter
import http.CallCallback
import http.CallHandle
import http.CallWrapper
import http.ExecutorCall
import http.HttpCall
import http.HttpResult
import http.HttpUtils

import injector.AppInjector

import loader.AssetLoader

import logging.Logger

import module.ContextHolder

import options.OptionsViewState

import platform.BinaryHandler
import platform.CallCodec
import platform.CallHandler
import platform.Codec
import platform.MessageReceiver
import platform.Messenger
import platform.Reply

import provider.ValueSource

import result.ResultHandler

import serial.JsonAdapter
import serial.JsonIoError

import setup.SetupSource

import source.TrackQueue

import store.StoreCallback
import store.StoreConfig

import stream.Times
import stream.TokenReader

import tasks.RetrievedTask

import toast.HiddenCallback

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONObject

import zendesk.classic.messaging.ui.ResponseOptionsView
import zendesk.classic.messaging.ui.StackedResponseOptionsView
import zendesk.core.MediaFileResolver

/**
 * Methods that don't branch on kind still cast first and second to the types their role expects,
 * so calling a method meant for another role fails with ClassCastException.
 */
class ChannelHandler : BinaryHandler, Reply, BodyConverter, CallCallback, Callback, CallWrapper, ValueSource,
        ComponentFactory, Observer<Any?>, StoreCallback, CallHandler {
    /**
     * Set once in a constructor and never changed afterwards.
     */
    val kind: Int
    @JvmField
    var first : Any?=null
    /**
     * Some methods write this slot later: onMethodCall stores the current Toast here, and
     * findBackendFactory caches its backend map here.
     */
    @JvmField
    var second : Any?=null

    /**
     * Leaves both slots null and does not read condition.
     */
    constructor(kind : Int,condition: Boolean){
        this.kind=kind;
    }
    constructor(first : Any?,kind : Int,second : Any?){
        this.kind=kind;
        this.first=first;
        this.second=second;
    }
    /**
     * Stores the arguments crosswise. In onMessage, ChannelHandler(this, replySink, 1, false)
     * therefore puts the sink in first and the outer handler in second, which is the layout reply
     * reads.
     */
    constructor(first : Any?,second : Any?,kind : Int,condition: Boolean){
        this.kind=kind;
        this.first=second;
        this.second=first;
    }

    /**
     * Both onMethodCall and findBackendFactory read first as this Context, and each stores a
     * different type in second.
     */
    constructor(context: Context){
        kind=29;
        second=null
        first=context;
    }
    /**
     * Kind 26 gets two Rect objects. Any other kind, such as the kind 18 built by the StoreConfig
     * constructor, gets a ReentrantLock and a LinkedHashMap.
     */
    constructor(kind: Int){
        this.kind=kind;
        when (kind) {
            26 -> {
                first=Rect();
                second=Rect();
            }
            else -> {
                first= ReentrantLock();
                second=LinkedHashMap<Any?, Any?>();
            }
        }
    }

    /**
     * The AtomicInteger starts at 0, and onTaskFinished reports only when a decrement reaches
     * exactly 0. It must therefore hold the number of pending tasks before any task finishes,
     * since a decrement from 0 gives -1.
     */
    constructor(api: ResultCollector) {
        kind=16;
        first= AtomicInteger()
        second=api;
    }

    constructor(config: StoreConfig){
        kind=19;
        val handler=ChannelHandler(18);
        first= config;
        second=handler;
    }


    constructor(listener: EventListener, factory: EventFactory, model: ResponseOptionsModel) {
        kind=20;
        first=listener;
        second=factory
    }

    /**
     * The flag starts false and becomes true once loading the extension fails with
     * ClassNotFoundException. After that, createExtractor returns null without loading again.
     */
    constructor(session: ExtensionConstructorLoader) {
        kind=23;
        first=session;
        second=AtomicBoolean(false);
    }

    constructor(proxy: Messenger, name:String) {
        kind=25;
        first=proxy;
        // An empty name gives an empty suffix, while "main" gives ".main".
        second=if (name.isEmpty()) "" else ".$name";
    }

    constructor(source: SetupSource, holder: ValueHolder){
        kind=11;
        first=source;
        second=holder;
        // Points the holder's target at a DeferredValue built from this handler, so the holder
        // resolves through this instance.
        holder.target= DeferredValue(this,25);
    }


    /**
     * Builds a new object on every call. Kind 12 makes an EventDispatcher, kind 13 an
     * AttachmentResolver, and any other kind a ContextHelper.
     */
    override fun get(): Any {
        when (kind) {
            12 -> {
                val listener= (first as ValueHolder).get() as EventListener
                val factory = (second as ValueProvider).get() as EventFactory
                return EventDispatcher(listener,factory)
            }

            13 -> {
                val resolver = (this.first as ResolverProvider).get() as MediaFileResolver
                val executor = (second as ValueProvider).get() as ExecutorService
                return AttachmentResolver(resolver, executor)
            }

            else -> {
                return ContextHelper((first as ContextHolder).context as Context, (second as DeferredValue).get() as ViewSettings)
            }
        }
    }

    override fun  responseType(): Type {
        return first as Type
    }

    /**
     * With no executor in second, the call is returned unchanged. Otherwise it is wrapped in an
     * ExecutorCall, and onCallResponse and onCallFailure post to that ExecutorCall's executor.
     */
    override fun  adapt(call: HttpCall): Any? {
        val executor = second as Executor?
        return if (executor == null)
            call
        else
            ExecutorCall(executor, call);
    }

    /**
     * Parses the body with the JsonAdapter in second, using a TokenReader with lenient off. The
     * finally block closes the body whether parsing succeeds or throws.
     */
    override fun  convert(body: Any?): Any? {
        val json = body as ResponseBody
        val reader = json.charStream()
        val jsonReader = TokenReader(reader)
        jsonReader.lenient = false
        try {
            val fromJson = (second as JsonAdapter).read(jsonReader)
            // 10 is the token for the end of the document
            if (jsonReader.peekToken() != 10) {
                // Content after the first value, such as two objects back to back, makes the
                // conversion throw instead of being ignored.
                throw JsonIoError("JSON document was not fully consumed.")
            }
            return fromJson
        } finally {
            json.close()
        }
    }

    /**
     * Kind 2 serves a message channel and any other kind serves a method channel. In both, second
     * is the ChannelInfo that supplies the codec and the name used in log tags.
     */
    override fun onMessage( byteBuffer:ByteBuffer, replySink: ReplySink) {
        when (kind) {
            2 -> {
                var channel=second as ChannelInfo
                try {
                    (first as MessageReceiver).onMessage((channel.codec as Codec).decode(byteBuffer), ChannelHandler(this, replySink,1,false))
                } catch (exception: RuntimeException) {
                    // A RuntimeException from the receiver is logged and answered with send(null).
                    Log.e("BasicMessageChannel#" + (channel.name as String),"Failed to handle message",exception)
                    replySink.send(null)
                }
            }

            else -> {
                var channel=second as ChannelInfo
                // Decoding sits outside the try block, so a codec failure propagates to the caller
                // instead of being sent back as an error reply.
                val call=(channel.codec as CallCodec).decodeCall(byteBuffer)
                try {
                    (first as CallHandler).onMethodCall(call, ResultHandler(this,1,replySink))
                } catch (exception: RuntimeException) {
                    Log.e("MethodChannel#" + (channel.name as String),"Failed to handle method call",exception)
                    // A handler exception is answered with an encoded error carrying its message
                    // and its stack trace string.
                    replySink.send((channel.codec as CallCodec).encodeError(
                            exception.message,
                            Log.getStackTraceString(exception)))
                }
            }
        }
    }

    /**
     * Exceptions thrown by the callback are passed to HttpUtils.throwIfFatal and otherwise
     * printed, not rethrown here.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            (first as CallCallback).onCallFailure(second as HttpCall, e)
        } catch (e1: Throwable) {
            HttpUtils.throwIfFatal(e1)
            e1.printStackTrace()
        }
    }

    /**
     * A parse failure goes to onCallFailure and returns early, so onCallResponse runs only with a
     * parsed result.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = first as CallCallback
        val httpCall = second as HttpCall
        val result = try {
            httpCall.parseResponse(response)
        } catch (e: Throwable) {
            HttpUtils.throwIfFatal(e)
            try {
                callback.onCallFailure(httpCall, e)
            } catch (e1: Throwable) {
                HttpUtils.throwIfFatal(e1)
                e1.printStackTrace()
            }
            return
        }
        // An exception from the success callback is checked and printed. It is not turned into a
        // failure callback.
        try {
            callback.onCallResponse(httpCall, result)
        } catch (e: Throwable) {
            HttpUtils.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    /**
     * Runs the callback and response inside a DispatchTask on the executor of the ExecutorCall in
     * second, not on the calling thread. onCallFailure does the same with the throwable.
     */
    override fun onCallResponse( call: CallHandle,resp: HttpResult) {
        var callback=first as CallCallback
        (second as ExecutorCall).executor.execute(DispatchTask(this,callback,resp,3))
    }

    override fun onCallFailure( call: CallHandle,throwable: Throwable) {
        var callback=first as CallCallback
        (second as ExecutorCall).executor.execute(DispatchTask(this,callback,throwable,4))
    }

    /**
     * call.first holds the method name and call.second its arguments, which are read through
     * getArgument. showToast builds and shows a toast, cancel hides the stored one, and any other
     * name gets notImplemented.
     */
    override fun onMethodCall(call:ChannelHandler,result:ResultHandler){
        val method = call.first as String?
        if (method == "showToast") {
            // A missing argument turns into the string "null", which matches no option below, so
            // the defaults apply.
            var msg = call.getArgument("msg").toString()
            var duration = call.getArgument("length").toString()
            var gravity = call.getArgument("gravity").toString()
            var bgcolor = call.getArgument("bgcolor") as Number?
            var textcolor = call.getArgument("textcolor") as Number?
            var textsize = call.getArgument("fontSize") as Number?
            var fontAssetSrc = call.getArgument("fontAsset") as String?
            var gravityInInt = Gravity.BOTTOM
            // Gravity defaults to BOTTOM, and only "top" or "center" change it.
            if (gravity == "top") {
                gravityInInt = Gravity.TOP
            } else if (gravity == "center") {
                gravityInInt = Gravity.CENTER
            }
            // Any duration other than "long", including a missing one, gives LENGTH_SHORT.
            var durationInInt = Toast.LENGTH_SHORT
            if (duration == "long") {
                durationInInt = Toast.LENGTH_LONG
            }
    
            var context = first as Context
            // A background color switches to an inflated custom layout. Without one, the
            // platform's default text toast is used.
            if (bgcolor != null) {
                val layout: View =
                        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.fluttertoast_layout, null)
                val text = layout.findViewById<TextView>(R.id.message)
                text.text = msg
    
                val shape = context.getDrawable(R.drawable.toast_bg)!!
                // SRC_IN keeps the drawable's shape but paints it in bgcolor, so a rounded
                // background becomes a rounded block of that color.
                shape.setColorFilter(bgcolor.toInt(), PorterDuff.Mode.SRC_IN)
                text.background = shape
    
                if (textsize != null) text.textSize = textsize.toFloat()
                if (textcolor != null) text.setTextColor(textcolor.toInt())
    
                // The toast is kept in second so that cancel can reach it. This replaces any
                // earlier reference without cancelling that toast.
                second=Toast(context)
                (second as Toast).duration = durationInInt
    
                if (fontAssetSrc != null) {
                    val assetManager = context.assets
                    // The asset path is turned into a lookup key by the AssetLoader before
                    // Typeface.createFromAsset opens it.
                    val key =
                            (AppInjector.instance().assetLoader as AssetLoader).lookupKeyForAsset(fontAssetSrc)
                    val typeface = Typeface.createFromAsset(assetManager, key)
                    text.typeface = typeface
                }
    
                (second as Toast).view = layout
            } else {
                Log.d("MORGAN","showToast: $bgcolor $textcolor $textsize $fontAssetSrc");
                second=Toast.makeText(context, msg, durationInInt)
    
                // Before Android R, the default toast exposes its view, so size, color and font
                // can be set on the system message TextView. From R onward, these arguments are
                // not applied on this path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val toastTextView = (second as Toast).view!!
                            .findViewById<View>(android.R.id.message) as TextView
                    if (textsize != null) toastTextView.textSize = textsize.toFloat()
                    if (textcolor != null) toastTextView.setTextColor(textcolor.toInt())
    
                    if (fontAssetSrc != null) {
                        val assetManager = context.assets
                        val key =
                                (AppInjector.instance().assetLoader as AssetLoader).lookupKeyForAsset(fontAssetSrc)
                        val typeface = Typeface.createFromAsset(assetManager, key)
                        toastTextView.typeface = typeface
                    }
                }
            }
    
            // TOP and BOTTOM get a vertical offset of 100 and CENTER gets none. An exception from
            // setGravity is caught and ignored, so the toast is still shown.
            try {
                when (gravityInInt) {
                    Gravity.TOP -> (second as Toast).setGravity(gravityInInt, 0, 100)
                    Gravity.BOTTOM -> (second as Toast).setGravity(gravityInInt, 0, 100)
                    else -> (second as Toast).setGravity(gravityInInt, 0, 0)
                }
            } catch (e: Exception) {
            }
            if (context is Activity) {
                // The lambda reads second when it runs, so if cancel clears second before then,
                // nothing is shown.
                context.runOnUiThread(Runnable { (second as Toast?)?.show() })
            } else {
                (second as Toast).show()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (second as Toast).addCallback(HiddenCallback(this))
            }
            // Success is reported once show has been called or posted, not when the toast becomes
            // visible.
            result.success(true)
        } else if (method == "cancel") {
            // Cancel with no stored toast still reports success. Clearing second makes a repeated
            // cancel do nothing.
            if (second != null) {
                (second as Toast).cancel()
                second = null
            }
            result.success(true)
        } else {
            result.notImplemented()
        }
    }

    override fun reply( data:Any?){
        // The codec comes from the outer handler's ChannelInfo, reached through second, and the
        // encoded bytes go to the ReplySink in first.
        val msg=(((second as ChannelHandler).second as ChannelInfo).codec as Codec).encode(data)
        (first as ReplySink).send(msg)
    }

    companion object {

        @JvmField
        var sharedState: GlobalState? = null

    }

    /**
     * Accepts either a Map or a JSONObject as the argument bag. It returns null when second is
     * null or the key is absent, and throws ClassCastException for any other type.
     */
    fun getArgument(key: String): Any? {
        val args = second ?: return null
        if (args is Map<*, *>) {
            return args[key]
        } else if (args is JSONObject) {
            return args.opt(key)
        } else {
            throw ClassCastException()
        }
    }

    override fun onChanged(arg: Any?) {
            // compareAndSet lets one onChanged call through each time pending is true and resets
            // it to false, so later notifications are dropped until pending is set again.
            if (((second as SingleEvent).pending as AtomicBoolean).compareAndSet(true, false)) {
                (first as Observer<Any?>).onChanged(arg)
            }
    }

    /**
     * The first call builds a map from backend name to class name and caches it in second. Each
     * later call only looks up the name and reflectively creates a new factory.
     */
    fun findBackendFactory(name:String): CctBackendFactory? {
        if(second as Map<*,*>?==null){
            val discoveryClass=TransportBackendDiscovery::class.java
            val context=first as Context;
            var metadata: BaseBundle? = null
            try{
                val packageManager = context.packageManager;
                if (packageManager==null){
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                }else {
                   // If the service is not found, NameNotFoundException is logged and metadata
                   // stays null.
                   val info=packageManager.getServiceInfo(
                            ComponentName(context,discoveryClass),PackageManager.GET_META_DATA);
                    if (info!=null){
                        metadata=info.metaData;
                    }else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (exception: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            // When metadata can't be read, an empty map is cached, so later calls don't retry and
            // always return null.
            var backendProviders : Map<String,String> =emptyMap();
            if (metadata==null){
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            }else{
                val providers = HashMap<String,String>();
                for (key in metadata.keySet()){
                    var value : Any? =metadata.get(key);
                    // For a key "backend:a.b.MyFactory" with the value "cct, x", both "cct" and
                    // "x" map to "a.b.MyFactory". substring(8) removes the 8 characters of
                    // "backend:".
                    if (value is String && key.startsWith("backend:")){
                        for (s in (value as String).split(",".toRegex()).toTypedArray()) {
                            // Every character at or below a space counts as whitespace here. Empty
                            // pieces, such as the one left by a trailing comma, are skipped, and a
                            // name listed under two keys keeps the one visited last.
                            val trim = s.trim { it <= ' ' };
                            if (!trim.isEmpty()) providers[trim]=key.substring(8);
                        }
                    }
                }
                backendProviders = providers;
            }
            second=backendProviders;
        }
        val str=(second as Map<*,*>)[name] as String?;
        if (str==null){
            return null;
        }else {
            try {
                // The class must extend CctBackendFactory and have a no-argument constructor. A
                // class of another type makes asSubclass throw ClassCastException, which the
                // catches below don't handle.
                val asSubclass = Class.forName(str).asSubclass(CctBackendFactory::class.java)
                return asSubclass.getDeclaredConstructor().newInstance();
            } catch (e1: ClassNotFoundException){
                Log.w("BackendRegistry", "Class $str is not found.",e1);
            } catch (e2: IllegalAccessException) {
                Log.w("BackendRegistry", "Could not instantiate $str.",e2);
            } catch (e3: InstantiationException) {
                Log.w("BackendRegistry", "Could not instantiate $str.",e3);
            } catch (e4: NoSuchMethodException) {
                Log.w("BackendRegistry", "Could not instantiate $str",e4);
            } catch (e5: InvocationTargetException) {
                Log.w("BackendRegistry", "Could not instantiate $str",e5);
            }
            return null;
        }
    };

    fun createExtractor(vararg extractorSpecificParameters: Any?): StreamExtractor? {
        // The lookup runs while holding the AtomicBoolean's monitor, so concurrent callers load
        // one at a time and see the flag consistently.
        val constructor: Constructor<*>? = synchronized (second as AtomicBoolean) {
            if ((second as AtomicBoolean).get()) {
                null
            } else {
                try {
                    (first as ExtensionConstructorLoader).loadConstructor()
                } catch (e1: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e2: Exception) {
                    // Any other loading error is wrapped and thrown without setting the flag, so
                    // the next call tries again.
                    throw RuntimeException("Error instantiating extension", e2)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // The varargs are spread into the constructor, so their count and types must match it.
            // A mismatch becomes an IllegalStateException.
            return constructor.newInstance(*extractorSpecificParameters) as StreamExtractor
        } catch (e3: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e3)
        }
    }

    /**
     * first collects successful results, and second is the handler that holds the shared counter
     * and collector. With a counter of 3, only the third finishing call reports.
     */
    fun onTaskFinished(task : TaskResult,result:Boolean){
        if (result) (first as ArrayList<TaskResult>).add(task);
        val counter=(second as ChannelHandler)
        if ((counter.first as AtomicInteger).decrementAndGet()==0){
            val collector=(counter.second as ResultCollector)
            val list=(collector.primary as ArrayList<*>)
            // The first element of the collector's primary list wins when the list has any
            // elements. Otherwise, the first fallback element is reported.
            val hasPrimary=ListUtils.isNotEmpty(list)
            val listener=collector.listener as ResultListener
            if (hasPrimary){
                listener.onResult(list[0] as TaskResult)
            }else {
                val fallback=(collector.fallback as ArrayList<*>)
                listener.onResult(fallback[0] as TaskResult)
            }
        }
    }


    /**
     * Kind 20 turns a click into a timestamped event for the listener. Kind 21 narrows the list to
     * the chosen option, then tells the handler.
     */
    fun dispatchEvent(f: ResponseOption){
        when (kind) {
            20 -> {
                (first as EventListener).onEvent(OptionClickedEvent(f, Times.now((second as EventFactory).dateProvider)))
            }

            21 -> {
                (second as ResponseOptionsView).adapter.submitOptions(Collections.singletonList(f))
                (first as OptionsViewState).handler.onOptionSelected(f)
            }

            else -> {
                // Only the first row equal to the chosen option is refreshed, with a range count
                // of 1. If no row matches, nothing is redrawn, but the handler is still told.
                val adapter = (second as StackedResponseOptionsView).adapter;
                adapter.selectedOption=f;
                for (i in 0 until adapter.itemCount()){
                    val option=adapter.differ.currentList[i] as ResponseOption
                    if (option==f){
                        adapter.observable.notifyRangeChanged(i,1);
                        break;
                    }
                }
                (first as OptionsViewState).handler.onOptionSelected(f)
            }
        }
    }

    /**
     * Posts to the Handler in second, so delivery happens on that handler's thread. Result code 0
     * delivers the typeface, and any other code goes to a FailureTask.
     */
    fun postResult(f: FontResult) {
        (second as Handler).post(
            if (f.resultCode==0)
                 RetrievedTask(first as ValueHolder, f.typeface,6,false)
            else
                 FailureTask(f.resultCode,0,first as ValueHolder)
        )
    }

    /**
     * first lists track types in parallel with the TrackQueue array in second, and the first match
     * picks the queue. For example, types [1, 2] with type 2 return queue 1.
     */
    fun track(type: Int): TrackSink {
        val types = first as IntArray
        for (index in types.indices) {
            if (type == types[index]) {
                return (second as Array<TrackQueue>)[index]
            }
        }
        // An unmatched type is logged and given a NullTrackSink instead of throwing.
        Logger.warn("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return NullTrackSink()
    }

}
