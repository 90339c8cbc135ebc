/*
 * Photo gallery list. It is a post list whose arguments carry category id 498. Posts are shown in
 * a CardPostAdapter, and tapping one opens the image viewer with that post's id.
 */
package com.lanlania.cup.ui.fragments;

import android.os.Bundle;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.ui.activities.ImageViewActivity;
import com.lanlania.cup.ui.adapters.CardPostAdapter;

import java.util.ArrayList;

public class GalleryFragment extends PostListFragment {
    private CardPostAdapter adapter;

    public static GalleryFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", 498);
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    final int getTitleRes() {
        return R.string.photos_gallery;
    }

    @Override
    public final void onPostsLoaded(ArrayList<PostModel> posts) {
        // The base handling runs first; the posts are then appended to the adapter.
        super.onPostsLoaded(posts);
        adapter.addPosts(posts);
    }

    @Override
    final void loadData(Bundle savedInstanceState) {
        // On first start this is an empty list. After recreation it holds the posts saved under
        // "LIST", so the adapter starts with them.
        ArrayList<PostModel> list = restoreList(savedInstanceState);
        adapter = new CardPostAdapter(getContext(), list, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onPostClick(PostModel model, int position) {
        // Only the post id is passed, not the whole model.
        ImageViewActivity.launch(getContext(), model.getPostId());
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
