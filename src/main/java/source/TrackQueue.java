package source;

import extract.TrackSink;

/** The sample queue of one track. */
public class TrackQueue implements TrackSink {
}
