/*
 * Plays a playlist of posts in a full-screen player, one post at a time. The index in currentTrack
 * picks a post, NewsDetailRequest loads that post's detail, findAttribute supplies the media URL,
 * and onPostDetailLoaded either builds the PlaybackPlayer or gives the existing one a new source.
 * Foreground work is gathered in onShown and background work in onPause and the abstract onHidden.
 * Above API 23 these run from onStart and onStop, and at 23 and below from onResume and onPause.
 * While the player is backgrounded, a media notification offers previous, play/pause and next
 * buttons, whose broadcasts come back through actionReceiver into the same paths the on-screen
 * controls use. Subclasses supply the controls, the attribute lookup, the notification's view
 * intent and onHidden.
 */
package com.lanlania.cup.ui.activities;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.config.AppUtils;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.text.CaptionStyleCompat;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.google.android.exoplayer.text.TextRenderer;
import com.google.android.exoplayer.util.Util;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.AttributeValueModel;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.repository.api.cache.NewsDetailRequest;
import com.lanlania.cup.repository.api.callbacks.PostDetailCallback;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.ui.player.BaseMediaController;
import com.lanlania.cup.ui.player.PlaybackPlayer;
import com.lanlania.cup.ui.player.PlayerControlListener;
import com.lanlania.cup.ui.player.PlayerEventListener;
import com.lanlania.cup.ui.player.PlayerMediaSource;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * An activity that plays media using {@link PlaybackPlayer}.
 */
public abstract class PlayerActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnKeyListener, View.OnSystemUiVisibilityChangeListener, View.OnTouchListener, AudioCapabilitiesReceiver.Listener, TextRenderer, PostDetailCallback, PlayerControlListener, PlayerEventListener {

    /**
     * One cookie store is shared by every instance. The static block limits it to cookies from the
     * server that served each request, and onCreate installs it as the process-wide default
     * handler.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @BindView(R.id.root)
    FrameLayout mRoot;
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.subtitle_layout)
    SubtitleLayout mSubtitleLayout;
    /**
     * Created once in onCreate by createControls. Most methods below dereference it without a null
     * check, so they assume onCreate got past the extras check.
     */
    BaseMediaController controls;
    private String mediaUrl = "";
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    /**
     * Maps a renderer index to a selected track index. preparePlayer applies every entry to each
     * newly built player.
     */
    private SparseIntArray rendererSelections = new SparseIntArray();
    private PlaybackPlayer player;
    private MediaSessionCompat mediaSession;
    private NewsDetailRequest postLoader;
    private ArrayList<PostModel> playlist;
    /**
     * Index into playlist. playPrevious and playNext keep it within 0..size-1, while the value
     * read from the intent is only checked against the upper bound, in loadCurrentTrack.
     */
    private int currentTrack;
    /**
     * True from the moment preparePlayer builds a player until it calls prepare() on that player.
     */
    private boolean playerNeedsPrepare;
    /**
     * Saved in onPause and used by preparePlayer to seek a newly built player; onNewIntent resets
     * it to zero.
     */
    private long playbackPosition;
    private final IntentFilter intentFilter = new IntentFilter();
    /**
     * Handles the broadcasts sent by the notification buttons. It is registered in onCreate, once,
     * so each broadcast acts once.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are matched exactly. The toggle action goes straight to the controls, so it
            // acts on whichever player preparePlayer last bound them to.
            if (intent.getAction().equals("com.lanlania.cup.next")) {
                playNext();
            } else if (intent.getAction().equals("com.lanlania.cup.prev")) {
                playPrevious();
            } else if (intent.getAction().equals("com.lanlania.cup.toggle")) {
                controls.togglePlayPause();
            } else if (intent.getAction().equals("com.lanlania.cup.view")) {
                // Reuses the current intent so its playlist and track extras come along. If the
                // intent is delivered to onNewIntent, the view action makes it keep the running
                // player.
                Intent activityIntent = getIntent();
                activityIntent.setAction("com.lanlania.cup.view");
                startActivity(activityIntent);
            }
        }
    };

    /**
     * Only toggle, next and prev are registered here. The view action reaches the activity through
     * createPendingIntent(4) as an activity intent, not through this filter.
     */
    public PlayerActivity() {
        intentFilter.addAction("com.lanlania.cup.toggle");
        intentFilter.addAction("com.lanlania.cup.next");
        intentFilter.addAction("com.lanlania.cup.prev");
    }

