/*
 * Shows an image whose measured size can be forced to a fixed aspect ratio read from layout
 * attributes. The base class measures first; when the ratio is enabled, onMeasure keeps one
 * measured side and derives the other from it.
 */
package com.lanlania.cup.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanlania.cup.Styleable;

public class AspectRatioImageView extends ImageView {
	/**
	 * Width divided by height, read from attribute index 0 with a default of 1.
	 */
	private float aspectRatio;
	private boolean ratioEnabled;
	private int ratioMode;

	public AspectRatioImageView(Context context) {
		this(context, null);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ASPECT_RATIO_IMAGE_VIEW);

		this.aspectRatio = a.getFloat(0, 1);

		this.ratioEnabled = a.getBoolean(1, false);
		this.ratioMode = a.getInt(2, 0);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (ratioEnabled) {
			final int width;
			final int height;

			// 0: height follows the measured width, 1: width follows the measured height
			switch (ratioMode) {
				case 0:
					width = getMeasuredWidth();
					// Example: width 300 with ratio 1.5 gives height 200; the int cast drops any
					// fraction.
					height = (int) (width / aspectRatio);
					break;
				case 1:
					height = getMeasuredHeight();
					width = (int) (height * aspectRatio);
					break;
				default:
					throw new IllegalStateException(
							"Unknown measurement with ID " + ratioMode);
			}

			setMeasuredDimension(width, height);
		}
	}
}
