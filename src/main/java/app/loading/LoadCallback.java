package app.loading;

import java.io.IOException;

/**
 * Told when a load completes, is canceled or fails; on a failure it picks the retry action.
 */
public interface LoadCallback {
    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    /**
     * Returning LoadRunner.STOP ends retries for this load.
     */
    RetryAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
