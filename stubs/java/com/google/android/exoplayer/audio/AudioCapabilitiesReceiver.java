// Stand-in for ExoPlayer 1's audio.AudioCapabilitiesReceiver: register() registers for the HDMI
// audio plug broadcast, unregister() unregisters; the listener is called when the plug state
// differs from the one last seen (the sticky broadcast delivered on registering only sets it).
package com.google.android.exoplayer.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class AudioCapabilitiesReceiver {

    /** Called when the audio output's capabilities change. */
    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    private final Context context;
    private final Listener listener;
    private int plugState;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0);
            if (!isInitialStickyBroadcast() && state != plugState) {
                plugState = state;
                listener.onAudioCapabilitiesChanged(new AudioCapabilities(state));
            }
        }
    };

    public AudioCapabilitiesReceiver(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void register() {
        Intent sticky = context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        plugState = sticky == null ? 0 : sticky.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0);
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
    }
}
