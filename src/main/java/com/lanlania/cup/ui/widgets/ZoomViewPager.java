package com.lanlania.cup.ui.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager over zoomable PhotoView pages. A zoomed page pans first (the pager asks the page's
 * canScrollHorizontally before it turns), a pinch keeps its events (PhotoView disallows
 * interception), and the pointer index errors ViewPager throws when a pinch's fingers lift in
 * another order are dropped instead of crashing.
 */
public class ZoomViewPager extends ViewPager {

	public ZoomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
