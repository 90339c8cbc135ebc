/*
 * Shows the TV schedule as one list, loaded from a TvScheduleCache in a single request with no
 * paging. A refresh scrolls to the top, clears the adapter and calls showRefreshing, which also
 * sends the request. The answer comes back through onPostDetailListLoaded, which adds the
 * schedules and updates the empty state, while an error hides the spinner and offers a retry.
 */
package com.lanlania.cup.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.app.config.AppUtils;
import com.lanlania.cup.R;
import com.lanlania.cup.components.MarginItemDecoration;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.repository.api.cache.TvScheduleCache;
import com.lanlania.cup.repository.api.callbacks.PostDetailListRefreshCallback;
import com.lanlania.cup.ui.adapters.TvScheduleAdapter;

import java.util.ArrayList;

public class TvScheduleFragment extends BaseListFragment
        implements PostDetailListRefreshCallback {

    private TvScheduleCache repository;
    private TvScheduleAdapter adapter;

    public static TvScheduleFragment newInstance() {
        Bundle args = new Bundle();
        TvScheduleFragment fragment = new TvScheduleFragment();
        // The bundle is empty, but setting it means getArguments returns a bundle rather than
        // null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new TvScheduleCache(getContext(), this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs only when the adapter holds no schedules; a non-empty adapter is
        // kept as it is.
        if (AppUtils.isEmpty(adapter.getSchedules())) {
            onRefresh();
        }
    }

    @Override
    protected final void setupRecyclerView() {
        super.setupRecyclerView();
        // No scroll listener is added, because loadSchedule takes no page number and the list is
        // never extended.
        mRecyclerView.addItemDecoration(new MarginItemDecoration(mListItemMargin, true));
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    final int getTitleRes() {
        return R.string.tv_schedule;
    }

    @Override
    final void loadData(Bundle savedInstanceState) {
        ArrayList<PostDetailModel> schedules = restoreList(savedInstanceState);
        adapter = new TvScheduleAdapter(schedules, getContext());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected final ArrayList<? extends Parcelable> getListItems() {
        return adapter == null ? null : adapter.getSchedules();
    }

    @Override
    public void onRefresh() {
        // There is no page counter to reset; clearing first makes the reply replace the old list
        // instead of adding to it.
        layoutManager.scrollToPositionWithOffset(0, 0);
        adapter.clearSchedules();
        showRefreshing();
    }

    @Override
    public final void showRefreshing() {
        super.showRefreshing();
        // Shows the spinner and starts the single load; both the first load and each refresh pass
        // through here.
        repository.loadSchedule();
    }

    @Override
    public final void onPostDetailListLoaded(ArrayList<PostDetailModel> schedules) {
        hideRefreshing();
        // Appends to whatever the adapter holds; because onRefresh clears it first, a refresh ends
        // with only the new list.
        adapter.addSchedules(schedules);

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
}
