package com.lanlania.cup.repository.api.callbacks;

import com.lanlania.cup.domain.models.CompetitionStandingModel;

/**
 * Delivers a single standing. Failures come through onError instead.
 */
public interface StandingCallback extends ErrorCallback
{
	void onStandingLoaded(CompetitionStandingModel standing);
}
