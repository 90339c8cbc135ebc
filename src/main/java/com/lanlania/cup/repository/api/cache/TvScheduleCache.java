/*
 * Loads the TV schedule through a caching request loader and passes the parsed posts, or any
 * error, to a PostDetailListRefreshCallback. The results travel through a
 * TvScheduleResponseHandler, which reads this object's listener field.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;

import com.app.request.RequestBuilder;
import com.app.request.StringLoader;
import com.lanlania.cup.repository.api.callbacks.PostDetailListRefreshCallback;
import com.lanlania.cup.repository.api.models.CacheModel;

public final class TvScheduleCache extends BaseRequest implements com.lanlania.cup.repository.api.callbacks.Refreshable
{
	private final StringLoader    cache;
	/**
	 * Package-private so TvScheduleResponseHandler, in the same package, can reach it through its
	 * owner reference.
	 */
	final         PostDetailListRefreshCallback listener;


	public TvScheduleCache(final Context context, final PostDetailListRefreshCallback listener)
	{
		this.listener = listener;

		cache = new RequestBuilder(context)
				.setCacheEnabled(true)
				.setMaxRetries(0)
				.setCacheModel(new CacheModel(5, CacheModel.minute))
				.build(new TvScheduleResponseHandler(this));
	}

	@Override
	public void refresh()
	{
		cache.setCallback(null);
	}

	public void loadSchedule()
	{
		// Each call starts a load under the fixed key "TvSchedule". Results and errors come back
		// through the handler given to build.
		cache.load("TvSchedule");
	}
}
