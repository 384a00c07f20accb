package z0;

import A0.ActiveHandler;

import java.util.HashMap;

/**
 * Keeps the handler of each open request under the request key's id.
 */
public class HandlerRegistry {
    public final Store store = new Store();

    public static class Store {
        /**
         * Keyed by RequestKey.id; one handler per id, and a later put replaces the earlier one.
         */
        public final HashMap<Integer, ActiveHandler> handlers = new HashMap<>();
    }
}
