/*
 * Covers the match sections of the main screen: today's matches with their event screen, the TV
 * schedule, the standings, and leaving standings before its answer arrives. setUp starts a fresh
 * main screen for each test, and each test opens its section through Screens.open. Rows are
 * checked as their visible texts, each followed by "|", as returned by Screens.texts.
 */
package com.lanlania.cup.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.config.ApiTest;
import com.app.config.AppUtils;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.MatchModel;
import com.lanlania.cup.domain.models.PostTypeAttrValueModel;
import com.lanlania.cup.domain.postdetail.TvScheduleInfo;
import com.lanlania.cup.ui.activities.EventActivity;
import com.lanlania.cup.ui.activities.MainActivity;
import com.lanlania.cup.ui.adapters.TodayMatchesAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchSectionsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = Screens.startMain();
    }

    /**
     * Finds a row by match id so the test does not depend on the adapter's order; an absent id
     * fails the test with an AssertionError.
     */
    private static int indexOf(ArrayList<MatchModel> matches, int matchId) {
        for (int i = 0; i < matches.size(); i++) if (matches.get(i).getMatchId() == matchId) return i;
        throw new AssertionError("no match " + matchId);
    }

    @Test
    public void todaysMatchesOpenTheEventsOfStartedOnes() {
        TodayMatchesFragment today = (TodayMatchesFragment) Screens.open(main, R.id.action_live_scores);
        RecyclerView list = today.mRecyclerView;
        ApiTest.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        ArrayList<MatchModel> matches = ((TodayMatchesAdapter) list.getAdapter()).getMatches();

        // Match 33 has not started, so tapping it starts no activity.
        Screens.row(list, indexOf(matches, 33)).performClick();   // not started yet: nothing opens
        assertNull(shadowOf(main).getNextStartedActivity());
        View held = Screens.row(list, indexOf(matches, 31));   // Morocco 0 - 1 Iran, held at 00:00, so it shows the score at any hour
        // The failure message is the row's texts, so a mismatch shows what was drawn.
        assertTrue(Screens.texts(held), Screens.texts(held).matches("مراکش\\|1 - 0\\|90\\|ایران\\|"));
        // Each team's goals stand on its own side of the score.
        TextView score = (TextView) held.findViewById(R.id.status);
        // Which side the home team sits on depends on the layout direction, so the expected order
        // of the goals is taken from the names' positions.
        boolean homeOnRight = held.findViewById(R.id.team_home_name).getLeft() > held.findViewById(R.id.team_away_name).getLeft();
        // getPrimaryHorizontal gives the x offset of a character; in the score text the '0' is the
        // home goals and the '1' the away goals, so their offsets are compared with the names'
        // sides.
        float home = score.getLayout().getPrimaryHorizontal(score.getText().toString().indexOf('0'));
        float away = score.getLayout().getPrimaryHorizontal(score.getText().toString().indexOf('1'));
        assertEquals(homeOnRight, home > away);
        held.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Tapping a started match opens the event screen.
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());

        EventActivity events = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        RecyclerView eventList = (RecyclerView) events.findViewById(R.id.recycler_view);
        ApiTest.idleUntil(() -> eventList.getAdapter().getItemCount() == 3);
        assertEquals("مراکش - ایران", ((Toolbar) events.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("21\u2032|کارت زرد برای امرابط|", Screens.texts(Screens.row(eventList, 0)));
        events.onRefresh();
        // A refresh clears the list at once and then loads the three events again.
        assertEquals(0, eventList.getAdapter().getItemCount());
        ApiTest.idleUntil(() -> eventList.getAdapter().getItemCount() == 3);

        // Built with only a match id; for match 990 the screen ends showing the retry action.
        EventActivity broken = Robolectric.buildActivity(EventActivity.class,
                new Intent().putExtra("MATCH_ID", 990)).setup().get();
        String retry = main.getString(R.string.retry);
        ApiTest.idleUntil(() -> Screens.texts(broken.getWindow().getDecorView()).contains(retry + "|"));
    }

    @Test
    public void tvScheduleRowsShowTeamsWeekdayDateTime() {
        TvScheduleFragment tv = (TvScheduleFragment) Screens.open(main, R.id.action_tv_schedule);
        ApiTest.idleUntil(() -> tv.mRecyclerView.getAdapter().getItemCount() == 3);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, and % 7 maps Saturday to 0 and Sunday to
        // 1, so the array starts at Saturday.
        String today = main.getResources().getStringArray(R.array.persian_week_days)[
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7];
        String row = Screens.texts(Screens.row(tv.mRecyclerView, 0));
        // The date part accepts any year from 1300 to 1499 and one- or two-digit month and day, so
        // the check does not depend on the current date.
        assertTrue(row, row.matches("ایران - پرتغال\\|جام جهانی ۲۰۱۸\\|" + today + "، 1[34]\\d\\d/\\d\\d?/\\d\\d?\\|ساعت 22:30\\|"));
        // Channel 3, varzesh, and the launcher icon for a row without a channel.
        int[] icons = {R.drawable.channel_3, R.drawable.channel_varzesh, R.mipmap.ic_launcher};
        for (int i = 0; i < icons.length; i++) {
            final ImageView logo = (ImageView) Screens.row(tv.mRecyclerView, i).findViewById(R.id.tv_logo);
            ApiTest.idleUntil(() -> logo.getDrawable() != null);
            // Glide wraps the loaded image, so the bitmap comes from the drawable's current state.
            Bitmap drawn = ((GlideBitmapDrawable) logo.getDrawable().getCurrent()).getBitmap();
            Bitmap icon = BitmapFactory.decodeResource(main.getResources(), icons[i]);
            // Comparing only the centre pixel of each bitmap checks that the right icon was drawn,
            // even when the two bitmaps differ in size.
            assertEquals(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        }
        // A date without its day gives no date.
        PostTypeAttrValueModel type = new PostTypeAttrValueModel(), date = new PostTypeAttrValueModel();
        type.setSlug("TvScheduleDate");
        date.setPostTypeAttr(type);
        // A year and month with no day, for which getDate returns null.
        date.setValue("1397/03");
        assertNull(new TvScheduleInfo(Collections.singletonList(date)).getDate(main));
    }

    @Test
    public void standingsFillTheSpinnerAndShowTheChosenTable() {
        CompetitionStandingFragment standing = (CompetitionStandingFragment) Screens.open(main, R.id.action_standing);
        Spinner spinner = standing.mSpinner;
        RecyclerView table = standing.mRecyclerView;
        ApiTest.idleUntil(() -> spinner.getAdapter() != null && table.getAdapter().getItemCount() > 0);
        // Two entries means the inactive competition is left out.
        assertEquals(2, spinner.getAdapter().getCount());   // the inactive competition is left out
        int last = Integer.MAX_VALUE;
        for (int i = 0; i < table.getAdapter().getItemCount(); i++) {
            String[] cells = Screens.texts(Screens.row(table, i)).split("\\|");
            assertEquals(String.valueOf(i + 1), cells[0]);
            // Column 0 is the rank, 1 for the first row, and column 3 must never rise from one row
            // to the next.
            assertTrue(Integer.parseInt(cells[3]) <= last);
            last = Integer.parseInt(cells[3]);
        }
        spinner.setSelection(1);
        // Choosing the second competition loads its own table, which lists this team.
        ApiTest.idleUntil(() -> table.getAdapter().getItemCount() > 0
                && Screens.texts(table).contains("استقلال"));
    }

    @Test
    public void leavingStandingsBeforeItsAnswerArrives() {
        final boolean[] answered = {false};
        // Records when the request for active competitions finishes, whatever its result.
        AppUtils.getRequestQueue().addRequestFinishedListener(request -> answered[0] |= request.getUrl().contains("competition/active"));
        shadowOf(main).clickMenuItem(R.id.action_standing);
        // Switching to news before that answer arrives must still open the news fragment, and the
        // late answer must then finish without breaking the screen.
        assertTrue(Screens.open(main, R.id.action_news) instanceof NewsFragment);
        ApiTest.idleUntil(() -> answered[0]);
    }
}
