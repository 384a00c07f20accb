package app.http;

import java.lang.reflect.Type;

/**
 * Adapts a pending call to the type a service method returns.
 */
public interface ResultAdapter {
    Type getType();

    /**
     * Wraps the pending call into the value the service method returns.
     */
    Object createStream(PendingCall call);
}
