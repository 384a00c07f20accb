package platform;

/** The binary messenger that carries the channels' messages. */
public interface Messenger extends app.messaging.Messenger {
}
