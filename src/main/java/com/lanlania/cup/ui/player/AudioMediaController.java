/*
 * Audio variant of the media controller: it turns on audio mode, sets the white play and pause
 * icons, and uses the audio controller layout.
 */
package com.lanlania.cup.ui.player;

import android.content.Context;

import com.lanlania.cup.R;

public final class AudioMediaController extends BaseMediaController {

    public AudioMediaController(Context context) {
        super(context);
        audioMode = true;
        playIconRes = R.drawable.ic_play_arrow_white_24dp;
        pauseIconRes = R.drawable.ic_pause_white_24dp;
    }

    @Override
    public final void onSetupComplete() {
    }

    @Override
    final int getLayoutId() {
        return R.layout.layout_media_controller_audio;
    }
}
