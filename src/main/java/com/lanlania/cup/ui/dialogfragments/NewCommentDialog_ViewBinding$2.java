package com.lanlania.cup.ui.dialogfragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards cancel clicks to the shared onClick. The debouncing base ignores repeated taps that
 * arrive before the first is handled.
 */
final class NewCommentDialog_ViewBinding$2 extends DebouncingOnClickListener {
  private NewCommentDialog dialog;

  NewCommentDialog_ViewBinding$2(NewCommentDialog_ViewBinding binding, NewCommentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onClick(view);
  }
}
