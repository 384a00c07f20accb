// Stand-in for com.google.android.datatransport.runtime.backends.TransportBackendDiscovery (Google's transport library).
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that is never bound; the manifest hangs the transport backends' metadata on it. */
public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
