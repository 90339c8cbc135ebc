/*
 * Pairs a reload request with delivery of a loaded post list; errors arrive through the inherited
 * onError.
 */
package com.lanlania.cup.repository.api.callbacks;

import com.lanlania.cup.domain.models.PostModel;

import java.util.ArrayList;

public interface PostsRefreshCallback extends ErrorCallback
{
	void reload();

	void onPostsLoaded(ArrayList<PostModel> posts);
}
