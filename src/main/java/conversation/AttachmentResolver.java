package conversation;

import java.util.concurrent.ExecutorService;
import zendesk.core.MediaFileResolver;

/** Resolves attachment files through the media resolver on the executor. */
public class AttachmentResolver {
    public final MediaFileResolver resolver;
    public final ExecutorService executor;

    /**
     * Both references are held as given, and neither is checked for null.
     */
    public AttachmentResolver(MediaFileResolver resolver, ExecutorService executor) {
        this.resolver = resolver;
        this.executor = executor;
    }
}
