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
    private j queryListener;
    private k openCloseListener;
    private b_2 adapter;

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
                return queryListener != null && queryListener.a(f());
            }
        });
        findViewById(R.id.imageView_arrow_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (suggestions.getVisibility() == VISIBLE) {
                    b(true);
                } else if (openCloseListener != null) {
                    openCloseListener.a();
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

    /** setOnQueryTextListener. */
    public void a(j listener) {
        queryListener = listener;
    }

    /** setOnOpenCloseListener. */
    public void a(k listener) {
        openCloseListener = listener;
    }

    /** setAdapter. */
    public void a(b_2 adapter) {
        this.adapter = adapter;
        suggestions.setAdapter(adapter);
    }

    /** Sets the query text. */
    public void a(String query) {
        input.setText(query);
        input.setSelection(input.length());
    }

    /** The query text. */
    public String f() {
        return input.getText().toString();
    }

    /** Takes the focus from the input. */
    public void j() {
        input.clearFocus();
    }

    /** Hides the suggestions. */
    public void k() {
        suggestions.setVisibility(GONE);
    }

    /** Hides the keyboard. */
    public void m() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /** Closes: hides the suggestions and the keyboard, gives up the focus and tells the listener. The list hides at once
     * whether or not animate is set. */
    public void b(boolean animate) {
        k();
        m();
        j();
        if (openCloseListener != null) {
            openCloseListener.b();
        }
    }

    private void open() {
        if (adapter != null) {
            adapter.filter(f());
        }
        suggestions.setVisibility(VISIBLE);
    }
}
