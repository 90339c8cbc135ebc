/*
 * Combines static view utilities with a Glide model loader. The static methods animate a color and
 * report each step to a ColorCallback, close a SearchView after a delay through
 * SearchViewCollapser, and read an item's text. The instance side turns a GlideUrl into a
 * StreamCallback fetcher.
 */
package com.lanlania.cup.helpers;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.app.callback.StreamCallback;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.lapism.searchview.SearchView;
import com.lanlania.cup.R;

import java.io.InputStream;

import okhttp3.Call.Factory;

/**
 * Creates a StreamCallback fetcher for each model, all sharing one Call.Factory.
 */
public class ViewHelper implements ModelLoader {

    private final Factory callFactory;

    public static void animateColor(int colorFrom, int colorTo, int duration, ColorCallback callback) {
        // ArgbEvaluator blends each channel on its own, so animating from red to blue passes
        // through purples rather than stepping through the raw int values.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(duration);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // With a null callback the animation still runs and its updates are dropped.
                if (callback != null)
                    callback.onColorChanged((int) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();
    }

    public ViewHelper(Factory callFactory) {
        this.callFactory = callFactory;
    }

    public DataFetcher<InputStream> buildFetcher(GlideUrl model) {
        return new StreamCallback(callFactory, model);
    }

    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        // Width and height are not used; model must be a GlideUrl, or the cast throws ClassCastException.
        return buildFetcher((GlideUrl) model);
    }

    public static void collapseSearchView(SearchView searchView, int delay) {
        // The collapser is posted on the view itself, so it runs on the UI thread after delay
        // milliseconds.
        searchView.postDelayed(new SearchViewCollapser(searchView), delay);
    }

    public static String getItemText(View item) {
        TextView title = (TextView) item.findViewById(R.id.textView_item_text);
        // Returns an empty string when the item has no textView_item_text view.
        return title != null ? title.getText().toString() : "";
    }
}
