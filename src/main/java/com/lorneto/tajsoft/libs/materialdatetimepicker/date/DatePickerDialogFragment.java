package com.lorneto.tajsoft.libs.materialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

/**
 * A date picker shown as a dialog fragment. It wraps the framework DatePickerDialog and hands the
 * picked date to an OnDateSetListener. Months are zero-based, as in Calendar.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    OnDateSetListener callback;
    int year;
    int monthOfYear;
    int dayOfMonth;
    boolean themeDark;
    int accentColor;

    public static DatePickerDialogFragment newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        dialog.callback = callback;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    public void setThemeDark(boolean themeDark) {
        this.themeDark = themeDark;
    }

    /**
     * Colours the dialog's buttons.
     */
    public void setAccentColor(int color) {
        accentColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int theme = themeDark ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_DeviceDefault_Light_Dialog;
        return new DatePickerDialog(getActivity(), theme, this, year, monthOfYear, dayOfMonth);
    }

    /**
     * The buttons exist only once the dialog is shown, so the accent is applied here.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (accentColor == 0) return;
        AlertDialog dialog = (AlertDialog) getDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(accentColor);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        callback.onDateSet(this, year, month, dayOfMonth);
    }

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialogFragment view, int year, int monthOfYear, int dayOfMonth);
    }
}
