package holder;

import provider.ValueSource;

/** Hands on the value of a target that is set after the holder is made. */
public class ValueHolder {
    public ValueSource target;

    public Object get() {
        // Throws until target is set, so set it before the first get.
        if (target == null) {
            throw new IllegalStateException("ValueHolder has no target");
        }
        return target.get();
    }
}
