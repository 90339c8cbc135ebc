/*
 * Runs the search screen the way the main screen launches it, through its input, result pages,
 * query history suggestions and result intent. Each test gets a fresh plain host activity that
 * acts as the caller. start() launches the screen for a result and stores its controller, so a
 * later newIntent reaches the latest screen. The stored queries persist between two launches
 * within one test, which the suggestions part relies on.
 */
package com.lanlania.cup.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.config.ApiTest;
import com.lanlania.cup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Stands in the caller's role, so the started intent and the returned query can be read from
     * it.
     */
    private Activity host;
    /**
     * Replaced by every start(), so newIntent below targets the second screen.
     */
    private ActivityController<SearchActivity> controller;

    @Before
    public void setUp() {
        ApiTest.pointAppAtServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the search as the main screen does, and waits for the first page of the empty query. */
    private SearchActivity start() {
        // The same arguments the main screen uses, with an empty query; the screen still loads a
        // first page of 20.
        SearchActivity.start(host, 1, "", 0);
        controller = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup();
        SearchActivity activity = controller.get();
        // 20 is the full first page; page 2 of the query below adds only 3 more.
        ApiTest.idleUntil(() -> resultCount(activity) == 20);
        return activity;
    }

    private static void submit(SearchActivity activity, String query) {
        EditText input = (EditText) activity.findViewById(R.id.searchEditText_input);
        // Focus is taken before typing, as the suggestions part below also does.
        input.requestFocus();
        input.setText(query);
        // Simulates the keyboard's search key, which submits the query through the editor action
        // listener.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static int resultCount(SearchActivity activity) {
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Needs the adapter to be set, which holds once the screen is set up.
        return results.getAdapter().getItemCount();
    }

    @Test
    public void searchesPagesRemembersAndReturnsTheQuery() {
        SearchActivity activity = start();
        submit(activity, "ای");
        ApiTest.idleUntil(() -> resultCount(activity) == 20);
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Scrolling far past the end triggers the next page, raising 20 rows to 23.
        results.scrollBy(0, 100000);
        ApiTest.idleUntil(() -> resultCount(activity) == 23);
        // Past the last page: the empty page 3 ends the list with no message over its rows.
        final int asked = ApiTest.server().hits("search/page/3/");
        results.scrollBy(0, 100000);
        ApiTest.idleUntil(() -> ApiTest.server().hits("search/page/3/") > asked
                && activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // An empty later page ends paging silently, while a query with no results at all shows the
        // not-found message.
        assertNull(activity.findViewById(R.id.snackbar_text));

        submit(activity, "q q");
        ApiTest.idleUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.search_not_found),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        activity.onBackPressed();
        // Back returns the last submitted query in the QUERY extra.
        assertEquals("q q", shadowOf(activity).getResultIntent().getStringExtra("QUERY"));

        // Next time, typing offers the stored queries that hold the text, newest first; tapping one searches it.
        SearchActivity next = start();
        EditText input = (EditText) next.findViewById(R.id.searchEditText_input);
        input.requestFocus();
        input.setText("");
        RecyclerView suggestions = (RecyclerView) next.findViewById(R.id.recyclerView_result);
        // With empty text both stored queries appear, and the newest, "q q", comes first.
        ApiTest.idleUntil(() -> suggestions.getChildCount() == 2);
        assertEquals("q q", text(suggestions, 0));
        // Only the stored query containing this letter stays listed, which drops "q q".
        input.setText("ا");
        ApiTest.idleUntil(() -> suggestions.getChildCount() == 1);
        assertEquals("ای", text(suggestions, 0));
        // Tapping a suggestion fills the input and searches it at once.
        suggestions.getChildAt(0).performClick();
        ApiTest.idleUntil(() -> resultCount(next) == 20);
        assertEquals("ای", input.getText().toString());

        // A new intent to the running screen searches its own query.
        controller.newIntent(new Intent(next, SearchActivity.class).putExtra("QUERY", "VAR").putExtra("CATEGORY", 480));
        ApiTest.idleUntil(() -> resultCount(next) == 2);
        assertEquals("VAR", input.getText().toString());
        // Exactly one request for that page proves the new intent searched once.
        assertEquals(1, ApiTest.server().hits("search/page/1/text/VAR/category/480/"));
    }

    private static String text(RecyclerView list, int position) {
        // getChildAt indexes the laid-out children, which match adapter positions here because the
        // suggestion list starts at its top.
        return ((TextView) list.getChildAt(position).findViewById(R.id.textView_item_text)).getText().toString();
    }
}
