/*
 * Starts PushListenerService with hand-built intents and reads what it posts through the
 * Robolectric shadow of NotificationManager. The deliver helper builds and starts a new service
 * for each call. It always returns the notification with id 0, so each later delivery in the test
 * reads the one that replaced the previous notification.
 */
package com.lanlania.cup.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lanlania.cup.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: the GCM stand-in delivers a message to PushListenerService, which posts a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushListenerServiceTest {

    /**
     * A null key sends only the "from" extra, so the message carries no text field.
     */
    private Notification deliver(String key, String value) {
        Intent intent = new Intent().putExtra("from", "sender");
        if (key != null) {
            intent.putExtra(key, value);
        }
        // startCommand(0, 1) passes no flags and start id 1, handing the intent to onStartCommand.
        Robolectric.buildService(PushListenerService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    private static String text(Notification notification) {
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        // Missing text maps to an empty string, so a notification without EXTRA_TEXT compares
        // equal to "".
        return text == null ? "" : text.toString();
    }

    @Test
    public void messageIsPostedAndOpensMainActivity() {
        Notification notification = deliver("message", "گل اول بازی");
        assertEquals("گل اول بازی", text(notification));
        // The saved Intent behind the content PendingIntent shows which activity a tap opens.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        // A value under "default" is shown as well, and an intent with neither key still posts a
        // notification, with empty text.
        assertEquals("پیام همگانی", text(deliver("default", "پیام همگانی")));
        assertEquals("", text(deliver(null, null)));
    }
}
