/*
 * Receives a list of loaded posts; failures arrive through the inherited onError.
 */
package com.lanlania.cup.repository.api.callbacks;

import com.lanlania.cup.domain.models.PostModel;

import java.util.ArrayList;

public interface PostsCallback extends ErrorCallback
{
	void onPostsLoaded(ArrayList<PostModel> posts);
}
