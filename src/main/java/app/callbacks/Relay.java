package app.callbacks;

import app.channel.ChannelHandler;
import app.dispatch.TaskDispatcher;
import app.http.HttpCall;
import app.http.HttpResponse;
import app.http.ResponseCallback;
import app.messaging.CallHandler;
import app.platformview.CallResult;

/**
 * Kind 18 takes the spell check channel's calls and kind 15 the mouse cursor channel's: each passes
 * its one method to the handler kept in the owning dispatcher's target, and drops every call while
 * there is none. Kind 20 settles a CallFuture with a call's outcome, as a kind-17 dispatcher does.
 */
public class Relay implements CallHandler, ResponseCallback {
    private final Object owner;
    private final int kind;

    public Relay(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(ChannelHandler call, CallResult result) {
        // The cast holds only for a Relay owned by a TaskDispatcher, as kinds 18 and 15 are.
        CallHandler handler = (CallHandler) ((TaskDispatcher) owner).target;
        if (handler == null) {
            // With no handler the call gets no answer at all, not even notImplemented.
            return;
        }
        // Each kind accepts exactly one method name: kind 18 the spell check one, every other kind
        // the cursor one.
        if ((kind == 18 ? "SpellCheck.initiateSpellCheck" : "activateSystemCursor").equals(call.first)) {
            handler.onMethodCall(call, result);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onComplete(HttpCall call, HttpResponse response) {
        // Both outcomes go through a new kind-17 dispatcher on the same owner, so a Relay settles
        // a future exactly as that dispatcher does.
        new TaskDispatcher(owner, 17).onComplete(call, response);
    }

    @Override
    public void onCallFailed(HttpCall call, Throwable failure) {
        new TaskDispatcher(owner, 17).onCallFailed(call, failure);
    }
}
