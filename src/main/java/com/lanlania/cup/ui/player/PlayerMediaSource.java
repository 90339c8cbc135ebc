package com.lanlania.cup.ui.player;

import android.content.Context;
import android.net.Uri;

/**
 * What PlaybackPlayer plays: the media Uri, fetched with the given user agent.
 */
public final class PlayerMediaSource {

    final Context context;
    final String userAgent;
    final Uri uri;

    public PlayerMediaSource(Context context, String userAgent, Uri uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }
}
