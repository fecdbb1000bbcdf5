/*
 * Verifies a phone number with a four-digit code during sign-up. onCreate reads the phone and the
 * sign-up details from the launching intent, starts a sixty-second resend countdown and checks the
 * code as soon as four digits are entered. checkOTP fetches the Firebase instance id first, and
 * submitOtp sends the code, the details, that token and device information through the shared API.
 * resendOTP asks the server for a new code. Each request first shows the same non-cancelable
 * loading dialog, and the replies go to separate callback and listener classes that receive this
 * activity.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.dialogs.LoadingDialog;
import com.lorneto.tajsoft.libs.OTPView.OtpView;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.Objects;

import retrofit2.Call;

public class activityOtpVerification extends BaseActivity {
    TextView tvCountDown;
    AppCompatButton acbResend;
    OtpView otpCode;

    LoadingDialog loadingDialog;
    CountDownTimer countDownTimer;

    /**
     * Sign-up details carried over from registration. onCreate overwrites them with intent extras,
     * which are null when an extra is missing, so the empty defaults only hold before onCreate
     * runs.
     */
    String phone = "";
    String otp = "";
    String name = "";
    String email = "";
    String password = "";
    String passConfirm = "";

    Activity activity = this;
    API api = ApiClient.getApi();

    /**
     * Reads the code from the view rather than taking a parameter, so a tap on Continue and the
     * completion listener behave alike. Whatever follows happens in the two Firebase task
     * listeners once the task completes.
     */
    void checkOTP() {
        otp = otpCode.getText().toString().trim();
        // The isAdded check keeps the dialog from being shown a second time while an earlier
        // request still has it on screen.
        if (!loadingDialog.isAdded()) {
            try {
                // Showing can throw once the fragment manager has saved its state; the exception
                // is printed and the request still goes ahead.
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Fetch the Firebase instance id token before sending the code
        com.google.android.gms.tasks.Task<com.google.firebase.iid.InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();

        task.addOnFailureListener(new OtpFailureListener(this));

        task.addOnSuccessListener(new OtpFirebaseTokenListener(this));
    }

    void resendOTP() {
        // The resend request carries only the phone number, and this method does not restart the
        // countdown.
        Call<BaseResponse> call = api.resendOTP(phone);
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        call.enqueue(new OtpResendCallback(this));
    }

    /**
     * A null token stops here with a connectivity toast. An empty token is replaced by the literal
     * "nil", so a non-null token is never sent empty.
     */
    void submitOtp(String token) {
        if (token == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        if (token.equalsIgnoreCase("")) {
            token = "nil";
        }
        String model = Build.DEVICE;
        // Joins the kernel version property with the build's incremental id; for example, 4.19 and
        // 123 give "4.19(123)".
        String version = System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";

        // A code that is not exactly four characters, such as a three-digit entry, shows the
        // enter-code toast and returns before any request is built.
        if (otp.length() != 4) {
            AppUtils.showToast(this, R.string.please_enter_otp_code);
            return;
        }

        // The argument order must match the API method: phone, code, name, email, password,
        // confirmation, token, device model and version.
        Call<LoginResponse> call = api.checkOTP(phone, otp, name, email, password, passConfirm, token, model, version);
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        call.enqueue(new OtpVerificationCallback(this));
    }

    /**
     * Runs sixty seconds with one-second intervals in OtpResendCountDownTimer, which receives this
     * activity. The resend button is hidden while it runs, and the label starts at 00:00. Each
     * call replaces the countDownTimer reference with a new timer.
     */
    final void showCountDown() {
        tvCountDown.setVisibility(View.VISIBLE);
        tvCountDown.setText("00:00");
        acbResend.setVisibility(View.GONE);
        countDownTimer = new OtpResendCountDownTimer(this, 60000L, 1000L);
        countDownTimer.start();
    }

    private void setupToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // requireNonNull makes a missing action bar fail on this line. The title is cleared and
        // the up arrow is enabled.
        Objects.requireNonNull(getSupportActionBar()).setTitle((CharSequence) (null));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Back goes to the login screen and finishes this activity, so the verification screen does
     * not stay on the stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), activityLogin.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_phone);
        // Binding must come before any use of otpCode, which stays null until the binding class
        // fills it.
        ButterKnife.bind(this);

        setupToolbar();

        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);

        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        email = getIntent().getStringExtra("email");
        password = getIntent().getStringExtra("password");
        passConfirm = getIntent().getStringExtra("passConfirm");

        ((TextView) findViewById(R.id.tvPhone)).setText(phone);

        // Fires only when the view reports exactly four characters. The code is stored first,
        // although checkOTP reads it from the view again.
        otpCode.setOtpCompletionListener(newOtpText -> {
            if (newOtpText.length() == 4) {
                otp = newOtpText;
                checkOTP();
            }
        });

        // Starting the countdown here hides the resend button for the first minute on this screen.
        showCountDown();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow uses the same login redirect as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
