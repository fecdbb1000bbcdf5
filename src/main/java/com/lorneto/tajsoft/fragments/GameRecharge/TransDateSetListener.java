/*
 * Turns the date chosen in the transfer-date picker into a Calendar value and then into the
 * millisecond and text forms used by the payment screen and request.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.libs.materialdatetimepicker.date.DatePickerDialogFragment;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.Calendar;

/**
 * Stores the picked transfer date in payment, in gamePaymentRequest and in etTransDate.
 */
class TransDateSetListener implements DatePickerDialogFragment.OnDateSetListener {

    final fragmentGamePayment payment;

    TransDateSetListener(fragmentGamePayment _payment) {
        payment = _payment;
    }


    @Override
    public void onDateSet(DatePickerDialogFragment view, int year, int monthOfYear, int dayOfMonth) {
        // getInstance starts from the current moment, and only year, month and day are replaced,
        // so the time of day stays that of the pick.
        Calendar calendarSelected = Calendar.getInstance();
        calendarSelected.set(Calendar.YEAR, year);
        // Calendar.MONTH counts from 0, with January as 0, so monthOfYear must arrive in that
        // form.
        calendarSelected.set(Calendar.MONTH, monthOfYear);
        calendarSelected.set(Calendar.DATE, dayOfMonth);

        // The raw millis are kept on the fragment alongside the formatted text.
        payment.selectedDateMillis = calendarSelected.getTimeInMillis();

        // Both the request and the field get the same "yyyy/MM/dd" text, formatted from the same
        // millis.
        MyApplication.gamePaymentRequest.setTransferDate(AppUtils.formatDate(calendarSelected.getTimeInMillis(),"yyyy/MM/dd"));
        payment.etTransDate.setText(AppUtils.formatDate(calendarSelected.getTimeInMillis(),"yyyy/MM/dd"));
    }
}
