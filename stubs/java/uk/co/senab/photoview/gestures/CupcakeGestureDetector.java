// Stands in for PhotoView 1.x's gestures.CupcakeGestureDetector: drags of the first pointer.
package uk.co.senab.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CupcakeGestureDetector implements GestureDetector {
    OnGestureListener listener;
    float lastX, lastY;
    private final float touchSlop;
    private boolean dragging;

    public CupcakeGestureDetector(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    /** True while a pinch is running; drags are not reported then. */
    public boolean isScaling() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike PhotoView, whose detector tracks velocity and reports a fling through onFling on
        // ACTION_UP, this stub ignores ACTION_UP and ACTION_CANCEL and never flings.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = getActiveX(ev) - lastX, dy = getActiveY(ev) - lastY;
                if (!dragging) {
                    dragging = Math.hypot(dx, dy) >= touchSlop;
                }
                if (dragging) {
                    if (listener != null && !isScaling()) {
                        listener.onDrag(dx, dy);
                    }
                    lastX = getActiveX(ev);
                    lastY = getActiveY(ev);
                }
                break;
        }
        return true;
    }
}
