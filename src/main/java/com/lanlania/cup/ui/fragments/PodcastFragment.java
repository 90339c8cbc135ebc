/*
 * Podcast list. It is a post list whose arguments carry category id 491. Posts are shown in a
 * CardPostAdapter with the item_post_4_4 layout, and a tap opens the audio player.
 */
package com.lanlania.cup.ui.fragments;

import android.os.Bundle;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.ui.activities.AudioPlayerActivity;
import com.lanlania.cup.ui.adapters.CardPostAdapter;

import java.util.ArrayList;

public class PodcastFragment extends PostListFragment {
    private CardPostAdapter adapter;

    public static PodcastFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", 491);
        PodcastFragment fragment = new PodcastFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    final int getTitleRes() {
        return R.string.podcast;
    }

    @Override
    public final void onPostsLoaded(ArrayList<PostModel> posts) {
        super.onPostsLoaded(posts);
        adapter.addPosts(posts);
    }

    @Override
    final void loadData(Bundle savedInstanceState) {
        ArrayList<PostModel> list = restoreList(savedInstanceState);
        // This constructor overload takes an explicit item layout, unlike the other lists, which
        // use the default.
        adapter = new CardPostAdapter(getContext(), R.layout.item_post_4_4, list, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onPostClick(PostModel post, int position) {
        // Passes the adapter's full list and the tapped position rather than the single post.
        AudioPlayerActivity.start(getContext(), adapter.getPosts(), position);
    }

    @Override
    final ArrayList<PostModel> getPosts() {
        // Returns null if loadData has not created the adapter yet.
        return adapter == null ? null : adapter.getPosts();
    }

    @Override
    final void clearAdapter() {
        // Assumes loadData has already run.
        adapter.clearPosts();
    }
}
