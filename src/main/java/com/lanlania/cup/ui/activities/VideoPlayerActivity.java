/*
 * Player screen for video posts: it gives the player base class a video control set, picks the
 * post's video attribute and builds intents aimed at itself. The base class calls these hooks;
 * hiding the screen releases the player, and showing it again refreshes the controls after the
 * base class's own show steps.
 */
package com.lanlania.cup.ui.activities;

import android.content.Context;
import android.content.Intent;

import com.app.config.AppUtils;
import com.lanlania.cup.domain.models.AttributeValueModel;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.ui.player.BaseMediaController;
import com.lanlania.cup.ui.player.VideoMediaController;

public class VideoPlayerActivity extends PlayerActivity {

    @Override
    protected final BaseMediaController createControls() {
        return new VideoMediaController(this);
    }

    @Override
    final void onHidden() {
        releasePlayer();
    }

    @Override
    protected final AttributeValueModel findAttribute(PostDetailModel postDetailModel) {
        return AppUtils.getPostAttribute(postDetailModel, "video");
    }

    @Override
    protected final void onShown() {
        super.onShown();
        // Runs after super.onShown() so the controls refresh against the state the base class has
        // just set up.
        getControls().refresh();
    }

    @Override
    protected final Intent createViewIntent(String action) {
        Intent intent = new Intent(getActivityContext(), VideoPlayerActivity.class);
        // The given action becomes the intent's action.
        intent.setAction(action);
        return intent;
    }

    /**
     * Starts VideoPlayerActivity for the given post from the given context.
     */
    public static void start(Context context, PostModel post) {
        // Start a new activity
        context.startActivity(withPost(new Intent(context, VideoPlayerActivity.class), post));
    }

}
