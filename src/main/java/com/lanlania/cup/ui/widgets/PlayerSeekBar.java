/*
 * A seek bar whose thumb drawable is tinted with the app's accent color each time a thumb is set.
 */
package com.lanlania.cup.ui.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.app.config.AppUtils;

public class PlayerSeekBar extends SeekBar {

	public PlayerSeekBar(Context context) {
		super(context);
	}

	public PlayerSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setThumb(Drawable thumb) {
		super.setThumb(thumb);
		// Skipped in the layout editor preview; SRC_ATOP keeps the thumb's shape and replaces its
		// colors.
		if (!isInEditMode()) {
			thumb.setColorFilter(AppUtils.getAccentColor(getContext()), PorterDuff.Mode.SRC_ATOP);
		}
	}
}
