/*
 * Glide target that, when a bitmap loads, swaps a TextRangeSpan placeholder in the text for an
 * image span and sets the text on a TextView again. The view is held weakly, so if it has been
 * collected the loaded bitmap is dropped.
 */
package com.lanlania.cup.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanlania.cup.components.BaseImageSpan;

import java.lang.ref.WeakReference;

public final class SpannableImageTarget extends SimpleTarget {
	private TextRangeSpan range;
	private final SpannableStringBuilder text;
	private WeakReference<TextView> viewRef;

	public SpannableImageTarget(TextView view, SpannableStringBuilder text, TextRangeSpan range) {
		this.range = range;
		this.text = text;
		this.viewRef = new WeakReference<>(view);
	}

	@Override
	public final void onResourceReady(Object obj, GlideAnimation transition) {
		Bitmap resource = (Bitmap) obj;

		TextView view = viewRef.get();
		if (view != null) {
			Drawable drawable = new BitmapDrawable(view.getResources(), resource);
			// scale images wider than the view down to its width, keeping the aspect ratio
			if (resource.getWidth() > view.getWidth()) {
				float ratio = (float) resource.getHeight() / resource.getWidth();
				drawable.setBounds(0, 0, view.getWidth(),
						(int) (ratio * view.getWidth()));
			} else {
				drawable.setBounds(0, 0,
						resource.getWidth(), resource.getHeight());
			}

			BaseImageSpan span = new BaseImageSpan(drawable);
			// A negative start or end adds no image span, but the placeholder is still removed and
			// the text is set again.
			if (range.getStart() >= 0 && range.getEnd() >= 0) {
				text.setSpan(span, range.getStart(), range.getEnd(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			text.removeSpan(range);
			view.setText(text);
		}
	}
}
