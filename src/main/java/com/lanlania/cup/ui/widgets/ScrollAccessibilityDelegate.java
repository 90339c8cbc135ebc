/*
 * Accessibility delegate for a FlingNestedScrollView that exposes page-sized forward and backward
 * scroll actions and reports the view as a ScrollView. onInitializeAccessibilityNodeInfo offers
 * each action only when there is room to scroll that way, and performAccessibilityAction carries
 * it out with animateScrollTo. Every method casts its host to FlingNestedScrollView, so attaching
 * this delegate to another view type throws ClassCastException.
 */
package com.lanlania.cup.ui.widgets;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

final class ScrollAccessibilityDelegate extends AccessibilityDelegateCompat {

	@Override
	public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
		// The base handling gets the first chance; only actions it does not consume fall through
		// to the paging below.
		if(super.performAccessibilityAction(host, action, arguments)) {
			return true;
		} else {
			FlingNestedScrollView scrollView = (FlingNestedScrollView)host;
			if(!scrollView.isEnabled()) {
				return false;
			} else {
				switch(action) {
					// scroll forward by one page
					case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
						// The target is one viewport (height minus vertical padding) below the
						// current offset, capped at the maximum: height 800, paddings 20 and 20,
						// scrollY 100 and max 1000 give 860.
						int forwardTarget = Math.min(scrollView.getHeight() - scrollView.getPaddingBottom() - scrollView.getPaddingTop() + scrollView.getScrollY(), scrollView.getMaxScrollY());
						// Returning false when already at the end tells the caller the action did
						// nothing.
						if(forwardTarget != scrollView.getScrollY()) {
							scrollView.animateScrollTo( 0, forwardTarget);
							return true;
						}

						return false;
					// scroll backward by one page
					case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
						int viewportHeight = scrollView.getHeight() - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
						// Clamped at the top: scrollY 500 with a 760 viewport gives 0.
						int backwardTarget = Math.max(scrollView.getScrollY() - viewportHeight, 0);
						if(backwardTarget != scrollView.getScrollY()) {
							scrollView.animateScrollTo( 0, backwardTarget);
							return true;
						}

						return false;
					default:
						return false;
				}
			}
		}
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		FlingNestedScrollView scrollView = (FlingNestedScrollView)host;
		info.setClassName(ScrollView.class.getName());
		if(scrollView.isEnabled()) {
			int scrollRange = scrollView.getMaxScrollY();
			if(scrollRange > 0) {
				info.setScrollable(true);
				// Backward is offered only away from the top, forward only before the maximum
				// offset.
				if(scrollView.getScrollY() > 0) {
					info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
				}

				if(scrollView.getScrollY() < scrollRange) {
					info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
				}
			}

		}
	}

	@Override
	public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(host, event);
		FlingNestedScrollView scrollView = (FlingNestedScrollView)host;
		event.setClassName(ScrollView.class.getName());
		AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
		record.setScrollable(scrollView.getMaxScrollY() > 0);
		record.setScrollX(scrollView.getScrollX());
		record.setScrollY(scrollView.getScrollY());
		record.setMaxScrollX(scrollView.getScrollX());
		record.setMaxScrollY(scrollView.getMaxScrollY());
	}
}
