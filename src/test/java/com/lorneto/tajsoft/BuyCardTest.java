/*
 * Drives the card purchase screen end to end against the test backend. buyFromCardList signs in,
 * copies fees and bank accounts into MyApplication, opens the card list and taps buy. Each test
 * then walks the steps with toPaymentStep and confirm, and checks the balance, the server records
 * and the dialogs shown. The three payment routes are wallet, bank transfer with a receipt upload,
 * and card payment through a web page whose redirect redirectOf reads. Every test starts through
 * buyFromCardList and so signs in again, because the tests share static state in MyApplication
 * such as currentUser and paymentRequest.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.activities.StoreActivites.activityCards;
import com.lorneto.tajsoft.activities.activityWebViewPayment;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.PaymentOptionsResponse;
import com.lorneto.tajsoft.dialogs.paymentSuccessDialog;
import com.lorneto.tajsoft.holder.ValueHolder;
import com.lorneto.tajsoft.model.KeyValue;
import com.lorneto.tajsoft.model.RequestStatus;
import com.lorneto.tajsoft.model.SubItem;
import com.lorneto.tajsoft.util.ImagePicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a card from the card list: the three steps, the three ways to pay and the coupon.
 */
public class BuyCardTest extends AppTest {

    /** Receives the balance events the app posts, as activityMain.onBalanceChanged would. */
    public static class BalanceEvents {
        /**
         * Balance strings in arrival order; the wallet test expects exactly one entry after a
         * single purchase.
         */
        final List<String> values = new ArrayList<>();

        /**
         * EventBus routes posts to this method by its annotation and its ValueHolder parameter, so
         * only ValueHolder posts are recorded here.
         */
        @Subscribe
        public void onBalanceChanged(ValueHolder balance) {
            values.add(balance.getValue());
        }
    }

