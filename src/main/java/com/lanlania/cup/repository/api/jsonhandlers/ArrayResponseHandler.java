/*
 * Base for JSON array response handlers. It makes StreamCallback's onSuccess final while only
 * delegating to it, so subclasses such as TvScheduleResponseHandler override onArray and the error
 * hooks instead.
 */
package com.lanlania.cup.repository.api.jsonhandlers;

import android.support.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.app.callback.StreamCallback;

import org.json.JSONArray;

public class ArrayResponseHandler extends StreamCallback
{
	@Override
	public final void onSuccess(final int statusCode, @Nullable final NetworkResponse response,
						  @Nullable final JSONArray jsonArray)
	{
		super.onSuccess(statusCode, response, jsonArray);
	}
}
