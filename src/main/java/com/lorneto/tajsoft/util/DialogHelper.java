/*
 * Shows SweetAlert error and warning dialogs from either string resources or raw text, building
 * and showing a new dialog on each call.
 */
package com.lorneto.tajsoft.util;

import android.content.Context;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.libs.SweetAlert.SweetAlertDialog;

import java.net.MalformedURLException;
import java.net.URL;

public class DialogHelper {

    public static void showErrorDialog(Context ctx, int strResKey) {
        new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                .setContentText(ctx.getString(strResKey))
                .show();
    }

    public static void showErrorDialog(Context ctx, String toShow) {
        try {
            URL urlHost = new URL("https://app-backend.example/");
            // The host comes from a fixed backend URL, and a literal https URL always parses, so
            // the catch branch only logs.
            final String hostName = urlHost.getHost();
            // Messages that expose the backend host are replaced by a connectivity hint
            if (toShow.contains(hostName)) {
                toShow = ctx.getString(R.string.please_check_your_internet_connection);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The message is shown as given unless it contained the backend host, in which case the
        // resource text replaces it entirely.
        new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                .setContentText(toShow)
                .show();
    }

    /**
     * Warnings carry the app name as their title, while the error dialogs show only content text.
     */
    public static void showWarningDialog(Context ctx, int msgResKey) {
        new SweetAlertDialog(ctx, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(ctx.getString(R.string.app_name))
                .setContentText(ctx.getString(msgResKey))
                .show();
    }
}
