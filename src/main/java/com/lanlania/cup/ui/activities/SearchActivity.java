/*
 * Searches posts by query and category and shows the results in a grid that loads further pages as
 * the user scrolls. A query can come from the start intent, from a new intent, or from typing or
 * picking a suggestion in the search view. Each of these paths resets paging through restartSearch
 * and requests page 1 from SearchRequest. Results return through onPostsLoaded, which appends them
 * and advances the page, while reload and onError report empty results or failures. The progress
 * bar's visibility doubles as the in-flight flag that keeps InfiniteScrollListener from requesting
 * a page twice, and pressing back returns the current query to the caller.
 */
package com.lanlania.cup.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.config.AppUtils;
import com.lapism.searchview.SearchAdapter;
import com.lapism.searchview.SearchHistoryTable;
import com.lapism.searchview.SearchItem;
import com.lapism.searchview.SearchView;
import com.lanlania.cup.R;
import com.lanlania.cup.components.InfiniteScrollListener;
import com.lanlania.cup.components.MarginItemDecoration;
import com.lanlania.cup.components.PagedContent;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.helpers.ViewHelper;
import com.lanlania.cup.repository.api.cache.SearchRequest;
import com.lanlania.cup.repository.api.callbacks.PostsRefreshCallback;
import com.lanlania.cup.ui.adapters.CardPostAdapter;
import com.lanlania.cup.ui.adapters.PostClickListener;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements SearchAdapter.OnItemClickListener,
        SearchView.OnQueryTextListener, SearchView.OnOpenCloseListener, SearchView.OnMenuClickListener,
        PagedContent, PostsRefreshCallback, PostClickListener {

    @BindDimen(R.dimen.list_item_margin)
    int mListItemMargin;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    private SearchHistoryTable searchHistory;
    private SearchRequest postLoader;
    private GridLayoutManager layoutManager;
    private String query;
    /**
     * Sent with every page request; it is 0 when the intent has no CATEGORY.
     */
    private int category;
    /**
     * The next page to request; restartSearch resets it to 1 and each loaded page increments it.
     */
    private int page = 1;
    /**
     * endReached stops further paging. searchIdle is false from a submitted query until the next
     * onClose.
     */
    private boolean endReached, searchIdle = true;
    private CardPostAdapter adapter;
    private ArrayList<PostModel> results;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        searchHistory = new SearchHistoryTable(this);
        SearchAdapter searchAdapter = new SearchAdapter(this);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnOpenCloseListener(this);
        mSearchView.setOnMenuClickListener(this);
        searchAdapter.addOnItemClickListener(this);
        mSearchView.setAdapter(searchAdapter);

        results = new ArrayList<>();
        adapter = new CardPostAdapter(this, results, this);
        // The column count comes from a resource, so it can differ by configuration;
        // onConfigurationChanged applies it again.
        layoutManager = new GridLayoutManager(this, getColumnCount());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new MarginItemDecoration(mListItemMargin));
        mRecyclerView.setAdapter(adapter);
        InfiniteScrollListener infiniteScrollListener = new InfiniteScrollListener(this);
        // The scroll listener calls loadMoreIfNeeded, which is gated by endReached and by the
        // progress bar's visibility.
        mRecyclerView.addOnScrollListener(infiniteScrollListener);

        postLoader = new SearchRequest(this, this);
        // Runs the first search through the same path as later intents; start always puts the
        // extras this reads.
        onNewIntent(getIntent());
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Empty when QUERY is absent. The query is shown in the search view and the result list
        // restarts.
        query = intent.getExtras().getString("QUERY", "");
        category = intent.getExtras().getInt("CATEGORY");
        mSearchView.setQuery(query);
        restartSearch();
    }

    private int getColumnCount() {
        return getResources().getInteger(R.integer.columns_count);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        layoutManager.setSpanCount(getColumnCount());
    }

    @Override
    public final boolean onClose() {

        // Returns false in both branches. The only effect is resetting searchIdle and calling
        // removeFocus() after a submitted search.
        if (!searchIdle) {
            searchIdle = true;
            mSearchView.removeFocus();
            return false;
        }

        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        submitQuery(query, true);
        return true;
    }

    private void submitQuery(String query, boolean addToHistory) {
        this.query = query;
        // Empty queries are still searched but are not stored in history, and suggestion picks
        // pass false so they never add to it.
        if (addToHistory && !TextUtils.isEmpty(query)) {
            searchHistory.addItem(new SearchItem(query));
        }
        mSearchView.hideKeyboard();
        mSearchView.hideSuggestions();
        // Marks a submitted search so that the next onClose removes focus.
        searchIdle = false;
        restartSearch();
    }

    private void loadPage() {
        // A visible progress bar marks a request in flight, and hideProgress in each callback
        // clears it.
        mProgressBar.setVisibility(View.VISIBLE);
        postLoader.loadSearch(query, page, category);
    }

    private void restartSearch() {
        page = 1;
        endReached = false;
        // Clearing and scrolling to the top before loading page 1 keeps old results from mixing
        // with those for the new query.
        adapter.clearPosts();
        layoutManager.scrollToPositionWithOffset(0, 0);
        loadPage();
        // Logs every restarted search, including those started from intents.
        AppUtils.logSearch(query);
    }

    @Override
    public final void onItemClick(View view) {
        // The suggestion text becomes the query without being added to history.
        String suggestion = ViewHelper.getItemText(view);
        mSearchView.setQuery(suggestion);
        submitQuery(suggestion, false);
    }

    private void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void showMessage(String message) {
        AppUtils.show(mRecyclerView, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns the current search text with RESULT_OK to the activity that called start.
        intent.putExtra("QUERY", mSearchView.getQuery());
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected final void release() {
        refreshAll(postLoader);
    }

    @Override
    public final void loadMoreIfNeeded() {
        // A visible progress bar means a page is already loading, so scrolling during a load does
        // not request the same page twice.
        if (!endReached && mProgressBar.getVisibility() != View.VISIBLE)
            loadPage();
    }

    @Override
    public final void onMenuClick() {
        onBackPressed();
    }

    public static void start(Activity context, int requestCode, String query, int category) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("QUERY", query);
        intent.putExtra("CATEGORY", category);
        // The result comes back through onBackPressed, which always sets RESULT_OK with the
        // current query.
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onPostsLoaded(ArrayList<PostModel> posts) {
        hideProgress();
        adapter.addPosts(posts);
        // For example, if page 1 returns ten posts, page becomes 2; if page 2 then returns none,
        // endReached turns true and paging stops, leaving page at 3 but never requesting it.
        page++;
        endReached = posts.size() == 0;
    }

    @Override
    public final void reload() {
        hideProgress();
        // The adapter's list is the one shown. The not-found message appears only when it is still
        // empty.
        if (AppUtils.isEmpty(adapter.getPosts())) {
            // Marking the end stops scrolling from retrying an empty search.
            endReached = true;
            showMessage(getString(R.string.search_not_found));
        }
    }

    @Override
    public final void onError(String message, int errorCode) {
        hideProgress();
        showMessage(message);
    }

    @Override
    public final void onPostClick(final PostModel post, final int position) {
        // Video and audio posts open their player activities, and all other posts open the detail
        // screen.
        if (post.isVideo())
            VideoPlayerActivity.start(getActivityContext(), post);
        else if (post.isAudio())
            AudioPlayerActivity.start(getActivityContext(), post);
        else
            DetailActivity.launch(getActivityContext(), post);
    }
}
