package options;

import binder.OptionsInterface;

/**
 * The options of the connected remote service, behind their own proxy.
 */
public class OptionsWrapper {
    /**
     * Stored as Object, but only an OptionsInterface can be passed in.
     */
    public final Object delegate;

    public OptionsWrapper(OptionsInterface delegate) {
        this.delegate = delegate;
    }
}
