package io.flutter.plugin.platform;

import app.platformview.ViewCreationRequest;
import app.platformview.ViewResizeRequest;
import app.platformview.ViewTouchEvent;

import java.util.function.Consumer;

/**
 * Stand-in for Flutter's platform views channel handler: it applies each request to the views of
 * its controller, and fails with IllegalStateException on an unknown view id.
 */
public class PlatformViewsHandler {
    public final PlatformViewsController controller;
    private long nextTextureId;

    public PlatformViewsHandler(PlatformViewsController controller) {
        this.controller = controller;
    }

    /** Creates the view on a texture and returns the texture id, or -2 when it fell back to hybrid. */
    public long createForTextureLayer(ViewCreationRequest request) {
        controller.ensureValidRequest(request);
        controller.createPlatformView(request, false);
        return controller.hybridOnlyTypes.contains(request.viewType) ? -2 : nextTextureId++;
    }

    public void onTouch(ViewTouchEvent touch) {
        // Only checks the id; Flutter dispatches the touch to the view as a MotionEvent.
        controller.view(touch.viewId);
    }

    public void setDirection(int id, int direction) {
        controller.view(id).direction = direction;
    }

    public void clearFocus(int id) {
        // Flutter also clears the view's focus.
        controller.view(id);
    }

    public void dispose(int id) {
        controller.view(id);
        controller.views.remove(id);
    }

    /** Resizes the view and reports its new size as {width, height}, or null for an unknown view. */
    public void resize(ViewResizeRequest request, Consumer<double[]> onResized) {
        ViewCreationRequest view = controller.views.get(request.viewId);
        if (view == null) {
            onResized.accept(null);
            return;
        }
        view.width = request.width;
        view.height = request.height;
        onResized.accept(new double[] {view.width, view.height});
    }

    public void offset(int id, double top, double left) {
        ViewCreationRequest view = controller.view(id);
        view.top = top;
        view.left = left;
    }
}