    // Activity lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postLoader = new NewsDetailRequest(getActivityContext(), this);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        // Without extras there is no playlist, so the activity finishes before any listener,
        // control or receiver is set up.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        // Starts renderers 2 and 0 on track 0. These are the same indices whose track counts are
        // later passed to setHasTextTracks and setHasVideoTracks.
        rendererSelections.put(2, 0);
        rendererSelections.put(0, 0);
        Bundle bundle = getIntent().getExtras();
        playlist = bundle.getParcelableArrayList("LIST");

        // A missing TRACK_NUMBER means the first post.
        currentTrack = bundle.getInt("TRACK_NUMBER", 0);
        // An empty or missing playlist finishes the activity without returning. The controls,
        // listeners and both receivers below are therefore still set up, and onDestroy later
        // unregisters them.
        if (AppUtils.isEmpty(playlist)) {
            finish();
        } else {
            // Starts the asynchronous detail request; its result arrives in onPostDetailLoaded.
            loadCurrentTrack();
        }
        mRoot.setOnTouchListener(this);
        mRoot.setOnKeyListener(this);
        mRoot.setOnSystemUiVisibilityChangeListener(this);

        // Controls are anchored to the root view and shown at once, so they are visible while the
        // first post loads.
        controls = createControls();
        controls.setAnchorView(mRoot);
        controls.show();

        // The surface callbacks give the surface to the player when it appears and clear it when
        // it goes, since the player can outlive the surface.
        mSurfaceView.getHolder().addCallback(this);

