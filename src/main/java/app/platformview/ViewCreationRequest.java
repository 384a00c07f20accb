package app.platformview;

import java.nio.ByteBuffer;

/**
 * A request to create a platform view. Display mode 1 is a texture with a virtual fallback, 2 a
 * texture with a hybrid fallback, 3 hybrid only; direction 0 is left to right and 1 right to left.
 */
public class ViewCreationRequest {
    public final int viewId;
    public final String viewType;
    /**
     * Geometry and direction are not final, so they can be updated after creation. The id and type
     * stay fixed.
     */
    public double top;
    public double left;
    public double width;
    public double height;
    public int direction;

    public ViewCreationRequest(int viewId, String viewType, double top, double left, double width, double height,
            int direction, int displayMode, ByteBuffer params) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
        this.direction = direction;
    }
}
