// Stands in for PhotoView 1.x's gestures.EclairGestureDetector (obfuscated name a.b_2): drags that follow the active pointer
// when pointers come and go.
package uk.co.senab.photoview.a;

import android.content.Context;
import android.view.MotionEvent;

public class b_2 extends a_2 {
    private int activePointerId = -1;
    private int activeIndex;

    public b_2(Context context) {
        super(context);
    }

    @Override
    float x(MotionEvent ev) {
        return ev.getX(activeIndex);
    }

    @Override
    float y(MotionEvent ev) {
        return ev.getY(activeIndex);
    }

    @Override
    public boolean a(MotionEvent ev) {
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
        return super.a(ev);
    }
}
