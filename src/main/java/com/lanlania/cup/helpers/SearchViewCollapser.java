/*
 * Runnable that closes a SearchView when it runs and is posted with a delay by
 * ViewHelper.collapseSearchView; a null view is skipped.
 */
package com.lanlania.cup.helpers;

import com.lapism.searchview.SearchView;

final class SearchViewCollapser implements Runnable {
    private SearchView searchView;

    SearchViewCollapser(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        if (this.searchView != null)
            this.searchView.close(true);
    }
}
