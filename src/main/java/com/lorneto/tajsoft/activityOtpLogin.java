/*
 * Login screen where the user picks a country code and types a phone number, then taps the
 * floating button to sign in. doSignIn joins the code and the number into one id and sends it to
 * the login endpoint. A progress bar replaces the button until OtpLoginCallback, which is given
 * that id, handles the reply.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.libs.countrycodepicker.CountryCodePicker;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;

public class activityOtpLogin extends BaseActivity {

    private final String TAG = activityOtpLogin.class.getSimpleName();
    /**
     * Used as the context for toasts.
     */
    Activity activity = this;

    ProgressBar pbLoading;
    TextInputEditText etPhoneNumber;
    CountryCodePicker ccpCode;
    FloatingActionButton fabLogin;

    /**
     * The spinner and the button swap together, so the button cannot be tapped again while a
     * request is running.
     */
    void setLoading(boolean loading) {
        pbLoading.setVisibility( loading ? View.VISIBLE : View.GONE );

        if ( loading )
            fabLogin.hide();
        else fabLogin.show();
    }

    void doSignIn() {
        // The code and the trimmed number are joined with nothing between them; for example code
        // "12" and " 345 " give "12345".
        final String id = ccpCode.getSelectedCountryCode() + etPhoneNumber.getText().toString().trim();
        // A blank or all-space entry only shows a toast and sends nothing.
        if ( etPhoneNumber.getText().toString().trim().equalsIgnoreCase( "" ) ) {
            AppUtils.showToast( activity, R.string.please_enter_your_phone );
        } else {
            Call<BaseResponse> loginCall = ApiClient.getApiService().doLogin( id );
            // Loading is turned on before enqueue, so it is already showing when the callback
            // runs.
            setLoading( true );
            loginCall.enqueue( new OtpLoginCallback( activityOtpLogin.this, id ) );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_otp_login );

        ButterKnife.bind( activityOtpLogin.this );
        AppUtils.setStatusBarColor( this, R.color.colorPrimaryDark );
        initToolbarNoHome( R.string.login );
        // Sets the picker's starting country by its name code, before the user chooses one.
        ccpCode.setDefaultCountryUsingNameCode( "ksa" );
    }

}
