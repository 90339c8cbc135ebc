// Stands in for PhotoView 1.x's gestures.EclairGestureDetector: drags that follow the active pointer
// when pointers come and go.
package uk.co.senab.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;

public class EclairGestureDetector extends CupcakeGestureDetector {
    private int activePointerId = -1;
    private int activeIndex;

    public EclairGestureDetector(Context context) {
        super(context);
    }

    @Override
    float getActiveX(MotionEvent ev) {
        return ev.getX(activeIndex);
    }

    @Override
    float getActiveY(MotionEvent ev) {
        return ev.getY(activeIndex);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike PhotoView, which clears the active pointer on ACTION_UP and ACTION_CANCEL, this
        // stub keeps it until the next ACTION_DOWN.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int index = ev.getActionIndex();
                if (ev.getPointerId(index) == activePointerId) {
                    int next = index == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(next);
                    lastX = ev.getX(next);
                    lastY = ev.getY(next);
                }
                break;
        }
        activeIndex = Math.max(0, ev.findPointerIndex(activePointerId));
        return super.onTouchEvent(ev);
    }
}
