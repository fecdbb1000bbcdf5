package com.lorneto.tajsoft.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The same loading spinner as LoadingDialog, for screens built on androidx fragments. Callers make
 * it not cancelable and dismiss it from the request's callback.
 */
public class SupportLoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return LoadingDialog.create(getActivity());
    }
}
