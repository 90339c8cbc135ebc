/*
 * Shows today's matches in one column, paged the same way as the category lists. showRefreshing
 * requests currentPage from a TodayMatchesRequest, onMatchesLoaded appends that page to the
 * adapter and moves to the next page, and an empty page stops further loading. Unlike
 * PostListFragment, it keeps its own adapter and adds the loaded matches itself. A tap opens the
 * event screen only for a match that has started or is held.
 */
package com.lanlania.cup.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.app.config.AppUtils;
import com.lanlania.cup.R;
import com.lanlania.cup.components.InfiniteScrollListener;
import com.lanlania.cup.components.MarginItemDecoration;
import com.lanlania.cup.components.PagedContent;
import com.lanlania.cup.domain.models.MatchModel;
import com.lanlania.cup.repository.api.cache.TodayMatchesRequest;
import com.lanlania.cup.repository.api.callbacks.MatchesCallback;
import com.lanlania.cup.ui.activities.EventActivity;
import com.lanlania.cup.ui.adapters.ItemClickListener;
import com.lanlania.cup.ui.adapters.TodayMatchesAdapter;

import java.util.ArrayList;

public class TodayMatchesFragment extends BaseListFragment implements PagedContent,
        MatchesCallback, ItemClickListener {

    private TodayMatchesRequest repository;
    private TodayMatchesAdapter adapter;

    /**
     * Marks that an empty page arrived; after that, loadMoreIfNeeded makes no more requests.
     */
    private boolean reachedEnd;

    public static TodayMatchesFragment newInstance() {
        return new TodayMatchesFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new TodayMatchesRequest(getContext(), this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created in loadData, so that must already have run; an empty match list
        // starts the first load.
        if (AppUtils.isEmpty(adapter.getMatches())) {
            onRefresh();
        }
    }


    @Override
    protected final void setupRecyclerView() {
        super.setupRecyclerView();
        mRecyclerView.addOnScrollListener(new InfiniteScrollListener(this));
        mRecyclerView.addItemDecoration(new MarginItemDecoration(mListItemMargin, false));
    }


    @Override
    final int getColumnCount() {
        return 1;
    }


    @Override
    public final int getItemType() {
        // A constant 0, unlike the category fragments, which return their category id.
        return 0;
    }


    @Override
    final int getTitleRes() {
        return R.string.live_scores;
    }


    @Override
    final void loadData(Bundle savedInstanceState) {
        ArrayList<MatchModel> matches = restoreList(savedInstanceState);
        adapter = new TodayMatchesAdapter(getContext(), matches, this);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    protected final ArrayList<? extends Parcelable> getListItems() {
        // Null until loadData has built the adapter.
        return adapter == null ? null : adapter.getMatches();
    }


    @Override
    final void showRefreshing() {
        super.showRefreshing();
        // Each call requests currentPage; the result arrives in onMatchesLoaded or onError.
        repository.loadTodayMatches(currentPage);
    }


    @Override
    public final void loadMoreIfNeeded() {
        // Skips the request while one is in flight or after the last page has been reached.
        if (!reachedEnd && !mSwipeLayout.isRefreshing())
            showRefreshing();
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        layoutManager.scrollToPositionWithOffset(0, 0);
        // Clearing before the request keeps old matches from mixing with the new page 1.
        adapter.clearMatches();
        showRefreshing();
    }


    @Override
    public final void onMatchesLoaded(ArrayList<MatchModel> matches) {
        hideRefreshing();
        adapter.addMatches(matches);
        // The page number advances only after a successful load, so a failed page is requested
        // again on retry.
        currentPage++;
        reachedEnd = matches.size() == 0;

        // Updates the empty state from the adapter's current contents after the append.
        updateEmptyState(adapter);
    }


    @Override
    public final void onError(String errorMessage, int requestCode) {
        hideRefreshing();
        showRetrySnackbar(errorMessage);
    }


    @Override
    protected final void releaseResources() {
        disposeAll(repository);
    }


    @Override
    public final void onItemClick(int position) {
        // position indexes the adapter's list, so it must lie within the matches currently held.
        MatchModel match = adapter.getMatches().get(position);
        // A tap on a match that has neither started nor been held does nothing.
        if (match.isMatchStarted() || match.isHeld())
            EventActivity.launch(getContext(), match.getMatchId());
    }
}
