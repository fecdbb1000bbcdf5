/*
 * Turns the date picked in the dialog into a Calendar time and writes it to FragmentPayment's
 * dateMillis, the shared payment request and the etTransDate field.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.libs.materialdatetimepicker.date.DatePickerDialogFragment;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.Calendar;

class DateSetListener implements DatePickerDialogFragment.OnDateSetListener {
    final FragmentPayment payment;
    DateSetListener(FragmentPayment payment) { this.payment = payment; }
    @Override
    public void onDateSet(DatePickerDialogFragment view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current moment, so only the date fields change and dateMillis keeps the
        // current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        payment.dateMillis = calendar.getTimeInMillis();
        // The request and the field get the same yyyy/MM/dd text.
        MyApplication.paymentRequest.setTransferDate(AppUtils.formatDate(calendar.getTimeInMillis(), "yyyy/MM/dd"));
        payment.etTransDate.setText(AppUtils.formatDate(calendar.getTimeInMillis(), "yyyy/MM/dd"));
    }
}
