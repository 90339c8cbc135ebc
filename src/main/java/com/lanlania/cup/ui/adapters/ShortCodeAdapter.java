/*
 * RecyclerView adapter that shows each short code's image, loaded with Glide, and shows the icon
 * only for videos. All rows are inflated from one layout. Each ViewHolder keeps a reference to the
 * adapter so that its click handler can read the adapter's listener and list.
 */
package com.lanlania.cup.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlania.cup.R;
import com.lanlania.cup.repository.api.models.ShortCodeModel;
import com.lanlania.cup.ui.widgets.AspectRatioImageView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class ShortCodeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Package-private so the nested ViewHolder can read it on click; it is checked for null there.
     */
    ItemClickListener listener;
    ArrayList<ShortCodeModel> shortCodes;

    public ShortCodeAdapter(Context context, ArrayList<ShortCodeModel> shortCodes) {
        this.context = context;
        this.shortCodes = shortCodes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_short_code, parent, false);
        return new ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ShortCodeModel shortCode = shortCodes.get(position);
        Glide.with(context).load(shortCode.getImageUrl()).into(viewHolder.mImage);

        // Visibility is set in both cases because a recycled holder may still show the icon from
        // an earlier video row.
        viewHolder.mIcon.setVisibility(shortCode.isVideo() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return shortCodes == null ? 0 : shortCodes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image)
        AspectRatioImageView mImage;
        @BindView(R.id.icon)
        ImageView mIcon;
        private ShortCodeAdapter adapter;

        ViewHolder(ShortCodeAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (adapter.listener != null) {
                // getLayoutPosition is the position as currently drawn, which can differ from the
                // adapter position while updates are pending.
                int layoutPosition = getLayoutPosition();
                adapter.shortCodes.get(layoutPosition);
            }
        }
    }
}
