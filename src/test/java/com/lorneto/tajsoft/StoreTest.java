/*
 * Tests the signed-in store screens: the home page inside activityMain, a game's page, a card list
 * and the favourite-payment screen. openHome signs in, builds main and waits until the home
 * fragment's game grid holds two entries. page reads the fragment in the main container, count
 * reads a list's adapter size, tapRow waits for a row to be laid out and clicks it, and started
 * polls the application for the next started intent without building that activity. The main field
 * is shared: openHome, or a test that builds activityMain itself, must set it before page or
 * anyShown run. Counts, titles and ids asserted here are what the test backend serves.
 */
package com.lorneto.tajsoft;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lorneto.tajsoft.activities.StoreActivites.activityCards;
import com.lorneto.tajsoft.activities.StoreActivites.activitySubCat;
import com.lorneto.tajsoft.fragments.AccountRecharge.fragmentRechargeMethods;
import com.lorneto.tajsoft.fragments.fragmentMain;
import com.lorneto.tajsoft.fragments.fragmentProfile;
import com.lorneto.tajsoft.fragments.fragmentRequestHistory;
import com.lorneto.tajsoft.model.GameCard;
import com.lorneto.tajsoft.model.SubItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, game page, card list and the favourite payment method. */
public class StoreTest extends AppTest {

    /**
     * Set by openHome, higherMinVersionForcesUpdate and serverErrorStatusShowsTheFailure. page and
     * anyShown dereference it, so calling them before it is set throws NullPointerException.
     */
    private activityMain main;

