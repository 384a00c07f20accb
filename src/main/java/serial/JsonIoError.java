package serial;

/** A JSON document that could not be read as a whole. */
public class JsonIoError extends RuntimeException {
    /**
     * Unchecked, so it escapes readers declared without IOException.
     */
    public JsonIoError(String message) {
        super(message);
    }
}
