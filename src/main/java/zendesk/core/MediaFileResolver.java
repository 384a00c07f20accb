package zendesk.core;

/** Resolves the files of media attachments. */
public class MediaFileResolver {
}
