/*
 * Tests the wallet side of activityMain: the balance page, balance history paging and
 * pull-to-refresh, bank recharge with a receipt photo, card recharge through the card form and a
 * payment web page, and the card order history with copy and share. newUser creates each account
 * through the API client, credits it by settling card recharges on the backend, and then signs in,
 * so every test starts from a known balance and history. openPage shows a numbered page in a fresh
 * activityMain. shown waits for a visible fragment tagged with its simple class name.
 * startedForResult takes the intent a screen started for a result so a test can feed a result
 * back. Each test uses its own phone number, which keeps their accounts apart.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.creditcarddesign.CardEditActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.tajsoft.activities.activityWebView;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.dialogs.cardInfoDialog;
import com.lorneto.tajsoft.fragments.AccountRecharge.fragmentBankAccounts;
import com.lorneto.tajsoft.fragments.AccountRecharge.fragmentBankRecharge;
import com.lorneto.tajsoft.fragments.AccountRecharge.fragmentRechargeMethods;
import com.lorneto.tajsoft.fragments.fragmentBalance;
import com.lorneto.tajsoft.fragments.fragmentBalanceHistory;
import com.lorneto.tajsoft.fragments.fragmentOrderHistory;
import com.lorneto.tajsoft.model.AccountProfile;
import com.lorneto.tajsoft.model.RequestStatus;
import com.lorneto.tajsoft.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: balance, balance history, recharge by bank or card, card order history. */
public class WalletTest extends AppTest {

    /** Registers a new user, credits it with one paid card recharge per amount, and signs it in. */
    private static String newUser(String phone, int... recharges) throws Exception {
        // The account is made without the screens: register the phone, then confirm it with the
        // OTP the backend recorded, which returns the profile and its token.
        API api = ApiClient.getApi();
        api.doRegister(phone).execute();
        String token = api.checkOTP(phone, backend.lastOtp(phone), "Wallet User", "", "pw1", "pw1", "nil", "android", "35")
                .execute().body().profile.getToken();
        for (int amount : recharges) {
            // A card recharge credits nothing until markPaid settles the newest payment id. For
            // example, amounts 40 and 25 leave a balance of 65, and no amounts leave 0.
            api.visaRechargeAccount(token, "Wallet User", "4111111111111111", "12/30", "123", amount).execute();
            backend.markPaid(backend.lastPaymentId());
        }
        // Signing in last loads the profile with the balance the recharges produced.
        signIn(phone, "pw1");
        return token;
    }

    private static activityMain openPage(int page) {
        activityMain main = Robolectric.buildActivity(activityMain.class).setup().get();
        // As the shown calls below use it, page 11 opens fragmentBalance and page 2 opens
        // fragmentOrderHistory.
        main.showPage(page);
        return main;
    }

    private static <T extends Fragment> T shown(activityMain main, Class<T> type) {
        Fragment[] found = new Fragment[1];
        // The lookup is by tag, the fragment's simple class name. The fragment must also be
        // visible, so a page that is added but not yet on screen keeps the wait going.
        await(type.getSimpleName(), () -> (found[0] = main.getFragmentManager().findFragmentByTag(type.getSimpleName())) != null
                && found[0].isVisible());
        return type.cast(found[0]);
    }

    private static int rows(RecyclerView list) {
        // Idling 20 ms lets posted adapter changes land before the count is read. Unlike count in
        // StoreTest, this assumes the adapter is already set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getAdapter().getItemCount();
    }

