/*
 * Turns a count and a millisecond unit into cache age limits, giving AppUtils equal read and write
 * ages.
 */
package com.lanlania.cup.repository.api.models;

import com.app.config.AppUtils;

public class CacheModel extends AppUtils
{
	public final static long minute = 60 * 1000;
	public final static long hour   = 60 * minute;
	public final static long day    = 24 * hour;

	public CacheModel(final int time, final long unit)
	{
		// time * unit is computed as a long, so (5, minute) gives 300,000 ms for both ages without
		// int overflow.
		this(time * unit, time * unit);
	}

	public CacheModel(final long maxReadAge, final long maxWriteAge)
	{
		super(maxReadAge, maxWriteAge);
	}
}
