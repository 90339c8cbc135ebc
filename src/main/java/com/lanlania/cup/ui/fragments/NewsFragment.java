/*
 * Latest-news list. It is a post list created with category id 0 and marked as top level. Tapping
 * a post opens the video player, the audio player or the detail screen, depending on the post's
 * kind.
 */
package com.lanlania.cup.ui.fragments;

import android.os.Bundle;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.ui.activities.AudioPlayerActivity;
import com.lanlania.cup.ui.activities.DetailActivity;
import com.lanlania.cup.ui.activities.VideoPlayerActivity;
import com.lanlania.cup.ui.adapters.CardPostAdapter;

import java.util.ArrayList;

public class NewsFragment extends PostListFragment {
    private CardPostAdapter adapter;

    public static NewsFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", 0);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    final int getTitleRes() {
        return R.string.latest_news;
    }

    @Override
    public final void onPostsLoaded(ArrayList<PostModel> posts) {
        // The base handling runs first; the posts are then appended to the adapter.
        super.onPostsLoaded(posts);
        adapter.addPosts(posts);
    }

    @Override
    public final boolean isTopLevel() {
        return true;
    }

    @Override
    final void loadData(Bundle savedInstanceState) {
        // Starts from the posts saved under "LIST", or from an empty list on first start.
        ArrayList<PostModel> list = restoreList(savedInstanceState);
        adapter = new CardPostAdapter(getContext(), list, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onPostClick(PostModel post, int position) {
        // Video is checked before audio, so a post flagged as both opens the video player. Posts
        // that are neither open the detail screen.
        if (post.isVideo()) {
            VideoPlayerActivity.start(getContext(), post);
        } else if (post.isAudio()) {
            AudioPlayerActivity.start(getContext(), post);
        } else {
            DetailActivity.launch(getContext(), post);
        }
    }

    @Override
    final ArrayList<PostModel> getPosts() {
        // Returns null if loadData has not created the adapter yet.
        return adapter == null ? null : adapter.getPosts();
    }

    @Override
    final void clearAdapter() {
        // Assumes loadData has already run, since adapter is null until then.
        adapter.clearPosts();
    }
}
