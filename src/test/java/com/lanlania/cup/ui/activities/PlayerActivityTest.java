/*
 * Drives the audio and video player screens against the server that ApiTest points the app at,
 * with playback handled by Robolectric's ShadowMediaPlayer. The create listener from setUp records
 * every shadow player in creation order, and playing() waits until the newest one really plays a
 * given server file. Comparing the returned players tells a continued playback from one that
 * started over. The tests follow a podcast playlist from the main screen through next, the
 * hidden-screen notification and its actions, then an entry without audio, and then the video
 * screen's touch toggle and restart on a new intent.
 */
package com.lanlania.cup.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.config.ApiTest;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Filled in creation order by the create listener, so the last element is the newest player;
     * each test method gets its own empty list.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        ApiTest.pointAppAtServer();
        // Every data source prepares at once and lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The listener is set on the ShadowMediaPlayer class, not on one player, so every player
        // the app creates during the test is captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Waits until the newest player plays the server's file, and returns it. */
    private ShadowMediaPlayer playing(String file) {
        DataSource source = DataSource.toDataSource(ApiTest.server().baseUrl().replace("/device/api/v1/", "") + file);
        // All three conditions must hold on the newest player, so an older player that still plays
        // the same file does not end the wait; the isEmpty check keeps last() from failing before
        // any player exists.
        ApiTest.idleUntil(() -> !players.isEmpty() && last().isReallyPlaying() && source.equals(last().getDataSource()));
        return last();
    }

    private ShadowMediaPlayer last() {
        // Throws IndexOutOfBoundsException when no player has been created yet.
        return players.get(players.size() - 1);
    }

    /**
     * Builds a post that holds only its id.
     */
    private static PostModel post(long id) {
        PostModel post = new PostModel();
        post.setPostId(id);
        return post;
    }

    private static String title(PlayerActivity activity) {
        // Takes PlayerActivity, so it serves the audio and the video screen alike, and reads the
        // title from their shared controls view.
        return ((TextView) activity.controls.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void podcastPlaylistPlaysMovesAndAnswersTheNotification() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_podcast);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        // Waits for the podcast section to list its three entries.
        ApiTest.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // A RecyclerView creates view holders only after measure and layout, and
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list gets an explicit 480 by 2000 size here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Row 1 of the three opens the player on the second entry, which plays a1202.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Takes the intent the tap queued so the player can be built from it.
        Intent intent = shadowOf(main).getNextStartedActivity();

        ActivityController<AudioPlayerActivity> controller = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup();
        AudioPlayerActivity audio = controller.get();
        playing("/files/a1202.mp3");
        assertEquals("پادکست: مرور هفته اول", title(audio));

        audio.controls.findViewById(R.id.next).performClick();
        playing("/files/a1203.mp3");
        assertEquals("پادکست: تاریخچه ایران در جام جهانی", title(audio));
        // Moving from the second entry to the third leaves no entry after it, so next is disabled.
        assertFalse(audio.controls.findViewById(R.id.next).isEnabled());

        // Hidden while playing: the notification shows the entry; its previous action moves back.
        controller.pause().stop();
        // 412 is the id the player posts its notification under.
        NotificationManager manager = (NotificationManager) audio.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(412);
        assertEquals("پادکست: تاریخچه ایران در جام جهانی", shadowOf(notification).getContentText());
        notification.actions[0].actionIntent.send();
        playing("/files/a1202.mp3");
        // The notification is refreshed asynchronously after the track change, so the test waits
        // for the new title rather than reading it at once.
        ApiTest.idleUntil(() -> "پادکست: مرور هفته اول".equals(shadowOf(shadowOf(manager).getNotification(412)).getContentText()));
        // Every refresh of the notification goes through the one media session.
        assertEquals(notification.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION),
                shadowOf(manager).getNotification(412).extras.getParcelable(Notification.EXTRA_MEDIA_SESSION));

        // Its tap reaches the running player, as the manifest's launch mode has Android do.
        Intent view = shadowOf(notification.contentIntent).getSavedIntent();
        // The controller does not apply launch modes on its own, so the test checks that the
        // manifest declares singleTop and then delivers the tap's intent to the running screen
        // itself.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, audio.getPackageManager().getActivityInfo(view.getComponent(), 0).launchMode);
        // Saved before the intent arrives, so the next assertion can prove that no new player was
        // created.
        ShadowMediaPlayer player = last();
        controller.newIntent(view).restart().resume();
        assertEquals(player, playing("/files/a1202.mp3"));
        // Once the screen is visible again its notification is removed.
        assertNull(shadowOf(manager).getNotification(412));

        // Hidden again, its toggle pauses.
        controller.pause().stop();
        // actions[1] is the play/pause toggle, while actions[0] was previous.
        shadowOf(manager).getNotification(412).actions[1].actionIntent.send();
        // Pausing stops isReallyPlaying, which the wait polls for.
        ApiTest.idleUntil(() -> !last().isReallyPlaying());
    }

    @Test
    public void entryWithoutAudioOnlyChangesTheTitle() {
        // Post 1201 has audio, file a1201, and post 1001 is the news post that has no audio.
        ArrayList<PostModel> posts = new ArrayList<>(Arrays.asList(post(1201), post(1001)));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPlayerActivity.start(from, posts, 0);
        AudioPlayerActivity audio = Robolectric.buildActivity(AudioPlayerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowMediaPlayer player = playing("/files/a1201.mp3");
        audio.controls.findViewById(R.id.next).performClick();
        ApiTest.idleUntil(() -> title(audio).equals("کی‌روش: برای صعود از گروه می‌جنگیم"));
        // The same player still plays a1201, so moving to an entry without audio neither stops nor
        // replaces playback.
        assertEquals(player, playing("/files/a1201.mp3"));
    }

    @Test
    public void videoPostPlaysAndItsControlsToggleOnTouch() {
        // Started without a post, the player closes.
        ActivityController<VideoPlayerActivity> empty = Robolectric.buildActivity(VideoPlayerActivity.class).create();
        assertTrue(empty.get().isFinishing());
        // Destroyed so the finishing screen does not outlive this part of the test.
        empty.destroy();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayerActivity.start(from, post(1101));
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        VideoPlayerActivity video = controller.get();
        ShadowMediaPlayer first = playing("/files/v1101.mp4");
        assertEquals("ویدیو: خلاصه بازی ایران و مراکش", title(video));
        View root = video.findViewById(R.id.root);
        assertEquals(View.VISIBLE, video.controls.getVisibility());
        // Each ACTION_DOWN at 10,10 toggles the controls, so the first touch hides them and the
        // second shows them again.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, video.controls.getVisibility());
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, video.controls.getVisibility());

        // A new intent with no action starts the playback over with a new player.
        controller.pause().newIntent(new Intent(video.getIntent()).setAction(null)).resume();
        assertNotEquals(first, playing("/files/v1101.mp4"));
    }
}
