/*
 * Shows a full-screen dialog where the user enters the old password and the new one twice, then
 * sends a change request. A save click runs validateInputs and, only if it passes,
 * submitPasswordChange, which hides the form, shows the progress bar and enqueues the call with a
 * PasswordUpdateCallback holding this dialog. showSuccess swaps the spinner for a check icon and
 * starts an AutoDismissTimer. The pending call is kept in changePasswordCall so that cancelling or
 * dismissing the dialog cancels it.
 */
package com.lorneto.tajsoft.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;

public class PasswordUpdateDialog extends DialogFragment implements View.OnClickListener {
    private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    ProgressBar loadingProgress;
    ImageView checkIcon;
    LinearLayout formLayout;
    private MaterialRippleLayout closeLayout;
    private Button saveButton;
    /**
     * Stays null until the first submit; onCancel and onDismiss test for null before cancelling.
     */
    Call<LoginResponse> changePasswordCall = null;

    /**
     * Checks old, new and confirm fields in that order and stops at the first empty one with a
     * toast and focus on it. The match check compares untrimmed text while submitPasswordChange
     * sends trimmed values, so "abc " and "abc" fail here.
     */
    private boolean validateInputs() {
        if (oldPasswordInput.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), R.string.please_enter_your_old_password, Toast.LENGTH_SHORT).show();
            oldPasswordInput.requestFocus();
            return false;
        }
        if (newPasswordInput.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), R.string.please_enter_new_password, Toast.LENGTH_SHORT).show();
            newPasswordInput.requestFocus();
            return false;
        }

        if (confirmPasswordInput.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), R.string.please_enter_your_pass_confirm, Toast.LENGTH_SHORT).show();
            confirmPasswordInput.requestFocus();
            return false;
        }
        if (!confirmPasswordInput.getText().toString().equals(newPasswordInput.getText().toString())) {
            Toast.makeText(getActivity(), R.string.password_confirm_not_match, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Hides the keyboard and the form before the request so no second submit can be made while it
     * runs.
     */
    private void submitPasswordChange() {
        AppUtils.alwaysHideSoftInput(getActivity());
        loadingProgress.setVisibility(View.VISIBLE);
        checkIcon.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);
        String oldPassword = oldPasswordInput.getText().toString().trim();
        String newPassword = newPasswordInput.getText().toString().trim();
        String newPasswordConfirm = confirmPasswordInput.getText().toString().trim();
        // The token comes from MyApplication.currentUser, so a user must be logged in before this
        // runs.
        changePasswordCall = ApiClient.getApiService().changePassword(MyApplication.currentUser.getToken(), oldPassword, newPassword, newPasswordConfirm);
        changePasswordCall.enqueue(new PasswordUpdateCallback(this));

    }

    /**
     * The form stays hidden; the check icon replaces the progress bar and the timer is given this
     * dialog.
     */
    void showSuccess() {
        loadingProgress.setVisibility(View.GONE);
        checkIcon.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
        new AutoDismissTimer(this, 2000, 1000).start();
    }

    /**
     * Must run after setContentView, otherwise findViewById finds none of these views. The ibClose
     * button is not stored, so onClick recognises it by id.
     */
    protected void bindViews(Dialog dialog) {
        checkIcon = dialog.findViewById(R.id.ivCheck);
        formLayout = dialog.findViewById(R.id.llForm);
        loadingProgress = dialog.findViewById(R.id.pbLoading);
        closeLayout = dialog.findViewById(R.id.llClose);
        saveButton = dialog.findViewById(R.id.btnSave);
        oldPasswordInput = dialog.findViewById(R.id.etOldPassword);
        newPasswordInput = dialog.findViewById(R.id.etNewPassword);
        confirmPasswordInput = dialog.findViewById(R.id.etConfirmNewPassword);
        saveButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        dialog.findViewById(R.id.ibClose).setOnClickListener(this);
    }

    /**
     * Cancels a request still in flight; exceptions from cancel are only printed.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        try {
            if (changePasswordCall != null) {
                changePasswordCall.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The close layout is matched by reference and the image button by id; both close the
        // dialog.
        if (v == closeLayout || v.getId() == R.id.ibClose) {
            dismiss();
        } else if (v == saveButton) {
            // An invalid form returns early, leaving the form visible for correction.
            if (!validateInputs()) { return;}
            submitPasswordChange();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.windowAnimations = R.style.PauseDialogAnimationTultip;
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // requestFeature must come before setContentView, or Android rejects it once content is
        // added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_password_update);
        // Re-reads the attributes after content is set and applies MATCH_PARENT to both sides, so
        // the transparent window fills the screen.
        lp=dialog.getWindow().getAttributes();
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        bindViews(dialog);
        return dialog;

    }

    /**
     * Dismissing through a close button also cancels any pending request, just as onCancel does.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            if (changePasswordCall != null) {
                changePasswordCall.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
