// Stands in for PhotoView 1.x's gestures.OnGestureListener: told of drags and pinches.
package uk.co.senab.photoview.gestures;

public interface OnGestureListener {
    /** A drag moved by dx, dy pixels. */
    void onDrag(float dx, float dy);

    /** A pinch scaled by scaleFactor around focusX, focusY. */
    void onScale(float scaleFactor, float focusX, float focusY);
}
