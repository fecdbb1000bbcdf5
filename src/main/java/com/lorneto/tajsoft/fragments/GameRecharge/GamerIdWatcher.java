/*
 * Runs after each edit of the gamer ID field, clears any earlier lookup result from tvGamerID and
 * stores the new text, or an empty string, in the shared request.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;

/**
 * Keeps the gamer ID in gamePaymentRequest in step with etGamerID.
 */
class GamerIdWatcher implements TextWatcher {
    final fragmentGameRechargeInfo fragment;

    GamerIdWatcher(fragmentGameRechargeInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit resets tvGamerID, because a tag shown by an earlier check no longer matches the
        // ID now typed.
        this.fragment.tvGamerID.setText(this.fragment.getString(R.string.no_id_entered_yet));
        // The if covers only the try block: non-empty text is stored and returns, and empty text
        // falls through to the reset below.
        if (editable.length() != 0)
            try {
                MyApplication.gamePaymentRequest.setGamerId(editable.toString());
                return;
            } catch (Exception exception) {}
        // Reached for empty text, or when setGamerId throws; either way the request is left with
        // an empty ID.
        MyApplication.gamePaymentRequest.setGamerId("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
