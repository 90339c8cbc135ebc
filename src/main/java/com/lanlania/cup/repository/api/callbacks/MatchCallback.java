/*
 * Receives one loaded match; failures arrive through the inherited onError.
 */
package com.lanlania.cup.repository.api.callbacks;

import com.lanlania.cup.domain.models.MatchModel;

public interface MatchCallback extends ErrorCallback
{
	void onMatchLoaded(MatchModel match);
}