    private static void pickDate(View form) {
        click(form.findViewById(R.id.etSentDate));
        // The positive button accepts the picker's preset date, which fills etSentDate so the
        // form's date check passes.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Takes the activity a screen started for its result (it is also in the started list). */
    private static ShadowActivity.IntentForResult startedForResult(activityMain main) {
        // The intent is peeked rather than taken so the wait does not consume it. The matching
        // entry in the application's started list is drained too, so later getNextStartedActivity
        // checks see only new launches.
        await("an activity started for result", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static fragmentRechargeMethods openRechargeMethods() {
        activityMain main = openPage(11);
        click(shown(main, fragmentBalance.class).getView().findViewById(R.id.llRequestRecharge));
        return shown(main, fragmentRechargeMethods.class);
    }

    @Test
    public void walletShowsBalanceAndRefreshesStoredProfile() throws Exception {
        newUser("966577710001", 40, 25);
        // The stored balance is lowered to 5 so the page first shows the stale value before the
        // server's figure arrives.
        MyApplication.currentUser.setBalance(5);
        MyApplication.sessionHelper.setProfile(MyApplication.currentUser);
        activityMain main = openPage(11);
        TextView balance = shown(main, fragmentBalance.class).getView().findViewById(R.id.tvBalance);
        assertEquals(String.format(main.getString(R.string.x_sdg_str), AppUtils.roundDouble(5, 2) + ""),
                balance.getText().toString());
        // After the stale 5 is shown, a refresh from the server stores 65 (40 + 25) in both the
        // session profile and currentUser.
        await("the refreshed profile", () -> MyApplication.sessionHelper.getProfile().getBalance() == 65);
        assertEquals(65, MyApplication.currentUser.getBalance(), 0);
    }

    @Test
    public void unknownTokenOnWalletLogsOut() throws Exception {
        newUser("966577710002");
        activityMain main = Robolectric.buildActivity(activityMain.class).setup().get();
        JsonObject stale = new Gson().toJsonTree(MyApplication.currentUser).getAsJsonObject();
        stale.addProperty("token", "expired");
        // Only the cached user gets the rejected token while the stored profile keeps the valid
        // one. Showing the wallet still logs out and clears the stored profile.
        MyApplication.currentUser = new Gson().fromJson(stale, AccountProfile.class);
        main.showPage(11);
        next(activityLogin.class);
        assertFalse(MyApplication.sessionHelper.isLoggedIn());
        assertNull(MyApplication.sessionHelper.getProfile());
    }

    @Test
    public void balanceHistoryPagesAsItScrollsAndRefreshesOnPull() throws Exception {
        // Eleven paid recharges give eleven history entries, so the first page holds 10, the
        // second holds 1, and a third comes back empty.
        String token = newUser("966577710003", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
        activityMain main = openPage(11);
        click(shown(main, fragmentBalance.class).getView().findViewById(R.id.llBalanceHistory));
        RecyclerView list = shown(main, fragmentBalanceHistory.class).getView().findViewById(R.id.rvItems);
        row(list, 0);
        assertEquals(10, rows(list));

        // A drag upward from near the bottom edge scrolls to the end of the list, which asks for
        // the next page.
        drag(list, list.getHeight() - 10, -3000);
        await("the second page", () -> rows(list) == 11);
        // The third page is empty: the rows stay, with no "No content" over them.
        View noContent = shown(main, fragmentBalanceHistory.class).getView().findViewById(R.id.liNoItem);
        drag(list, list.getHeight() - 10, -3000);
        // An empty page changes nothing visible, so the test waits 1.5 s of wall time and then
        // checks that the count and the hidden no-content view stayed as they were.
        long settled = System.currentTimeMillis() + 1500;
        await("the empty third page", () -> System.currentTimeMillis() > settled);
        assertEquals(11, rows(list));
        assertEquals(View.GONE, noContent.getVisibility());

        // A newly paid recharge of 99 becomes the newest entry. A downward drag from the top
        // reloads only the first page, so the count drops from 11 to 10 and row 0 shows 99.
        ApiClient.getApi().visaRechargeAccount(token, "Wallet User", "4111111111111111", "12/30", "123", 99).execute();
        backend.markPaid(backend.lastPaymentId());
        list.scrollToPosition(0);
        row(list, 0);
        drag(list, 10, 600);
        await("the refreshed first page", () -> rows(list) == 10);
        TextView amount = row(list, 0).findViewById(R.id.tvAmount);
        assertEquals(String.format(main.getString(R.string.x_sdg_str), "99"), amount.getText().toString());
    }

    @Test
    public void emptyBalanceHistoryShowsNoContent() throws Exception {
        newUser("966577710008");
        activityMain main = openPage(11);
        click(shown(main, fragmentBalance.class).getView().findViewById(R.id.llBalanceHistory));
        View noContent = shown(main, fragmentBalanceHistory.class).getView().findViewById(R.id.liNoItem);
        await("No content", () -> noContent.getVisibility() == View.VISIBLE);
    }

    @Test
    public void bankRechargeSendsReceiptAndRemembersSender() throws Exception {
        String token = newUser("966577710004");
        fragmentRechargeMethods methods = openRechargeMethods();
        activityMain main = (activityMain) methods.getActivity();
        click(row((RecyclerView) methods.getView().findViewById(R.id.rvItems), 0));
        RecyclerView banks = shown(main, fragmentBankAccounts.class).getView().findViewById(R.id.rvItems);
        click(row(banks, 0));
        View form = shown(main, fragmentBankRecharge.class).getView();
        // A new user has no remembered sender, so the name field starts empty. The send below
        // stores the name and account.
        assertEquals("", ((EditText) form.findViewById(R.id.etSenderName)).getText().toString());
        ((EditText) form.findViewById(R.id.etSenderName)).setText("Wallet User");
        ((EditText) form.findViewById(R.id.etSenderAccount)).setText("SA000222");
        ((EditText) form.findViewById(R.id.etSentAmount)).setText("150");
        pickDate(form);

        offerGallery();
        Button receipt = form.findViewById(R.id.btnPicture);
        String noReceipt = receipt.getText().toString();
        // The receipt button opens a picker for a result. offerGallery beforehand and galleryPick
        // here supply the chosen image, which is handed back with receiveResult.
        click(receipt);
        ShadowActivity.IntentForResult chooser = startedForResult(main);
        // The form asks for the photo with request code 234, and receiveResult answers the same
        // intent so the form matches that code.
        assertEquals(234, chooser.requestCode);
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, galleryPick());
        // The button text changes only after the upload finishes, so a changed label means the
        // receipt is attached.
        await("the receipt upload", () -> !receipt.getText().toString().equals(noReceipt));
        assertPickedIsUploaded();

        click(form.findViewById(R.id.btnSend));
        activityOrderComplete done = next(activityOrderComplete.class);
        assertTrue(((TextView) done.findViewById(R.id.tvMessage)).getText().toString().startsWith("Your recharge request is received"));
        assertEquals("Wallet User", MyApplication.sessionHelper.getTransName(""));
        assertEquals("SA000222", MyApplication.sessionHelper.getTransAccNo(""));
        // The sent amount reaches the server: the newest request in the history is titled with
        // 150.
        RequestStatus sent = ApiClient.getApi().getRequestHistory(token, 1).execute().body().items.get(0);
        assertEquals("Wallet recharge 150", sent.getTrackerTitle());
    }

    @Test
    public void bankRechargeWithoutAmountIsNotSent() throws Exception {
        String token = newUser("966577710005");
        fragmentRechargeMethods methods = openRechargeMethods();
        activityMain main = (activityMain) methods.getActivity();
        click(row((RecyclerView) methods.getView().findViewById(R.id.rvItems), 0));
        click(row((RecyclerView) shown(main, fragmentBankAccounts.class).getView().findViewById(R.id.rvItems), 1));
        View form = shown(main, fragmentBankRecharge.class).getView();
        ((EditText) form.findViewById(R.id.etSenderName)).setText("Wallet User");
        ((EditText) form.findViewById(R.id.etSenderAccount)).setText("SA000222");
        pickDate(form);
        click(form.findViewById(R.id.btnSend));
        // Without an amount the form stops at this toast. After 500 ms no activity has started and
        // the server holds no request.
        assertEquals(main.getString(R.string.please_select_sent_amount), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ApiClient.getApi().getRequestHistory(token, 1).execute().body().items.isEmpty());
    }

    /** Card recharge of 75: the amount, then the card form, whose result goes back to the screen. */
    private static void payByCard(fragmentRechargeMethods methods, activityMain main) {
        click(row((RecyclerView) methods.getView().findViewById(R.id.rvItems), 1));
        AlertDialog amountDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The amount field is found by its type within the dialog's decor view.
        find(amountDialog.getWindow().getDecorView(), EditText.class).setText("75");
        click(amountDialog.getButton(DialogInterface.BUTTON_POSITIVE));

        ShadowActivity.IntentForResult cardForm = startedForResult(main);
        assertEquals(CardEditActivity.class.getName(), cardForm.intent.getComponent().getClassName());
        CardEditActivity card = Robolectric.buildActivity(CardEditActivity.class, cardForm.intent).setup().get();
        // The card form's inputs share one parent and are filled by child index in the order name,
        // number, expiry, CVV, then its button is clicked.
        ViewGroup fields = (ViewGroup) find(card.getWindow().getDecorView(), EditText.class).getParent();
        String[] values = {"Wallet User", "4111111111111111", "12/30", "123"};
        for (int i = 0; i < values.length; i++) ((EditText) fields.getChildAt(i)).setText(values[i]);
        click(find(fields, Button.class));
        // The card form's result code and intent are delivered to main by hand, because the form
        // was built on its own rather than through main.
        shadowOf(main).receiveResult(cardForm.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
    }

    @Test
    public void cardRechargeOpensUnpaidPaymentPage() throws Exception {
        String token = newUser("966577710006");
        fragmentRechargeMethods methods = openRechargeMethods();
        activityMain main = (activityMain) methods.getActivity();
        payByCard(methods, main);

        activityWebView page = next(activityWebView.class);
        WebView web = page.findViewById(R.id.commentsView);
        // The web view loads the pay page for the newest payment id with mixed content blocked.
        // The balance stays 0 because this payment is never marked paid.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pay/" + backend.lastPaymentId()));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertFalse(page.isFinishing());
        assertEquals(0, ApiClient.getApi().getUserInfo("nil", token).execute().body().profile.getBalance(), 0);
    }

    @Test
    public void orderHistoryPagesAndCopiesCardCode() throws Exception {
        String token = newUser("966577710007", 500);
        // One card bought from the wallet after a 500 recharge. The history's first page then
        // holds 10 rows, and a later load-more adds an eleventh.
        ApiClient.getApi().buyCard(token, 0, 2001, 11, "WALLET", "", "", "", "", "", "", "", "", "").execute();
        activityMain main = openPage(2);
        RecyclerView list = shown(main, fragmentOrderHistory.class).getView().findViewById(R.id.rvItems);
        row(list, 0);
        assertEquals(10, rows(list));
        // A load-more that fails on the network ends, so the next one is asked.
        failServer(-1);
        drag(list, list.getHeight() - 10, -3000);
        await("the failure", () -> AccountTest.shownError() != null);
        // The error dialog is dismissed so that it does not sit over the list for the clicks
        // below.
        ShadowDialog.getLatestDialog().dismiss();
        backend.failWith(0);
        drag(list, list.getHeight() - 10, -3000);
        await("the second page", () -> rows(list) == 11);

        list.scrollToPosition(0);
        click(row(list, 0));
        // Tapping a row shows cardInfoDialog in the content root. Its secret code appears as four
        // groups of four digits.
        cardInfoDialog info = (cardInfoDialog) main.getFragmentManager().findFragmentById(android.R.id.content);
        String code = ((TextView) info.getView().findViewById(R.id.tvCardSecretNumber)).getText().toString();
        assertTrue(code.matches("\\d{4}-\\d{4}-\\d{4}-\\d{4}"));
        click(info.getView().findViewById(R.id.ibCopy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the displayed code on the clipboard.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(info.getView().findViewById(R.id.ibShare));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share starts a chooser that wraps a text intent containing the code.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    /** Replies with an error status and no body: each wallet screen shows the failure. */
    @Test
    public void serverErrorStatusShowsTheFailure() throws Exception {
        newUser("966577710009");
        fragmentRechargeMethods methods = openRechargeMethods();
        activityMain main = (activityMain) methods.getActivity();
        click(row((RecyclerView) methods.getView().findViewById(R.id.rvItems), 0));
        click(row((RecyclerView) shown(main, fragmentBankAccounts.class).getView().findViewById(R.id.rvItems), 0));
        View form = shown(main, fragmentBankRecharge.class).getView();
        ((EditText) form.findViewById(R.id.etSenderName)).setText("Wallet User");
        ((EditText) form.findViewById(R.id.etSenderAccount)).setText("SA000222");
        ((EditText) form.findViewById(R.id.etSentAmount)).setText("150");
        pickDate(form);
        // From here every request gets a 503 with no body. The failed upload shows a toast, and
        // the button keeps its add-receipt label.
        failServer(503);
        offerGallery();
        Button receipt = form.findViewById(R.id.btnPicture);
        click(receipt);
        shadowOf(main).receiveResult(startedForResult(main).intent, Activity.RESULT_OK, galleryPick());
        await("the receipt failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(main.getString(R.string.add_receipt_photo), receipt.getText().toString());
        click(form.findViewById(R.id.btnSend));
        // Sending fails with the same message and starts no activity.
        awaitError(UNAVAILABLE);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        main.showPage(11);
        click(shown(main, fragmentBalance.class).getView().findViewById(R.id.llRequestRecharge));
        methods = shown(main, fragmentRechargeMethods.class);
        payByCard(methods, main);
        // Card recharge fails after the card form returns. The bank list then shows its no-item
        // view along with the error.
        awaitError(UNAVAILABLE);
        click(row((RecyclerView) methods.getView().findViewById(R.id.rvItems), 0));
        View banks = shown(main, fragmentBankAccounts.class).getView();
        await("the bank list failure", () -> banks.findViewById(R.id.liNoItem).getVisibility() == View.VISIBLE);
        // The bank list and the balance history put "Error: " before the message, while the
        // receipt send and card recharge show it bare.
        awaitError("Error: " + UNAVAILABLE);

        main.showPage(11);
        click(shown(main, fragmentBalance.class).getView().findViewById(R.id.llBalanceHistory));
        View history = shown(main, fragmentBalanceHistory.class).getView();
        // The history also hides its loading indicator, so a failed load does not leave it
        // spinning.
        await("the history failure", () -> history.findViewById(R.id.liNoItem).getVisibility() == View.VISIBLE
                && history.findViewById(R.id.prgLoadingItem).getVisibility() == View.GONE);
        awaitError("Error: " + UNAVAILABLE);
    }
}
