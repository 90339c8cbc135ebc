// Stands in for PhotoView 1.x's gestures.FroyoGestureDetector (obfuscated name a.c_2): drags plus pinch scaling.
package uk.co.senab.photoview.a;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class c_2 extends b_2 {
    private final ScaleGestureDetector scaleDetector;

    public c_2(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                if (listener != null) {
                    listener.a(factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    @Override
    boolean scaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean a(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        return super.a(ev);
    }
}
