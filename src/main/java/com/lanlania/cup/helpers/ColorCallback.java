/*
 * Callback that receives each color value produced while ViewHelper.animateColor runs.
 */
package com.lanlania.cup.helpers;

public interface ColorCallback {

    void onColorChanged(int color);
}
