/*
 * Fetches an image URL as a bitmap with Glide on a background thread and hands the result to a
 * BitmapListener.
 */
package com.lanlania.cup.ui.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

public final class BitmapLoadTask extends AsyncTask<Object, Void, Void> {

    private BitmapListener listener;

    private String url;

    private Context context;

    public BitmapLoadTask(Context context,  BitmapListener listener, String url) {
        this.url = url;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected final Void doInBackground(Object... params) {
        return loadBitmap();
    }

    private Void loadBitmap() {
        try {
            // get() blocks this worker thread until Glide finishes, and the bitmap is requested at
            // 500 by 500 pixels.
            Bitmap bitmap = Glide.with(context).load(url)
                    .asBitmap().into(500, 500).get();
            // The listener runs on the background thread; it is not called at all when the load is
            // interrupted or fails.
            if (listener != null)
                listener.onBitmapLoaded(bitmap);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        return null;
    }
}
