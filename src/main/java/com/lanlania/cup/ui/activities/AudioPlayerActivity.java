/*
 * Adapts the player screen for audio. It keeps system bars shown, lets touches pass through, uses
 * an AudioMediaController and picks the post's "audio" attribute. Once details load, the post
 * image goes to the controls. If the screen is hidden while playing, the player is marked as
 * backgrounded and the notification refreshed. The start methods launch it for a single post or
 * for a playlist at a given position.
 */
package com.lanlania.cup.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.config.AppUtils;
import com.lanlania.cup.domain.models.AttributeValueModel;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.ui.player.AudioMediaController;
import com.lanlania.cup.ui.player.BaseMediaController;

import java.util.ArrayList;

public class AudioPlayerActivity extends PlayerActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Lays content out around the system bars, which stay visible because hideSystemUi does
		// nothing here.
		mRoot.setFitsSystemWindows(true);
	}

	@Override
	protected final void hideSystemUi() {}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		// Returning false leaves each touch unconsumed, so it passes on to other handlers.
		return false;
	}

	@Override
	protected final BaseMediaController createControls()
	{
		return new AudioMediaController(this);
	}

	@Override
	protected final AttributeValueModel findAttribute(PostDetailModel post)
	{
		return AppUtils.getPostAttribute(post, "audio");
	}

	@Override
	final void onHidden()
	{
		// Only a player that is playing gets backgrounded and a refreshed notification; a paused
		// one is left as it is.
		if(getPlayer().isPlaying())
		{
			getPlayer().setBackgrounded(true);
			refreshNotification();
		}
	}

	@Override
	protected final Intent createViewIntent(final String action)
	{
		// Builds an explicit intent back to this activity that carries the given action.
		final Intent intent = new Intent(getActivityContext(), AudioPlayerActivity.class);
		intent.setAction(action);
		return intent;
	}

	@Override
	public final void onPostDetailLoaded(final PostDetailModel post)
	{
		// The parent handles the post first; after that, the post's image URL is passed to the
		// controls.
		super.onPostDetailLoaded(post);
		getControls().setImageUrl(post.getImageUrl());
	}

	public static void start(Context context, PostModel post)
	{
		final Intent viewIntent = new Intent(context, AudioPlayerActivity.class);
		context.startActivity(withPost(viewIntent, post));
	}

	public static void start(Context context, ArrayList<PostModel> posts, int position)
	{
		final Intent viewIntent = new Intent(context, AudioPlayerActivity.class);
		context.startActivity(withPlaylist(viewIntent, posts, position));
	}
}
