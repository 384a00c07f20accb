package app.mapmodel;

/**
 * The image a ground overlay shows.
 */
public class OverlayImage {
}
