package com.lorneto.tajsoft;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorneto.tajsoft.libs.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: password login, register with a code, forgot password, code login, old register. */
public class AccountTest extends AppTest {

    private static activityLogin openLogin() {
        activityLogin login = Robolectric.buildActivity(activityLogin.class).setup().get();
        // Clicks are only meaningful once llButtons is visible, so every login test waits for it
        // before typing; the wait is labelled after the token.
        await("the token", () -> login.llButtons.getVisibility() == View.VISIBLE);
        return login;
    }

    private static void signInWith(activityLogin login, String number, String password) {
        login.etPhoneNumber.setText(number);
        login.etPassword.setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** The text of the error dialog on show, or null. */
    static String shownError() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when the latest dialog is of another type and when it has been closed,
        // so a dismissed error never counts as shown.
        if (!(dialog instanceof SweetAlertDialog) || !dialog.isShowing()) return null;
        // Reads the third child of the content's first child, which relies on SweetAlertDialog's
        // layout keeping its message at index 2.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) layout.getChildAt(2)).getText().toString();
    }

    private static void typeCode(EditText otpCode, String phone) {
        // The code comes from the backend's record for that phone, and it must be four digits. No
        // button is pressed afterwards: the callers expect the next screen to follow from the
        // typed text alone.
        String code = backend.lastOtp(phone);
        assertEquals(4, code.length());
        otpCode.setText(code);
    }

    @Test
    public void passwordLoginOpensMainAndSavesProfile() {
        activityLogin login = openLogin();
        login.ccpCode.performClick();
        // The picker's first entry must carry 966, so the typed 500000001 makes SARA's full number
        // 966500000001.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("966", login.ccpCode.getSelectedCountryCode());
        signInWith(login, "500000001", SARA_PASSWORD);
        next(activityMain.class);
        assertTrue(MyApplication.sessionHelper.isLoggedIn());
        assertEquals(SARA, MyApplication.sessionHelper.getProfile().getPhone());
        assertEquals(SARA, MyApplication.getCurrentUser().getPhone());
    }

    @Test
    public void unknownPhoneOpensRegister() {
        // No seeded user has this number, so login hands over to registration rather than showing
        // an error.
        signInWith(openLogin(), "599999999", "whatever");
        next(activityRegister.class);
    }

