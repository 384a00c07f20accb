/*
 * Declares the receiver that a ground overlay's settings are copied into, with one setter per
 * setting.
 */
package app.overlay;

import app.mapmodel.OverlayImage;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Receives the settings of a ground overlay one by one.
 */
public interface OverlaySink {
    void setScale(float scale);

    void setRotation(float rotation);

    void setVisible(boolean visible);

    void setTransparency(float transparency);

    void setAnchor(float anchorU, float anchorV);

    void setDraggable(boolean draggable);

    /**
     * Width and height are boxed Floats, so either can be passed as null.
     */
    void setPosition(LatLng position, Float width, Float height);

    void setPositionFromBounds(LatLngBounds bounds);

    void setIcon(OverlayImage icon);
}
