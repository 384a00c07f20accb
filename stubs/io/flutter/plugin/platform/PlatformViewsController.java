package io.flutter.plugin.platform;

import android.os.Build;

import app.platformview.ViewCreationRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Flutter's platform views controller: it keeps the created views by id. The view types
 * given to it cannot draw into a texture, so they are only composed as hybrid views.
 */
public class PlatformViewsController {
    /** Whether platform views are synchronized to the native view hierarchy. */
    public boolean synchronizeToNativeViewHierarchy;
    final HashMap<Integer, ViewCreationRequest> views = new HashMap<>();
    final Set<String> hybridOnlyTypes;

    public PlatformViewsController(String... hybridOnlyTypes) {
        this.hybridOnlyTypes = new HashSet<>(Arrays.asList(hybridOnlyTypes));
    }

    /** Fails unless the device runs at least the given API level. */
    public static void enforceMinimumAndroidApiVersion(int minimumSdk) {
        if (Build.VERSION.SDK_INT < minimumSdk) {
            throw new IllegalStateException("Needs API level " + minimumSdk);
        }
    }

    /** Fails unless the request's direction is 0 (left to right) or 1 (right to left). */
    public void ensureValidRequest(ViewCreationRequest request) {
        if (request.direction != 0 && request.direction != 1) {
            throw new IllegalStateException("Bad direction " + request.direction + " for view " + request.viewId);
        }
    }

    /** Creates and records the view; an id in use fails. */
    public void createPlatformView(ViewCreationRequest request, boolean wrapContext) {
        if (views.containsKey(request.viewId)) {
            throw new IllegalStateException("View " + request.viewId + " exists already");
        }
        // Ignores wrapContext and the type; Flutter builds the view with the type's registered
        // factory and fails on unknown types.
        views.put(request.viewId, request);
    }

    ViewCreationRequest view(int id) {
        ViewCreationRequest view = views.get(id);
        if (view == null) {
            throw new IllegalStateException("No view " + id);
        }
        return view;
    }
}
