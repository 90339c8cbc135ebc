/*
 * Drives one platform MediaPlayer and reports its lifecycle to a PlayerEventListener as the
 * numbered states. A seek position, track choices and the play-when-ready flag can be set at any
 * time: they are kept in fields and, once onPrepared sets prepared, they are applied there and
 * later go straight to the MediaPlayer. prepare sets the source's Uri and user agent and starts
 * asynchronous preparation, stop returns to idle for another prepare, and release ends the player.
 * getPlayerControl exposes the same state to the controls, and timed-text events become cues for
 * an optional TextRenderer.
 */
package com.lanlania.cup.ui.player;

import android.media.MediaPlayer;
import android.media.TimedText;
import android.util.SparseIntArray;
import android.view.Surface;
import android.widget.MediaController;

import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.TextRenderer;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Plays a PlayerMediaSource on the platform MediaPlayer. States reported to the
 * PlayerEventListener: 1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended. Renderer indices:
 * 0 video, 1 audio, 2 text.
 */
public final class PlaybackPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnTimedTextListener {

    /**
     * Indexed by renderer number in getTrackCount and setSelectedTrack, so only renderers 0, 1 and
     * 2 are valid.
     */
    private static final int[] TRACK_TYPES = {MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO,
            MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT};

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Renderer-to-selection map that nothing clears; onPrepared applies every entry again, so
     * choices made before preparation, or before a stop and a new prepare, take effect.
     */
    private final SparseIntArray selections = new SparseIntArray();
    private PlayerMediaSource source;
    private PlayerEventListener listener;
    private TextRenderer textRenderer;
    private Surface surface;
    /**
     * Last state passed to setState, starting at 1 without a notification; isPlaying and
     * setPlayWhenReady read the ended state 5.
     */
    private int state = 1;
    /**
     * True from onPrepared until stop, release or an error; guards the seek, track selection,
     * duration, position and start/pause calls.
     */
    private boolean prepared;
    private boolean playWhenReady;
    private boolean backgrounded;
    /**
     * Last requested seek in ms; getCurrentPosition reports it while unprepared, and onPrepared
     * seeks to it when it is above 0.
     */
    private long position;

    public PlaybackPlayer(PlayerMediaSource source) {
        this.source = source;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnTimedTextListener(this);
    }

    public void setListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    public void setTextRenderer(TextRenderer textRenderer) {
        this.textRenderer = textRenderer;
    }

    /**
     * Source for the next prepare.
     */
    public void setSource(PlayerMediaSource source) {
        this.source = source;
    }

