/*
 * Newspaper list for one category, which the caller chooses through newInstance. Posts are shown
 * in a NewsPaperPostAdapter, and tapping one opens the image viewer with that post's id.
 */
package com.lanlania.cup.ui.fragments;

import android.os.Bundle;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.ui.activities.ImageViewActivity;
import com.lanlania.cup.ui.adapters.NewsPaperPostAdapter;

import java.util.ArrayList;

public class NewsPapersFragment extends PostListFragment {
    private NewsPaperPostAdapter adapter;

    /**
     * The category is a parameter rather than a fixed value, so the same class serves any category
     * the caller picks.
     */
    public static NewsPapersFragment newInstance(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", categoryId);
        NewsPapersFragment fragment = new NewsPapersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    final int getTitleRes() {
        return R.string.newspapers;
    }

    @Override
    public final void onPostsLoaded(ArrayList<PostModel> posts) {
        // The base handling runs first; the posts are then appended to the adapter.
        super.onPostsLoaded(posts);
        adapter.addPosts(posts);
    }

    @Override
    final void loadData(Bundle savedInstanceState) {
        // Starts from the posts saved under "LIST", or from an empty list on first start.
        ArrayList<PostModel> list = restoreList(savedInstanceState);
        adapter = new NewsPaperPostAdapter(getContext(), list, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onPostClick(PostModel model, int position) {
        // Only the post id goes to the viewer.
        ImageViewActivity.launch(getContext(), model.getPostId());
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