        // Use the shared cookie manager for player HTTP requests
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // This receiver triggers onAudioCapabilitiesChanged, which rebuilds the player when the
        // audio output capabilities change.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(this, this);
        audioCapabilitiesReceiver.register();
        registerReceiver(actionReceiver, intentFilter);
    }

    protected void hideSystemUi() {
        if (Build.VERSION.SDK_INT < 19) {
            setLegacyFullscreen();
        } else {
            // Inside this branch the SDK is at least 19, so the ternary always yields
            // immersive-sticky plus hide-navigation. These are combined with layout flags that let
            // content draw under the hidden bars.
            int flags = Build.VERSION.SDK_INT >= 19 ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Clears the force-not-fullscreen flag that onTouch sets when it shows the controls, then sets
     * the fullscreen flag and dims the bars.
     */
    private void setLegacyFullscreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The notification's content intent carries the view action, and that only brings this
        // activity forward with its current player. Any other intent drops the player and resets
        // the position to zero. With player now null, the following onResume calls
        // onShown, which prepares a new player.
        if (!"com.lanlania.cup.view".equals(intent.getAction())) {
            releasePlayer();
            playbackPosition = 0;
            // Later getIntent calls, such as the one in actionReceiver, return this intent.
            // playlist and currentTrack are read only in onCreate and are not reloaded here.
            setIntent(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 foreground work runs here, and onResume then repeats it only when no player
        // exists.
        if (Util.SDK_INT > 23) {
            onShown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null-player check also covers an onNewIntent that released the player while the
        // activity was only paused, a case onStart does not see.
        if (Util.SDK_INT <= 23 || player == null) {
            onShown();
        }
    }

    /**
     * Also creates the player when none exists (otherwise calls player.setBackgrounded(false)) and
     * removes the notification. It is the shared path for coming back to the foreground.
     */
    protected void onShown() {
        CaptionStyleCompat style;
        float fontScale;
        // From API 21 each attribute falls back to the library default when the user has not set
        // it. On 19 and 20 the user's fields are used as they are, with a transparent window
        // colour.
        if (Util.SDK_INT >= 19) {
            // On API levels >= 19, we can use the user's preferred system caption style.
            CaptioningManager captioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
            CaptioningManager.CaptionStyle captionStyle = captioningManager.getUserStyle();
            if (Util.SDK_INT >= 21) {
                style = new CaptionStyleCompat(captionStyle.hasForegroundColor() ? captionStyle.foregroundColor : CaptionStyleCompat.DEFAULT.foregroundColor,
                        captionStyle.hasBackgroundColor() ? captionStyle.backgroundColor : CaptionStyleCompat.DEFAULT.backgroundColor,
                        captionStyle.hasWindowColor() ? captionStyle.windowColor : CaptionStyleCompat.DEFAULT.windowColor,
                        captionStyle.hasEdgeType() ? captionStyle.edgeType : CaptionStyleCompat.DEFAULT.edgeType,
                        captionStyle.hasEdgeColor() ? captionStyle.edgeColor : CaptionStyleCompat.DEFAULT.edgeColor,
                        getSubtitleTypeface());
            } else {
                style = new CaptionStyleCompat(captionStyle.foregroundColor, captionStyle.backgroundColor, Color.TRANSPARENT,
                        captionStyle.edgeType, captionStyle.edgeColor, getSubtitleTypeface());
            }
            fontScale = captioningManager.getFontScale();
        } else {
            // The user's preferred caption style isn't available, so use hardcoded defaults.
            style = new CaptionStyleCompat(Color.WHITE, Color.BLACK, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, getSubtitleTypeface());
            fontScale = 1.0f;
        }
        mSubtitleLayout.setStyle(style);
        // The user's font scale multiplies the default fraction; for example, a scale of 1.5 gives
        // text 1.5 times the default size.
        mSubtitleLayout.setFractionalTextSize(fontScale * SubtitleLayout.DEFAULT_TEXT_SIZE_FRACTION);

        if (player == null) {
            preparePlayer(true);
        } else {
            player.setBackgrounded(false);
        }
        // The notification is only for background playback, so it is removed whenever the activity
        // is shown again.
        cancelNotification();
    }

    @Override
    public final void onPlaybackFinished() {
        finish();
    }

    /**
     * Removes the notification and passes postLoader to BaseActivity.refreshAll.
     */
    @Override
    final void release() {
        cancelNotification();
        refreshAll(new Refreshable[]{postLoader});
    }

    @Override
    public final void playPrevious() {
        // Clamped at the first post: at index 0 the index stays 0 and the same post is reloaded.
        if (currentTrack > 0) {
            currentTrack--;
        }
        updateTrackButtons();
        loadCurrentTrack();
    }

    @Override
    public final void playNext() {
        // Clamped at the last post; for example, with 3 posts at index 2 the index stays 2 and
        // that post is reloaded.
        if (currentTrack < playlist.size() - 1) {
            currentTrack++;
        }
        updateTrackButtons();
        loadCurrentTrack();
    }

    @Override
    public final void onPlaybackPaused() {
        // Only the background notification needs to change on pause, so that its play/pause button
        // and ongoing flag follow the paused state.
        if (player != null && player.getBackgrounded()) {
            refreshNotification();
        }
    }

    @Override
    public final void refreshNotificationIfBackgrounded() {
        // This can be called before a player or the controls exist, so both are checked before the
        // notification reads them.
        if (player == null || controls == null)
            return;
        if (player.getBackgrounded()) {
            showMediaNotification(controls.getArt());
        }
    }

    private void updateTrackButtons() {
        // For example, with 3 posts at index 0, previous is disabled and next is enabled; a
        // one-post playlist disables both.
        controls.setPreviousEnabled(currentTrack > 0);
        controls.setNextEnabled(currentTrack < playlist.size() - 1);
    }

    private Typeface getSubtitleTypeface() {
        // Loads the typeface from assets using the path in R.string.font_regular_en, for the
        // caption style built in onShown.
        return TypefaceUtils.load(getAssets(), getString(R.string.font_regular_en));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured on every pause, before onHidden, so that a player later rebuilt by
        // preparePlayer resumes from here.
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
        }
        // Mirrors onStart and onResume: at API 23 and below, background work runs on pause; above
        // 23, it runs on stop.
        if (Util.SDK_INT <= 23) {
            onHidden();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            onHidden();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Started without extras, onCreate returned before the two receivers were set up.
        if (audioCapabilitiesReceiver != null) {
            audioCapabilitiesReceiver.unregister();
            unregisterReceiver(actionReceiver);
        }
        releasePlayer();
        // The session exists only if a notification was shown at least once.
        if (mediaSession != null) {
            mediaSession.release();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Before a player exists there is nothing to attach, and preparePlayer sets the surface
        // itself when it builds one.
        if (player != null) {
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Do nothing.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.clearSurface();
        }
    }

    @Override
    public final void onCues(List<Cue> cues) {
        // Cues from the player's text renderer go straight to the subtitle view styled in onShown.
        mSubtitleLayout.setCues(cues);
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Rebuilds the player to pick up the new audio capabilities, keeping its background state
        // and autoplay. The new player seeks to playbackPosition, which is the value last stored
        // by onPause or reset by onNewIntent.
        if (player != null) {
            boolean backgrounded = player.getBackgrounded();
            boolean autoPlay = player.getPlayWhenReady();
            releasePlayer();
            preparePlayer(autoPlay);
            // Applied after preparePlayer because the flag belongs to the newly built player
            // object.
            player.setBackgrounded(backgrounded);
        }
    }

    /**
     * A player is built only when none exists. playerNeedsPrepare makes player.prepare() run once per
     * new player. Surface and autoPlay are reapplied on every call.
     */
    private void preparePlayer(boolean autoPlay) {
        if (player == null) {
            // Built from mediaUrl through createPlayerSource. It seeks before prepare so that
            // playback starts at the saved position.
            player = new PlaybackPlayer(createPlayerSource());
            player.setListener(this);
            player.setTextRenderer(this);
            player.seekTo(playbackPosition);
            playerNeedsPrepare = true;
            // Rebinds the controls to the new player's control interface, replacing any binding to
            // a released player.
            controls.setMediaPlayer(player.getPlayerControl(), this);
            controls.setEnabled(true);

            // Each renderer/track pair is applied in key order; with the defaults, renderers 0 and
            // 2 both get track 0.
            if (rendererSelections != null)
                for (int i = 0; i < rendererSelections.size(); i++) {
                    int track, selection;
                    track = rendererSelections.keyAt(i);
                    selection = rendererSelections.get(track);
                    player.setSelectedTrack(track, selection);
                }
        }
        if (playerNeedsPrepare) {
            player.prepare();
            playerNeedsPrepare = false;
        }
        player.setSurface(mSurfaceView.getHolder().getSurface());
        player.setPlayWhenReady(autoPlay);
    }

    protected final void releasePlayer() {
        if (player != null) {
            // Nulling the field is what onResume, onShown and preparePlayer check
            // before rebuilding.
            player.release();
            player = null;
        }
    }

    /**
     * Invoked on player state changes.
     *
     * @param playbackState the new playback state
     */
    @Override
    public final void onPlayerStateChanged(int playbackState) {
        // The buffering indicator is cleared first on every state change, and the cases below show
        // it again only for states 2 and 3.
        hideBuffering();
        if (controls != null) {
            controls.refresh();
            switch (playbackState) {
                // For a playlist of more than one post this state advances to the next post; at
                // the last post playNext keeps the index and reloads the same post. The controls
                // are shown in either case.
                case 5:
                    if (playlist.size() > 1) {
                        playNext();
                    }
                    controls.show();
                    break;
                case 1:
                    break;
                // Java matches case labels regardless of their order, so default covers only
                // states other than 1 through 5.
                default:
                    hideBuffering();
                    break;
                case 2:
                    showBuffering();
                    break;
                case 3:
                    showBuffering();
                    break;
                // hasTracks is true only when a renderer has more than one track, so a single
                // track reports false to the controls.
                case 4:
                    updateTrackButtons();
                    controls.refresh();
                    controls.setHasTextTracks(hasTracks(2));
                    controls.setHasVideoTracks(hasTracks(0));
                    break;
            }
        }
    }

    /**
     * Creates the player source for the current media URL.
     */
    private PlayerMediaSource createPlayerSource() {
        // The user agent is built from the app name, and the URL is whatever onPostDetailLoaded
        // last stored in mediaUrl.
        String userAgent = Util.getUserAgent(this, getString(R.string.app_name_en));
        return new PlayerMediaSource(this, userAgent, Uri.parse(mediaUrl));
    }

    private void showBuffering() {
        // The progress bar and the controls' loading state are switched together here and in
        // hideBuffering.
        mProgressBar.setVisibility(View.VISIBLE);
        if (controls != null) {
            controls.onLoadingStarted();
        }
    }

    private void hideBuffering() {
        mProgressBar.setVisibility(View.GONE);
        if (controls != null) {
            controls.onLoadingEnded();
        }
    }

    private void loadCurrentTrack() {
        if (!AppUtils.isEmpty(playlist)) {
            // Guards only against a TRACK_NUMBER at or past the end. Buffering stays visible until
            // onPostDetailLoaded hides it.
            if (currentTrack < playlist.size()) {
                showBuffering();
                postLoader.loadNewsDetail(playlist.get(currentTrack).getPostId());
            }
        }
    }

    @Override
    public final void onError(String message, int code) {
    }

    @Override
    public final void showControls() {
        controls.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full screen is applied again each time the window regains focus, so bars that came back
        // meanwhile are hidden again.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    private boolean hasTracks(int rendererIndex) {
        if (player != null) {
            return player.getTrackCount(rendererIndex) > 1;
        }
        return false;
    }

    /**
     * For subclasses; returns null while no player exists, such as between releasePlayer and the
     * next preparePlayer.
     */
    protected final PlaybackPlayer getPlayer() {
        return player;
    }

    protected final BaseMediaController getControls() {
        return controls;
    }

    /**
     * Requires non-null controls and player, since showMediaNotification reads player.isPlaying().
     */
    protected final void refreshNotification() {
        showMediaNotification(controls.getArt());
    }

    private void showMediaNotification(Bitmap thumbnail) {
        // The title comes from the playlist entry at currentTrack, not from the loaded detail.
        PostModel post = playlist.get(currentTrack);
        String name = post.getName();
        // One session serves every refresh of the notification, and onDestroy releases it.
        if (mediaSession == null) {
            mediaSession = new MediaSessionCompat(getActivityContext(), "CUP");
        }
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, name)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, thumbnail)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, getString(R.string.app_name_fa))
                .build());
        mediaSession.setActive(true);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {

        });
        // The same player.isPlaying() value sets the ongoing flag and picks pause or play below, so the
        // two always agree.
        NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(getActivityContext())
                .setSmallIcon(R.drawable.ic_stat_cup_logo)
                .setContentTitle(getString(R.string.app_name_fa))
                .setContentText(post.getName())
                .setContentIntent(createPendingIntent(4))
                .setAutoCancel(false)
                .setLargeIcon(thumbnail)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(player.isPlaying());


        // Actions are added in the order previous, play/pause, next, so compact indices 0, 1 and 2
        // show all three.
        builder.setStyle(new android.support.v7.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.getSessionToken())
                .setShowCancelButton(true)
                .setShowActionsInCompactView(0, 1, 2))
                .addAction(new NotificationCompat.Action(
                        R.drawable.ic_skip_previous_white_24dp, getString(R.string.previous),
                        createPendingIntent(3)));


        int titleRes = player.isPlaying() ? R.string.pause : R.string.play;
        int iconRes = player.isPlaying() ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp;
        Notification notification = builder.addAction(new NotificationCompat.Action(iconRes, getString(titleRes), createPendingIntent(1)))
                .addAction(new NotificationCompat.Action(R.drawable.ic_skip_next_white_24dp, getString(R.string.next), createPendingIntent(2))).build();

        // Uses the same id as cancelNotification, so each call replaces the previous notification
        // instead of adding another.
        NotificationManagerCompat.from(getActivityContext()).notify(412, notification);
    }

    private void cancelNotification() {
        NotificationManagerCompat.from(getActivityContext()).cancel(412);
    }

    private PendingIntent createPendingIntent(final int action) {
        // Each action number is also used as the request code; any other number returns null.
        PendingIntent pendingIntent = null;
        switch (action) {
            case 1:
                pendingIntent = PendingIntent.getBroadcast(this, action, new Intent("com.lanlania.cup.toggle"), 0);
                break;
            case 2:
                pendingIntent = PendingIntent.getBroadcast(this, action, new Intent("com.lanlania.cup.next"), 0);
                break;
            case 3:
                pendingIntent = PendingIntent.getBroadcast(this, action, new Intent("com.lanlania.cup.prev"), 0);
                break;
            case 4:
                // This is an activity intent, and its view action makes onNewIntent keep the
                // running player.
                pendingIntent = PendingIntent.getActivity(this, action, createViewIntent("com.lanlania.cup.view"), 0);
                break;
        }
        return pendingIntent;
    }

    //---- Player

    @Override
    public void onPostDetailLoaded(PostDetailModel post) {
        hideBuffering();
        // If findAttribute returns null, mediaUrl and the player are left unchanged and only the
        // title is updated.
        AttributeValueModel attr = findAttribute(post);
        controls.setTitle(post.getName());
        if (attr != null) {
            mediaUrl = attr.getUrl();
            // The first loaded post builds the player; later posts reuse it.
            if (player == null) {
                preparePlayer(true);
            } else {
                // Stops and rewinds before swapping the source, so the next post starts at zero
                // instead of at the previous post's position.
                player.stop();
                player.seekTo(0);
                player.setSource(createPlayerSource());
                player.prepare();
                // Already prepared above, so the flag stays false and a later preparePlayer will
                // not call player.prepare() again.
                playerNeedsPrepare = false;
                player.setPlayWhenReady(true);
                // While backgrounded, the notification is rebuilt so its text shows the new post.
                if (player.getBackgrounded()) {
                    refreshNotification();
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN toggles the controls, and returning true consumes every touch on the root.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (controls.isShowing()) {
                controls.hide();
                if (Build.VERSION.SDK_INT < 19) {
                    setLegacyFullscreen();
                }
            } else {
                controls.show();
                // Below 19, showing the controls forces non-fullscreen so the status bar
                // reappears; hiding them reverses this through setLegacyFullscreen.
                if (Build.VERSION.SDK_INT < 19) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Calls performClick on release so click and accessibility handling still run while
            // touches are consumed.
            v.performClick();
        }
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back, menu and escape return false so the activity handles them normally. Other keys go
        // to the controls, and their result decides whether the key is consumed.
        return keyCode != KeyEvent.KEYCODE_BACK
                && keyCode != KeyEvent.KEYCODE_MENU
                && keyCode != KeyEvent.KEYCODE_ESCAPE
                && controls.dispatchKeyEvent(event);
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // A value of 0 means the system bars are visible again, and the controls appear with them.
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            controls.show();
        }
    }

    // Static

    protected static Intent withPost(Intent intent, PostModel post) {
        // Wraps a single post into a playlist of one, starting at index 0.
        ArrayList<PostModel> posts = new ArrayList<>();
        posts.add(post);
        return withPlaylist(intent, posts, 0);
    }

    protected static Intent withPlaylist(Intent intent, ArrayList<PostModel> posts, int trackIndex) {
        intent.putExtra("TRACK_NUMBER", trackIndex);
        intent.putParcelableArrayListExtra("LIST", posts);
        // Logs the starting post. A trackIndex outside posts throws IndexOutOfBoundsException
        // before the intent is returned.
        AppUtils.logContentView(posts.get(trackIndex));
        return intent;
    }

    // Abstract

    protected abstract Intent createViewIntent(String action);

    /**
     * May return null, in which case the loaded post is not played.
     */
    protected abstract AttributeValueModel findAttribute(PostDetailModel post);

    /**
     * Called once in onCreate; the result is anchored to the root and bound to each new player.
     */
    protected abstract BaseMediaController createControls();

    /**
     * Called from onPause at API 23 and below and from onStop above that; onShown is its
     * counterpart.
     */
    abstract void onHidden();
}
