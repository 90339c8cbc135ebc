/*
 * Receives a list of post details from TvScheduleResponseHandler, and errors through the inherited
 * onError.
 */
package com.lanlania.cup.repository.api.callbacks;

import com.lanlania.cup.domain.models.PostDetailModel;

import java.util.ArrayList;

public interface PostDetailListRefreshCallback extends ErrorCallback
{
	void onPostDetailListLoaded(ArrayList<PostDetailModel> posts);
}
