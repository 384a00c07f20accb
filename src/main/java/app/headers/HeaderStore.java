package app.headers;

import app.collect.KeyedMap;

/**
 * The headers of one RTSP message being built: each name maps to the list of its values.
 */
public class HeaderStore {
    public final KeyedMap entries;

    public HeaderStore(int capacity) {
        // Insertion order is kept, so header names come out in the order first added.
        this.entries = new KeyedMap(capacity);
    }
}
