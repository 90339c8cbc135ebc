/*
 * Shows the about screen. It sets up a toolbar with an up arrow and no title, and makes links in
 * the url text clickable. It shows the app version in the English regular typeface and displays
 * the contents of the about.html asset. If the asset can't be read, or the up arrow is tapped, the
 * activity finishes; start launches it from any Context.
 */
package com.lanlania.cup.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.config.AppUtils;
import com.lanlania.cup.R;

import java.io.IOException;
import java.io.InputStream;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class AboutActivity extends BaseActivity
{
	@BindView(R.id.url)   TextView mUrl;
	@BindView(R.id.text)  TextView mText;
	@BindView(R.id.toolbar) Toolbar   mToolbar;
	@BindView(R.id.version) TextView  mVersion;


	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		ButterKnife.bind(this);

		setSupportActionBar(mToolbar);

		if(getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
		}

		// LinkMovementMethod makes taps on link spans in mUrl act on those links.
		mUrl.setMovementMethod(new LinkMovementMethod());

		// The version_number string resource is formatted with the app's version name, and the
		// Calligraphy span then applies the font named by font_english_regular to the result.
		mVersion.setText(CalligraphyUtils.applyTypefaceSpan(
				getString(R.string.version_number, AppUtils.getAppVersionName(this)),
				TypefaceUtils.load(getAssets(), getString(R.string.font_english_regular))));

		// Any IOException while opening or reading about.html closes the screen instead of leaving
		// the text empty.
		try
		{
			final InputStream inputStream = getAssets().open("about.html");
			final byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();

			// The bytes are decoded with the platform default charset.
			mText.setText(new String(buffer));
		}
		catch(IOException e)
		{
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toolbar's up arrow reports android.R.id.home; finishing here returns to the previous
		// screen.
		if(item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);

	}

	public static void start(final Context context)
	{
		context.startActivity(new Intent(context, AboutActivity.class));
	}
}
