/*
 * Receives the loaded competitions as a list; failures arrive through the inherited onError.
 */
package com.lanlania.cup.repository.api.callbacks;

import com.lanlania.cup.domain.models.CompetitionModel;

import java.util.ArrayList;

public interface CompetitionsCallback extends ErrorCallback
{
	void onCompetitionsLoaded(ArrayList<CompetitionModel> competitions);
}
