package com.lanlania.cup.repository.api.callbacks;

/**
 * Reports a bookmark change. Failures still arrive through the inherited onError.
 */
public interface ProgressCallback extends ErrorCallback
{
	void onProgress(int bookmarkId, int statusId, int holderIndex);
}
