package app.collect;

import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in insertion order; a header store maps each name to its values.
 */
public class KeyedMap extends LinkedHashMap<Object, Object> {
    /**
     * Only the initial size; the map still grows past it.
     */
    public KeyedMap(int capacity) {
        super(capacity);
    }
}
