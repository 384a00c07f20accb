package conversation;

/** Passes the events its factory builds to the listener. */
public class EventDispatcher {
    public final EventListener listener;
    public final EventFactory factory;

    /**
     * Both references are held as given, and neither is checked for null.
     */
    public EventDispatcher(EventListener listener, EventFactory factory) {
        this.listener = listener;
        this.factory = factory;
    }
}
