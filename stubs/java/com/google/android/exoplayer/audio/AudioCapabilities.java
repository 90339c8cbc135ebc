// Stand-in for ExoPlayer 1's audio.AudioCapabilities: what the audio output can play, here only
// the HDMI audio plug state it was read from.
package com.google.android.exoplayer.audio;

public final class AudioCapabilities {
    /** AudioManager.EXTRA_AUDIO_PLUG_STATE of the HDMI audio plug broadcast: 1 plugged in, 0 not. */
    final int plugState;

    AudioCapabilities(int plugState) {
        this.plugState = plugState;
    }
}
