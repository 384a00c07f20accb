package io.flutter.plugin.platform;

import app.platformview.ViewCreationRequest;
import app.platformview.ViewResizeRequest;
import app.platformview.ViewTouchEvent;

import java.util.function.Consumer;

/**
 * Stand-in for Flutter's platform views channel handler: it applies each request to the views of
 * its controller a, and fails with IllegalStateException on an unknown view id.
 */
public class n_2 {
    public final o_2 a;
    private long nextTextureId;

    public n_2(o_2 controller) {
        this.a = controller;
    }

    /** Creates the view on a texture and returns the texture id, or -2 when it fell back to hybrid. */
    public long c(ViewCreationRequest request) {
        o_2.a(a, request);
        a.b(request, false);
        return a.hybridOnlyTypes.contains(request.viewType) ? -2 : nextTextureId++;
    }

    public void g(ViewTouchEvent touch) {
        a.view(touch.viewId);
    }

    public void j(int id, int direction) {
        a.view(id).direction = direction;
    }

    public void b(int id) {
        a.view(id);
    }

    public void d(int id) {
        a.view(id);
        a.views.remove(id);
    }

    /** Resizes the view and reports its new size as {width, height}, or null for an unknown view. */
    public void i(ViewResizeRequest request, Consumer<double[]> onResized) {
        ViewCreationRequest view = a.views.get(request.viewId);
        if (view == null) {
            onResized.accept(null);
            return;
        }
        view.width = request.width;
        view.height = request.height;
        onResized.accept(new double[] {view.width, view.height});
    }

    public void f(int id, double top, double left) {
        ViewCreationRequest view = a.view(id);
        view.top = top;
        view.left = left;
    }
}
