/*
 * Full-screen dialog for editing the current user's name and email. onCreateDialog builds and
 * styles the window, then bindViews finds the views, wires clicks and fills the fields from the
 * current user. Save checks the name, swaps the form for a spinner and sends the update;
 * ProfileUpdateCallback either restores the form or calls showSuccess, which shows a check mark
 * and starts a DismissTimer. The pending request is kept in updateCall so cancelling or dismissing
 * the dialog cancels it.
 */
package com.lorneto.tajsoft.fragments;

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
import android.widget.ImageButton;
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

public class ProfileUpdateDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Null until the first save; each save overwrites it, so only the latest request is cancelled
     * on close.
     */
    Call<LoginResponse> updateCall = null;
    private ImageButton closeButton;
    private MaterialRippleLayout closeLayout;
    private EditText nameInput, emailInput;
    private Button saveButton;
    /**
     * These three views are package-private so ProfileUpdateCallback can switch them; each state
     * change shows one and hides the other two.
     */
    ImageView checkIcon;
    LinearLayout formLayout;
    ProgressBar loadingBar;

    /**
     * Only the name is required; the email field may be left empty.
     */
    private boolean validateInput() {
        if (nameInput.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), R.string.please_enter_your_name, Toast.LENGTH_SHORT).show();
            nameInput.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Needs a non-null current user, since getName and getEmail are called on it directly.
     */
    private void populateFields() {
        nameInput.setText(MyApplication.getCurrentUser().getName());
        emailInput.setText(MyApplication.getCurrentUser().getEmail());
    }


    private void submitProfile() {
        AppUtils.alwaysHideSoftInput(getActivity());
        loadingBar.setVisibility(View.VISIBLE);
        checkIcon.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        // The session token comes from currentUser and the inputs are sent trimmed, e.g. " Ann "
        // is sent as "Ann".
        updateCall = ApiClient.getApi().changeProfileInfo(MyApplication.currentUser.getToken(), name, email);
        updateCall.enqueue(new ProfileUpdateCallback(this));
    }

    void showSuccess() {
        loadingBar.setVisibility(View.GONE);
        checkIcon.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
        // 2000 ms with 1000 ms ticks; only onFinish acts, so the dialog closes about two seconds
        // after success.
        new DismissTimer(this, 2000, 1000).start();
    }

    /**
     * Must run after setContentView, since every lookup searches the content set there; it ends by
     * filling the inputs from the current user.
     */
    protected void bindViews(Dialog dialog) {
        checkIcon = dialog.findViewById(R.id.ivCheck);
        formLayout = dialog.findViewById(R.id.llForm);
        loadingBar = dialog.findViewById(R.id.pbLoading);
        /*handling click*/
        closeButton = dialog.findViewById(R.id.ibClose);
        saveButton = dialog.findViewById(R.id.btnSave);
        closeLayout = dialog.findViewById(R.id.llClose);
        nameInput = dialog.findViewById(R.id.etName);
        emailInput = dialog.findViewById(R.id.etEmail);

        saveButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        populateFields();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        try {
            if (updateCall != null) {
                updateCall.cancel();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The close button and its ripple wrapper both dismiss; onDismiss then cancels any pending
        // update.
        if (view == closeButton || view == closeLayout) {
            this.dismiss();

        } else if (view == saveButton) {
            // Invalid input stops here after validateInput's toast, with no request sent.
            if (!validateInput()) return;
            submitProfile();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationTultip;
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // requestFeature has to come before setContentView, as Android requires, which this order
        // keeps.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_profile_update);
        // The size is set after the content so the window fills the screen instead of wrapping the
        // layout.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        bindViews(dialog);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            if (updateCall != null) {
                updateCall.cancel();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
