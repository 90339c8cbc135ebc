/*
 * Other-sports list. It is a post list whose arguments carry category id 637. It overrides
 * requestPage to fetch through the repository's category call, shows posts in a CardPostAdapter
 * and opens a tapped post in the detail screen.
 */
package com.lanlania.cup.ui.fragments;

import android.os.Bundle;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.ui.activities.DetailActivity;
import com.lanlania.cup.ui.adapters.CardPostAdapter;

import java.util.ArrayList;

public class OtherSportsFragment extends PostListFragment {
    private CardPostAdapter adapter;

    public static OtherSportsFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", 637);
        OtherSportsFragment fragment = new OtherSportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    final int getTitleRes() {
        return R.string.other_sports;
    }

    @Override
    final void loadData(Bundle savedInstanceState) {
        // Starts from the posts saved under "LIST", or from an empty list on first start.
        ArrayList<PostModel> list = restoreList(savedInstanceState);
        adapter = new CardPostAdapter(getContext(), list, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    final void requestPage() {
        // Passes the page held in currentPage, which is restored from "PAGE" when the fragment is
        // recreated. A recreated list therefore continues from the saved page instead of page 0.
        repository.loadCategoryNews(categoryId, currentPage);
    }

    @Override
    public final void onPostsLoaded(ArrayList<PostModel> posts) {
        // The base handling runs first; the posts are then appended to the adapter.
        super.onPostsLoaded(posts);
        adapter.addPosts(posts);
    }

    @Override
    public final void onPostClick(PostModel model, int position) {
        // The whole model is passed to the detail screen.
        DetailActivity.launch(getContext(), model);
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