    /**
     * Seeks now when prepared, otherwise once preparing has ended.
     */
    public void seekTo(long positionMs) {
        position = positionMs;
        if (prepared) {
            // position is kept even when prepared, so after stop and prepare onPrepared seeks back
            // to this last requested position.
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    /**
     * Plays the selection-th track of the renderer's type (video cannot be switched).
     */
    public void setSelectedTrack(int renderer, int selection) {
        selections.put(renderer, selection);
        // Calls made before preparation, and video choices, are only stored.
        if (prepared && renderer != 0) {
            MediaPlayer.TrackInfo[] tracks = mediaPlayer.getTrackInfo();
            // n counts only tracks of the wanted type, while i indexes the full list, and the &&
            // means n++ runs only for matching tracks. For example, with tracks video, audio,
            // text, audio and renderer 1, selection 1, the audio tracks sit at i 1 (n 0) and i 3
            // (n 1), so track 3 is selected.
            for (int i = 0, n = 0; i < tracks.length; i++) {
                if (tracks[i].getTrackType() == TRACK_TYPES[renderer] && n++ == selection) {
                    mediaPlayer.selectTrack(i);
                }
            }
        }
    }

    /**
     * Number of tracks of the renderer's type; only when prepared.
     */
    public int getTrackCount(int renderer) {
        int count = 0;
        // For example, with tracks video, audio, text, audio, renderer 1 counts 2.
        for (MediaPlayer.TrackInfo track : mediaPlayer.getTrackInfo()) {
            if (track.getTrackType() == TRACK_TYPES[renderer]) {
                count++;
            }
        }
        return count;
    }

    public void setSurface(Surface surface) {
        // Kept so that prepare can hand it to the MediaPlayer again.
        this.surface = surface;
        mediaPlayer.setSurface(surface);
    }

    /**
     * Clears the surface.
     */
    public void clearSurface() {
        // Passing null detaches video output, and a later prepare passes null too.
        setSurface(null);
    }

    /**
     * Backgrounded: the activity is hidden and playback goes on with the notification.
     */
    public void setBackgrounded(boolean backgrounded) {
        this.backgrounded = backgrounded;
    }

    public boolean getBackgrounded() {
        return backgrounded;
    }

    /**
     * The controls' view of this player.
     */
    public MediaController.MediaPlayerControl getPlayerControl() {
        // Each call returns a new object over this player's fields: duration is 0 until prepared,
        // buffer percentage is always 0, and pausing and seeking both ways are always allowed.
        return new MediaController.MediaPlayerControl() {
            @Override
            public void start() {
                // Goes through setPlayWhenReady, so a press made before preparation is remembered
                // and acted on in onPrepared.
                setPlayWhenReady(true);
            }

            @Override
            public void pause() {
                setPlayWhenReady(false);
            }

            @Override
            public int getDuration() {
                return prepared ? mediaPlayer.getDuration() : 0;
            }

            @Override
            public int getCurrentPosition() {
                return (int) PlaybackPlayer.this.getCurrentPosition();
            }

            @Override
            public void seekTo(int pos) {
                PlaybackPlayer.this.seekTo(pos);
            }

            @Override
            public boolean isPlaying() {
                return PlaybackPlayer.this.isPlaying();
            }

            @Override
            public int getBufferPercentage() {
                return 0;
            }

            @Override
            public boolean canPause() {
                return true;
            }

            @Override
            public boolean canSeekBackward() {
                return true;
            }

            @Override
            public boolean canSeekForward() {
                return true;
            }

            @Override
            public int getAudioSessionId() {
                return mediaPlayer.getAudioSessionId();
            }
        };
    }

    /**
     * Play when ready: starts or pauses now when prepared, otherwise once prepared.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared && playWhenReady) {
            mediaPlayer.start();
            // After completion, start plays again, and going back to state 4 makes isPlaying true
            // again, since it is false while the state is 5.
            if (state == 5) {
                setState(4);
            }
        } else if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Prepares the source; the player must be new or stopped (stop()).
     */
    public void prepare() {
        try {
            // The source's user agent is sent as a User-Agent header with the request for the Uri.
            mediaPlayer.setDataSource(source.context, source.uri, Collections.singletonMap("User-Agent", source.userAgent));
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
            // Preparing is reported after prepareAsync returns; onPrepared later reports 4, or
            // onError reports 1.
            setState(2);
        } catch (IOException e) {
            // An IOException from setDataSource only reports idle; unlike onError,
            // onPlaybackFinished is not called.
            setState(1);
        }
    }

    /**
     * Stops and returns to idle, ready for another source.
     */
    public void stop() {
        // Resets the MediaPlayer to idle so setDataSource is accepted again; state, playWhenReady,
        // position and selections keep their values, and no state change is reported.
        prepared = false;
        mediaPlayer.reset();
    }

    public void release() {
        prepared = false;
        // The MediaPlayer cannot be used after release, so neither can this player.
        mediaPlayer.release();
    }

    public long getCurrentPosition() {
        // While unprepared, the last requested seek, 0 at first, is reported instead.
        return prepared ? mediaPlayer.getCurrentPosition() : position;
    }

    /**
     * Playing, or about to play once prepared.
     */
    public boolean isPlaying() {
        // Based on the request, not on MediaPlayer.isPlaying: true while preparing or buffering if
        // play was asked for, false once completion has set state 5.
        return playWhenReady && state != 5;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Without a listener the state is only stored.
     */
    private void setState(int state) {
        this.state = state;
        if (listener != null) {
            listener.onPlayerStateChanged(state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Only a positive position is sought, so a start from 0 skips the seek.
        if (position > 0) {
            mp.seekTo((int) position);
        }
        // setSelectedTrack now sees prepared set and selects each stored track; its put stores the
        // same value again, so the map does not change during the loop.
        for (int i = 0; i < selections.size(); i++) {
            setSelectedTrack(selections.keyAt(i), selections.valueAt(i));
        }
        if (playWhenReady) {
            mp.start();
        }
        // Ready is reported only after the seek, track and start calls have been made.
        setState(4);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // playWhenReady stays set, so setPlayWhenReady(true) plays again and moves the state back
        // to ready.
        setState(5);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so the MediaPlayer does not call onCompletion
        // as well.
        prepared = false;
        setState(1);
        if (listener != null) {
            listener.onPlaybackFinished();
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start and end map to states 3 and 4; returning false leaves every other info
        // event unhandled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setState(3);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setState(4);
        }
        return false;
    }

    @Override
    public void onTimedText(MediaPlayer mp, TimedText text) {
        if (textRenderer != null) {
            // A null TimedText clears the cues; otherwise its text becomes a single cue.
            List<Cue> cues = text == null ? Collections.<Cue>emptyList() : Collections.singletonList(new Cue(text.getText()));
            textRenderer.onCues(cues);
        }
    }
}