    private View openHome() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        main = Robolectric.buildActivity(activityMain.class).setup().get();
        // The home view is read only after the container holds fragmentMain, so getView is never
        // called on an absent or different fragment.
        await("the home page", () -> page() instanceof fragmentMain);
        View home = page().getView();
        // The grid holds two games. Row 0 has an account-recharge tile and row 1 does not, as the
        // game-page tests rely on.
        await("the game grid", () -> count(home, R.id.rvItems) == 2);
        return home;
    }

    private Fragment page() {
        // Returns null while the container is empty, which the instanceof checks in the awaits
        // treat as not ready.
        return main.getFragmentManager().findFragmentById(R.id.flContaier);
    }

    private static int count(View root, int listId) {
        RecyclerView.Adapter adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        // A list whose adapter is not set yet counts as 0, so awaits on a count keep polling
        // instead of throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps row {@code position} of a list once it has been laid out. */
    private static void tapRow(View root, int listId, int position, int childId) {
        RecyclerView list = root.findViewById(listId);
        // findViewHolderForAdapterPosition returns null until the row is laid out, so waiting
        // first keeps the lookup below from being null.
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        // A childId of 0 clicks the whole row; any other id clicks that child, for example tvBuy
        // on a card row.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** Waits for the next started activity and checks its class without starting it. */
    private static Intent started(Class<?> expected) {
        // A one-element array lets the lambda keep the intent it pulls. getNextStartedActivity
        // removes what it returns, so the intent has to be kept from the same call that found it.
        Intent[] next = new Intent[1];
        await(expected.getSimpleName() + " to start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Only the target class is compared. The intent is returned for extras checks, and the
        // activity itself is never built.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void homeFillsGridKeepsFeesAndSlidesFeaturedNews() throws Exception {
        View home = openHome();
        // Loading home also fills the payment settings and the two bank accounts held on
        // MyApplication.
        assertNotNull(MyApplication.paymentSettings);
        assertEquals(2, MyApplication.bankAccounts.size());
        // With the backend's default versions, home shows no update banner.
        assertEquals(View.GONE, home.findViewById(R.id.llNewUpdate).getVisibility());

        ViewPager pager = home.findViewById(R.id.vpFeatured);
        await("the featured news", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("Free Fire tournament", ((TextView) home.findViewById(R.id.tvFeaturedNewsTitle)).getText().toString());
        assertEquals(0, pager.getCurrentItem());
        // Each 3000 ms of main-looper time moves the featured pager one page. With two items it
        // goes 0, then 1, then wraps back to 0.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void newerLatestVersionShowsUpdateBanner() throws Exception {
        // These versions keep home open but show the update banner. The next test's values instead
        // close main and open the force-update screen.
        backend.setVersions(2, 1, 3);
        View home = openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llNewUpdate).getVisibility());
    }

    @Test
    public void higherMinVersionForcesUpdate() throws Exception {
        backend.setVersions(2, 3, 3);
        signIn(SARA, SARA_PASSWORD);
        main = Robolectric.buildActivity(activityMain.class).setup().get();
        next(activityForceUpdate.class);
        // Main finishes itself while handing over to the force-update screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        View home = openHome();
        // The favourite-payment tile starts a separate activity. The other three tiles swap
        // fragments inside main, so they are checked with anyShown rather than started.
        home.findViewById(R.id.llFavoritePayment).performClick();
        started(activityFavPayments.class);
        home.findViewById(R.id.llRequestRecharge).performClick();
        await("recharge methods", () -> anyShown(fragmentRechargeMethods.class));
        home.findViewById(R.id.llOrderHistory).performClick();
        await("request history", () -> anyShown(fragmentRequestHistory.class));
        home.findViewById(R.id.llPlayerInfo).performClick();
        await("profile", () -> anyShown(fragmentProfile.class));
    }

    private boolean anyShown(Class<? extends Fragment> page) {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            // A fragment counts as shown only if it is added and not hidden, because hidden pages
            // can stay in the fragment manager.
            if (page.isInstance(f) && f.isAdded() && !f.isHidden()) return true;
        }
        return false;
    }

    @Test
    public void gameTileOpensGamePageWhoseTilesOpenCardsAndRecharge() throws Exception {
        View home = openHome();
        tapRow(home, R.id.rvItems, 0, 0);
        // next returns the built game activity, and its content view becomes the root for the list
        // lookups below.
        activitySubCat game = next(activitySubCat.class);
        View page = game.findViewById(android.R.id.content);
        // PUBG has account recharge: its tile comes first, then the two card groups.
        await("the game's tiles", () -> count(page, R.id.rvItems) == 3);
        ViewPager pager = page.findViewById(R.id.vpFeatured);
        await("the game's news", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        // Tile 0 is the account-recharge tile. Tapping it leaves gamePaymentRequest with game id 1
        // and rechargeTypes with three entries, then starts activityRechargeGame.
        tapRow(page, R.id.rvItems, 0, 0);
        started(activityRechargeGame.class);
        assertEquals(1, MyApplication.gamePaymentRequest.getGameId());
        assertEquals(3, MyApplication.rechargeTypes.size());

        // Tile 1 is the first card group, and its SubItem travels to the card list as the
        // serializable subInfo extra.
        tapRow(page, R.id.rvItems, 1, 0);
        Intent cards = started(activityCards.class);
        assertEquals("UC cards", ((SubItem) cards.getSerializableExtra("subInfo")).getSubTitle());
    }

    @Test
    public void gameWithoutAccountRechargeHasNoRechargeTile() throws Exception {
        View home = openHome();
        // Row 1 is the game without account recharge, so its page holds a single tile that opens
        // the card list.
        tapRow(home, R.id.rvItems, 1, 0);
        activitySubCat game = next(activitySubCat.class);
        View page = game.findViewById(android.R.id.content);
        await("the game's tiles", () -> count(page, R.id.rvItems) == 1);
        tapRow(page, R.id.rvItems, 0, 0);
        started(activityCards.class);
    }

    private activityCards openCards(int subId, String title) {
        // The SubItem is built from JSON using the keys SubItem maps, so a card list can be opened
        // without going through home. subId chooses which card group the backend returns.
        SubItem sub = new Gson().fromJson(
                "{\"subid\":" + subId + ",\"gameid\":1,\"sub_title\":\"" + title + "\",\"sub_image\":\"\"}",
                SubItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityCards.class).putExtra("subInfo", sub);
        return Robolectric.buildActivity(activityCards.class, intent).setup().get();
    }

    @Test
    public void cardOpensPurchaseWithDraftFromFavouritePayment() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        // The favourite method and its details, chosen the way a user does it.
        activityFavPayments fav = Robolectric.buildActivity(activityFavPayments.class).setup().get();
        // Each click is followed by idling the main looper, so posted UI work such as switching to
        // the details form has run before the next step reads views.
        fav.findViewById(R.id.rbVisa).performClick();
        ShadowLooper.idleMainLooper();
        fav.findViewById(R.id.llNext).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) fav.findViewById(R.id.etHolderName)).setText("SARA ALI");
        ((EditText) fav.findViewById(R.id.etPan)).setText("4111111111111111");
        ((EditText) fav.findViewById(R.id.etExpireDate)).setText("1230");
        // The card preview groups the typed 16-digit number in fours, while the draft asserted
        // later keeps the digits without spaces.
        assertEquals("4111 1111 1111 1111", ((TextView) fav.findViewById(R.id.tvCardNumber)).getText().toString());
        assertEquals(View.VISIBLE, fav.findViewById(R.id.llVisaPayment).getVisibility());
        ShadowLooper.idleMainLooper();
        fav.findViewById(R.id.llNext).performClick();
        // The second Next finishes the screen once the details are filled.
        assertTrue(fav.isFinishing());

        activityCards cards = openCards(101, "UC cards");
        View root = cards.findViewById(android.R.id.content);
        await("the cards", () -> count(root, R.id.rvItems) == 3);
        // Row 1 of the three cards is tapped on its tvBuy view, and the purchase screen receives
        // card id 1002 as the cardInfo extra.
        tapRow(root, R.id.rvItems, 1, R.id.tvBuy);
        Intent buy = started(activityBuyCard.class);
        assertEquals(1002, ((GameCard) buy.getSerializableExtra("cardInfo")).getCardId());
        // The purchase draft in MyApplication.paymentRequest comes prefilled with the favourite
        // VISA method and the holder name, number and expiry typed above.
        assertEquals("VISA", MyApplication.paymentRequest.getPaymentMethod());
        assertEquals("SARA ALI", MyApplication.paymentRequest.getName());
        assertEquals("4111111111111111", MyApplication.paymentRequest.getCardPan());
        assertEquals("1230", MyApplication.paymentRequest.getExpiryDate());
    }

    @Test
    public void favouritePaymentIsShownAgainOnReturn() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        activityFavPayments fav = Robolectric.buildActivity(activityFavPayments.class).setup().get();
        fav.findViewById(R.id.rbBankTransfer).performClick();
        ShadowLooper.idleMainLooper();
        fav.findViewById(R.id.llNext).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) fav.findViewById(R.id.etTransName)).setText("Sara Ali");
        ((EditText) fav.findViewById(R.id.etTransAccountNumber)).setText("SA001122");

        // The first screen never pressed Next after typing, yet a fresh instance restores the
        // bank-transfer choice and both typed fields.
        activityFavPayments again = Robolectric.buildActivity(activityFavPayments.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rbBankTransfer)).isChecked());
        again.findViewById(R.id.llNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, again.findViewById(R.id.llBankPayment).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.llVisaPayment).getVisibility());
        assertEquals("Sara Ali", ((EditText) again.findViewById(R.id.etTransName)).getText().toString());
        assertEquals("SA001122", ((EditText) again.findViewById(R.id.etTransAccountNumber)).getText().toString());
    }

    @Test
    public void unavailableCardHasNoBuyButton() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        activityCards cards = openCards(101, "UC cards");
        View root = cards.findViewById(android.R.id.content);
        await("the cards", () -> count(root, R.id.rvItems) == 3);
        RecyclerView list = root.findViewById(R.id.rvItems);
        await("the rows", () -> list.findViewHolderForAdapterPosition(2) != null);
        // Row 2, the third card, shows the not-available button in place of tvBuy.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.tvBuy).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnNotAvailable).getVisibility());
    }

    @Test
    public void emptyCardGroupShowsNoItems() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        // Group 999 returns no cards, so the list stays empty and the no-item view appears.
        activityCards cards = openCards(999, "Nothing");
        await("the empty view", () -> cards.findViewById(R.id.liNoItem).getVisibility() == View.VISIBLE);
        assertEquals(0, count(cards.findViewById(android.R.id.content), R.id.rvItems));
    }

    /** Replies with an error status and no body: a game's page, a card list and home show the failure. */
    @Test
    public void serverErrorStatusShowsTheFailure() throws Exception {
        View home = openHome();
        // The failure is switched on after home has loaded, so only requests made afterwards get
        // the 503.
        failServer(503);
        tapRow(home, R.id.rvItems, 1, 0);
        activitySubCat game = next(activitySubCat.class);
        await("the game page failure", () -> game.findViewById(R.id.liNoItem).getVisibility() == View.VISIBLE
                && UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        // The game page reports the failure twice: as a toast and as the error text
        // AccountTest.shownError reads, with "Error: " in front.
        assertEquals("Error: " + UNAVAILABLE, AccountTest.shownError());

        activityCards cards = openCards(101, "UC cards");
        await("the card list failure", () -> cards.findViewById(R.id.liNoItem).getVisibility() == View.VISIBLE);

        // A new main built while the server still fails shows the no-item view on home and hides
        // the offers loading indicator.
        main = Robolectric.buildActivity(activityMain.class).setup().get();
        await("the home page", () -> page() instanceof fragmentMain);
        View failed = page().getView();
        await("the home failure", () -> failed.findViewById(R.id.liNoItem).getVisibility() == View.VISIBLE
                && failed.findViewById(R.id.givLoadingOffers).getVisibility() == View.GONE);
    }
}
