package com.lanlania.cup.repository.api.callbacks;

/**
 * The base of every callback here. The error text may be empty or a cache key.
 */
public interface ErrorCallback
{
	void onError(String error, int errorCode);
}
