// Stands in for lapism SearchView's SearchHistoryTable: the stored search history, newest first.
package com.lapism.searchview;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchHistoryTable {
    private static final String KEY = "history";
    private final SharedPreferences prefs;

    public SearchHistoryTable(Context context) {
        prefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    /** Adds the query as the newest entry; an older equal entry is dropped. */
    public void addItem(SearchItem item) {
        List<String> all = load();
        all.remove(item.text);
        all.add(0, item.text);
        prefs.edit().putString(KEY, new JSONArray(all).toString()).apply();
    }

    /** The entries containing filter (ignoring case), newest first. */
    List<SearchItem> find(String filter) {
        String needle = filter.toLowerCase(Locale.getDefault());
        List<SearchItem> found = new ArrayList<>();
        for (String text : load()) {
            if (text.toLowerCase(Locale.getDefault()).contains(needle)) {
                found.add(new SearchItem(text));
            }
        }
        return found;
    }

    private List<String> load() {
        List<String> all = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
            for (int n = 0; n < array.length(); n++) {
                all.add(array.getString(n));
            }
        } catch (JSONException e) {
            // An unreadable history counts as empty.
        }
        return all;
    }
}
