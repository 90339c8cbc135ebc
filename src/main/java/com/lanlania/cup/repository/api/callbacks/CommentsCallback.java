/*
 * Receives loaded comments as a list; failures arrive through the inherited onError.
 */
package com.lanlania.cup.repository.api.callbacks;

import com.lanlania.cup.domain.models.CommentModel;

import java.util.ArrayList;

public interface CommentsCallback extends ErrorCallback
{
	void onCommentsLoaded(ArrayList<CommentModel> comments);
}
