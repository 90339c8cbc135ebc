// Stands in for PhotoView 1.x's gestures.OnGestureListener (obfuscated name a.e): told of drags and pinches.
package uk.co.senab.photoview.a;

public interface e {
    /** A drag moved by dx, dy pixels. */
    void a(float dx, float dy);

    /** A pinch scaled by scaleFactor around focusX, focusY. */
    void a(float scaleFactor, float focusX, float focusY);
}
