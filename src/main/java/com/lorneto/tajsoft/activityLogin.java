/*
 * Login screen. onCreate binds views, goes fullscreen, sets the country picker default and
 * requests the Firebase instance ID through the Login token listeners. doSignIn needs fcmToken to
 * be set. It joins the country code and number, checks that phone and password are not blank, then
 * enqueues the login call for LoginResponseCallback. setLoading swaps the buttons for the loading
 * row while the call runs. onStart starts a Branch session with the current intent's data, and
 * onNewIntent keeps that intent current.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.dialogs.ForgotPasswordDialog;
import com.lorneto.tajsoft.libs.countrycodepicker.CountryCodePicker;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;

public class activityLogin extends BaseActivity {


    private final String TAG = activityLogin.class.getSimpleName();
    Activity activity = this;

    String fcmToken;
    String deepLinkData = "";

    TextInputEditText etPhoneNumber;

    TextInputEditText etPassword;

    LinearLayout llButtons;

    LinearLayout llLoading;

    CountryCodePicker ccpCode;

    private void fetchFcmToken() {
        setLoading(true);

        Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
        task.addOnFailureListener(new LoginTokenFailureListener(this));
        task.addOnSuccessListener(new LoginTokenSuccessListener(this));

    }

    /**
     * Exactly one of the loading row and the button row is visible at a time.
     */
    void setLoading(boolean loading) {
        llLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        llButtons.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    void doReg() {
        // Finishing here means Back on the register screen does not return to this login screen.
        startActivity(new Intent(getApplicationContext(), activityRegister.class));
        finish();
    }

    void doSignIn() {
        // With no token the request is not built. An error dialog is shown, and the token is asked
        // for again.
        if (fcmToken == null || fcmToken == "") {
            fetchFcmToken();
            DialogHelper.showErrorDialog(this, R.string.error_loading_fbid);
        } else {
            // Code and trimmed number are joined with no separator: a code of "966" and input "
            // 501234567 " give "966501234567".
            String phone = ccpCode.getSelectedCountryCode() + etPhoneNumber.getText().toString().trim();
            String countryName = ccpCode.getSelectedCountryName();
            String countryCode = ccpCode.getSelectedCountryCode();
            String pass = etPassword.getText().toString().trim();
            // Phone is checked before password, so a form with both fields blank shows only the
            // phone toast.
            if (etPhoneNumber.getText().toString().trim().equalsIgnoreCase("")) {
                AppUtils.showToast(this, R.string.please_enter_your_phone);
            } else if (pass.equalsIgnoreCase("")) {
                AppUtils.showToast(this, R.string.please_enter_your_password);
            } else {
                Call<LoginResponse> call = ApiClient.getService().doLogin(
                        phone, pass, countryName, countryCode, fcmToken);
                // Hiding the buttons before the request keeps a second tap from sending another
                // login; the callback is also given the joined phone.
                setLoading(true);
                call.enqueue(new LoginResponseCallback(this, phone));
            }
        }
    }

    void forgotPassword() {
        new ForgotPasswordDialog().show(getFragmentManager(), getString(R.string.forgot_pass));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        AppUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        ccpCode.setDefaultCountryUsingNameCode("ksa");
        // Requested at startup so the token can be ready before the first sign-in tap.
        fetchFcmToken();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets getIntent() in onStart read the newest link data rather
        // than the data of the intent that launched the activity.
        this.setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        io.branch.referral.Branch.getInstance().initSession(new BranchLinkDataListener(this), this.getIntent().getData(), this);
    }
}
