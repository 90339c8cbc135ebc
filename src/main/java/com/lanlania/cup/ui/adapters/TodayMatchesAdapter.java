/*
 * RecyclerView adapter listing matches, each row showing both teams' names and logos and a status
 * that is either the kick-off time or the score. onBindViewHolder picks the status by comparing
 * now with the match's time of day on today's date. It shows the minute field only once that
 * moment has passed. The list can be appended to or replaced with an empty one, each followed by a
 * full refresh, and each ViewHolder reports taps through the adapter's listener.
 */
package com.lanlania.cup.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.config.AppUtils;
import com.bumptech.glide.Glide;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.MatchModel;
import com.lanlania.cup.ui.widgets.SquareTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class TodayMatchesAdapter extends RecyclerView.Adapter {

    private ArrayList<MatchModel> matches;
    final ItemClickListener listener;
    private final Context context;

    public TodayMatchesAdapter(Context context, ArrayList<MatchModel> matches, ItemClickListener listener) {
        this.matches = matches;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match, parent, false);
        return new ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MatchModel matchModel = matches.get(position);

        // Formatted before the comparison because it is the text shown until the match is treated
        // as playing.
        String time = AppUtils.getTime(matchModel.getMatchTime());

        // The match's time of day placed on today's date, compared against now
        Calendar matchTime = Calendar.getInstance();
        matchTime.setTime(matchModel.getMatchTime());
        // Starts as now, so it keeps today's date and the current milliseconds; only hour, minute
        // and second are taken from the match, and the match's date is ignored.
        Calendar matchStartToday = Calendar.getInstance();
        matchStartToday.set(Calendar.HOUR_OF_DAY, matchTime.get(Calendar.HOUR_OF_DAY));
        matchStartToday.set(Calendar.MINUTE, matchTime.get(Calendar.MINUTE));
        matchStartToday.set(Calendar.SECOND, matchTime.get(Calendar.SECOND));
        long diff = Calendar.getInstance().getTime().getTime() - matchStartToday.getTime().getTime();

        // For example, a match at 18:30:00 viewed at 19:05 gives a diff of about 35 minutes, so it
        // counts as playing; viewed at 18:00 the diff is negative and the time is shown. Once that
        // moment has passed, it stays true for the rest of the day.
        boolean isMatchPlaying = diff >= 0;

        // The score puts team B's points first, then team A's, and uses a US locale so the digits
        // always format the same way.
        String status = isMatchPlaying ?
                String.format(Locale.US, "%d - %d",
                        matchModel.getTeamBPoint(),
                        matchModel.getTeamAPoint())
                :
                time;
        viewHolder.mStatus.setText(status);
        viewHolder.mTime.setText(String.valueOf(matchModel.getMinute()));
        viewHolder.mTeamHomeName.setText(matchModel.getTeamModel().getName());
        viewHolder.mTeamAwayName.setText(matchModel.getTeamModel1().getName());
        // INVISIBLE keeps the time view's space in the row, so the layout does not shift when it
        // appears.
        viewHolder.mTime.setVisibility(isMatchPlaying ? View.VISIBLE : View.INVISIBLE);
        Glide.with(context).load(matchModel.getTeamModel().getLogo()).into(viewHolder.mTeamHomeLogo);
        Glide.with(context).load(matchModel.getTeamModel1().getLogo()).into(viewHolder.mTeamAwayLogo);
    }

    @Override
    public int getItemCount() {
        return matches == null ? 0 : matches.size();
    }

    public void addMatches(ArrayList<MatchModel> items) {
        matches.addAll(items);
        notifyDataSetChanged();
    }

    public ArrayList<MatchModel> getMatches() {
        return matches;
    }

    public void clearMatches() {
        matches = new ArrayList<>();
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.status)
        TextView mStatus;
        @BindView(R.id.time)
        SquareTextView mTime;
        @BindView(R.id.team_home_name)
        TextView mTeamHomeName;
        @BindView(R.id.team_away_name)
        TextView mTeamAwayName;
        @BindView(R.id.team_home_logo)
        ImageView mTeamHomeLogo;
        @BindView(R.id.team_away_logo)
        ImageView mTeamAwayLogo;
        private TodayMatchesAdapter adapter;

        ViewHolder(TodayMatchesAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition follows the adapter data, and is NO_POSITION for a row tapped
            // after the list was cleared and before it is laid out again.
            int position = getAdapterPosition();
            if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
                adapter.listener.onItemClick(position);
            }
        }
    }
}
