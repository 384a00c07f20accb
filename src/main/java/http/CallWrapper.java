package http;

import java.lang.reflect.Type;

/** Adapts an HTTP call to the type a service method returns. */
public interface CallWrapper {
    /**
     * The body type the adapted call yields.
     */
    Type responseType();

    Object adapt(HttpCall call);
}
