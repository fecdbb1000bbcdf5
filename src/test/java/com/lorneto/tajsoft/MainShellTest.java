/*
 * Exercises the main shell activity: switching pages from the bottom bar, the drawer menu, the
 * drawer header and showPage, plus the terms, about, logout, social and invite actions, the
 * support toolbar item and the balance event. Each test opens the shell through openMain, which
 * signs in and waits for the home page. After that, each page is awaited with showing, which also
 * waits another half second. Pages are read from the flContaier container through the framework
 * fragment manager. The invite tests register a plain-text share target and pick entries from the
 * resulting sheet through shareTo.
 */
package com.lorneto.tajsoft;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.lorneto.tajsoft.fragments.fragmentAbout;
import com.lorneto.tajsoft.fragments.fragmentBalance;
import com.lorneto.tajsoft.fragments.fragmentChatList;
import com.lorneto.tajsoft.fragments.fragmentFeedback;
import com.lorneto.tajsoft.fragments.fragmentGamesCatForNews;
import com.lorneto.tajsoft.fragments.fragmentGamesRooms;
import com.lorneto.tajsoft.fragments.fragmentMain;
import com.lorneto.tajsoft.fragments.fragmentNotifications;
import com.lorneto.tajsoft.fragments.fragmentOrderHistory;
import com.lorneto.tajsoft.fragments.fragmentPosts;
import com.lorneto.tajsoft.fragments.fragmentProfile;
import com.lorneto.tajsoft.fragments.fragmentRequestHistory;
import com.lorneto.tajsoft.holder.ValueHolder;
import com.lorneto.tajsoft.libs.SweetAlert.SweetAlertDialog;
import com.lorneto.tajsoft.model.AccountProfile;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main shell: bottom bar, drawer, drawer header, toolbar action and the balance event. */
public class MainShellTest extends AppTest {

