package convert;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Turns a service's state into values a channel codec can encode.
 */
public final class Converter {
    /** A bundle becomes a map, nested bundles nested maps. */
    public static Object encode(Bundle state) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : state.keySet()) {
            Object value = state.get(key);
            // Only nested bundles are converted. For example, a:1 with b holding c:2 becomes a map
            // whose b is a nested map. Other values pass through as they are.
            map.put(key, value instanceof Bundle ? encode((Bundle) value) : value);
        }
        return map;
    }
}
