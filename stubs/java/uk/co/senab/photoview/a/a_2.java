// Stands in for PhotoView 1.x's gestures.CupcakeGestureDetector (obfuscated name a.a_2): drags of the first pointer.
package uk.co.senab.photoview.a;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class a_2 implements d {
    e listener;
    float lastX, lastY;
    private final float touchSlop;
    private boolean dragging;

    public a_2(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void a(e listener) {
        this.listener = listener;
    }

    float x(MotionEvent ev) {
        return ev.getX();
    }

    float y(MotionEvent ev) {
        return ev.getY();
    }

    /** True while a pinch is running; drags are not reported then. */
    boolean scaling() {
        return false;
    }

    @Override
    public boolean a(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x(ev);
                lastY = y(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x(ev) - lastX, dy = y(ev) - lastY;
                if (!dragging) {
                    dragging = Math.hypot(dx, dy) >= touchSlop;
                }
                if (dragging) {
                    if (listener != null && !scaling()) {
                        listener.a(dx, dy);
                    }
                    lastX = x(ev);
                    lastY = y(ev);
                }
                break;
        }
        return true;
    }
}
