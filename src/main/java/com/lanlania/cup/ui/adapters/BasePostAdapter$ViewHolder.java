package com.lanlania.cup.ui.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlania.cup.R;
import com.lanlania.cup.ui.widgets.AspectRatioImageView;

/**
 * Row holder with all views optional. A tap reports the post and its layout position to the
 * adapter's listener.
 */
class BasePostAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BasePostAdapter adapter;
    @Nullable
    @BindView(R.id.image)
    AspectRatioImageView mImage;
    @Nullable
    @BindView(R.id.video_icon)
    ImageView mVideoIcon;
    @Nullable
    @BindView(R.id.category)
    TextView mCategory;
    @Nullable
    @BindView(R.id.title)
    TextView mTitle;
    @Nullable
    @BindView(R.id.time)
    TextView mTime;

    public BasePostAdapter$ViewHolder(BasePostAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when the adapter has no listener, or when the row no longer stands for
        // an item, as right after the list was cleared or replaced.
        int position = getAdapterPosition();
        if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
            adapter.listener.onPostClick(adapter.getItem(position), position);
        }
    }
}
