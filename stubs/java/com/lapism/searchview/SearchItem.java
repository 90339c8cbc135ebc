// Stands in for lapism SearchView's SearchItem: one suggestion, a past query.
package com.lapism.searchview;

public class SearchItem {
    final String text;

    public SearchItem(String text) {
        this.text = text;
    }
}
