/*
 * Signals completion with no payload; failures arrive through the inherited onError.
 */
package com.lanlania.cup.repository.api.callbacks;

public interface DoneCallback extends ErrorCallback
{
	void onDone();
}
