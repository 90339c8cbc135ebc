package com.lanlania.cup.components;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space below every item; with includeEdge also around the list's edges.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int margin;
    private final boolean includeEdge;

    public MarginItemDecoration(int margin) {
        this(margin, true);
    }

    public MarginItemDecoration(int margin, boolean includeEdge) {
        this.margin = margin;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int edge = includeEdge ? margin : 0;
        boolean first = parent.getChildAdapterPosition(view) == 0;
        outRect.set(edge, first ? edge : 0, edge, margin);
    }
}
