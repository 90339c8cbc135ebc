package com.lanlania.cup.components;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks the content for more once the last items of the list are on screen.
 */
public class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 2;
    private final PagedContent content;

    public InfiniteScrollListener(PagedContent content) {
        this.content = content;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = layoutManager.getItemCount();
        if (dy > 0 && count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1 - THRESHOLD) {
            content.loadMoreIfNeeded();
        }
    }
}
