/*
 * Debounced click listener that passes a click on its view to ChangeLanguageToEn on the
 * activityLanguage it was built with.
 */
package com.lorneto.tajsoft.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeLanguageEnListener extends DebouncingOnClickListener {
  final activityLanguage_ViewBinding binding;
  final activityLanguage language;

  ChangeLanguageEnListener(activityLanguage_ViewBinding binding, activityLanguage language) {
    this.binding = binding;
    this.language = language;
  }

  @Override
  public void doClick(View v) {
    language.ChangeLanguageToEn();
  }
}
