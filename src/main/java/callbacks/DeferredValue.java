package callbacks;

import provider.ValueSource;

/** Computes its source's value on the first get and keeps it; the kind is 25. */
public class DeferredValue implements ValueSource {
    private final ValueSource source;
    private Object value;

    public DeferredValue(ValueSource source, int kind) {
        this.source = source;
    }

    /**
     * synchronized, so concurrent first calls compute the value only once.
     */
    @Override
    public synchronized Object get() {
        // A null result is not kept, so the source is asked again on the next get.
        if (value == null) {
            value = source.get();
        }
        return value;
    }
}
