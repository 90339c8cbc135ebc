/*
 * Walks MainActivity's menu-driven navigation in one test. It covers the news section on start,
 * the standing section, the search hand-off and its returned query, search from the newspapers
 * section, and back navigation. Each test builds a new activity after pointing the app at the test
 * server. The section helper drains the main looper before looking up the fragment in the
 * container, because fragment transactions started by menu clicks run asynchronously.
 */
package com.lanlania.cup.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.app.config.ApiTest;
import com.lanlania.cup.R;
import com.lanlania.cup.ui.fragments.CompetitionStandingFragment;
import com.lanlania.cup.ui.fragments.NewsFragment;
import com.lanlania.cup.ui.fragments.NewsPapersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        ApiTest.pointAppAtServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment section() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void showsNewsFirstThenThePickedSection() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertTrue(section() instanceof NewsFragment);
        assertEquals(activity.getString(R.string.latest_news), toolbar.getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.action_standing);
        assertTrue(section() instanceof CompetitionStandingFragment);
        assertEquals(activity.getString(R.string.competition_standing), toolbar.getTitle().toString());
        // The standing section shows its toolbar without elevation.
        assertEquals(0f, ViewCompat.getElevation(toolbar), 0f);

        shadowOf(activity).clickMenuItem(R.id.action_search);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // From the news section, search opens with category 0.
        assertEquals(0, search.getIntExtra("CATEGORY", -1));
        // The query search hands back opens the next search.
        SearchActivity searching = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        ((EditText) searching.findViewById(R.id.searchEditText_input)).setText("توپ طلا");
        // Back from search sets its result, and receiveResult feeds that result to MainActivity as
        // though SearchActivity had finished; the next search then carries the typed query as
        // QUERY.
        searching.onBackPressed();
        shadowOf(activity).receiveResult(search, shadowOf(searching).getResultCode(), shadowOf(searching).getResultIntent());
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals("توپ طلا", shadowOf(activity).getNextStartedActivity().getStringExtra("QUERY"));

        // From the newspapers, search goes out with the shown paper's category.
        shadowOf(activity).clickMenuItem(R.id.action_newspapers);
        // Drains the looper so the newspapers fragment is attached before search reads its
        // category.
        section();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(493, shadowOf(activity).getNextStartedActivity().getIntExtra("CATEGORY", -1));

        // Back returns to news and restores the news title.
        activity.onBackPressed();
        assertTrue(section() instanceof NewsFragment);
        assertEquals(activity.getString(R.string.latest_news), toolbar.getTitle().toString());
        // The paper tabs went with their section.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof NewsPapersFragment);
        }
    }
}
