/*
 * Video list for one fixed category: it builds the arguments PostListFragment reads, keeps a
 * CardPostAdapter of posts, and opens the video player when a post is tapped. Paging and refresh
 * come from PostListFragment, and this class only adds each loaded page to its adapter.
 */
package com.lanlania.cup.ui.fragments;

import android.os.Bundle;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.ui.activities.VideoPlayerActivity;
import com.lanlania.cup.ui.adapters.CardPostAdapter;

import java.util.ArrayList;

public class VideoCupFragment extends PostListFragment {

    private CardPostAdapter adapter;

    public static VideoCupFragment newInstance() {

        Bundle args = new Bundle();
        // This category id is read back in PostListFragment.onCreate and in getItemType.
        args.putInt("CATEGORY_ID", 490);
        VideoCupFragment fragment = new VideoCupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    final int getTitleRes() {
        return R.string.video_cup;
    }

    @Override
    public final void onPostsLoaded(ArrayList<PostModel> posts) {
        // The base call hides the spinner, advances the page and checks for the end before the
        // posts are appended.
        super.onPostsLoaded(posts);
        adapter.addPosts(posts);
    }

    @Override
    final void loadData(Bundle savedInstanceState) {
        ArrayList<PostModel> posts = restoreList(savedInstanceState);
        adapter = new CardPostAdapter(getContext(), posts, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onPostClick(PostModel post, int position) {
        VideoPlayerActivity.start(getContext(), post);
    }

    @Override
    final ArrayList<PostModel> getPosts() {
        // Null until loadData has created the adapter.
        return adapter == null ? null : adapter.getPosts();
    }

    @Override
    final void clearAdapter() {
        adapter.clearPosts();
    }
}
