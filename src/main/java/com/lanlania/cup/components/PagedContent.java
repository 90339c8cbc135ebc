package com.lanlania.cup.components;

/**
 * A list that loads its next page when scrolled to the end.
 */
public interface PagedContent {
    void loadMoreIfNeeded();
}