    @Test
    public void wrongPasswordShowsErrorAndStays() {
        activityLogin login = openLogin();
        signInWith(login, "500000001", "wrong");
        // The reply arrives on the main looper, so the dialog is awaited rather than checked right
        // after the click.
        await("the error dialog", () -> "The password is not correct".equals(shownError()));
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.llButtons.getVisibility());
        assertFalse(MyApplication.sessionHelper.isLoggedIn());
    }

    @Test
    public void emptyPhoneIsNotSent() {
        activityLogin login = openLogin();
        // A single space counts as empty: only a toast appears, and the buttons stay visible
        // because nothing is sent.
        signInWith(login, " ", SARA_PASSWORD);
        assertEquals(login.getString(R.string.please_enter_your_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.llButtons.getVisibility());
    }

    /** Fills the register form (Egypt picked in the country list) and submits it. */
    private static activityOtpVerification register(String number, String password, String confirm) {
        openLogin().findViewById(R.id.tvNewAccount).performClick();
        activityRegister register = next(activityRegister.class);
        register.ccpCode.performClick();
        // The second country entry gives prefix 20, so number 1000000701 becomes 201000000701 in
        // the code screen's extras.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        register.etName.setText("Nour");
        register.etEmail.setText("nour" + number + "@example.com");
        register.etPhoneNumber.setText(number);
        register.etPassword.setText(password);
        register.etConfirmPassword.setText(confirm);
        register.findViewById(R.id.btnRegister).performClick();
        return next(activityOtpVerification.class);
    }

    @Test
    public void registerAndCodeOpenMain() {
        activityOtpVerification otp = register("1000000701", "pass1", "pass1");
        Intent extras = otp.getIntent();
        assertEquals("201000000701", extras.getStringExtra("phone"));
        assertEquals("Nour", extras.getStringExtra("name"));
        assertEquals("nour1000000701@example.com", extras.getStringExtra("email"));
        assertEquals("pass1", extras.getStringExtra("password"));
        assertEquals("pass1", extras.getStringExtra("passConfirm"));
        assertEquals("201000000701", ((TextView) otp.findViewById(R.id.tvPhone)).getText().toString());
        typeCode(otp.otpCode, "201000000701");
        next(activityMain.class);
        assertTrue(MyApplication.sessionHelper.isLoggedIn());
        assertEquals("201000000701", MyApplication.sessionHelper.getProfile().getPhone());
        assertEquals("Nour", MyApplication.getCurrentUser().getName());
    }

    @Test
    public void resendRestartsCountdown() {
        activityOtpVerification otp = register("1000000702", "pass1", "pass1");
        // 61 seconds outlasts the countdown, which swaps the timer for the resend button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, otp.acbResend.getVisibility());
        assertEquals(View.GONE, otp.tvCountDown.getVisibility());
        otp.acbResend.performClick();
        await("the countdown", () -> otp.tvCountDown.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, otp.acbResend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds after resend the timer reads 00:5x, so it restarted from about a minute
        // rather than resuming.
        assertTrue(otp.tvCountDown.getText().toString().matches("00:5[0-9]"));
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        // The register form passes the mismatched pair on; the refusal only comes once the code is
        // typed and the server answers.
        activityOtpVerification otp = register("1000000703", "pass1", "pass2");
        typeCode(otp.otpCode, "201000000703");
        await("the error dialog", () -> "The passwords do not match".equals(shownError()));
        assertFalse(otp.isFinishing());
        assertFalse(MyApplication.sessionHelper.isLoggedIn());
    }

    private static DialogFragment openForgotPassword(activityLogin login) {
        login.findViewById(R.id.tvForgotPassword).performClick();
        // Runs the pending transaction so the dialog fragment can be found by its tag right after
        // the click.
        login.getFragmentManager().executePendingTransactions();
        return (DialogFragment) login.getFragmentManager().findFragmentByTag(login.getString(R.string.forgot_pass));
    }

    @Test
    public void forgotPasswordShowsTheAnswer() {
        DialogFragment dialog = openForgotPassword(openLogin());
        ((EditText) dialog.getDialog().findViewById(R.id.etEmail)).setText("sara@example.com");
        dialog.getDialog().findViewById(R.id.btnSave).performClick();
        // The backend's answer appears as a toast, and the check mark shows that the form reached
        // its done state.
        await("the answer", () -> "A password reset link was sent to sara@example.com".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.ivCheck).getVisibility());
    }

    @Test
    public void forgotPasswordNeedsAnEmail() {
        activityLogin login = openLogin();
        DialogFragment dialog = openForgotPassword(login);
        // With no email the form refuses locally and llForm stays visible.
        dialog.getDialog().findViewById(R.id.btnSave).performClick();
        assertEquals(login.getString(R.string.please_enter_your_mail), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.llForm).getVisibility());
    }

    @Test
    public void codeLoginByIntentOpensMain() {
        // Built directly rather than reached from login, so this flow starts on a screen of its
        // own.
        activityOtpLogin login = Robolectric.buildActivity(activityOtpLogin.class).setup().get();
        login.etPhoneNumber.setText("500000002");
        login.fabLogin.performClick();
        activityOtpVerification otp = next(activityOtpVerification.class);
        // The typed 500000002 reaches the code screen as OMAR, 966500000002.
        assertEquals(OMAR, otp.getIntent().getStringExtra("phone"));
        typeCode(otp.otpCode, OMAR);
        next(activityMain.class);
        assertEquals(OMAR, MyApplication.sessionHelper.getProfile().getPhone());
    }

    @Test
    public void oldRegisterByIntentOpensMain() throws Exception {
        // Signs in first, so the old register form opens with SARA's phone filled in, as checked
        // next.
        signIn(SARA, SARA_PASSWORD);
        activityRegisterOld register = Robolectric.buildActivity(activityRegisterOld.class).setup().get();
        assertEquals(SARA, register.etPhoneNumber.getText().toString());
        register.etPhoneNumber.setText("966500000704");
        register.findViewById(R.id.btnRegister).performClick();
        next(activityMain.class);
        // Landing on main must leave no error dialog showing.
        assertNull(shownError());
    }

    /** Replies with an error status and no body: each form shows the failure and stays usable. */
    @Test
    public void serverErrorStatusShowsTheFailure() throws Exception {
        activityLogin login = openLogin();
        // Both screens are opened before the backend fails, and failServer lets replies already on
        // their way arrive first, so their own setup calls succeed.
        activityOtpVerification otp = register("1000000705", "pass1", "pass1");
        failServer(503);
        signInWith(login, "500000001", SARA_PASSWORD);
        await("the login failure", () -> UNAVAILABLE.equals(shownError()));
        assertEquals(View.VISIBLE, login.llButtons.getVisibility());

        // Any code fails here, since every call now gets 503.
        otp.otpCode.setText("1234");
        await("the code failure", () -> UNAVAILABLE.equals(shownError()));
        assertFalse(otp.isFinishing());

        DialogFragment dialog = openForgotPassword(login);
        ((EditText) dialog.getDialog().findViewById(R.id.etEmail)).setText("sara@example.com");
        dialog.getDialog().findViewById(R.id.btnSave).performClick();
        await("the reset failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.llForm).getVisibility());

        activityOtpLogin codeLogin = Robolectric.buildActivity(activityOtpLogin.class).setup().get();
        codeLogin.etPhoneNumber.setText("500000002");
        codeLogin.fabLogin.performClick();
        await("the code login failure", () -> UNAVAILABLE.equals(shownError()));
        // The loading spinner must be hidden again after the failure, so the form is usable.
        assertEquals(View.GONE, codeLogin.pbLoading.getVisibility());
    }
}
