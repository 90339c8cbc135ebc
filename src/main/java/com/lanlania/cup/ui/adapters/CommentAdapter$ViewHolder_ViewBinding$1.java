package com.lanlania.cup.ui.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Reply click listener. As a DebouncingOnClickListener, it drops rapid repeat taps before passing
 * one on to the holder.
 */
final class CommentAdapter$ViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    private CommentAdapter$ViewHolder holder;

    CommentAdapter$ViewHolder_ViewBinding$1(CommentAdapter$ViewHolder_ViewBinding binding,
            CommentAdapter$ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public final void doClick(View view) {
        holder.onClick();
    }
}
