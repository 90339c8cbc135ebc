// Stand-in for ExoPlayer 1's audio.AudioCapabilitiesReceiver.Listener (obfuscated name d):
// a() is called when the audio output's capabilities change.
package com.google.android.exoplayer.a;

public interface d {
    void a();
}
