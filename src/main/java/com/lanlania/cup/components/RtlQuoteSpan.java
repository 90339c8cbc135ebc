package com.lanlania.cup.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Quote mark for Persian (right-to-left) text: a stripe in the given colour along the right edge of
 * the quoted lines, with the text kept clear of it.
 */
public class RtlQuoteSpan implements LeadingMarginSpan {
    private static final int STRIPE_WIDTH = 6;
    private static final int GAP_WIDTH = 16;
    private final int color;

    public RtlQuoteSpan(int color) {
        this.color = color;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return STRIPE_WIDTH + GAP_WIDTH;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        Paint.Style style = p.getStyle();
        int oldColor = p.getColor();
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        int right = layout.getWidth();
        c.drawRect(right - STRIPE_WIDTH, top, right, bottom, p);
        p.setStyle(style);
        p.setColor(oldColor);
    }
}
