// Stands in for lapism SearchView's SearchView: a search bar (back arrow, input, clear button) over a list of history
// suggestions that opens while the input has the focus.
package com.lapism.searchview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SearchView extends FrameLayout {
    private final EditText input;
    private final RecyclerView suggestions;
    private OnQueryTextListener queryListener;
    private OnOpenCloseListener openCloseListener;
    private OnMenuClickListener menuClickListener;
    private SearchAdapter adapter;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.search_view, this);
        // The bar itself takes the focus the input gives up, so the suggestions stay closed.
        setFocusableInTouchMode(true);
        input = (EditText) findViewById(R.id.searchEditText_input);
        suggestions = (RecyclerView) findViewById(R.id.recyclerView_result);
        suggestions.setLayoutManager(new LinearLayoutManager(context));
        input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    open();
                }
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (input.hasFocus()) {
                    open();
                }
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return queryListener != null && queryListener.onQueryTextSubmit(getQuery());
            }
        });
        findViewById(R.id.imageView_arrow_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (suggestions.getVisibility() == VISIBLE) {
                    close(true);
                } else if (menuClickListener != null) {
                    menuClickListener.onMenuClick();
                }
            }
        });
        findViewById(R.id.imageView_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
            }
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnOpenCloseListener(OnOpenCloseListener listener) {
        openCloseListener = listener;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        menuClickListener = listener;
    }

    public void setAdapter(SearchAdapter adapter) {
        this.adapter = adapter;
        suggestions.setAdapter(adapter);
    }

    /** Sets the query text. */
    public void setQuery(String query) {
        input.setText(query);
        input.setSelection(input.length());
    }

    /** The query text. */
    public String getQuery() {
        return input.getText().toString();
    }

    /** Takes the focus from the input. */
    public void removeFocus() {
        input.clearFocus();
    }

    /** Hides the suggestions. */
    public void hideSuggestions() {
        suggestions.setVisibility(GONE);
    }

    /** Hides the keyboard. */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /** Closes: hides the suggestions and the keyboard, gives up the focus and tells the listener. The list hides at once
     * whether or not animate is set. */
    public void close(boolean animate) {
        hideSuggestions();
        hideKeyboard();
        removeFocus();
        if (openCloseListener != null) {
            openCloseListener.onClose();
        }
    }

    private void open() {
        if (adapter != null) {
            adapter.filter(getQuery());
        }
        suggestions.setVisibility(VISIBLE);
    }

    /** Told when a query is submitted. */
    public interface OnQueryTextListener {
        /** The query was submitted from the keyboard's search action. */
        boolean onQueryTextSubmit(String query);
    }

    public interface OnOpenCloseListener {
        /** The search view closed its suggestions. */
        boolean onClose();
    }

    public interface OnMenuClickListener {
        /** The back arrow was tapped while no suggestions were open. */
        void onMenuClick();
    }
}
