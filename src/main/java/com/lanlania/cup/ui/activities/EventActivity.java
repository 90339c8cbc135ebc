/*
 * Shows the events of one match in a swipe-to-refresh list. The match id comes from the MATCH_ID
 * extra. The match itself is either restored from saved state or fetched through
 * MatchEventRequest, which answers with onMatchLoaded or onError. Every refresh scrolls to the
 * top, clears the adapter and loads again, so the list and toolbar title are refilled only by
 * onMatchLoaded.
 */
package com.lanlania.cup.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.config.AppUtils;
import com.lanlania.cup.R;
import com.lanlania.cup.components.MarginItemDecoration;
import com.lanlania.cup.domain.models.MatchModel;
import com.lanlania.cup.repository.api.cache.MatchEventRequest;
import com.lanlania.cup.repository.api.callbacks.MatchCallback;
import com.lanlania.cup.ui.adapters.EventsAdapter;
import com.lanlania.cup.ui.widgets.SwipeLayout;

public class EventActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MatchCallback {
    private MatchEventRequest matchLoader;
    private LinearLayoutManager layoutManager;
    /**
     * Null until it is loaded or restored. It is saved even when null, which onCreate then treats
     * as "needs loading".
     */
    private MatchModel match;
    private int matchId;
    private EventsAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_layout)
    SwipeLayout mSwipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // Read with getInt, matching the int that launch stores.
        matchId = getIntent().getExtras().getInt("MATCH_ID");

        matchLoader = new MatchEventRequest(getActivityContext(), this);

        if (savedInstanceState != null) {
            match = savedInstanceState.getParcelable("MATCH");
        }

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The adapter is created before deciding whether to refresh, because onRefresh clears it.
        // A restored match fills it immediately.
        adapter = new EventsAdapter(getActivityContext(), match);

        layoutManager = new LinearLayoutManager(getActivityContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new MarginItemDecoration(1, false));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mSwipeLayout.setOnRefreshListener(this);

        // With no restored match, the first load goes through onRefresh, so it shows the same
        // spinner and clearing as a swipe does.
        if (match == null) {
            onRefresh();
        } else {
            mToolbar.setTitle(match.getName());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("MATCH", match);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item. Only the home button has an effect here.
        return true;
    }

    @Override
    public void onRefresh() {
        // Also called directly from onCreate and from the error retry, not only from a swipe.
        mSwipeLayout.setRefreshing(true);
        layoutManager.scrollToPositionWithOffset(0, 0);
        adapter.clearMatch();
        matchLoader.loadMatchEvents(matchId);
    }

    @Override
    public final void onMatchLoaded(final MatchModel data) {
        hideRefresh();
        match = data;
        adapter.setMatch(data);
        mToolbar.setTitle(AppUtils.applyFont(this, data.getName()));
    }

    @Override
    public final void onError(String message, int statusCode) {
        hideRefresh();
        // Any error offers a retry through onRefresh, whatever statusCode is.
        AppUtils.show(mSwipeLayout, message, Snackbar.LENGTH_INDEFINITE, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventActivity.this.onRefresh();
            }
        });
    }

    private void hideRefresh() {
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    final void release() {
        refreshAll(matchLoader);
    }

    public static void launch(final Context context, final int matchId) {
        final Intent intent = new Intent(context, EventActivity.class);
        intent.putExtra("MATCH_ID", matchId);
        context.startActivity(intent);
    }
}
