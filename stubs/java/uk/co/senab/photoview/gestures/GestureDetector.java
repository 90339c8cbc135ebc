// Stands in for PhotoView 1.x's gestures.GestureDetector: turns touch events into drags and pinches.
package uk.co.senab.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
    /** Feeds one touch event; returns true when it was used. */
    boolean onTouchEvent(MotionEvent ev);

    void setOnGestureListener(OnGestureListener listener);
}
