/*
 * Callback that receives a bitmap once BitmapLoadTask has fetched it.
 */
package com.lanlania.cup.ui.player;

import android.graphics.Bitmap;

public interface BitmapListener {

    void onBitmapLoaded (Bitmap bitmap);
}
