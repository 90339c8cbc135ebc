// Stand-in for ExoPlayer 1.x's util.Util under its obfuscated name com.google.android.exoplayer.e.s:
// a is SDK_INT.
package com.google.android.exoplayer.e;

import android.os.Build;

public final class s {
    public static final int a = Build.VERSION.SDK_INT;

    private s() {
    }
}
