// Stand-in for ExoPlayer 1's text.SubtitleLayout: a view showing the current cues' text at its
// bottom, in the given caption style, with the text height a fraction of the view's height.
package com.google.android.exoplayer.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

public class SubtitleLayout extends TextView {
    /** The text height as a fraction of the view's height, before the user's font scale. */
    public static final float DEFAULT_TEXT_SIZE_FRACTION = 0.0533f;

    private CaptionStyleCompat style = CaptionStyleCompat.DEFAULT;
    private float fractionalTextSize = DEFAULT_TEXT_SIZE_FRACTION;
    private List<Cue> cues;

    public SubtitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void setStyle(CaptionStyleCompat style) {
        this.style = style;
        setTextColor(style.foregroundColor);
        setTypeface(style.typeface);
        setShadowLayer(style.edgeType == CaptionStyleCompat.EDGE_TYPE_NONE ? 0 : 2, 1, 1, style.edgeColor);
        setCues(cues);
    }

    public void setFractionalTextSize(float fractionalTextSize) {
        this.fractionalTextSize = fractionalTextSize;
        applyTextSize(getHeight());
    }

    /** Shows the cues' text, one cue a line, on the style's background colour; null or empty clears. */
    public void setCues(List<Cue> cues) {
        this.cues = cues;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (cues != null) {
            for (Cue cue : cues) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(cue.text);
            }
        }
        text.setSpan(new BackgroundColorSpan(style.backgroundColor), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(text);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyTextSize(h);
    }

    private void applyTextSize(int height) {
        if (height > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fractionalTextSize * height);
        }
    }
}
