/*
 * Post adapter over a list of post details, each returned as a PostModel, and always laid out with
 * the 16:9 post item. The list is kept as passed and has no add or clear methods.
 */
package com.lanlania.cup.ui.adapters;

import android.content.Context;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.domain.models.PostModel;

import java.util.List;

public final class DetailPostAdapter extends BasePostAdapter {
    private final List<PostDetailModel> details;

    public DetailPostAdapter(Context context, List<PostDetailModel> details, PostClickListener listener) {
        super(context, listener);
        this.details = details;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_post_16_9;
    }

    @Override
    public PostModel getItem(int postion) {
        return details.get(postion);
    }

    @Override
    public int getPostCount() {
        return details == null ? 0 : details.size();
    }
}
