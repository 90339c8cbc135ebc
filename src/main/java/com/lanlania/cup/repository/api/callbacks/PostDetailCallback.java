/*
 * Receives one loaded post detail; failures arrive through the inherited onError.
 */
package com.lanlania.cup.repository.api.callbacks;

import com.lanlania.cup.domain.models.PostDetailModel;

public interface PostDetailCallback extends ErrorCallback
{
	void onPostDetailLoaded(PostDetailModel post);
}
