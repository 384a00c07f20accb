/*
 * Null-tolerant list check: null and empty lists both count as empty.
 */
package collections;

import java.util.List;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
