package extract;

/** A track sink that discards all sample data. */
public class NullTrackSink implements TrackSink {
}
