/*
 * Verifies a new phone number with a four-character one-time code. onCreate binds the views, shows
 * the number passed in the "phone" extra, starts a countdown and arms the OTP view so a complete
 * code triggers checkOTP at once. The continue and resend buttons reach checkOTP and resendOTP
 * through listeners set by the view binding. Both requests show the shared non-cancelable loading
 * dialog and hand the result to a callback object that receives this activity.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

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

public class activityChangePhoneOtpVerification extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate, like acbResend and otpCode, and null before that
     * call.
     */
    TextView tvCountDown;
    AppCompatButton acbResend;
    OtpView otpCode;
    LoadingDialog loadingDialog;
    API api = ApiClient.getClient();
    /**
     * Holds the timer from the latest startCountDown; each call replaces it with a fresh timer.
     */
    CountDownTimer countDownTimer;
    String phone = "";
    Activity activity = this;
    String otp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_phone);
        ButterKnife.bind(this);

        setupToolbar();

        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);

        // If the extra is missing, phone becomes null, replacing the empty default.
        phone=getIntent().getStringExtra("phone");
        TextView phoneNumberTV = findViewById(R.id.tvPhone);
        phoneNumberTV.setText(phone);

        // The lambda's otp shadows the field. Only a code of exactly four characters is stored and
        // checked, so shorter completions do nothing here.
        otpCode.setOtpCompletionListener(otp -> {
            if (otp.length() == 4) {
                this.otp = otp;
                checkOTP();
            }
        });
        startCountDown();
    }

    /**
     * call API to send verification code to the phone and wait for result
     */
    void resendOTP() {
        Call<BaseResponse> call = api.resendOTP(phone);
        // Skips show when the dialog is already attached, for example while a check is still
        // pending. Any exception from show is printed, and the request is still enqueued.
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        call.enqueue(new ChangePhoneResendCallback(this));
    }

    void checkOTP() {
        // Re-reads the code from the view instead of trusting the field, so the check works the
        // same from the continue button and from the completion listener.
        otp = otpCode.getText().toString().trim();
        String model = Build.DEVICE;
        // Produces a string shaped like <kernel version>(<incremental build>) for the request.
        String os = System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";
        // An incomplete code from the continue button gets a toast, and neither the dialog nor a
        // request starts.
        if (otp.length() != 4) {
            AppUtils.showToast(this, R.string.please_enter_otp_code);
            return;
        }
        // Arguments go in this order: phone, code, the literal "nil", device name, OS string.
        Call<LoginResponse> call = api.checkNewPhoneOTP(phone, otp, "nil", model, os);
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        call.enqueue(new ChangePhoneVerifyCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setup the toolbar with this screen
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Throws NullPointerException if setSupportActionBar left no action bar; the next line
        // relies on this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Makes the toolbar's up arrow behave exactly like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * starts a 60 seconds countdown and hides the resend button meanwhile
     */
    final void startCountDown() {
        tvCountDown.setVisibility(View.VISIBLE);
        tvCountDown.setText("00:00");
        acbResend.setVisibility(View.GONE);
        // Passes this activity, 60000 ms and 1000 ms to ChangePhoneCountDownTimer. Nothing in this
        // class shows the resend button again.
        countDownTimer = new ChangePhoneCountDownTimer(this, 60000, 1000);
        countDownTimer.start();
    }

}
