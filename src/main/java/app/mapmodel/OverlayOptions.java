package app.mapmodel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * The settings of a ground overlay; a height of -1 means it follows the image's aspect ratio.
 */
public class OverlayOptions {
    public boolean visible;
    public float transparency;
    public float anchorU;
    public float anchorV;
    public boolean clickable;
    public float zIndex;
    public float bearing;
    public LatLng position;
    public float width;
    /**
     * -1 makes the height follow the image's aspect ratio.
     */
    public float height;
    public LatLngBounds bounds;
    public OverlayImage image;
}
