package platform;

/** Answers one decoded message with a value. */
public interface Reply {
    /**
     * The test's echo receiver calls this once per message, with a list.
     */
    void reply(Object data);
}
