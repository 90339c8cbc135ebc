package com.lanlania.cup.ui.widgets;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Marks a text range without changing how it is drawn.
 */
public final class TextRangeSpan extends CharacterStyle {
	private int start;
	private int end;


	/**
	 * start and end are fixed here and do not follow the span's position once attached to text.
	 */
	public TextRangeSpan(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public final int getStart() {
		return start;
	}

	public final int getEnd() {
		return end;
	}

	/**
	 * Left empty so the span leaves drawing unchanged.
	 */
	@Override
	public final void updateDrawState(TextPaint tp) {

	}
}
