/*
 * Swipe-to-refresh container that defers refresh requests until its first measure and lets
 * horizontal drags pass to its children. setRefreshing stores the request in pendingRefresh while
 * measured is false, and the first onMeasure flips measured and replays it. onInterceptTouchEvent
 * tracks the active pointer across down, pointer-down, pointer-up and cancel events. It stops
 * intercepting once a drag moves sideways farther than the touch slop from initialX.
 */
package com.lanlania.cup.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lanlania.cup.Styleable;

public class SwipeLayout extends SwipeRefreshLayout {
	private boolean measured = false;
	private boolean pendingRefresh = false;
	private int touchSlop;
	private float initialX;

	private int activePointerId;

	public SwipeLayout(Context context) {
		super(context);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs, 0);
	}

	public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs);
		applyAttributes(context, attrs, defStyleAttr);
	}

	private void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					Styleable.SWIPE_LAYOUT, defStyle, 0);
			if (a != null) {
				// Attribute index 0 may name an integer array resource whose values become the
				// progress color scheme; 0 means none.
				final int resId = a.getResourceId(0, 0);
				if (resId != 0) {
					final int[] array = getResources().getIntArray(resId);
					setColorSchemeColors(array);
				}
				a.recycle();
			}
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (!measured) {
			measured = true;
			// Applied once, after the superclass has measured, with the last value requested
			// before then.
			setRefreshing(pendingRefresh);
		}
	}

	// Refreshing requested before the first measure is applied once the layout is measured
	@Override
	public void setRefreshing(boolean refreshing) {
		if (measured) {
			super.setRefreshing(refreshing);
		} else {
			pendingRefresh = refreshing;
		}
	}

	// Horizontal drags beyond the touch slop are not intercepted, so children can scroll sideways
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
			final int pointerCount = MotionEventCompat.getPointerCount(ev);
			final int pointerIndex = MotionEventCompat.getActionIndex(ev);
			activePointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
			final int activePointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
			// If the cancel's pointer cannot be found in the event, the method intercepts
			// outright.
			if (activePointerIndex >= 0 && activePointerIndex < pointerCount) {
				super.onInterceptTouchEvent(ev);
			} else {
				return true;
			}

		} else if (ev.getAction() == MotionEvent.ACTION_POINTER_DOWN && super.onInterceptTouchEvent(ev)) {
			final int pointerIndex = MotionEventCompat.getActionIndex(ev);
			activePointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
			return false;
		} else if (ev.getAction() == MotionEvent.ACTION_POINTER_UP && super.onInterceptTouchEvent(ev)) {
			final int pointerIndex = MotionEventCompat.getActionIndex(ev);
			final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
			if (pointerId == activePointerId) {
				// When the active pointer lifts, the other of the first two pointers becomes
				// active.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);

			}
			return false;
		} else if (ev.getAction() == MotionEvent.ACTION_DOWN && super.onInterceptTouchEvent(ev)) {
			activePointerId = MotionEventCompat.getPointerId(ev, 0);
			return false;
		} else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			final MotionEvent curMotionEvent = MotionEvent.obtain(ev);
			initialX = curMotionEvent.getX();
			curMotionEvent.recycle();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Example: with slop 16, a down at x 100 and a move to x 120 give 20, so the gesture
			// is not intercepted.
			final float xDiff = Math.abs(ev.getX() - initialX);
			if (xDiff > touchSlop) {
				return false;
			}

		}
		return super.onInterceptTouchEvent(ev);
	}
}
