package com.lanlania.cup.ui.player;

/**
 * Events of a PlaybackPlayer.
 */
public interface PlayerEventListener {

    /**
     * @param playbackState 1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended
     */
    void onPlayerStateChanged(int playbackState);

    /**
     * The media cannot be played on (a playback error).
     */
    void onPlaybackFinished();
}
