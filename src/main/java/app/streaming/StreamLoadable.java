package app.streaming;

import app.loading.Loadable;

/**
 * The load that reads an RTSP stream's data.
 */
public class StreamLoadable implements Loadable {
}
