// Stands in for lapism SearchView's SearchAdapter (obfuscated name b_2): the suggestion list, filled from the search history.
package com.lapism.searchview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends RecyclerView.Adapter<b_2.Holder> {
    private final i history;
    private final List<c_2> listeners = new ArrayList<>();
    private List<SearchItem> items = new ArrayList<>();

    public b_2(Context context) {
        history = new i(context);
    }

    /** addOnItemClickListener. */
    public void a(c_2 listener) {
        listeners.add(listener);
    }

    /** Shows the history entries that contain text. */
    void filter(String text) {
        items = history.find(text);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (c_2 listener : listeners) {
                    listener.a(v);
                }
            }
        });
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.textView_item_text)).setText(items.get(position).text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
