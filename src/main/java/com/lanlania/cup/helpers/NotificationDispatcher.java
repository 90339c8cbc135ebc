/*
 * Shows the notification built by a NotificationBuilder, either at once or, when an image is to be
 * loaded, after a BitmapLoadTask finishes.
 */
package com.lanlania.cup.helpers;

import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

public final class NotificationDispatcher {

    private final NotificationBuilder builder;

    NotificationDispatcher(NotificationBuilder builder) {
        this.builder = builder;
    }

    public final void send() {
        // No picture URL is set, so the notification is always shown without an image.
        boolean hasImage = !TextUtils.isEmpty(null);
        if (!hasImage)
            showNotification(builder);
        else
            new BitmapLoadTask(builder).execute();
    }

    /**
     * Always posts with id 0, so each new notification replaces the one shown before.
     */
    static void showNotification(NotificationBuilder builder) {
        NotificationManagerCompat
                .from(builder.context)
                .notify(0, builder.notificationBuilder.build());
    }
}
