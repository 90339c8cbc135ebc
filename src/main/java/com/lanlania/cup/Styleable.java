package com.lanlania.cup;

/**
 * Attribute arrays read with obtainStyledAttributes (ids ascending, as aapt assigns them from
 * res/values/attrs.xml).
 */
public final class Styleable {
    public static final int[] ASPECT_RATIO_IMAGE_VIEW = {
            R.attr.aspectRatio, R.attr.aspectRatioEnabled, R.attr.dominantMeasurement};
    public static final int[] SWIPE_LAYOUT = {R.attr.swipeColors};
}
