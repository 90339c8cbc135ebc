/*
 * Loads a bitmap off the main thread, then shows the notification held by a NotificationBuilder,
 * adding the image as a big-picture style when one loads. doInBackground blocks on a Glide
 * request. onPostExecute runs on the main thread and changes the shared builder before it
 * dispatches the notification.
 */
package com.lanlania.cup.helpers;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

final class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private final NotificationBuilder builder;

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loadBitmap();
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // A failed or interrupted load leaves result null, and the notification is still shown,
        // only without a picture.
        if(result != null) {
            this.builder.notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(result));
            // An existing large icon is kept; the bitmap fills that slot only when none was set.
            if(this.builder.notificationBuilder.mLargeIcon == null) {
                this.builder.notificationBuilder.setLargeIcon(result);
            }
        }

        NotificationDispatcher.showNotification(builder);
    }

    public BitmapLoadTask(NotificationBuilder builder) {
        this.builder = builder;
    }

    private Bitmap loadBitmap() {
        Bitmap result = null;
        try {
            // No picture URL is set, so a null URL is loaded.
            result = Glide.with(builder.context)
                    .load((String) null)
                    .asBitmap()
                    .into(-1, -1)
                    .get();
        } catch (InterruptedException
                | ExecutionException e) {
            // Failures are only printed, so the method returns null rather than throwing.
            e.printStackTrace();
        }
        return result;
    }
}
