/*
 * Binds AboutActivity's four view fields to the views with matching ids in the source view. unbind
 * nulls those fields again and releases the target.
 */
package com.lanlania.cup.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlania.cup.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder
{
	private T target;


	@UiThread
	public AboutActivity_ViewBinding(T target, View source)
	{
		this.target = target;

		// ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
		// type. The quoted description names the field in that error.
		target.mUrl = Utils.findRequiredViewAsType(source, R.id.url, "field 'mUrl'", TextView.class);
		target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mVersion =
				Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind()
	{
		T target = this.target;
		// A second unbind finds target already null and throws, so unbind may be called only once
		// per binding.
		if(target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mUrl = null;
		target.mText = null;
		target.mToolbar = null;
		target.mVersion = null;

		// Dropping the reference marks the binding as cleared for the check above.
		this.target = null;
	}
}
