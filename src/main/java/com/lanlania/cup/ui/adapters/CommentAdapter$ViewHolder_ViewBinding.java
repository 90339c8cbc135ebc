/*
 * Wires a comment row: three required views go into the holder's fields, and the reply view gets a
 * click listener that calls the holder's onClick. The reply view is kept so unbind can remove that
 * listener as well as clearing the fields.
 */
package com.lanlania.cup.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlania.cup.R;

public class CommentAdapter$ViewHolder_ViewBinding<T extends CommentAdapter$ViewHolder> implements Unbinder {
  private T target;

  private View replyView;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reply, "method 'onClick'");
    replyView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before its reset runs, so
    // a quick double tap reports one reply.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mComment = null;
    target.mImage = null;

    // Removing the listener drops the reference to the holder that it captured.
    replyView.setOnClickListener(null);
    replyView = null;

    this.target = null;
  }
}
