/*
 * Collects sign-up details and starts registration by sending only the full phone number to the
 * shared API. The other inputs are not sent by this call; they go to RegisterResponseCallback
 * together with the phone while a non-cancelable loading dialog is shown. Back goes to the login
 * screen.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.dialogs.LoadingDialog;
import com.lorneto.tajsoft.libs.countrycodepicker.CountryCodePicker;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;

public class activityRegister extends BaseActivity {
    //region Inputs

    // Name
    TextInputEditText etName;

    // Email
    TextInputEditText etEmail;

    // Phone number
    CountryCodePicker ccpCode; // Country phone code
    TextInputEditText etPhoneNumber;

    // Password
    TextInputEditText etPassword;
    TextInputEditText etConfirmPassword;

    //endregion

    LoadingDialog loadingDialog;

    Activity activity = this;

    /**
     * Hides the keyboard before anything else. Every input is trimmed, the passwords included, so
     * leading and trailing spaces are dropped.
     */
    void doRegister() {
        AppUtils.alwaysHideSoftInput(this);

        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // The country code and the number are joined with no separator; for example, 966 and
        // 501234567 give 966501234567.
        String phone_number = ccpCode.getSelectedCountryCode() + etPhoneNumber.getText().toString().trim();
        String pass = etPassword.getText().toString().trim();
        String pass_confirm = etConfirmPassword.getText().toString().trim();

        // Only the phone number goes into this request, and the other fields are not checked
        // before the call.
        Call<LoginResponse> call = ApiClient.getApi().doRegister(phone_number);
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The callback receives every input, so it can pass them on without reading the views
        // again.
        call.enqueue(new RegisterResponseCallback(this, phone_number, name, email, pass, pass_confirm));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the login screen and finishes this activity instead of returning to the
        // previous one.
        startActivity(new Intent(getApplicationContext(), activityLogin.class));
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        initToolbarNoHome(R.string.register);

        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        // Preselects the picker's country by its name code, so the phone number starts with that
        // country's code unless the user changes it.
        ccpCode.setDefaultCountryUsingNameCode("ksa");
    }
}
