package bridge;

import android.os.Bundle;

import binder.ServiceInterface;
import options.OptionsWrapper;

/**
 * The connected remote service: its proxy, its options and the state it last reported.
 */
public class ServiceWrapper {
    /**
     * This is stored as Object though it is built from a ServiceInterface, so callers must cast it
     * back.
     */
    public final Object delegate;
    private final OptionsWrapper options;
    private final Bundle state;

    public ServiceWrapper(ServiceInterface delegate, OptionsWrapper options, Bundle state) {
        this.delegate = delegate;
        this.options = options;
        this.state = state;
    }

    /**
     * Returns the bundle given at construction, as the same reference rather than a fresh query.
     */
    public Bundle currentState() {
        return state;
    }

    public OptionsWrapper options() {
        return options;
    }
}
