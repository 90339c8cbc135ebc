/*
 * Base for JSON object response handlers. It makes JsonCallback's onSuccess final while only
 * delegating to it, so subclasses can't override the raw success path and must handle results
 * through the other hooks.
 */
package com.lanlania.cup.repository.api.jsonhandlers;

import android.support.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.app.callback.JsonCallback;

import org.json.JSONObject;

public class ObjectResponseHandler extends JsonCallback
{
	@Override
	public final void onSuccess(final int statusCode, @Nullable final NetworkResponse response,
						  @Nullable final JSONObject jsonObject)
	{
		super.onSuccess(statusCode, response, jsonObject);
	}
}
