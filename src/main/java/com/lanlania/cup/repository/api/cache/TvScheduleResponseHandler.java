/*
 * Maps a JSON array response to PostDetailModel objects and forwards them to the owning
 * TvScheduleCache's listener. Failure and error statuses go to that listener's onError.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.helpers.JsonMapper;
import com.lanlania.cup.repository.api.jsonhandlers.ArrayResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;

final class TvScheduleResponseHandler extends ArrayResponseHandler
{
	/**
	 * Set once in the constructor and used only to reach owner.listener.
	 */
	private TvScheduleCache owner;


	TvScheduleResponseHandler(final TvScheduleCache owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onArray(final int statusCode, @Nullable final JSONArray jsonArray)
	{
		super.onArray(statusCode, jsonArray);

		// JsonMapper is given PostDetailModel[].class as the element layout and returns the posts
		// as an ArrayList.
		final ArrayList<PostDetailModel> posts =
				new JsonMapper().fromJsonArray(jsonArray, PostDetailModel[].class);
		owner.listener.onPostDetailListLoaded(posts);
	}

	@Override
	public final void onFailure(int statusCode, VolleyError error, String message)
	{
		// Unlike onError, the listener gets an empty error text here, not the message.
		super.onFailure(statusCode, error, message);

		owner.listener.onError("", statusCode);
	}

	@Override
	public final void onError(int statusCode, @Nullable VolleyError error, String message)
	{
		super.onError(statusCode, error, message);

		// The message goes to the listener as the error text.
		owner.listener.onError(message, statusCode);
	}
}
