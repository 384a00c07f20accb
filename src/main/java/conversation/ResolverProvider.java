package conversation;

/** Provides the media file resolver. */
public interface ResolverProvider {
    /**
     * Returns Object, so callers must cast it to the media file resolver.
     */
    Object get();
}
