package z0;

import y2.ServiceState;

/**
 * A session with the service; its state holds the registry of the handlers of open requests.
 */
public class ServiceSession {
    public final ServiceState state;

    public ServiceSession(ServiceState state) {
        // The state is fixed for the session's lifetime because the field is final.
        this.state = state;
    }
}
