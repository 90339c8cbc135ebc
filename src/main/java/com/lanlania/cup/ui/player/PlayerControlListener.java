package com.lanlania.cup.ui.player;

/**
 * Actions taken on a BaseMediaController.
 */
public interface PlayerControlListener {

    void playPrevious();

    void playNext();

    /**
     * Playback was paused from the controls.
     */
    void onPlaybackPaused();

    /**
     * Playback was resumed, or the art was loaded.
     */
    void refreshNotificationIfBackgrounded();

    /**
     * A key was pressed on the controls.
     */
    void showControls();
}
