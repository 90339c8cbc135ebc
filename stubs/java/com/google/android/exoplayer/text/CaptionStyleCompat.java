// Stand-in for ExoPlayer 1's text.CaptionStyleCompat: the colours, edge and typeface of subtitles.
package com.google.android.exoplayer.text;

import android.graphics.Color;
import android.graphics.Typeface;

public class CaptionStyleCompat {
    /** No edge; any other type is drawn as a shadow in edgeColor. */
    public static final int EDGE_TYPE_NONE = 0;

    /** White text on black, no window, no edge, default typeface. */
    public static final CaptionStyleCompat DEFAULT = new CaptionStyleCompat(Color.WHITE, Color.BLACK, Color.TRANSPARENT, EDGE_TYPE_NONE, Color.WHITE, null);

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    /** EDGE_TYPE_NONE, or another type drawn as a shadow in edgeColor. */
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
