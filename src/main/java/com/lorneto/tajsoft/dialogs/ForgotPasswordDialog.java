/*
 * Full-screen dialog that asks for an email address and requests a password reset. The save button
 * checks the field, switches to a loading state and enqueues the request with a
 * PasswordResetCallback. That callback either calls showSuccess or restores the form. showSuccess
 * shows the check icon and starts a ForgotPasswordTimer that dismisses the dialog after five
 * seconds. Cancelling or dismissing the dialog cancels any request still in flight.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;

public class ForgotPasswordDialog extends DialogFragment implements View.OnClickListener
{


    private MaterialRippleLayout closeLayout;
    private ImageButton closeButton;
    private Button saveButton;
    private EditText emailField;
    /**
     * Latest reset request, or null before the first submit. Each submit replaces it, and onCancel
     * and onDismiss cancel it.
     */
    Call<BaseResponse> resetCall = null;
    /**
     * Package-private because PasswordResetCallback sets these three views directly to move
     * between the loading, success and form states.
     */
    ProgressBar progressBar;
    ImageView checkIcon;
    LinearLayout formLayout;


    private boolean validateEmail()
    {
        // Only a zero-length field is rejected. Text made only of spaces passes here and becomes
        // an empty string after the trim in submitReset.
        if(emailField.getText().toString().isEmpty())
        {
            Toast.makeText(getActivity(), R.string.please_enter_your_mail, Toast.LENGTH_SHORT).show();
            emailField.requestFocus();
            return false;
        }
        return true;
    }

    private void submitReset()
    {

        // The keyboard is hidden and only the progress bar stays visible while the request runs.
        AppUtils.alwaysHideSoftInput(getActivity());
        progressBar.setVisibility(View.VISIBLE);
        checkIcon.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);

        String email = emailField.getText().toString().trim();
        resetCall = ApiClient.getInstance().requestPasswordReset(email);
        resetCall.enqueue(new PasswordResetCallback(this));
    }


    void showSuccess()
    {
        progressBar.setVisibility(View.GONE);
        checkIcon.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);

        // Runs 5000 ms with 1000 ms ticks. onTick does nothing, so the dialog dismisses itself
        // about five seconds after success.
        ForgotPasswordTimer timer = new ForgotPasswordTimer(this, 5000, 1000);
        timer.start();
    }

    /**
     * Needs the content view to be set already, because findViewById searches it; onCreateDialog
     * calls this after setContentView.
     */
    protected void bindViews(Dialog dialog)
    {

        saveButton = dialog.findViewById(R.id.btnSave);
        checkIcon = dialog.findViewById(R.id.ivCheck);
        formLayout = dialog.findViewById(R.id.llForm);
        progressBar = dialog.findViewById(R.id.pbLoading);
        closeLayout = dialog.findViewById(R.id.llClose);
        closeButton = dialog.findViewById(R.id.ibClose);
        emailField = dialog.findViewById(R.id.etEmail);

        saveButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        try
        {
            // Cancelling makes Retrofit report onFailure, where the callback sees isCanceled and
            // skips the error toast.
            if(resetCall != null)
            {
                resetCall.cancel();
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Both the close layout and the close button dismiss. The save button is the only other
        // view registered with this listener.
        if(view == closeLayout || view == closeButton)
        {

            dismiss();
        } else if (view == saveButton)
        {
            if(!validateEmail())
            {
                return;
            }
            submitReset();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationTultip;
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // requestFeature must come before setContentView, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.setContentView(R.layout.dialog_forgot_password);


        // Set after the content view so the window fills the screen. The transparent background
        // leaves all visible styling to the layout.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        bindViews(dialog);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try
        {
            if(resetCall != null)
            {
                resetCall.cancel();
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
