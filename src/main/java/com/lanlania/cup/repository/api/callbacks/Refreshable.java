/*
 * A single refresh hook, which BaseActivity.refreshAll calls on each non-null instance.
 */
package com.lanlania.cup.repository.api.callbacks;

public interface Refreshable
{
	void refresh();
}
