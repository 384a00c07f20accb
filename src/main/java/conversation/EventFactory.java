package conversation;

import java.time.Clock;

/** Builds conversation events, timed by its date provider. */
public class EventFactory {
    public final Clock dateProvider;

    /**
     * Passing a fixed Clock makes event times predictable.
     */
    public EventFactory(Clock dateProvider) {
        this.dateProvider = dateProvider;
    }
}
