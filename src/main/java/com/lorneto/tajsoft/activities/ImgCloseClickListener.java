/*
 * Debounced click listener that passes a click on its view to doImgClose on the activityDialog it
 * was built with.
 */
package com.lorneto.tajsoft.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgCloseClickListener extends DebouncingOnClickListener {
  final activityDialog_ViewBinding binding;
  final activityDialog dialog;

  ImgCloseClickListener(activityDialog_ViewBinding binding, activityDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.doImgClose();
  }
}
