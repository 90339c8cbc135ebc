/*
 * Receives loaded matches as a list; failures arrive through the inherited onError.
 */
package com.lanlania.cup.repository.api.callbacks;

import com.lanlania.cup.domain.models.MatchModel;

import java.util.ArrayList;

public interface MatchesCallback extends ErrorCallback
{
	void onMatchesLoaded(ArrayList<MatchModel> matches);
}
