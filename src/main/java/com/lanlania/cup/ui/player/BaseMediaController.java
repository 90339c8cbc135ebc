/*
 * A control bar laid along the bottom of an anchor that reads playback state from a
 * MediaPlayerControl and passes user actions to a PlayerControlListener. setAnchorView has to run
 * before setMediaPlayer, setTitle, show or refresh, because it inflates the subclass layout, looks
 * up and wires the views they use, attaches the bar and then calls onSetupComplete. refresh
 * rereads the play state and position and, while the bar is shown and playing, posts
 * progressUpdater to run it again one second later. In audio mode setImageUrl hands this to a
 * BitmapLoadTask as its BitmapListener, and onBitmapLoaded applies the bitmap on the UI thread.
 */
package com.lanlania.cup.ui.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanlania.cup.R;
import com.lanlania.cup.ui.widgets.PlayerSeekBar;

/**
 * Player controls laid along the bottom of an anchor: title, seek bar, previous, play/pause and
 * next, and in audio mode the post's art.
 */
public abstract class BaseMediaController extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, BitmapListener {

    /**
     * Only when true does setImageUrl start loading art; otherwise art keeps its last value, null
     * at first.
     */
    boolean audioMode;
    /**
     * Drawable ids set by the subclass constructor; refresh shows pauseIconRes while playing and
     * playIconRes otherwise.
     */
    int playIconRes;
    int pauseIconRes;
    private MediaController.MediaPlayerControl player;
    private PlayerControlListener listener;
    private ImageButton playButton;
    private ImageButton previousButton;
    private ImageButton nextButton;
    private PlayerSeekBar seekBar;
    private TextView titleView;
    private ImageView artView;
    private Bitmap art;
    /**
     * Ticks by itself: run calls refresh, which posts this runnable again after 1000 ms only while
     * playing and shown, so the ticking stops on its own after a pause or hide.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public BaseMediaController(Context context) {
        super(context);
    }

    /**
     * Called once the layout is inflated and wired.
     */
    public abstract void onSetupComplete();

    /**
     * The layout must hold play_pause, previous, next, seek_bar, title and art views of the types
     * cast to in setAnchorView.
     */
    abstract int getLayoutId();

    /**
     * Inflates getLayoutId() and adds the controls to the anchor, a FrameLayout.
     */
    public void setAnchorView(View anchor) {
        // With this as the root, the inflated views become children of the controller itself.
        inflate(getContext(), getLayoutId(), this);
        playButton = (ImageButton) findViewById(R.id.play_pause);
        previousButton = (ImageButton) findViewById(R.id.previous);
        nextButton = (ImageButton) findViewById(R.id.next);
        seekBar = (PlayerSeekBar) findViewById(R.id.seek_bar);
        titleView = (TextView) findViewById(R.id.title);
        artView = (ImageView) findViewById(R.id.art);
        playButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        ((ViewGroup) anchor).addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Runs last, so a subclass sees every view already found and wired.
        onSetupComplete();
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player, PlayerControlListener listener) {
        this.player = player;
        this.listener = listener;
        // Refreshes at once so the icon and seek bar match the new player, and starts the tick if
        // it is already playing while shown.
        refresh();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Whether there are text tracks to choose from; these controls offer no track choice.
     */
    public void setHasTextTracks(boolean hasTextTracks) {
    }

    /**
     * Whether there are video tracks to choose from; these controls offer no track choice.
     */
    public void setHasVideoTracks(boolean hasVideoTracks) {
    }

    public void hide() {
        setVisibility(GONE);
        // Drops the pending tick so refresh stops running while hidden; show's refresh starts it
        // again.
        removeCallbacks(progressUpdater);
    }

    public void show() {
        setVisibility(VISIBLE);
        refresh();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setPreviousEnabled(boolean previousEnabled) {
        previousButton.setEnabled(previousEnabled);
    }

    public void setNextEnabled(boolean nextEnabled) {
        nextButton.setEnabled(nextEnabled);
    }

    /**
     * Updates the play/pause icon and the seek bar, every second while shown and playing.
     */
    public void refresh() {
        // With no player set, the bar counts as not playing: the play icon shows and the seek bar
        // keeps its values.
        boolean playing = player != null && player.isPlaying();
        playButton.setImageResource(playing ? pauseIconRes : playIconRes);
        if (player != null) {
            // Max and progress come from the same player, so they share a unit; for example a
            // duration of 180000 and a position of 45000 put the thumb a quarter of the way along.
            seekBar.setMax(player.getDuration());
            seekBar.setProgress(player.getCurrentPosition());
        }
        // Removing first keeps at most one tick pending, however often refresh is called from
        // clicks, show and the tick itself.
        removeCallbacks(progressUpdater);
        if (playing && isShowing()) {
            postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * Toggles between playing and paused.
     */
    public void togglePlayPause() {
        // Requires setMediaPlayer first, since player and listener are used here directly.
        if (player.isPlaying()) {
            player.pause();
            listener.onPlaybackPaused();
        } else {
            player.start();
            listener.refreshNotificationIfBackgrounded();
        }
        // Flips the icon and starts or stops the tick to match the new state.
        refresh();
    }

    /**
     * The art loaded from setImageUrl, null until then.
     */
    public Bitmap getArt() {
        return art;
    }

    /**
     * Loading: no seeking.
     */
    public void onLoadingStarted() {
        seekBar.setEnabled(false);
    }

    public void onLoadingEnded() {
        seekBar.setEnabled(true);
    }

    public void setImageUrl(String url) {
        if (audioMode) {
            new BitmapLoadTask(getContext(), this, url).execute();
        }
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap) {
        // post runs the body on the view's UI thread, whatever thread delivers the bitmap.
        post(new Runnable() {
            @Override
            public void run() {
                art = bitmap;
                artView.setImageBitmap(bitmap);
                // Art is stored before the listener is told, so getArt already returns the new
                // bitmap inside that callback.
                listener.refreshNotificationIfBackgrounded();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Compared by identity; any clicked view other than play and previous is treated as next.
        if (v == playButton) {
            togglePlayPause();
        } else if (v == previousButton) {
            listener.playPrevious();
        } else {
            listener.playNext();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event that reaches the bar first asks the listener to show the controls, then
        // is dispatched and handled as usual.
        listener.showControls();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks once, to the thumb's position when the finger lifts; progress changes during the
        // drag are ignored.
        player.seekTo(seekBar.getProgress());
    }
}
