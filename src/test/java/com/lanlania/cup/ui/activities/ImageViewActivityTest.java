/*
 * Tests the image pager screen that opens for a post id. The launch helper lets
 * ImageViewActivity.launch build the intent and runs the activity from it. One test pages through
 * a post's three images, checks the circle indicator's measured width and swipes with synthetic
 * touch events. It also checks that a post without attribute values leaves the pager without an
 * adapter. The other test opens post 9999, which ends in an error snackbar, and checks that the
 * snackbar's retry action sends another request.
 */
package com.lanlania.cup.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.config.ApiTest;
import com.lanlania.cup.R;
import com.lanlania.cup.ui.widgets.ZoomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Before
    public void setUp() {
        ApiTest.pointAppAtServer();
    }

    private static ImageViewActivity launch(long postId) {
        Application app = RuntimeEnvironment.getApplication();
        ImageViewActivity.launch(app, postId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
    }

    @Test
    public void pagesThroughThePostImages() {
        ImageViewActivity activity = launch(1301);
        final ZoomViewPager pager = (ZoomViewPager) activity.findViewById(R.id.pager);
        // The adapter appears only after the post's images are known, so it is awaited before
        // counting.
        ApiTest.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // getChildAt(0) is the first page's view, and its PhotoView gets a drawable once the image
        // arrives.
        final PhotoView first = (PhotoView) pager.getChildAt(0).findViewById(R.id.image);
        ApiTest.idleUntil(() -> first.getDrawable() != null);

        // The indicator sizes itself for one circle per page: 2r each with r between them, inside its padding.
        CirclePageIndicator indicator = (CirclePageIndicator) activity.findViewById(R.id.indicator);
        float r = activity.getResources().getDimension(R.dimen.default_circle_indicator_radius);
        indicator.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        // For three pages this is 8r plus the padding, with the extra 1 added before the int cast;
        // with r = 10 and no padding, 60 + 20 + 1 gives 81.
        assertEquals((int) (indicator.getPaddingLeft() + indicator.getPaddingRight() + 3 * 2 * r + 2 * r + 1),
                indicator.getMeasuredWidth());

        // After the swipe, the pager has moved from page 0 to page 1.
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());

        // A post with no attribute values leaves the pager empty.
        ImageViewActivity plain = launch(1003);
        // The progress bar going GONE marks the end of loading, so the null adapter is checked
        // after the load finishes rather than before it starts.
        ApiTest.idleUntil(() -> plain.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertNull(((ZoomViewPager) plain.findViewById(R.id.pager)).getAdapter());
    }

    @Test
    public void errorOffersRetryThatReloads() {
        ImageViewActivity activity = launch(9999);
        ApiTest.idleUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
        TextView action = (TextView) activity.findViewById(R.id.snackbar_action);
        assertEquals(activity.getString(R.string.retry), action.getText().toString());
        // The hit count is taken before the click, so any new request for news/9999 raises it.
        int hits = ApiTest.server().hits("news/9999");
        action.performClick();
        ApiTest.idleUntil(() -> ApiTest.server().hits("news/9999") > hits);
    }

    /**
     * Builds a left drag by hand: a down event at 90% of the width, ten moves of 8% each 10 ms
     * apart, then an up event at 10% of the width after 110 ms. The test expects this 80% travel
     * to turn exactly one page.
     */
    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f, from = view.getWidth() * 0.9f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    from - i * view.getWidth() * 0.08f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP,
                from - view.getWidth() * 0.8f, y, 0));
    }
}
