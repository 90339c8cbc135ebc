package com.lanlania.cup.ui.dialogfragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards submit clicks. The debouncing base drops further taps until the first is handled, so
 * one tap sends once.
 */
final class NewCommentDialog_ViewBinding$1 extends DebouncingOnClickListener {
  private NewCommentDialog dialog;

  NewCommentDialog_ViewBinding$1(NewCommentDialog_ViewBinding binding, NewCommentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onClick(view);
  }
}
