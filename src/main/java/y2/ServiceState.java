package y2;

import z0.HandlerRegistry;

/**
 * The state of a service session.
 */
public class ServiceState {
    public final HandlerRegistry registry;

    /**
     * The registry is kept as given, and the state never replaces it.
     */
    public ServiceState(HandlerRegistry registry) {
        this.registry = registry;
    }
}
