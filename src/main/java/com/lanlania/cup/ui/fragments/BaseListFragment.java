/*
 * Base for paged list screens. It inflates fragment_list, binds its views, listens for
 * swipe-to-refresh and builds a grid whose column count comes from a resource, then hands over to
 * the subclass's loadData. The current page is saved under "PAGE" and read back in onCreate. The
 * subclass's items are saved under "LIST" and come back through restoreList, which subclasses call
 * from loadData. Helpers show or hide the refresh indicator, a retry snackbar and the empty view.
 */
package com.lanlania.cup.ui.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.config.AppUtils;
import com.lanlania.cup.R;
import com.lanlania.cup.ui.widgets.SwipeLayout;

import java.util.ArrayList;

public abstract class BaseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.empty) TextView mEmptyView;
    @BindView(R.id.swipe_layout) SwipeLayout mSwipeLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindDimen(R.dimen.list_item_margin) int mListItemMargin;
    GridLayoutManager layoutManager;

    /**
     * Starts at 0, or at the saved value when the fragment is recreated. It is written back on
     * every onSaveInstanceState.
     */
    int currentPage;

    /**
     * Whatever this returns is stored under "LIST", so it must be the list the adapter shows.
     */
    protected abstract ArrayList<? extends Parcelable> getListItems();

    /**
     * Called last in onViewCreated, after the grid layout manager is set. The saved state is
     * passed through so the subclass can restore its list.
     */
    abstract void loadData(Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("PAGE");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate and restoreList.
        outState.putInt("PAGE", currentPage);
        outState.putParcelableArrayList("LIST", getListItems());
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeLayout.setOnRefreshListener(this);
        mEmptyView.setText(R.string.empty_view);
        // The layout manager is attached before loadData, which is where subclasses attach their
        // adapter.
        setupRecyclerView();
        loadData(savedInstanceState);
    }

    void setupRecyclerView() {
        layoutManager = new GridLayoutManager(getContext(), getColumnCount());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    final void showRetrySnackbar(String message) {
        if (getView() != null) {
            // The snackbar is skipped once the view is gone. Tapping retry calls showRefreshing, which
            // each list overrides to request its data again.
            AppUtils.show(getView(), message, Snackbar.LENGTH_INDEFINITE, v -> showRefreshing());
        }
    }

    int getColumnCount() {
        // columns_count can differ by configuration, so the value is read again whenever it is
        // needed.
        return getResources().getInteger(R.integer.columns_count);
    }

    void showRefreshing() {
        mSwipeLayout.setRefreshing(true);
    }

    final void hideRefreshing() {
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rereads the column count so a rotation regrids the existing list without rebuilding it.
        layoutManager.setSpanCount(getColumnCount());
    }

    /**
     * Left empty here, so a swipe does nothing unless a subclass overrides this method.
     */
    @Override
    public void onRefresh() {
        // do nothing
    }

    /**
     * A missing adapter is treated as having one item, so the empty view stays hidden. An adapter
     * with 0 items shows the empty view, and one with 5 items hides it.
     */
    final void updateEmptyState(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            setEmptyVisibility(1);
        } else {
            setEmptyVisibility(adapter.getItemCount());
        }
    }

    private void setEmptyVisibility(int itemCount) {
        mEmptyView.setVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Never returns null: a missing bundle or a missing "LIST" entry both give an empty list. The
     * element type is whatever the caller's assignment asks for, and it is not checked.
     */
    public static <T extends Parcelable> ArrayList<T> restoreList(Bundle savedInstanceState) {
        ArrayList<T> list;
        if (savedInstanceState == null) {
            list = new ArrayList<>();
        } else {
            list = savedInstanceState.getParcelableArrayList("LIST");
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        return list;
    }
}
