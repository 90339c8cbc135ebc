/*
 * Spinner adapter that shows each competition's name. The closed spinner uses the platform's
 * simple spinner layout, and dropdown rows use the simple list item layout. Counts and views come
 * from the adapter's own list, and both view methods share one helper that caches the row holder.
 */
package com.lanlania.cup.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lanlania.cup.domain.models.CompetitionModel;

import java.util.ArrayList;

public final class CompetitionAdapter extends ArrayAdapter<CompetitionModel> {

    private ArrayList<CompetitionModel> competitions;

    public CompetitionAdapter(Context context, ArrayList<CompetitionModel> items) {
        // Resource 0 and no items are handed to ArrayAdapter; the overridden methods below read
        // the competitions field instead.
        super(context, 0);
        this.competitions = items;
    }

    @Override
    public long getItemId(int position) {
        // The id is that of the competition's first group; a competition with an empty group list
        // throws here.
        return competitions.get(position).getCompetitionGroupModels().get(0).getCompetitionGroupId();
    }

    @Override
    public int getCount() {
        return competitions == null ? 0 : competitions.size();
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        CompetitionItemHolder holder = getOrCreateHolder(convertView, parent, false);
        holder.nameText.setText(competitions.get(position).getName());
        return holder.rootView;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        CompetitionItemHolder holder = getOrCreateHolder(convertView, parent, true);
        holder.nameText.setText(competitions.get(position).getName());
        return holder.rootView;
    }

    private CompetitionItemHolder getOrCreateHolder(View convertView, ViewGroup parent, boolean isDropDown) {
        CompetitionItemHolder holder;
        // A recycled row already carries its holder in its tag, so no inflation or view lookup is
        // needed.
        if (convertView != null) {
            holder = (CompetitionItemHolder) convertView.getTag();
        } else {
            int resourceId = isDropDown ? android.R.layout.simple_list_item_1 : android.R.layout.simple_spinner_item;
            convertView = LayoutInflater.from(getContext())
                    .inflate(resourceId, parent, false);
            holder = new CompetitionItemHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }
}
