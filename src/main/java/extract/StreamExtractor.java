package extract;

/** Extracts the samples of a media stream. */
public interface StreamExtractor {
}
