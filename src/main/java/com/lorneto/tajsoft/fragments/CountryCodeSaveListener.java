/*
 * Save handler for a phone-number dialog: it joins the picker's selected country code with the
 * number typed in the dialog, hands the result to the profile fragment, then closes the dialog.
 */
package com.lorneto.tajsoft.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.libs.countrycodepicker.CountryCodePicker;

class CountryCodeSaveListener implements View.OnClickListener {
    final fragmentProfile profile;
    final CountryCodePicker code;
    final Dialog dialog;

    CountryCodeSaveListener(fragmentProfile profile, CountryCodePicker code, Dialog dialog) {
        this.profile = profile;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The code and number are joined with no separator and only the typed part is trimmed,
        // e.g. code "249" and input " 912345678 " give "249912345678".
        String newPhone = code.getSelectedCountryCode() + ((EditText) dialog.findViewById(R.id.etPhoneNumber)).getText().toString().trim();
        profile.updatePhoneNumber(newPhone);
        dialog.dismiss();
    }
}
