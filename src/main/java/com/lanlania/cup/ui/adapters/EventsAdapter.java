/*
 * Lists the events of one match, reading them from the match model on each call rather than
 * holding a separate list. Each row shows the event minute, its description, its type's image and
 * a team logo. Replacing or clearing the match triggers a full refresh, and a null match or event
 * list shows no rows.
 */
package com.lanlania.cup.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.MatchEventModel;
import com.lanlania.cup.domain.models.MatchModel;

import java.util.Locale;

public final class EventsAdapter extends RecyclerView.Adapter {

    private MatchModel match;
    private final Context context;

    public EventsAdapter(Context context, MatchModel match) {
        this.match = match;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_event, parent, false);
        return new EventsAdapter$ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventsAdapter$ViewHolder viewHolder = (EventsAdapter$ViewHolder) holder;

        MatchEventModel event = match.getMatchEvents().get(position);

        viewHolder.mName.setText(event.getDescription());
        // Locale.US keeps ASCII digits; minute 45 renders as "45" followed by the prime sign.
        viewHolder.mTime.setText(String.format(Locale.US, "%d\u2032", event.getMinute()));
        Glide.with(context)
                .load(event.getMatchEventTypeModel().getImageUrl())
                .into(viewHolder.mEventImage);

        // Use the event's own team logo, otherwise the logo of the matching side.
        String logo = "";
        if (event.getTeam() != null) {
            logo = event.getTeam().getLogo();
        } else if (event.getTeamId() == match.getTeamAId()) {
            logo = match.getTeamModel().getLogo();
        } else if (event.getTeamId() == match.getTeamBId()) {
            logo = match.getTeamModel1().getLogo();
        }

        Glide.with(context)
                .load(logo)
                .into(viewHolder.mTeamLogo);
    }

    public final void setMatch(MatchModel match) {
        this.match = match;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return (match == null || match.getMatchEvents() == null) ?
                0 : match.getMatchEvents().size();
    }

    public final void clearMatch() {
        this.match = null;
        // Notify any registered observers that the data set has changed.
        notifyDataSetChanged();
    }
}
