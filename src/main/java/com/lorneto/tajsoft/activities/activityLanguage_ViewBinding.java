/*
 * Wires the English and Arabic rows of the language layout to click listeners built with the
 * activityLanguage target; unbind detaches both and clears this binding.
 */
package com.lorneto.tajsoft.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class activityLanguage_ViewBinding implements Unbinder {
    private activityLanguage target;

    private View englishView;
    private View arabicView;

    public activityLanguage_ViewBinding(activityLanguage target, View source) {
        this.target = target;

        // The quoted text names the target method and appears in the failure message if the row is
        // missing.
        englishView = Utils.findRequiredView(source, R.id.llEnglish, "method 'ChangeLanguageToEn'");
        englishView.setOnClickListener(new ChangeLanguageEnListener(this, target));
        arabicView = Utils.findRequiredView(source, R.id.llArabic, "method 'ChangeLanguageToAr'");
        arabicView.setOnClickListener(new ChangeLanguageArListener(this, target));
    }

    @Override
    public void unbind() {
        activityLanguage target = this.target;
        // Throws on a second call, because target is nulled on the first.
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared."); this.target = null;


        englishView.setOnClickListener(null);
        englishView = null;
        arabicView.setOnClickListener(null);
        arabicView = null; }
}
