// Stand-in for ExoPlayer 1's audio.AudioCapabilitiesReceiver (obfuscated name b_2): a() registers
// for the HDMI audio plug broadcast, b() unregisters; the listener is called when the plug state
// differs from the one last seen (the sticky broadcast delivered on registering only sets it).
package com.google.android.exoplayer.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class b_2 {
    private final Context context;
    private final d listener;
    private int plugState;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0);
            if (!isInitialStickyBroadcast() && state != plugState) {
                plugState = state;
                listener.a();
            }
        }
    };

    public b_2(Context context, d listener) {
        this.context = context;
        this.listener = listener;
    }

    /** register */
    public void a() {
        Intent sticky = context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        plugState = sticky == null ? 0 : sticky.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0);
    }

    /** unregister */
    public void b() {
        context.unregisterReceiver(receiver);
    }
}
