/*
 * Base for the app's activities. It wraps the context with Calligraphy and forces AppUtils' Iran
 * locale unless the device language is "fa", applying this on create, resume and configuration
 * change. On create it also stores itself as the activity context and logs a Flurry page view.
 * release runs only when onDestroy happens because the activity is finishing, not when it is
 * recreated.
 */
package com.lanlania.cup.ui.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.app.config.AppUtils;
import com.flurry.android.FlurryAgent;
import com.lanlania.cup.repository.api.callbacks.Refreshable;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity
{
	private Context activityContext;

	@Override
	protected void attachBaseContext(Context newBase)
	{
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		applyIranLocale();
		activityContext = this;
		FlurryAgent.onPageView();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		applyIranLocale();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		if(isFinishing())
		{
			release();
		}
	}

	/**
	 * An empty hook that subclasses can override; it runs only on a finishing destroy.
	 */
	void release() {}

	@Override
	public void onConfigurationChanged(final Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		applyIranLocale();
	}


	public final Context getActivityContext()
	{
		return activityContext;
	}


	private void applyIranLocale()
	{
		final Locale deviceLocale = getResources().getConfiguration().locale;

		// For example, a device set to English gets the default locale and resource configuration
		// replaced, while a device set to fa is left as it is.
		if(!deviceLocale.getLanguage().equalsIgnoreCase("fa"))
		{
			final Locale locale = AppUtils.getIranLocale();
			Locale.setDefault(locale);

			final Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(
					config, getBaseContext().getResources().getDisplayMetrics());
		}
	}

	static void refreshAll(final Refreshable... refreshables)
	{
		for(final Refreshable request : refreshables)
		{
			// Null entries are skipped, so callers can pass requests that were never created.
			if(request != null)
			{
				request.refresh();
			}
		}
	}
}
