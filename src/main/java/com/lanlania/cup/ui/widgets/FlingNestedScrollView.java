package com.lanlania.cup.ui.widgets;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The support NestedScrollView with the two members ScrollAccessibilityDelegate uses.
 */
public class FlingNestedScrollView extends NestedScrollView {

	public FlingNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// How far the content can scroll: the child's height beyond the padded viewport, never below 0.
	public int getMaxScrollY() {
		if (getChildCount() == 0) {
			return 0;
		}
		return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
	}

	public void animateScrollTo(int x, int y) {
		smoothScrollTo(x, y);
	}
}
