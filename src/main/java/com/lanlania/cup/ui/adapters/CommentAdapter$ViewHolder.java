/*
 * Holds one comment row's name, text and avatar views and forwards taps on the row's reply control
 * to the adapter's listener with the matching comment.
 */
package com.lanlania.cup.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.CommentModel;

class CommentAdapter$ViewHolder extends RecyclerView.ViewHolder {
    private CommentAdapter adapter;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.comment)
    TextView mComment;
    @BindView(R.id.image)
    ImageView mImage;

    CommentAdapter$ViewHolder(CommentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.reply)
    public void onClick() {
        if (adapter.listener != null) {
            // The layout position indexes the adapter's comment list directly, so the list and the
            // shown rows must stay in step.
            int position = getLayoutPosition();
            CommentModel comment = adapter.comments.get(position);
            adapter.listener.onCommentClick(comment);
        }
    }
}
