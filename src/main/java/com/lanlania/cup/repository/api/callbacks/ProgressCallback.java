package com.lanlania.cup.repository.api.callbacks;

/**
 * Reports row progress. Failures still arrive through the inherited onError.
 */
public interface ProgressCallback extends ErrorCallback
{
	void onProgress(int totalRows, int currentRow, int percentage);
}
