/*
 * Shows a flat list of comments in which replies are indented by their nesting depth. The depth
 * doubles as the view type, so onCreateViewHolder sets each row's margin once for its depth and
 * RecyclerView only reuses a row for comments of the same depth. Taps on a row's reply control
 * reach the listener through the holder, which reads the comments field directly.
 */
package com.lanlania.cup.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.CommentModel;

import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter {

    List<CommentModel> comments;
    final CommentClickListener listener;
    private final Context context;
    private final int avatarSize;

    public CommentAdapter(Context context, List<CommentModel> comments, CommentClickListener listener) {
        this.comments = comments;
        this.context = context;
        this.listener = listener;

        Resources resources = context.getResources();
        avatarSize = resources.getDimensionPixelSize(R.dimen.comment_avatar_size);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment, parent, false);

        // Set the right margin of the item view according to its nesting level.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The view type is the depth: depth 2 with a 40 px avatar size gives an 80 px margin, and
        // top-level comments get none.
        lp.setMargins(0, 0, avatarSize * viewType, 0);
        view.setLayoutParams(lp);

        return new CommentAdapter$ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentAdapter$ViewHolder viewHolder = (CommentAdapter$ViewHolder) holder;
        CommentModel commentModel = comments.get(position);

        viewHolder.mName.setText(commentModel.getName());
        viewHolder.mComment.setText(commentModel.getDescription());
        // Without an avatar, the e-mail field may hold the image URL.
        Glide.with(context).load((commentModel.getAvatar() == null &&
                commentModel.getEmail().startsWith("http")) ?
                commentModel.getEmail() : commentModel.getAvatar())
                .into(viewHolder.mImage);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be built before comments arrive.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public final int getItemViewType(int position) {
        CommentModel comment = comments.get(position);
        // Comments with a parent id of 0 are depth 0 without reading the path; otherwise a path
        // that splits on slashes into three parts, such as "a/b/c", gives depth 2.
        if (comment.getParentId() == 0) {
            return 0;
        }

        // Nesting level of the comment, taken from its parent path.
        return comment.getParentPath().split("/").length - 1;
    }

    public final CommentModel getComment(int position) {
        return comments.get(position);
    }

}
