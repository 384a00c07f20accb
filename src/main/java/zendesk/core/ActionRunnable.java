/*
 * Wraps one of two deferred actions in a Runnable: handing a payload to a Callback, or looking up
 * the handler for a request key in the session's registry and calling finish(true) on it.
 */
package zendesk.core;

import A0.ActiveHandler;

import y2.ServiceState;
import z0.HandlerRegistry;
import z0.RequestKey;
import z0.ServiceSession;

public final class ActionRunnable implements Runnable {
    // 0 delivers the payload to a Callback; any other value finishes the handler registered for a request key
    public final int kind;
    /**
     * Its runtime type must match kind, a Callback for 0 and otherwise a ServiceSession, or run
     * throws ClassCastException.
     */
    public final Object owner;
    public final Object payload;

    public ActionRunnable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Callback.dispatch((Callback) this.owner, this.payload);
                return;
            default:
                ServiceState serviceState = ((ServiceSession) this.owner).state;
                RequestKey requestKey = (RequestKey) this.payload;
                ((ActiveHandler) ((HandlerRegistry) serviceState.registry).store.handlers.get(requestKey.id)).finish(true);
                return;
        }
    }
}
