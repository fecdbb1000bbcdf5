/*
 * Drives the profile page of the main activity under Robolectric against the test backend. Each
 * test registers and signs in its own phone number, builds the main activity, opens the profile
 * fragment and then works its edit dialogs, the picture chooser, the language screen or the
 * change-phone flow. The static field main holds the activity that openProfile built most
 * recently, and openDialog, takePicture and chooseLanguage read its fragment manager and started
 * intents, so openProfile must run before them. Server replies arrive asynchronously, so await
 * polls until the signed-in user, the session profile or a view shows the result. The last test
 * makes the server fail and checks that each form it reaches shows the failure and stays open.
 */
package com.lorneto.tajsoft;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.lorneto.tajsoft.activities.activityLanguage;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.fragments.fragmentProfile;
import com.lorneto.tajsoft.util.ImagePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile page (main page 41): name and email, password, picture, language, phone. */
public class ProfileTest extends AppTest {

    /** A fresh account (so the seeded ones stay as they are), signed in. */
    private static void newUser(String phone, String password) throws Exception {
        // Registering makes the backend issue a code, which lastOtp reads back so checkOTP can
        // finish sign-up with the name Lina and the same password given twice.
        ApiClient.getApi().doRegister(phone).execute();
        ApiClient.getApi().checkOTP(phone, backend.lastOtp(phone), "Lina", "", password, password, "nil", "robo", "1")
                .execute();
        signIn(phone, password);
    }

    /**
     * Set by each openProfile call, so the helpers below always act on whichever main activity was
     * built last.
     */
    private static activityMain main;

    private static fragmentProfile openProfile() {
        // setup() runs create, start and resume, so the views exist before the click.
        main = Robolectric.buildActivity(activityMain.class).setup().get();
        main.findViewById(R.id.llProfile).performClick();
        // Commits the fragment transaction that the click queued; without it findFragmentByTag
        // would not yet find the profile fragment.
        main.getFragmentManager().executePendingTransactions();
        return (fragmentProfile) main.getFragmentManager().findFragmentByTag("fragmentProfile");
    }

