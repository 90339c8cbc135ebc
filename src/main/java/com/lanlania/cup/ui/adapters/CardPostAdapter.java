/*
 * Post adapter whose row layout is set at construction, defaulting to the 16:9 post item. It gives
 * BasePostAdapter the layout id, the post at a position and the post count, all from one list. The
 * list can grow through addPosts or be swapped for an empty one through clearPosts, and each is
 * followed by a full refresh.
 */
package com.lanlania.cup.ui.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostModel;

import java.util.ArrayList;

public final class CardPostAdapter extends BasePostAdapter {
    private ArrayList<PostModel> posts;
    private final int layoutRes;

    public CardPostAdapter(Context context, ArrayList<PostModel> posts, PostClickListener listener) {
        this(context, R.layout.item_post_16_9, posts, listener);
    }

    public CardPostAdapter(Context context, @LayoutRes int layoutRes, ArrayList<PostModel> posts, PostClickListener listener) {
        super(context, listener);
        this.layoutRes = layoutRes;
        this.posts = posts;
    }

    public void addPosts(ArrayList<PostModel> items) {
        posts.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return layoutRes;
    }

    @Override
    public PostModel getItem(int postion) {
        return posts.get(postion);
    }

    @Override
    public int getPostCount() {
        return posts == null ? 0 : posts.size();
    }

    public void clearPosts() {
        // Replaces the list rather than clearing it, so a list fetched earlier through getPosts
        // keeps its items and is no longer the one shown.
        posts = new ArrayList<>();
        notifyDataSetChanged();
    }

    public ArrayList<PostModel> getPosts() {
        return posts;
    }
}
