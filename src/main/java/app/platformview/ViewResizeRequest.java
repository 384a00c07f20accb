package app.platformview;

/**
 * A request to give a platform view a new size, in logical pixels.
 */
public class ViewResizeRequest {
    /**
     * All fields are final, so a new size means a new request.
     */
    public final int viewId;
    public final double width;
    public final double height;

    public ViewResizeRequest(int viewId, double width, double height) {
        this.viewId = viewId;
        this.width = width;
        this.height = height;
    }
}
