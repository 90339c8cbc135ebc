// Stands in for PhotoView 1.x's gestures.GestureDetector (obfuscated name a.d): turns touch events into drags and pinches.
package uk.co.senab.photoview.a;

import android.view.MotionEvent;

public interface d {
    /** Feeds one touch event; returns true when it was used. */
    boolean a(MotionEvent ev);

    /** setOnGestureListener. */
    void a(e listener);
}
