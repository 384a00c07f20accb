package app.gms;

/**
 * A link in a chain of handler relays (kind 8 links a dispatcher to the next relay).
 */
public class HandlerRelay {
    public HandlerRelay(Object owner, int kind, HandlerRelay next) {
    }
}
