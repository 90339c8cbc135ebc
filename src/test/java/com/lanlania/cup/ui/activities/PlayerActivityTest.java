package com.lanlania.cup.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.config.ApiTest;
import com.lanlania.cup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        ApiTest.pointAppAtServer();
        // Every data source prepares at once and lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private ShadowMediaPlayer playing(String file) {
        ApiTest.idleUntil(() -> !players.isEmpty() && players.get(players.size() - 1).isReallyPlaying()
                && players.get(players.size() - 1).getDataSource().equals(org.robolectric.shadows.util.DataSource.toDataSource(
                        RuntimeEnvironment.getApplication(), android.net.Uri.parse(ApiTest.server().baseUrl().replaceAll("/device/api/v1/$", "") + file))));
        return players.get(players.size() - 1);
    }

    private static String title(PlayerActivity activity) {
        return ((TextView) activity.controls.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void podcastPlaylistPlaysMovesAndAnswersTheNotification() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_podcast);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        ApiTest.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        ActivityController<AudioPlayerActivity> controller = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup();
        AudioPlayerActivity audio = controller.get();
        playing("/files/a1202.mp3");
        assertEquals("پادکست: مرور هفته اول", title(audio));

        audio.controls.findViewById(R.id.next).performClick();
        playing("/files/a1203.mp3");
        assertEquals("پادکست: تاریخچه ایران در جام جهانی", title(audio));
        assertFalse(audio.controls.findViewById(R.id.next).isEnabled());

        // Hidden while playing: the notification shows the entry; its previous action moves back.
        controller.pause().stop();
        NotificationManager manager = (NotificationManager) audio.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(412);
        assertEquals("پادکست: تاریخچه ایران در جام جهانی", shadowOf(notification).getContentText());
        shadowOf(notification.actions[0].actionIntent).send();
        playing("/files/a1202.mp3");
        ApiTest.idleUntil(() -> "پادکست: مرور هفته اول".equals(shadowOf(shadowOf(manager).getNotification(412)).getContentText()));

        // Its toggle pauses.
        shadowOf(manager).getNotification(412).actions[1].actionIntent.send();
        ApiTest.idleUntil(() -> !players.get(players.size() - 1).isReallyPlaying());
    }
}
