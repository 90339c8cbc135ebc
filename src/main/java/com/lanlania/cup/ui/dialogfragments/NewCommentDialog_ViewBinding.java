/*
 * Connects NewCommentDialog's fields and clicks to its layout. The constructor looks up the name,
 * e-mail, comment and progress views and throws if any of them is missing or of the wrong type. It
 * routes both the submit and cancel buttons to the dialog's single onClick, which branches on the
 * view id. unbind undoes all of this, and a second call throws.
 */
package com.lanlania.cup.ui.dialogfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlania.cup.R;

public class NewCommentDialog_ViewBinding<T extends NewCommentDialog> implements Unbinder {
  private T target;

  /**
   * Both buttons are kept so that unbind can remove their listeners.
   */
  private View viewSubmit;

  private View viewCancel;

  @UiThread
  public NewCommentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    // DebouncingOnClickListener drops a repeated click that arrives before its posted re-enable
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag, and unbind clears it last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mEmail = null;
    target.mComment = null;
    target.mProgressBar = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
