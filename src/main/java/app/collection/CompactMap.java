package app.collection;

import java.util.HashMap;

/**
 * A hash map held by dispatchers that keep keyed state.
 */
public class CompactMap extends HashMap<Object, Object> {
}
