package app.chat;

/**
 * A short message shown to the user in a bar.
 */
public class Notice {
    /**
     * Kept as a CharSequence, so styled text reaches the bar as given.
     */
    public final CharSequence message;

    public Notice(CharSequence message) {
        this.message = message;
    }
}
