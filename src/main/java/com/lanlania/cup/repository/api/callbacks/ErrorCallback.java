package com.lanlania.cup.repository.api.callbacks;

/**
 * The base of every callback here. The error text may be empty.
 */
public interface ErrorCallback
{
	void onError(String error, int errorCode);
}
