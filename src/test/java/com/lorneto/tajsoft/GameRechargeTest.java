/*
 * Runs the game recharge flow end to end against the server. Each test signs in and reaches the
 * recharge screen through the game page's first tile, then steps through gamer id, payment method
 * and payment with llNext, and ends with confirm, whose positive answer sends the request. The
 * assertions read both the screens and shared application state: the current user's balance, the
 * profile stored in the session and the pending game payment request. The failing-server test
 * checks that each step reports UNAVAILABLE and that the final confirm starts no activity.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.activities.StoreActivites.activitySubCat;
import com.lorneto.tajsoft.activities.activityWebViewPayment;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.PaymentOptionsResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Game account recharge: info (gamer id, coupon), payment method, payment, request_game_recharge. */
public class GameRechargeTest extends AppTest {

    @Test
    public void walletRechargeWithCouponDropsBalanceAndOpensTracker() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        double before = MyApplication.currentUser.getBalance();
        activityRechargeGame recharge = openRecharge();
        // The first label passed is the step being shown, and each later call puts a different
        // label first as the flow moves on.
        assertStepLabels(recharge.tvTicket, recharge.tvWorkshops, recharge.tvPayment);
        type(recharge, R.id.etGamerID, "5123456789");
        type(recharge, R.id.etPromoCode, "MINUS20");
        click(recharge, R.id.btnApplyCoupon);
        // Applying the coupon is a request, so the test waits for the discount field to read 20
        // before going on.
        await("the coupon discount", () -> text(recharge, R.id.tvCouponDiscount).equals("20"));
        click(recharge, R.id.llNext);
        assertStepLabels(recharge.tvWorkshops, recharge.tvTicket, recharge.tvPayment);
        click(recharge, R.id.rbWallet);
        click(recharge, R.id.llNext);
        assertStepLabels(recharge.tvPayment, recharge.tvTicket, recharge.tvWorkshops);
        confirm(recharge);

