/*
 * RecyclerView adapter for a TV schedule. Each post detail's type attribute values are wrapped in
 * a TvScheduleInfo, whose title, date, competition name, time and channel icon fill one row. The
 * list can be appended to or replaced with an empty one, each followed by a full refresh.
 */
package com.lanlania.cup.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.domain.postdetail.TvScheduleInfo;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class TvScheduleAdapter extends RecyclerView.Adapter {

    private final Context context;
    private ArrayList<PostDetailModel> schedules;

    public TvScheduleAdapter(ArrayList<PostDetailModel> schedules, Context context) {
        this.schedules = schedules;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tv_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A new TvScheduleInfo is built on every bind, so nothing from it is kept between rows.
        TvScheduleInfo info = new TvScheduleInfo(schedules.get(position).getPostTypeAttrValues());
        viewHolder.mTeamName.setText(info.getTitle());
        viewHolder.mDate.setText(info.getDate(context));
        viewHolder.mCompetitionName.setText(info.getCompetitionName());
        // The time is passed as the format argument of the time string resource rather than set as
        // is.
        viewHolder.mTime.setText(context.getString(R.string.time, info.getTime()));

        Glide.with(context).load(info.getChannelIcon()).into(viewHolder.mTvLogo);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return schedules == null ? 0 : schedules.size();
    }

    public void addSchedules(ArrayList<PostDetailModel> items) {
        schedules.addAll(items);
        notifyDataSetChanged();
    }

    public ArrayList<PostDetailModel> getSchedules() {
        return schedules;
    }

    public void clearSchedules() {
        // Replaces the list, so one fetched earlier through getSchedules keeps its items and is no
        // longer shown.
        schedules = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so each holder also holds a reference to its adapter; it sets no
     * click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.tv_logo)
        ImageView mTvLogo;
        @BindView(R.id.team_name)
        TextView mTeamName;
        @BindView(R.id.competition_name)
        TextView mCompetitionName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
