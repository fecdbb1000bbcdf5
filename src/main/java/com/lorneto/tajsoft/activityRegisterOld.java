/*
 * Prefills a form with the current user's phone, email and name, and on the register tap sends
 * only the trimmed phone number to the API. While the call runs, a loading dialog that cannot be
 * cancelled is shown, and OldRegisterResponseCallback handles the reply.
 * activityRegisterOld_ViewBinding wires the fields and the click, and onCreate must create
 * loadingDialog before any tap reaches doRegister.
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
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;

public class activityRegisterOld extends BaseActivity {

    Activity activity = this;

    TextInputEditText etPhoneNumber;

    TextInputEditText etName;

    TextInputEditText etEmail;
    LoadingDialog loadingDialog;

    int requestMode = 2;

    private void prefillFields() {
        etPhoneNumber.setText(MyApplication.getCurrentUser().getPhone());
        etEmail.setText(MyApplication.getCurrentUser().getEmail());
        etName.setText(MyApplication.getCurrentUser().getName());
    }


    void doRegister() {
        AppUtils.alwaysHideSoftInput(activity);


        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhoneNumber.getText().toString().trim();

        Call<LoginResponse> call = ApiClient.getInstance().doRegister(phone);

        // The isAdded check stops a second tap from showing the same dialog twice. A failure to
        // show it is only logged, and the call is still queued.
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        call.enqueue(new OldRegisterResponseCallback(this));
    }


    @Override
    public void onBackPressed() {
        // Back always opens the login screen and finishes this one, so this screen does not stay
        // on the back stack.
        startActivity(new Intent(getApplicationContext(), activityLogin.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_old);
        // Binding must come before prefillFields, because the text fields stay null until then.
        ButterKnife.bind(activity);
        initToolbarNoHome(R.string.register);
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        prefillFields();
    }
}