    /**
     * Signs in, loads the home data (fees, banks) as fragmentMain does, opens the card list of
     * game 1 and taps "buy" on the given card.
     */
    private static activityBuyCard buyFromCardList(String phone, String password, String cardTitle) throws Exception {
        signIn(phone, password);
        // The bank step's fee and bank list come from these MyApplication fields, so they must be
        // set before activityBuyCard opens.
        PaymentOptionsResponse home = ApiClient.getApi().getMainCats(MyApplication.currentUser.getToken(), 0).execute().body();
        MyApplication.paymentSettings = home.getPaymentVat();
        MyApplication.bankAccounts = home.getBankAccounts();
        // The last item with sub id 101 wins; if none matches, the intent carries a null subInfo
        // extra.
        SubItem sub = null;
        for (SubItem s : ApiClient.getApi().getSubCat(1).execute().body().getItems()) {
            if (s.getSubId() == 101) sub = s;
        }
        activityCards cards = Robolectric.buildActivity(activityCards.class,
                new Intent(RuntimeEnvironment.getApplication(), activityCards.class).putExtra("subInfo", sub)).setup().get();
        RecyclerView list = cards.findViewById(R.id.rvItems);
        // A one element array lets the lambda store the found view, since a lambda can only
        // capture effectively final locals.
        View[] buy = new View[1];
        // Measuring and laying out the list by hand on each check makes the RecyclerView bind
        // rows, so their titles can be read; the tall box gives room for several rows.
        await("the card list", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                if (cardTitle.equals(((TextView) item.findViewById(R.id.tvTitle)).getText().toString())) buy[0] = item.findViewById(R.id.tvBuy);
            }
            return buy[0] != null;
        });
        buy[0].performClick();
        // The buy tap starts activityBuyCard, which next hands back; idling the main looper then
        // runs the work it posted during setup.
        activityBuyCard activity = next(activityBuyCard.class);
        idle();
        return activity;
    }

    /**
     * Under Robolectric's paused looper, posted tasks run only when the looper is idled, so clicks
     * that post work need this before their effects can be checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Quantity 1, then the chosen payment method, then the payment step. */
    private static void toPaymentStep(activityBuyCard activity, int methodRadio) {
        // One plus tap makes the quantity 1; the first Next opens the method step, the radio picks
        // the method, and the second Next reaches the payment step.
        click(activity, R.id.ivPlus);
        click(activity, R.id.llNext);
        click(activity, methodRadio);
        click(activity, R.id.llNext);
    }

    /** Next on the last step asks for confirmation; answers yes. */
    private static void confirm(activityBuyCard activity) {
        // On the last step Next opens an AlertDialog instead of submitting; the order is sent only
        // when its positive button is pressed.
        click(activity, R.id.llNext);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static paymentSuccessDialog successDialog(activityBuyCard activity) {
        // The success dialog is looked up by its container id, android.R.id.content, in the
        // platform fragment manager rather than by a tag.
        return (paymentSuccessDialog) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static String errorShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or the latest one is no longer showing, otherwise all the
        // text in its window, so callers can wait for a message by substring.
        return dialog == null || !dialog.isShowing() ? null : texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void walletPaysFromBalanceAndShowsTheCodes() throws Exception {
        activityBuyCard activity = buyFromCardList(SARA, SARA_PASSWORD, "PUBG 60 UC");
        // Example: with a balance of 200 before, the 50 card must leave 150 in currentUser, in the
        // stored profile and in the single posted event.
        double before = MyApplication.currentUser.getBalance();
        toPaymentStep(activity, R.id.rbWallet);
        BalanceEvents events = new BalanceEvents();
        // Registered only around confirm, so the list holds just the purchase's post; the finally
        // unregisters, so the static EventBus keeps no subscriber into later tests.
        EventBus.getDefault().register(events);
        try {
            confirm(activity);
            await("the success dialog", () -> successDialog(activity) != null && successDialog(activity).getView() != null);
        } finally {
            EventBus.getDefault().unregister(events);
        }

        assertEquals(before - 50, MyApplication.currentUser.getBalance(), 0.001);
        assertEquals(before - 50, MyApplication.sessionHelper.getProfile().getBalance(), 0.001);
        assertEquals(1, events.values.size());
        assertEquals(before - 50, Double.parseDouble(events.values.get(0)), 0.001);

        View dialog = successDialog(activity).getView();
        String code = ((TextView) dialog.findViewById(R.id.tvCardSecretNumber)).getText().toString();
        // The code shown must equal the newest order on page 1 of the order history, which ties
        // the dialog to the server record.
        String latestOrder = ApiClient.getApi().getOrderHistory(MyApplication.currentUser.getToken(), 1).execute().body().getItems().get(0).getCode();
        assertEquals(latestOrder, code);
        assertEquals("PUBG 60 UC", ((TextView) dialog.findViewById(R.id.tvCardTitle)).getText().toString());

        // Copy is checked through the clipboard service; share must start a chooser whose
        // EXTRA_INTENT carries the code in EXTRA_TEXT.
        dialog.findViewById(R.id.ibCopy).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        dialog.findViewById(R.id.ibShare).performClick();
        idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    /** Fills the bank step: bank from the list, name, account, date, and (if asked) a receipt. */
    private static void fillBankTransfer(activityBuyCard activity, boolean withReceipt) throws Exception {
        // The bank field opens a list dialog; clicking index 0 picks the first bank, which must
        // match the Bank entry the bank transfer test expects.
        click(activity, R.id.etTransBank);
        AlertDialog banks = (AlertDialog) ShadowDialog.getLatestDialog();
        banks.getListView().performItemClick(null, 0, 0);
        idle();
        ((EditText) activity.findViewById(R.id.etTransName)).setText("Sara Ali");
        ((EditText) activity.findViewById(R.id.etTransAccountNumber)).setText("SA000111");
        click(activity, R.id.etTransDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from zero; the positive button then writes the date into the
        // field.
        picker.updateDate(2024, 0, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Stopping here leaves the receipt out, which the refusal test and the server error test
        // rely on.
        if (!withReceipt) return;

        // The picker's chooser needs an app that answers ACTION_PICK; the picked image is the
        // file ImagePicker reads back.
        offerGallery();
        // The bytes go to the path ImagePicker reads back, and the parent folder is created first
        // so the write cannot fail on a missing directory.
        File picked = ImagePicker.getImageFile(activity, null);
        picked.getParentFile().mkdirs();
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        click(activity, R.id.btnTransPicture);
        // The chooser is answered with RESULT_OK and an empty intent, so the picker falls back to
        // the file written above.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        Button receipt = activity.findViewById(R.id.btnTransPicture);
        // A finished upload fills paymentRequest's transfer photo; the button text then begins
        // with the picked file's name and a dot.
        await("the receipt upload", () -> !MyApplication.paymentRequest.getTransferPhoto().isEmpty());
        assertTrue(receipt.getText().toString(), receipt.getText().toString().startsWith(picked.getName() + "."));
    }

    @Test
    public void bankTransferRecordsTheRequestAndCompletes() throws Exception {
        activityBuyCard activity = buyFromCardList(SARA, SARA_PASSWORD, "PUBG 60 UC");
        toPaymentStep(activity, R.id.rbBankTransfer);
        // The bank fee kept from the home data (10, a fixed value) is on the 50 card.
        assertEquals("60 SDG", ((TextView) activity.findViewById(R.id.tvTotalPrice)).getText().toString());
        fillBankTransfer(activity, true);
        confirm(activity);

        // On success the buy screen finishes and activityOrderComplete shows the review message.
        activityOrderComplete complete = next(activityOrderComplete.class);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.your_order_is_being_reviewed),
                ((TextView) complete.findViewById(R.id.tvMessage)).getText().toString());

        String token = MyApplication.currentUser.getToken();
        // The newest request on page 1 must be ON_HOLD. Its details are joined as key=value; so
        // each check matches a whole entry, e.g. Amount=60; which is the 50 card plus the 10 fee.
        RequestStatus request = ApiClient.getApi().getRequestHistory(token, 1).execute().body().items.get(0);
        assertEquals("ON_HOLD", request.getCurrentStatus());
        StringBuilder details = new StringBuilder();
        for (KeyValue kv : ApiClient.getApi().getRequestDetails(token, "" + request.getRequestId()).execute().body().items) {
            details.append(kv.getKey()).append('=').append(kv.getValue()).append(';');
        }
        assertTrue(details.toString(), details.toString().contains("Amount=60;"));
        assertTrue(details.toString(), details.toString().contains("Bank=Al Rajhi Bank;"));

        // Continue opens activityMain and finishes the completion screen.
        complete.findViewById(R.id.acbContinue).performClick();
        idle();
        Intent home = shadowOf(complete).getNextStartedActivity();
        assertEquals(activityMain.class.getName(), home.getComponent().getClassName());
        assertTrue(complete.isFinishing());
    }

    @Test
    public void bankTransferWithoutReceiptIsRefused() throws Exception {
        activityBuyCard activity = buyFromCardList(SARA, SARA_PASSWORD, "PUBG 60 UC");
        toPaymentStep(activity, R.id.rbBankTransfer);
        fillBankTransfer(activity, false);
        confirm(activity);

        // The refusal appears as an error dialog; no activity is started and the buy screen stays
        // open.
        await("the error", () -> errorShown() != null && errorShown().contains("Please upload the transfer receipt"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cardPaymentGivesCodesOnlyOncePaid() throws Exception {
        activityBuyCard activity = buyFromCardList(SARA, SARA_PASSWORD, "PUBG 60 UC");
        toPaymentStep(activity, R.id.rbVisa);
        ((EditText) activity.findViewById(R.id.etHolderName)).setText("SARA ALI");
        ((EditText) activity.findViewById(R.id.etPan)).setText("4111111111111111");
        ((EditText) activity.findViewById(R.id.etExpireDate)).setText("1230");
        ((EditText) activity.findViewById(R.id.etIPin)).setText("123");
        confirm(activity);

        Intent[] started = new Intent[1];
        // peek checks without consuming, and only when an intent is waiting does get take it out,
        // so started[0] ends up holding the intent that opens the payment page.
        await("the payment page", () -> (started[0] = shadowOf(activity).peekNextStartedActivityForResult() == null
                ? null : shadowOf(activity).getNextStartedActivityForResult().intent) != null);
        assertEquals(activityWebViewPayment.class.getName(), started[0].getComponent().getClassName());
        String payUrl = started[0].getStringExtra("webUrl");
        // The page is built from that same intent, so its web view must load the webUrl extra and
        // refuse mixed content.
        activityWebViewPayment page = Robolectric.buildActivity(activityWebViewPayment.class, started[0]).setup().get();
        WebView web = page.findViewById(R.id.commentsView);
        assertEquals(payUrl, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // Unpaid: the gateway page stays where it is, no result and no codes.
        assertNull(redirectOf(payUrl));
        // Reporting the unpaid URL as finished must neither finish the page nor show codes.
        shadowOf(web).getWebViewClient().onPageFinished(web, payUrl);
        assertFalse(page.isFinishing());
        assertNull(successDialog(activity));

        // Once the backend marks the payment paid, the same URL answers with a 302 to paymentDone,
        // and reporting that URL finishes the page with a result.
        backend.markPaid(backend.lastPaymentId());
        String done = redirectOf(payUrl);
        assertTrue(done, done.contains("paymentDone?timestamp="));
        shadowOf(web).getWebViewClient().onPageFinished(web, done);
        assertTrue(page.isFinishing());
        // Robolectric does not route the page's result back on its own, so its code and intent are
        // passed to the buy screen by hand.
        shadowOf(activity).receiveResult(started[0], shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        await("the success dialog", () -> successDialog(activity) != null && successDialog(activity).getView() != null);
        String code = ((TextView) successDialog(activity).getView().findViewById(R.id.tvCardSecretNumber)).getText().toString();
        assertFalse(code.isEmpty());
    }

    /** Where the payment page sends the browser, or null when it answers with a page. */
    private static String redirectOf(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read; any other
        // status gives null, and the finally disconnects in every case.
        connection.setInstanceFollowRedirects(false);
        try {
            return connection.getResponseCode() == 302 ? connection.getHeaderField("Location") : null;
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void couponLowersTheTotalAndAnUnknownOneIsRefused() throws Exception {
        activityBuyCard activity = buyFromCardList(SARA, SARA_PASSWORD, "PUBG 325 UC");
        // The card's own price: its offer price, 230 (price 250).
        String cardPrice = String.format(activity.getString(R.string.card_price_x), 230);
        // The card step shows the offer price, 230, not the list price.
        assertEquals(cardPrice, text(activity, R.id.tvCardPrice));
        assertStepLabels(activity.tvTicket, activity.tvWorkshops, activity.tvPayment);
        click(activity, R.id.ivPlus);
        TextView total = activity.findViewById(R.id.tvTotalPrice);
        // Locale.US keeps the digits ASCII whatever the default locale, matching the total's text.
        assertEquals(String.format(Locale.US, activity.getString(R.string.x_sdg), 230), total.getText().toString());

        ((EditText) activity.findViewById(R.id.etPromoCode)).setText("NOPE");
        click(activity, R.id.btnApplyCoupon);
        await("the error", () -> errorShown() != null && errorShown().contains("This coupon is not valid"));
        assertEquals(String.format(Locale.US, activity.getString(R.string.x_sdg), 230), total.getText().toString());

        ((EditText) activity.findViewById(R.id.etPromoCode)).setText("MINUS20");
        click(activity, R.id.btnApplyCoupon);
        await("the new total", () -> total.getText().toString().equals(
                String.format(Locale.US, activity.getString(R.string.x_sdg), 210)));

        click(activity, R.id.llNext);
        // The order of labels given to assertStepLabels changes with the step: tvTicket first on
        // the card step, tvWorkshops on the method step, tvPayment on the payment step.
        assertStepLabels(activity.tvWorkshops, activity.tvTicket, activity.tvPayment);
        // Going back restores the card price but keeps the coupon, so the wallet later pays 210
        // rather than 230.
        click(activity, R.id.llPrevious);
        assertEquals(cardPrice, text(activity, R.id.tvCardPrice));

        // The coupon goes with the order: the wallet pays the lowered total.
        double before = MyApplication.currentUser.getBalance();
        click(activity, R.id.llNext);
        click(activity, R.id.rbWallet);
        click(activity, R.id.llNext);
        assertStepLabels(activity.tvPayment, activity.tvTicket, activity.tvWorkshops);
        confirm(activity);
        await("the success dialog", () -> successDialog(activity) != null);
        assertEquals(before - 210, MyApplication.currentUser.getBalance(), 0.001);
    }

    /** Replies with an error status and no body: the coupon, the receipt and the order show the failure. */
    @Test
    public void serverErrorStatusShowsTheFailure() throws Exception {
        activityBuyCard activity = buyFromCardList(SARA, SARA_PASSWORD, "PUBG 60 UC");
        // From here on the server answers with 503 and no body, so the coupon, the receipt upload
        // and the order each meet the failure.
        failServer(503);
        ((EditText) activity.findViewById(R.id.etPromoCode)).setText("MINUS20");
        click(activity, R.id.btnApplyCoupon);
        awaitError(UNAVAILABLE);
        toPaymentStep(activity, R.id.rbBankTransfer);
        fillBankTransfer(activity, false);
        offerGallery();
        click(activity, R.id.btnTransPicture);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // galleryPick supplies a picked image, so the upload is attempted; it fails with a toast
        // and the button keeps its add receipt text.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, galleryPick());
        await("the receipt failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.add_receipt_photo), text(activity, R.id.btnTransPicture));
        confirm(activity);
        awaitError(UNAVAILABLE);
        assertFalse(activity.isFinishing());
    }
}
