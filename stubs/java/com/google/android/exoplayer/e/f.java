// Stand-in for ExoPlayer 1.x's util.FlacStreamInfo under its obfuscated name
// com.google.android.exoplayer.e.f: a minBlockSize, b maxBlockSize, c sampleRate.
package com.google.android.exoplayer.e;

public final class f {
    public int a;
    public int b;
    public int c;
}