    /**
     * Clicks the given button in the profile view, then returns the dialog of the DialogFragment
     * whose tag is the text of the string resource tag, for example the text of
     * R.string.edit_profile.
     */
    private static Dialog openDialog(fragmentProfile profile, int button, int tag) {
        profile.getView().findViewById(button).performClick();
        main.getFragmentManager().executePendingTransactions();
        return ((DialogFragment) main.getFragmentManager().findFragmentByTag(main.getString(tag))).getDialog();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    @Test
    public void editNameAndEmail() throws Exception {
        newUser("966577000801", "pw801");
        Dialog dialog = openDialog(openProfile(), R.id.ivEditProfile, R.string.edit_profile);
        // The dialog opens prefilled with the name given at registration.
        assertEquals("Lina", ((EditText) dialog.findViewById(R.id.etName)).getText().toString());
        type(dialog, R.id.etName, "Lina Saleh");
        type(dialog, R.id.etEmail, "lina@example.com");
        dialog.findViewById(R.id.btnSave).performClick();
        // The save request is asynchronous, so await polls until the current user holds the new
        // name; only then are the session email and the check mark read.
        await("the new name", () -> "Lina Saleh".equals(MyApplication.getCurrentUser().getName()));
        assertEquals("lina@example.com", MyApplication.sessionHelper.getProfile().getEmail());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivCheck).getVisibility());
    }

    @Test
    public void emptyNameIsNotSent() throws Exception {
        newUser("966577000802", "pw802");
        Dialog dialog = openDialog(openProfile(), R.id.ivEditProfile, R.string.edit_profile);
        type(dialog, R.id.etName, "");
        dialog.findViewById(R.id.btnSave).performClick();
        // The empty name is refused before any request: the toast is already there without an
        // await.
        assertEquals(main.getString(R.string.please_enter_your_name), ShadowToast.getTextOfLatestToast());
        // llForm still being visible shows that the form stayed open for another try.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llForm).getVisibility());
    }

    @Test
    public void changePassword() throws Exception {
        newUser("966577000803", "pw803");
        Dialog dialog = openDialog(openProfile(), R.id.tvChangePassword, R.string.change_password);
        type(dialog, R.id.etOldPassword, "pw803");
        type(dialog, R.id.etNewPassword, "new803");
        type(dialog, R.id.etConfirmNewPassword, "new803");
        dialog.findViewById(R.id.btnSave).performClick();
        // The check mark is the only sign awaited here; the login below proves that the server
        // took the new password.
        await("the check mark", () -> dialog.findViewById(R.id.ivCheck).getVisibility() == View.VISIBLE);
        // A login with the new password whose reply has error false means the change reached the
        // server.
        assertTrue(!ApiClient.getApi().doLogin("966577000803", "new803", "Saudi Arabia", "966", "nil")
                .execute().body().error);
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() throws Exception {
        newUser("966577000804", "pw804");
        Dialog dialog = openDialog(openProfile(), R.id.tvChangePassword, R.string.change_password);
        type(dialog, R.id.etOldPassword, "pw804");
        type(dialog, R.id.etNewPassword, "new804");
        type(dialog, R.id.etConfirmNewPassword, "other");
        dialog.findViewById(R.id.btnSave).performClick();
        // The mismatch is caught at once, so the toast is read with no await.
        assertEquals(main.getString(R.string.password_confirm_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llForm).getVisibility());
    }

    /** Change picture, with a camera app that answers the chooser by writing a 40x40 photo. */
    private static void takePicture(fragmentProfile profile) throws Exception {
        // Grants camera and storage access before the click, so the test does not depend on a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers one app for ACTION_IMAGE_CAPTURE with the shadow package manager, so a query
        // for image capture finds it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        profile.getView().findViewById(R.id.tvChangePicture).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // The click must have started an activity for result with request code 234, and the result
        // below is returned under that same request.
        assertEquals(234, chooser.requestCode);
        // Writes what a camera would leave: a blank 40x40 bitmap compressed as JPEG at quality 80,
        // into the file that getImageFile names for main and a null intent.
        try (FileOutputStream out = new FileOutputStream(ImagePicker.getImageFile(main, null))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Answers the chooser with RESULT_OK and no data intent.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void changePictureFromCamera() throws Exception {
        newUser("966577000805", "pw805");
        fragmentProfile profile = openProfile();
        takePicture(profile);
        // The upload is asynchronous; await polls until the user's picture name begins with up_.
        await("the uploaded picture", () -> MyApplication.getCurrentUser().getPicture().startsWith("up_"));
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.ivPicture).getVisibility());
    }

    @Test
    public void languageIsSavedAppliedAndMainRestarted() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        // chooseLanguage returns the main activity that was started again after the choice.
        activityMain restarted = chooseLanguage(R.id.llArabic);
        // The stored language is read with en as the default, so ar can only come from the saved
        // choice.
        assertEquals("ar", MyApplication.sessionHelper.getLanguage("en"));
        assertEquals("ar", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ar", restarted.getString(R.string.lang));
        String home = restarted.bnvMenu.getMenu().findItem(R.id.menuHome).getTitle().toString();
        // The Home title must consist only of characters in the Arabic block, U+0600 to U+06FF,
        // and spaces; the title is passed as the message so a failure shows it.
        assertTrue(home, home.matches("[\\u0600-\\u06FF ]+"));
        // The drawer header must carry the order history string as it reads in the new locale.
        assertTrue(MainShellTest.textList(restarted.navViewMain.getHeaderView(0)).contains(restarted.getString(R.string.order_history)));

        // Choosing English afterwards must bring the English strings back, checked on the Home
        // title.
        restarted = chooseLanguage(R.id.llEnglish);
        assertEquals("en", restarted.getString(R.string.lang));
        assertEquals("Home", restarted.bnvMenu.getMenu().findItem(R.id.menuHome).getTitle().toString());
    }

    /** Profile, then the language screen and the choice; main restarts. */
    private static activityMain chooseLanguage(int choice) {
        fragmentProfile profile = openProfile();
        profile.getView().findViewById(R.id.rlLang).performClick();
        // Reads the started request without removing it; its intent is kept to send the language
        // screen's result back to main below.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        activityLanguage language = next(activityLanguage.class);
        language.findViewById(choice).performClick();
        // A choice must finish the language screen.
        assertTrue(language.isFinishing());
        // Passes the language screen's own result code back to main, which then starts a new main
        // activity.
        shadowOf(main).receiveResult(request, shadowOf(language).getResultCode(), null);
        return next(activityMain.class);
    }

    /** Opens the change-phone dialog, enters the number and sends it. */
    private static void askPhoneChange(String number) {
        openProfile().getView().findViewById(R.id.tvChangePhone).performClick();
        // This dialog is found as the latest shown dialog rather than by a fragment tag.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.etPhoneNumber, number);
        dialog.findViewById(R.id.btnChangePhone).performClick();
    }

    @Test
    public void changePhoneWithCodeAndResend() throws Exception {
        newUser("966577000806", "pw806");
        askPhoneChange("577000807");
        activityChangePhoneOtpVerification otp = next(activityChangePhoneOtpVerification.class);
        // The number typed without the country code, 577000807, reaches the code screen as
        // 966577000807.
        assertEquals("966577000807", otp.getIntent().getStringExtra("phone"));
        // Advances the main looper by 61 seconds before resend is pressed, so any running
        // countdown has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        otp.acbResend.performClick();
        await("the countdown", () -> otp.tvCountDown.getVisibility() == View.VISIBLE);
        // Entering the latest code is enough, since no button is pressed; await then waits for the
        // phone change.
        otp.otpCode.setText(backend.lastOtp("966577000807"));
        await("the new phone", () -> "966577000807".equals(MyApplication.getCurrentUser().getPhone()));
        assertEquals("966577000807", MyApplication.sessionHelper.getProfile().getPhone());
        assertTrue(otp.isFinishing());
    }

    @Test
    public void phoneInUseIsRefused() throws Exception {
        newUser("966577000808", "pw808");
        // 966500000001 already belongs to an account, so the request is refused and the user's
        // phone stays unchanged.
        askPhoneChange("500000001");
        await("the error dialog", () -> "This phone number is already registered".equals(AccountTest.shownError()));
        assertNotEquals("966500000001", MyApplication.getCurrentUser().getPhone());
    }

    /** Replies with an error status and no body: each form shows the failure and stays usable. */
    @Test
    public void serverErrorStatusShowsTheFailure() throws Exception {
        newUser("966577000809", "pw809");
        // The code screen and the profile are built before the server is set to fail, so only the
        // requests that follow fail.
        askPhoneChange("577000810");
        activityChangePhoneOtpVerification otp = next(activityChangePhoneOtpVerification.class);
        fragmentProfile profile = openProfile();
        failServer(503);
        // Any code will do, since every reply now fails.
        otp.otpCode.setText("1234");
        await("the code failure", () -> UNAVAILABLE.equals(AccountTest.shownError()));
        assertFalse(otp.isFinishing());

        Dialog edit = openDialog(profile, R.id.ivEditProfile, R.string.edit_profile);
        type(edit, R.id.etName, "Lina Saleh");
        edit.findViewById(R.id.btnSave).performClick();
        await("the edit failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llForm).getVisibility());
        // Dismissed so that the next dialog is the one being checked.
        edit.dismiss();

        Dialog password = openDialog(profile, R.id.tvChangePassword, R.string.change_password);
        type(password, R.id.etOldPassword, "pw809");
        type(password, R.id.etNewPassword, "new809");
        type(password, R.id.etConfirmNewPassword, "new809");
        // Clears the toast left by the edit failure, so the next await cannot pass on that old
        // toast.
        ShadowToast.reset();
        password.findViewById(R.id.btnSave).performClick();
        await("the password failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, password.findViewById(R.id.llForm).getVisibility());
        password.dismiss();

        // Cleared again so the picture failure needs its own toast.
        ShadowToast.reset();
        takePicture(profile);
        await("the picture failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.ivPicture).getVisibility());

        // askPhoneChange builds a new main activity through openProfile, and its request fails as
        // well.
        askPhoneChange("577000811");
        await("the phone failure", () -> UNAVAILABLE.equals(AccountTest.shownError()));
    }
}
