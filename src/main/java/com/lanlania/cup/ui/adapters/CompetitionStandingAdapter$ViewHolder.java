package com.lanlania.cup.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlania.cup.R;

/**
 * Holds one standing row. All five views are required, so the layout must contain every one of the
 * ids.
 */
class CompetitionStandingAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.team_rank)
    TextView mTeamRank;
    @BindView(R.id.team_name)
    TextView mTeamName;
    @BindView(R.id.team_logo)
    ImageView mTeamLogo;
    @BindView(R.id.team_point)
    TextView mTeamPoint;
    @BindView(R.id.match_count)
    TextView mMatchCount;

    public CompetitionStandingAdapter$ViewHolder(CompetitionStandingAdapter adapter, View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