    private activityMain openMain() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        activityMain main = Robolectric.buildActivity(activityMain.class).setup().get();
        showing(main, fragmentMain.class);
        return main;
    }

    /** Waits for the page, then lets its first replies arrive, as a user looking at it would. */
    private static Fragment showing(activityMain main, Class<? extends Fragment> page) {
        // Waits until the container holds an instance of the wanted page class. It then waits a
        // further 500 ms of wall-clock time by polling a deadline, so the page's first replies can
        // land.
        await(page.getSimpleName(), () -> page.isInstance(main.getFragmentManager().findFragmentById(R.id.flContaier)));
        long settled = System.currentTimeMillis() + 500;
        await("the page to settle", () -> System.currentTimeMillis() > settled);
        return main.getFragmentManager().findFragmentById(R.id.flContaier);
    }

    private static void drawer(activityMain main, int itemId) {
        // Runs the drawer item's action as if it were tapped, with flags 0.
        main.navViewMain.getMenu().performIdentifierAction(itemId, 0);
    }

    private static View header(activityMain main, int viewId) {
        // Header views are looked up in header 0 of the navigation view.
        return main.navViewMain.getHeaderView(0).findViewById(viewId);
    }

    static List<String> textList(View view) {
        // Collects texts depth first, each view's own text before its children's, so a dialog's
        // whole text can be searched with contains.
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(textList(group.getChildAt(i)));
        }
        return found;
    }

    @Test
    public void bottomBarAndDrawerOpenTheirPages() throws Exception {
        activityMain main = openMain();
        main.bnvMenu.setSelectedItemId(R.id.menuMessage);
        showing(main, fragmentChatList.class);
        main.bnvMenu.setSelectedItemId(R.id.menuNews);
        showing(main, fragmentGamesCatForNews.class);
        main.bnvMenu.setSelectedItemId(R.id.menuTrophy);
        showing(main, fragmentGamesRooms.class);
        main.bnvMenu.setSelectedItemId(R.id.menuProfile);
        showing(main, fragmentProfile.class);
        main.bnvMenu.setSelectedItemId(R.id.menuHome);
        showing(main, fragmentMain.class);

        drawer(main, R.id.nav_bell);
        showing(main, fragmentNotifications.class);
        drawer(main, R.id.nav_feedback);
        showing(main, fragmentFeedback.class);
        drawer(main, R.id.nav_wallet);
        showing(main, fragmentBalance.class);
        // Opening the wallet page also sets the toolbar title to the wallet menu label.
        assertEquals(main.getString(R.string.menu_wallet), main.getSupportActionBar().getTitle());

        header(main, R.id.llProfile).performClick();
        showing(main, fragmentProfile.class);
        header(main, R.id.navCardsHistory).performClick();
        showing(main, fragmentOrderHistory.class);
        header(main, R.id.navRequestHistory).performClick();
        showing(main, fragmentRequestHistory.class);

        // Page numbers 3 and 34 lead to the posts and about pages, as the assertions below
        // require.
        main.showPage(3);
        showing(main, fragmentPosts.class);
        main.showPage(34);
        View about = showing(main, fragmentAbout.class).getView();
        // The about page's root view is itself a TextView that holds the about text.
        assertTrue(((TextView) about).getText().toString().contains(main.getString(R.string.about_app)));
    }

    @Test
    public void termsDialogIsFilledFromServer() throws Exception {
        activityMain main = openMain();
        drawer(main, R.id.nav_terms);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tvContent);
        await("the terms", () -> content.getText().toString().startsWith("Terms of use"));
        assertTrue(dialog.isShowing());
        // The terms dialog must not show the privacy label, which tells the two dialogs apart.
        assertFalse(textList(dialog.getWindow().getDecorView()).contains(main.getString(R.string.drawer_item_privacy)));

        drawer(main, R.id.nav_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.0a", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        activityMain main = openMain();
        drawer(main, R.id.nav_logout);
        next(activityLogin.class);
        assertTrue(main.isFinishing());
        assertFalse(MyApplication.sessionHelper.isLoggedIn());
        assertNull(MyApplication.sessionHelper.getProfile());
    }

    @Test
    public void emptySocialLinkShowsSoon() throws Exception {
        activityMain main = openMain();
        // ShadowDialog is reset before each of the four icons, so getLatestDialog can only return
        // the dialog that icon's click opened.
        for (int link : new int[]{R.id.ivFacebook, R.id.ivTwitter, R.id.ivInstagram, R.id.ivYoutube}) {
            ShadowDialog.reset();
            header(main, link).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof SweetAlertDialog);
            assertTrue(dialog.isShowing());
            assertTrue(textList(dialog.getWindow().getDecorView()).contains(main.getString(R.string.soon)));
        }
    }

    @Test
    public void balanceEventRefreshesDrawerHeader() throws Exception {
        activityMain main = openMain();
        // The header formats the balance through x_sdg_str using the double's default string form,
        // so a balance of 950 shows as 950.0.
        assertEquals(String.format(main.getString(R.string.x_sdg_str), "" + MyApplication.currentUser.getBalance()),
                main.balanceView.getText().toString());
        // Posting a ValueHolder on the default EventBus updates the header balance, and the user
        // name stays as it was.
        EventBus.getDefault().post(new ValueHolder("940.0"));
        await("the new balance", () -> main.balanceView.getText().toString().contains("940.0"));
        assertEquals("Sara Ali", main.userNameView.getText().toString());
    }

    @Test
    public void supportActionAndInviteSharesAndCopiesTheReferLink() throws Exception {
        activityMain main = openMain();
        // A normal permission, which Android grants at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // clickMenuItem returns true only if the activity handled the support item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_support));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.chat";
        app.activityInfo.name = "Share";
        app.nonLocalizedLabel = "Chat";
        // A ResolveInfo for com.example.chat labelled Chat is registered for plain-text sends, so
        // the invite sheet lists an entry the test can pick.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        // The expected link carries the refer code URL-encoded after PromoCode=.
        String code = URLEncoder.encode(MyApplication.currentUser.getReferCode(), StandardCharsets.UTF_8);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);

        shareTo(main, "Chat");
        // Picking Chat starts a send aimed at that package, whose text is the promo link. The
        // link's tail is also put on the clipboard and announced with a copied toast.
        Intent share = await("the share", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("com.example.chat", share.getPackage());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.contains("promo/") && link.contains("PromoCode=" + code));
        assertTrue(link.endsWith(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));
        assertEquals(main.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());

        // The clip is cleared so that the wait below sees only the copy entry's own write.
        clipboard.clearPrimaryClip();
        shareTo(main, main.getString(R.string.copy));
        await("the copied link", () -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("PromoCode=" + code));
    }

    /** Opens "Get free points" and picks the sheet's entry with that label. */
    private static void shareTo(activityMain main, String label) {
        // Dialogs are reset so the latest one is the sheet just opened. Its ListView rows are
        // built from the adapter, and the first row whose trimmed text equals the label is
        // clicked.
        ShadowDialog.reset();
        drawer(main, R.id.nav_invite);
        ListView sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            View item = sheet.getAdapter().getView(i, null, sheet);
            if (item instanceof TextView && ((TextView) item).getText().toString().trim().equals(label)) {
                sheet.performItemClick(item, i, i);
                return;
            }
        }
        // Reaching here means no row matched, so the test fails and names the label.
        throw new AssertionError("no " + label + " in the sheet");
    }

    @Test
    public void inviteWithoutReferCodeIsRefused() throws Exception {
        activityMain main = openMain();
        // The profile is rebuilt through a Gson JSON tree with refer_code blanked, which gives a
        // user without a refer code. The invite then only shows the unable_to_get_promo_code
        // toast.
        JsonObject noCode = new Gson().toJsonTree(MyApplication.currentUser).getAsJsonObject();
        noCode.addProperty("refer_code", "");
        MyApplication.currentUser = new Gson().fromJson(noCode, AccountProfile.class);
        drawer(main, R.id.nav_invite);
        assertEquals(main.getString(R.string.unable_to_get_promo_code), ShadowToast.getTextOfLatestToast());
    }

    /** Replies with an error status and no body: the terms dialog shows the failure. */
    @Test
    public void serverErrorStatusShowsTheFailure() throws Exception {
        activityMain main = openMain();
        // Once every reply is a 503, opening the terms shows the failure as an Error-prefixed
        // toast.
        failServer(503);
        drawer(main, R.id.nav_terms);
        await("the terms failure", () -> ("Error: " + UNAVAILABLE).equals(ShadowToast.getTextOfLatestToast()));
    }
}
