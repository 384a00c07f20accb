package conversation;

/** Receives conversation events. */
public interface EventListener {
    /**
     * Takes any object, so the event's class tells its kind.
     */
    void onEvent(Object event);
}
