/*
 * Lists competition standings, one row per team result, with rank, name, points, matches played
 * and logo. The rows come from a list set from outside; a null list shows nothing, and clearing
 * swaps in a new empty list, each change followed by a full refresh.
 */
package com.lanlania.cup.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.callback.StreamCallback;
import com.bumptech.glide.Glide;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.CompetitionResultModel;

import java.util.ArrayList;
import java.util.List;

public final class CompetitionStandingAdapter extends RecyclerView.Adapter {

    private List<CompetitionResultModel> items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_competition_standing, parent, false);
        return new CompetitionStandingAdapter$ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompetitionStandingAdapter$ViewHolder viewHolder = (CompetitionStandingAdapter$ViewHolder) holder;
        CompetitionResultModel item = items.get(position);
        String logo = StreamCallback.appendClientParam(item.getTeamModel().getLogo());

        // The rank is the row position plus one, so position 0 shows "1"; the list must already be
        // sorted by standing.
        viewHolder.mTeamRank.setText(String.valueOf(position + 1));
        viewHolder.mTeamName.setText(item.getTeamModel().getName());
        viewHolder.mTeamPoint.setText(String.valueOf(item.getPoints()));
        viewHolder.mMatchCount.setText(String.valueOf(item.getPlayed()));
        Glide.with(viewHolder.itemView.getContext())
                .load(logo)
                .into(viewHolder.mTeamLogo);
    }

    public final void setItems(List<CompetitionResultModel> items) {
        // The list is held as given, not copied, so later changes to it show up only after another
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final void clearItems() {
        this.items = new ArrayList<>();
        // Notify any registered observers that the data set has changed.
        notifyDataSetChanged();
    }
}
