// Stands in for PhotoView 1.x's uk.co.senab.photoview.PhotoView: an ImageView that fits its image, zooms with pinch and
// double tap, and pans the zoomed image.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import uk.co.senab.photoview.gestures.FroyoGestureDetector;
import uk.co.senab.photoview.gestures.OnGestureListener;

public class PhotoView extends ImageView implements OnGestureListener {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private final RectF rect = new RectF();
    private final float[] values = new float[9];
    private final uk.co.senab.photoview.gestures.GestureDetector dragsAndPinches;
    private final GestureDetector taps;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dragsAndPinches = new FroyoGestureDetector(context);
        dragsAndPinches.setOnGestureListener(this);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                // Here double tap only switches between the fitted size and twice it, with no
                // animation, while PhotoView 1.x animates and steps from its minimum through its
                // medium scale (1.75 by default) to its maximum scale.
                float target = getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                onScale(target / getScale(), ev.getX(), ev.getY());
                return true;
            }
        });
    }

    /** The zoom over the fitted image: 1 when not zoomed. */
    public float getScale() {
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoom != null) {
            reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A pinch keeps all its events here instead of letting the pager take them.
        if (ev.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        taps.onTouchEvent(ev);
        dragsAndPinches.onTouchEvent(ev);
        return true;
    }

    /** A zoomed image that still has hidden parts in that direction scrolls before its pager does. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        shownRect();
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    @Override
    public void onDrag(float dx, float dy) {
        zoom.postTranslate(dx, dy);
        apply();
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
        zoom.postScale(target / scale, target / scale, focusX, focusY);
        apply();
    }

    private void reset() {
        zoom.reset();
        base.reset();
        if (shownRect() && getWidth() > 0 && getHeight() > 0) {
            base.setRectToRect(new RectF(rect), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private boolean shownRect() {
        Drawable drawable = getDrawable();
        shown.set(base);
        shown.postConcat(zoom);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            rect.setEmpty();
            return false;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        shown.mapRect(rect);
        return true;
    }

    /** Keeps the image centred where it is smaller than the view and the view covered where it is larger. */
    private void apply() {
        if (shownRect()) {
            float dx = shift(rect.left, rect.right, getWidth());
            float dy = shift(rect.top, rect.bottom, getHeight());
            zoom.postTranslate(dx, dy);
            shown.postTranslate(dx, dy);
        }
        setImageMatrix(shown);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
