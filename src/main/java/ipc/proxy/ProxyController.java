package ipc.proxy;

import android.os.Bundle;

import bridge.ServiceWrapper;
import convert.Converter;

/**
 * The media control proxy: answers requests from the connected service's reported state.
 */
public class ProxyController {
    // null while no service is connected
    public ServiceWrapper wrapper;

    public Object queryItem(String id) {
        return lookup("items", id);
    }

    public Object queryGroup(String id) {
        return lookup("groups", id);
    }

    public Object queryEntry(String id) {
        return lookup("entries", id);
    }

    public Object queryState() {
        return wrapper.currentState().get("state");
    }

    private Object lookup(String section, String id) {
        Bundle found = wrapper.currentState().getBundle(section).getBundle(id);
        return found == null ? null : Converter.encode(found);
    }
}
