// Stands in for lapism SearchView's SearchAdapter: the suggestion list, filled from the search history.
package com.lapism.searchview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    private final SearchHistoryTable history;
    private final List<OnItemClickListener> listeners = new ArrayList<>();
    private List<SearchItem> items = new ArrayList<>();

    public SearchAdapter(Context context) {
        history = new SearchHistoryTable(context);
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        listeners.add(listener);
    }

    /** Shows the history entries that contain text. */
    void filter(String text) {
        // Filtering here runs at once on the calling thread and reads only the history; the
        // library's adapter filters through an Android Filter, whose results reach the list later,
        // on the main thread.
        items = history.find(text);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (OnItemClickListener listener : listeners) {
                    listener.onItemClick(v);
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

    /** Told which suggestion was tapped. */
    public interface OnItemClickListener {
        /** The tapped suggestion's item view (it holds R.id.textView_item_text). */
        void onItemClick(View view);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
