package com.lanlania.cup.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import com.app.config.ApiTest;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.MatchModel;
import com.lanlania.cup.ui.activities.EventActivity;
import com.lanlania.cup.ui.activities.MainActivity;
import com.lanlania.cup.ui.adapters.TodayMatchesAdapter;

import java.util.ArrayList;
import java.util.Calendar;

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

        Screens.row(list, indexOf(matches, 33)).performClick();   // not started yet: nothing opens
        assertNull(shadowOf(main).getNextStartedActivity());
        View held = Screens.row(list, indexOf(matches, 31));   // Morocco 0 - 1 Iran, held at 00:00, so it shows the score at any hour
        assertTrue(Screens.texts(held), Screens.texts(held).matches("مراکش\\|1 - 0\\|90\\|ایران\\|"));
        held.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());

        EventActivity events = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        RecyclerView eventList = (RecyclerView) events.findViewById(R.id.recycler_view);
        ApiTest.idleUntil(() -> eventList.getAdapter().getItemCount() == 3);
        assertEquals("مراکش - ایران", ((Toolbar) events.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("21\u2032|کارت زرد برای امرابط|", Screens.texts(Screens.row(eventList, 0)));
        events.onRefresh();
        assertEquals(0, eventList.getAdapter().getItemCount());
        ApiTest.idleUntil(() -> eventList.getAdapter().getItemCount() == 3);

        EventActivity broken = Robolectric.buildActivity(EventActivity.class,
                new Intent().putExtra("MATCH_ID", 990)).setup().get();
        String retry = main.getString(R.string.retry);
        ApiTest.idleUntil(() -> Screens.texts(broken.getWindow().getDecorView()).contains(retry + "|"));
    }

    @Test
    public void tvScheduleRowsShowTeamsWeekdayDateTime() {
        TvScheduleFragment tv = (TvScheduleFragment) Screens.open(main, R.id.action_tv_schedule);
        ApiTest.idleUntil(() -> tv.mRecyclerView.getAdapter().getItemCount() == 3);
        String today = main.getResources().getStringArray(R.array.persian_week_days)[
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7];
        String row = Screens.texts(Screens.row(tv.mRecyclerView, 0));
        assertTrue(row, row.matches("ایران - پرتغال\\|جام جهانی ۲۰۱۸\\|" + today + "، 1[34]\\d\\d/\\d\\d?/\\d\\d?\\|ساعت 22:30\\|"));
    }

    @Test
    public void standingsFillTheSpinnerAndShowTheChosenTable() {
        CompetitionStandingFragment standing = (CompetitionStandingFragment) Screens.open(main, R.id.action_standing);
        Spinner spinner = standing.mSpinner;
        RecyclerView table = standing.mRecyclerView;
        ApiTest.idleUntil(() -> spinner.getAdapter() != null && table.getAdapter().getItemCount() > 0);
        assertEquals(2, spinner.getAdapter().getCount());   // the inactive competition is left out
        int last = Integer.MAX_VALUE;
        for (int i = 0; i < table.getAdapter().getItemCount(); i++) {
            String[] cells = Screens.texts(Screens.row(table, i)).split("\\|");
            assertEquals(String.valueOf(i + 1), cells[0]);
            assertTrue(Integer.parseInt(cells[3]) <= last);
            last = Integer.parseInt(cells[3]);
        }
        spinner.setSelection(1);
        ApiTest.idleUntil(() -> table.getAdapter().getItemCount() > 0
                && Screens.texts(table).contains("استقلال"));
    }
}
