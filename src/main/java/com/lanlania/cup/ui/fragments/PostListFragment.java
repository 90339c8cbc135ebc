/*
 * Shared base for category news lists: it reads a category id from the arguments, asks a
 * CategoryNewsRequest for one page of that category at a time, and pages forward as the list
 * scrolls. Each request starts in showRefreshing, and onPostsLoaded advances currentPage and
 * records when an empty page marks the end. Subclasses own the adapter, so they supply getPosts,
 * clearAdapter and loadData, and they add the loaded posts themselves.
 */
package com.lanlania.cup.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.app.config.AppUtils;
import com.lanlania.cup.components.InfiniteScrollListener;
import com.lanlania.cup.components.MarginItemDecoration;
import com.lanlania.cup.components.PagedContent;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.repository.api.cache.CategoryNewsRequest;
import com.lanlania.cup.repository.api.callbacks.PostsCallback;
import com.lanlania.cup.ui.adapters.PostClickListener;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
abstract class PostListFragment extends BaseListFragment implements PagedContent,
        PostsCallback, PostClickListener {

    CategoryNewsRequest repository;
    int categoryId;

    /**
     * Set when a page comes back empty, which stops loadMoreIfNeeded from asking for more; the
     * next non-empty page clears it again.
     */
    private boolean reachedEnd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created with a bundle
        // holding this key, as VideoCupFragment.newInstance does.
        categoryId = getArguments().getInt("CATEGORY_ID");
        repository = new CategoryNewsRequest(getContext(), this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs only when the adapter holds no posts; a non-empty adapter is kept
        // without a request.
        if (AppUtils.isEmpty(getPosts())) {
            onRefresh();
        }
    }

    @Override
    abstract void loadData(Bundle savedInstanceState);

    @Override
    protected final void setupRecyclerView() {
        super.setupRecyclerView();
        mRecyclerView.addOnScrollListener(new InfiniteScrollListener(this));
        mRecyclerView.addItemDecoration(new MarginItemDecoration(mListItemMargin, true));
    }

    @Override
    final void showRefreshing() {
        super.showRefreshing();
        // Each time the refresh indicator is shown, a network request for currentPage is also
        // sent, so showing the spinner is what triggers a load.
        requestPage();
    }

    @Override
    protected final ArrayList<? extends Parcelable> getListItems() {
        return getPosts();

    }


    abstract ArrayList<PostModel> getPosts();

    /**
     * Sends the category and page; the answer comes back through onPostsLoaded or onError on this
     * fragment, which was passed as the callback.
     */
    void requestPage() {
        repository.loadCategoryNews(categoryId, currentPage);
    }

    @Override
    public void loadMoreIfNeeded() {
        // The refreshing check keeps scroll events from sending a second request while a page is
        // still loading.
        if (!reachedEnd && !mSwipeLayout.isRefreshing())
            showRefreshing();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and empties the list before requesting, so the first answer rebuilds
        // the list from the top.
        currentPage = 1;
        layoutManager.scrollToPositionWithOffset(0, 0);
        clearAdapter();
        showRefreshing();
    }

    abstract void clearAdapter();

    @Override
    public void onPostsLoaded(ArrayList<PostModel> posts) {
        hideRefreshing();
        // The page moves on only after a success; after onError currentPage is unchanged, so a
        // retry asks for the same page.
        currentPage++;
        // An empty page ends paging, for example when pages 1 and 2 held posts and page 3 held
        // none.
        reachedEnd = posts.size() == 0;
    }

    @Override
    public void onError(String errorMessage, int requestCode) {
        hideRefreshing();
        showRetrySnackbar(errorMessage);
    }

    @Override
    protected final void releaseResources() {
        disposeAll(repository);
    }

    @Override
    public int getItemType() {
        // The item type is the category id of the arguments, for example 490 for VideoCupFragment,
        // so a fragment that has not been created yet reports it too.
        return getArguments().getInt("CATEGORY_ID");
    }
}
