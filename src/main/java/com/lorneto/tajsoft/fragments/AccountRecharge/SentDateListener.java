/*
 * Receives the day chosen in the sent-date picker. It stores the date as Unix seconds in
 * transDateSeconds, which openDatePrompt reuses and requestRecharge checks, and writes a
 * day/month/year text into the field.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class SentDateListener implements DatePickerDialog.OnDateSetListener {

    final fragmentBankRecharge fragment;

    SentDateListener(fragmentBankRecharge fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only year, month and day are replaced, so the time of day stays at the moment of
        // picking.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, dayOfMonth);

        fragment.transDateSeconds = calendar.getTimeInMillis() / 1000;
        // month is zero-based and nothing is padded, so day 9 with month index 2 starts the text
        // with "9/3/".
        String sentDate = dayOfMonth + "/" + (month + 1) + "/" + year;
        fragment.etSentDate.setText(sentDate);
    }
}
