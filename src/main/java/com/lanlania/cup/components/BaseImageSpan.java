package com.lanlania.cup.components;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Shows a loaded picture in place of the text it spans.
 */
public class BaseImageSpan extends ImageSpan {
    public BaseImageSpan(Drawable drawable) {
        super(drawable);
    }
}
