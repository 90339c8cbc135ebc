/*
 * Base list adapter for posts: subclasses choose the row layout and supply the posts by position
 * and count, and this class inflates rows, wraps them in one shared holder type and fills them.
 * The click listener is kept here and read by the holder, which passes back the tapped post and
 * its position. Since holder views are optional, binding fills only the views that the chosen
 * layout has.
 */
package com.lanlania.cup.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.config.AppUtils;
import com.bumptech.glide.Glide;
import com.lanlania.cup.domain.models.PostModel;

public abstract class BasePostAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Package-visible so the holder can reach it; it may be null, in which case taps do nothing.
     */
    final PostClickListener listener;

    BasePostAdapter(Context context, PostClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract int getLayoutResId();

    public abstract int getPostCount();

    public abstract PostModel getItem(int position);

    @Override
    public int getItemCount() {
        return getPostCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutResId(), parent, false);
        return new BasePostAdapter$ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BasePostAdapter$ViewHolder viewHolder = (BasePostAdapter$ViewHolder) holder;
        PostModel post = getItem(position);

        if (viewHolder.mTime != null) {
            String time = AppUtils.getPassedTime(context, post.getPublisheDate());
            viewHolder.mTime.setText(time);
        }
        if (viewHolder.mImage != null) {
            Glide.with(context).load(post.getImageUrl()).into(viewHolder.mImage);
        }
        if (viewHolder.mTitle != null) {
            viewHolder.mTitle.setText(post.getName());
        }
        if (viewHolder.mVideoIcon != null) {
            // GONE rather than INVISIBLE, so a non-video row takes no room for the icon; setting
            // both states keeps recycled rows correct.
            viewHolder.mVideoIcon.setVisibility(post.isVideo() ? View.VISIBLE : View.GONE);
        }
        // Only the first category is shown. With no categories the category view is emptied, so a
        // recycled row does not keep the previous post's category.
        if (viewHolder.mCategory != null && !AppUtils.isEmpty(post.getPostCategories())) {
            viewHolder.mCategory.setText(post.getPostCategories().get(0).getName());
        } else if (viewHolder.mCategory != null) {
            viewHolder.mCategory.setText(null);
        }
    }
}
