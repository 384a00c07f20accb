package app.platformview;

/**
 * A touch sent to a platform view; the fields after the view id describe the motion event.
 */
public class ViewTouchEvent {
    public final int viewId;

    /**
     * The two times are typed Number, so any boxed numeric type is accepted for them.
     */
    public ViewTouchEvent(int viewId, Number downTime, Number eventTime, int action, int pointerCount,
            Object rawPointerProps, Object rawPointerCoords, int metaState, int buttonState, float xPrecision,
            float yPrecision, int deviceId, int edgeFlags, int source, int flags, long motionEventId) {
        this.viewId = viewId;
    }
}
