package contracts;

/**
 * The gallery's default media: images and videos.
 */
public final class DefaultMediaType {
    /**
     * A stateless marker shared through this one instance.
     */
    public static final DefaultMediaType INSTANCE = new DefaultMediaType();
}
