/*
 * Tests the news list on the main screen and the row binding of CardPostAdapter. The first test
 * pages to the end, refreshes against an unreachable server, retries from the snackbar and checks
 * which screen each kind of post opens. The second binds one view holder to two posts in turn, so
 * a recycled row must not keep the category of its previous post.
 */
package com.lanlania.cup.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.config.ApiTest;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostCategoryModel;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.ui.adapters.CardPostAdapter;
import com.lanlania.cup.ui.activities.AudioPlayerActivity;
import com.lanlania.cup.ui.activities.DetailActivity;
import com.lanlania.cup.ui.activities.MainActivity;
import com.lanlania.cup.ui.activities.VideoPlayerActivity;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    @Test
    public void pagesRefreshesRetriesAndRoutesTaps() throws Exception {
        MainActivity main = Screens.startMain();
        NewsFragment news = (NewsFragment) Screens.open(main, 0);
        RecyclerView list = news.mRecyclerView;
        // The first page holds 20 posts.
        ApiTest.idleUntil(() -> list.getAdapter().getItemCount() == 20);

        // Scrolled to the end: page 2 holds the last 8 of 28 posts, page 3 is empty and stops paging.
        list.scrollBy(0, 100000);
        // Page 2 adds the last 8 of 28; the wait also needs loading to finish before the next
        // scroll.
        ApiTest.idleUntil(() -> list.getAdapter().getItemCount() == 28 && !news.mSwipeLayout.isRefreshing());
        list.scrollBy(0, 100000);
        // Scrolling to the end again asks for page 3, and the refresh indicator shows while it
        // loads.
        assertTrue(news.mSwipeLayout.isRefreshing());
        ApiTest.idleUntil(() -> !news.mSwipeLayout.isRefreshing());
        list.scrollBy(0, -500);
        list.scrollBy(0, 100000);
        // Page 3 came back empty, so scrolling back up and to the end again asks for nothing more.
        assertFalse(news.mSwipeLayout.isRefreshing());
        assertEquals(28, list.getAdapter().getItemCount());

        // Pull to refresh against an unreachable server: snackbar; its retry loads page 1 again.
        ApiTest.pointAppAt("http://127.0.0.1:1/device/api/v1/");
        news.onRefresh();
        String retry = main.getString(R.string.retry);
        ApiTest.idleUntil(() -> Screens.texts(main.getWindow().getDecorView()).contains(retry + "|"));
        // The refresh empties the list before its request fails.
        assertEquals(0, list.getAdapter().getItemCount());
        ApiTest.pointAppAtServer();
        // The server is reachable again before the retry is tapped, so page 1 loads.
        main.findViewById(R.id.snackbar_action).performClick();
        ApiTest.idleUntil(() -> list.getAdapter().getItemCount() == 20);

        // Newest first: 1001 news -> detail, 1101 video -> video player, 1201 podcast -> audio player.
        Screens.row(list, 0).performClick();
        assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.row(list, 1).performClick();
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Row 4 is podcast 1201, which opens the audio player.
        Screens.row(list, 4).performClick();
        assertEquals(AudioPlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecycledRowShowsTheCategoryOfItsNewPostOrNone() {
        PostModel video = new PostModel(), plain = new PostModel();
        PostCategoryModel category = new PostCategoryModel();
        category.setName("ویدیو");
        video.setPostCategories(Collections.singletonList(category));
        for (PostModel post : Arrays.asList(video, plain)) {
            post.setPublisheDate(new Date());
            // The path starts with "/", so resolving it keeps only the scheme, host and port of
            // the base URL.
            post.setImageUrl(java.net.URI.create(ApiTest.server().baseUrl()).resolve("/files/p1001.png").toString());
        }
        CardPostAdapter adapter = new CardPostAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(video, plain)), null);
        // The FrameLayout serves only as the parent for inflation; view type 0 gives the card row.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        TextView shown = (TextView) row.itemView.findViewById(R.id.category);
        adapter.onBindViewHolder(row, 0);
        assertEquals("ویدیو", shown.getText().toString());
        // The same holder is bound to the post with no categories, so its category text must be
        // cleared to empty.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", shown.getText().toString());
    }
}
