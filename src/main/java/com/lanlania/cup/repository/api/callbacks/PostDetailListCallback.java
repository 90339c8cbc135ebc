/*
 * Receives a list of loaded post details; failures arrive through the inherited onError.
 */
package com.lanlania.cup.repository.api.callbacks;

import com.lanlania.cup.domain.models.PostDetailModel;

import java.util.ArrayList;

public interface PostDetailListCallback extends ErrorCallback
{
	void onPostDetailsLoaded(ArrayList<PostDetailModel> posts);
}
