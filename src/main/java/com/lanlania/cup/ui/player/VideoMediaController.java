/*
 * Video variant of the control bar: it sets the white play and pause icons and the video layout,
 * leaves audioMode false so no art loads, and needs no further setup.
 */
package com.lanlania.cup.ui.player;

import android.content.Context;

import com.lanlania.cup.R;

public final class VideoMediaController extends BaseMediaController {

    public VideoMediaController(Context context) {
        super(context);
        playIconRes = R.drawable.ic_play_arrow_white_24dp;
        pauseIconRes = R.drawable.ic_pause_white_24dp;
    }

    @Override
    public final void onSetupComplete() {
    }

    @Override
    final int getLayoutId() {
        return R.layout.layout_media_controller_video;
    }
}
