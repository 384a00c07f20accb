package conversation;

/** One reply the user can pick; options with the same text are equal. */
public class ResponseOption {
    public final String text;

    public ResponseOption(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        // text must not be null, because both equals and hashCode call methods on it.
        return o instanceof ResponseOption && ((ResponseOption) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
