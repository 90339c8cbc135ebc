/*
 * Shows each incoming GCM push as an auto-cancelling notification with the main-activity intent
 * set. The text comes from the "default" key if present, else from "message", else it is empty.
 */
package com.lanlania.cup.services;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.lanlania.cup.helpers.NotificationBuilder;

public class PushListenerService extends GcmListenerService
{
	@Override
	public void onMessageReceived(String from, Bundle data)
	{
		String message;
		if(data.containsKey("default"))
		{
			message = data.getString("default");
		}
		else
		{
			message = data.getString("message", "");
		}

		new NotificationBuilder(this).setContentText(message)
				.setAutoCancel(true).setMainActivityIntent().build().send();
	}
}
