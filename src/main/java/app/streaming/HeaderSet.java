/*
 * Copies a header builder's store into an unmodifiable map of unmodifiable lists, keeping
 * insertion order, and maps known RTSP header names to their standard spelling.
 */
package app.streaming;

import app.dispatch.TaskDispatcher;
import app.headers.HeaderStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The read-only headers of an RTSP message, copied from a header builder in insertion order.
 */
public class HeaderSet {
    private static final String[] KNOWN_NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize",
            "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language",
            "Content-Length", "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location",
            "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale",
            "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};
    public final Map<String, List<String>> values;

    public HeaderSet(TaskDispatcher builder) {
        Map<String, List<String>> copy = new LinkedHashMap<>();
        // The builder's target must be a HeaderStore with String keys and collection values, or
        // these casts throw ClassCastException.
        for (Map.Entry<Object, Object> entry : ((HeaderStore) builder.target).entries.entrySet()) {
            // Each list is copied, so later changes to the builder's lists do not show through
            // this set.
            copy.put((String) entry.getKey(), Collections.unmodifiableList(new ArrayList<>((Collection<String>) entry.getValue())));
        }
        this.values = Collections.unmodifiableMap(copy);
    }

    /** The standard spelling of a known RTSP header name, matched ignoring case; others unchanged. */
    public static String normalizeName(String name) {
        // This is a linear scan that ignores case: "cseq" returns "CSeq", and "X-Custom" comes
        // back unchanged.
        for (String known : KNOWN_NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
