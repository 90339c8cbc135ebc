/*
 * Holds one match-event row's time, description, team logo and event-type image views; the adapter
 * fills them when binding, and the adapter argument is not kept.
 */
package com.lanlania.cup.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlania.cup.R;

class EventsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.team_logo)
    ImageView mTeamLogo;
    @BindView(R.id.event_image)
    ImageView mEventImage;

    public EventsAdapter$ViewHolder(EventsAdapter adapter, View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
