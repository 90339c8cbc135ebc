/*
 * A text view that passes the numerically larger of its two incoming measure specs as both width
 * and height.
 */
package com.lanlania.cup.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {

	public SquareTextView(Context context) {
		super(context);
	}

	public SquareTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The raw spec ints are compared with their mode bits included, not just their sizes.
		int size = widthMeasureSpec > heightMeasureSpec
				? widthMeasureSpec
				: heightMeasureSpec;

		super.onMeasure(size, size);
	}
}
