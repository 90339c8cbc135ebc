/*
 * Wraps a support NotificationCompat.Builder with a few setters that each return this, and passes
 * itself to a new NotificationDispatcher when build is called. The context and inner builder are
 * package-visible, so BitmapLoadTask and NotificationDispatcher can read and change them before
 * the notification is shown.
 */
package com.lanlania.cup.helpers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.lanlania.cup.R;
import com.lanlania.cup.ui.activities.MainActivity;

public final class NotificationBuilder {

    final Context context;
    final NotificationCompat.Builder notificationBuilder;

    public NotificationBuilder(Context context) {
        this.context = context;

        // Every notification gets the app's small status icon from the start.
        this.notificationBuilder = new NotificationCompat.Builder(context);
        this.notificationBuilder
                .setSmallIcon(R.drawable.ic_stat_cup_logo);
    }

    public final NotificationBuilder setContentText(String contentText) {
        this.notificationBuilder.setContentText(contentText);
        return this;
    }

    public final NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.notificationBuilder.setAutoCancel(autoCancel);
        return this;
    }

    public final NotificationDispatcher build() {
        return new NotificationDispatcher(this);
    }

    public final NotificationBuilder setMainActivityIntent() {
        Intent intent = new Intent(this.context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front instead
        // of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this.context,
                0,
                intent,
                0);

        this.notificationBuilder.setContentIntent(pendingIntent);
        return this;
    }
}
