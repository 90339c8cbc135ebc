// Stand-in for ExoPlayer 1.x's util.FlacStreamInfo: the block sizes and sample rate of a FLAC
// stream.
package com.google.android.exoplayer.util;

public final class FlacStreamInfo {
    public int minBlockSize;
    public int maxBlockSize;
    public int sampleRate;
}