        activityRequestTracker tracker = next(activityRequestTracker.class);
        assertEquals("60 UC", tracker.tvTitle.getText().toString());
        assertEquals(tracker.getString(R.string.status_payment_approve), tracker.tvStatus.getText().toString());
        // The wallet payment is taken at once. Both the in-memory user and the session's stored
        // profile drop by 30, and the typed gamer id is saved in the session.
        assertEquals(before - 30, MyApplication.currentUser.getBalance(), 0.001);
        assertEquals(before - 30, MyApplication.sessionHelper.getProfile().getBalance(), 0.001);
        assertEquals("5123456789", MyApplication.sessionHelper.getGamerId(""));
    }

    @Test
    public void bankTransferRechargeOpensTrackerOnHold() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        activityRechargeGame recharge = openRecharge();
        type(recharge, R.id.etGamerID, "5123456789");
        click(recharge, R.id.llNext);
        click(recharge, R.id.rbBankTransfer);
        click(recharge, R.id.llNext);

        // The bank field opens a list dialog, and clicking item 0 fills the field with the first
        // bank's name.
        click(recharge, R.id.etTransBank);
        AlertDialog banks = (AlertDialog) ShadowDialog.getLatestDialog();
        banks.getListView().performItemClick(null, 0, 0);
        assertEquals("Al Rajhi Bank", text(recharge, R.id.etTransBank));
        type(recharge, R.id.etTransName, "Sara Ali");
        type(recharge, R.id.etTransAccountNumber, "1234567890");
        // The receipt picked from the gallery; the picker's result hands it to the upload.
        Fragment payment = recharge.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // Request code 234 and a gallery pick go straight to the payment fragment, so the upload
        // starts without a real picker. The test then waits until the request holds a non-empty
        // transfer photo.
        payment.onActivityResult(234, Activity.RESULT_OK, galleryPick());
        await("the receipt upload", () -> !MyApplication.gamePaymentRequest.getTransferPhoto().isEmpty());
        assertPickedIsUploaded();
        confirm(recharge);

        activityRequestTracker tracker = next(activityRequestTracker.class);
        assertEquals(tracker.getString(R.string.status_on_hold), tracker.tvStatus.getText().toString());
    }

    @Test
    public void cardRechargeOpensPaymentPageWhichAnswersUnpaid() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        double before = MyApplication.currentUser.getBalance();
        activityRechargeGame recharge = openRecharge();
        type(recharge, R.id.etGamerID, "5123456789");
        click(recharge, R.id.llNext);
        click(recharge, R.id.rbVisa);
        click(recharge, R.id.llNext);
        type(recharge, R.id.etHolderName, "Sara Ali");
        type(recharge, R.id.etPan, "4111111111111111");
        type(recharge, R.id.etExpireDate, "1228");
        type(recharge, R.id.etIPin, "1234");
        confirm(recharge);

        // A one-element array lets the waiting lambda store the started intent, because a lambda
        // cannot assign a local variable.
        Intent[] started = new Intent[1];
        await("the payment page", () -> (started[0] = shadowOf(recharge).getNextStartedActivity()) != null);
        assertEquals(activityWebViewPayment.class.getName(), started[0].getComponent().getClassName());
        String page;
        // The payment page URL from the intent is fetched directly. The page must report unpaid,
        // and the wallet balance must stay unchanged.
        try (InputStream in = new URL(started[0].getStringExtra("webUrl")).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("unpaid"));
        assertEquals(before, MyApplication.currentUser.getBalance(), 0.001);
    }

    @Test
    public void checkGamerIdShowsThePlayersName() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        activityRechargeGame recharge = openRecharge();
        // The check button is visible from the start. Pressing it with an id fills tvGamerID with
        // the player's name once the reply arrives.
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.btnCheckAccountID).getVisibility());
        type(recharge, R.id.etGamerID, "5123456789");
        click(recharge, R.id.btnCheckAccountID);
        await("the gamer's name", () -> text(recharge, R.id.tvGamerID).equals("ProSniper"));
    }

    @Test
    public void emptyGamerIdIsRefusedWithoutAsking() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        activityRechargeGame recharge = openRecharge();
        type(recharge, R.id.etGamerID, "");
        // With an empty id the click shows an error dialog, and tvGamerID keeps its placeholder
        // text.
        click(recharge, R.id.btnCheckAccountID);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertTrue(texts(error.getWindow().getDecorView()).contains(recharge.getString(R.string.kindly_enter_gamer_id)));
        assertEquals(recharge.getString(R.string.no_id_entered_yet), text(recharge, R.id.tvGamerID));
    }

    /** Replies with an error status and no body: each step shows the failure and the flow stays. */
    @Test
    public void serverErrorStatusShowsTheFailure() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        activityRechargeGame recharge = openRecharge();
        // From here every reply is a 503 with no body, so each step below is expected to show the
        // UNAVAILABLE message.
        failServer(503);
        type(recharge, R.id.etGamerID, "5123456789");
        click(recharge, R.id.btnCheckAccountID);
        awaitError(UNAVAILABLE);
        type(recharge, R.id.etPromoCode, "MINUS20");
        click(recharge, R.id.btnApplyCoupon);
        awaitError(UNAVAILABLE);
        click(recharge, R.id.llNext);
        click(recharge, R.id.rbBankTransfer);
        click(recharge, R.id.llNext);
        Fragment payment = recharge.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        payment.onActivityResult(234, Activity.RESULT_OK, galleryPick());
        await("the receipt failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        // After the failed receipt upload, the button goes back to its add-photo label.
        assertEquals(recharge.getString(R.string.add_receipt_photo), text(recharge, R.id.btnTransPicture));

        // Going back a step and switching to the wallet reaches confirm without a receipt. That
        // confirm also fails, and no screen is started.
        click(recharge, R.id.llPrevious);
        click(recharge, R.id.rbWallet);
        click(recharge, R.id.llNext);
        confirm(recharge);
        awaitError(UNAVAILABLE);
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    /** Home's get_main_cat kept as fragmentMain keeps it, then game 1's page and its recharge tile. */
    private static activityRechargeGame openRecharge() throws Exception {
        // getMainCats is called on the test thread with the user's token and 0. Its payment
        // settings and bank accounts are copied into MyApplication's static fields before any
        // screen opens.
        PaymentOptionsResponse home = ApiClient.getApi().getMainCats(MyApplication.currentUser.getToken(), 0).execute().body();
        MyApplication.paymentSettings = home.getPaymentVat();
        MyApplication.bankAccounts = home.getBankAccounts();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activitySubCat.class)
                .putExtra("catInfo", home.getItems().get(0));
        activitySubCat game = Robolectric.buildActivity(activitySubCat.class, intent).setup().get();
        RecyclerView tiles = game.findViewById(R.id.rvItems);
        // The tiles arrive asynchronously, so clicking before the adapter has items would find no
        // row.
        await("the game page's tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        clickRow(tiles, 0);
        activityRechargeGame recharge = next(activityRechargeGame.class);
        // Idling the main looper lets the recharge screen run its pending setup before the test
        // types into it.
        shadowOf(Looper.getMainLooper()).idle();
        return recharge;
    }

    /** Next on the last step asks for confirmation; the user says yes. */
    private static void confirm(activityRechargeGame recharge) {
        click(recharge, R.id.llNext);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the main-thread work queued by the positive click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickRow(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout. The list is therefore measured
        // and laid out at a fixed 1080 by 1920 first; without that, the holder lookup for the
        // position would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events; text watchers on the field still fire.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
