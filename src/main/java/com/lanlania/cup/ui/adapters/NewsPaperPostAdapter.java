/*
 * Post adapter using the newspaper item layout, backed by a list that can be appended to or
 * replaced with an empty one, each followed by a full refresh.
 */
package com.lanlania.cup.ui.adapters;

import android.content.Context;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostModel;

import java.util.ArrayList;

public final class NewsPaperPostAdapter extends BasePostAdapter {

    private ArrayList<PostModel> posts;

    public NewsPaperPostAdapter(Context context, ArrayList<PostModel> posts, PostClickListener listener) {
        super(context, listener);
        // A null list becomes an empty one, so addPosts can append without a null check.
        if (posts != null)
            this.posts = posts;
        else
            this.posts = new ArrayList<>();
    }

    public void addPosts(ArrayList<PostModel> items) {
        posts.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_news_paper;
    }

    public void clearPosts() {
        // A new list, so one fetched earlier through getPosts is left unchanged.
        posts = new ArrayList<>();
        notifyDataSetChanged();
    }

    public ArrayList<PostModel> getPosts() {
        return posts;
    }

    @Override
    public PostModel getItem(int postion) {
        return posts.get(postion);
    }

    @Override
    public int getPostCount() {
        return posts == null ? 0 : posts.size();
    }
}
