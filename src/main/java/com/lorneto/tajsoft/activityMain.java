/*
 * Hosts the app's main screen: a drawer with a profile header, a bottom navigation bar and one
 * fragment container whose content is chosen by integer page ids. onCreate binds the views, wires
 * both menus, fills the header, shows the main page, sets push topics by user group, syncs the
 * support user and builds the referral share object, in that order. Drawer items, header clicks
 * and other callers all route through showPage, which sets the title from the same ids and swaps
 * the fragment. Between onStart and onStop the activity receives balance and profile events on the
 * main thread to keep the header current.
 */
package com.lorneto.tajsoft;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.holder.ValueHolder;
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
import com.lorneto.tajsoft.model.AccountProfile;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.DialogHelper;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.branch.indexing.BranchUniversalObject;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class activityMain extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call; setupBottomNavigation
     * relies on this order.
     */
    @BindView(R.id.bnvMenu)
    BottomNavigationView bnvMenu;
    /**
     * Built by setupShareContent at the end of onCreate and read by shareReferral when the user
     * picks the invite item.
     */
    BranchUniversalObject shareContent;
    /**
     * This field, balanceView and profileImage are looked up from the first drawer header view in
     * setupNavigationHeader; refreshNavHeader and the event handlers need them set first.
     */
    TextView userNameView;
    TextView balanceView;
    CircularImageView profileImage;
    DrawerLayout drawerMain;
    NavigationView navViewMain;

    /**
     * The referral code appears in the canonical identifier, the description and the PromoCode
     * metadata key, so each share carries it in three places. With code ABC the identifier is
     * promo/ABC.
     */
    private void setupShareContent() {
        BranchUniversalObject content = new BranchUniversalObject();
        content.setCanonicalIdentifier("promo/" + MyApplication.currentUser.getReferCode());
        content.setTitle(getString(R.string.get_free_points));
        content.setContentDescription(getString(R.string.get_free_points_desc) + MyApplication.currentUser.getReferCode());
        // PUBLIC indexing lets the Branch SDK list this content publicly rather than keep it
        // private.
        content.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        io.branch.referral.util.ContentMetadata metadata = new io.branch.referral.util.ContentMetadata();
        metadata.addCustomMetadata("PromoCode", MyApplication.currentUser.getReferCode());

        content.setContentMetadata(metadata);
        shareContent = content;
    }

    /**
     * Needs navViewMain to be non-null. Every header control uses this activity as its click
     * listener, so onClick sorts them by view id.
     */
    private void setupNavigationHeader() {
        navViewMain.setNavigationItemSelectedListener(this);
        userNameView = navViewMain.getHeaderView(0).findViewById(R.id.tvUserName);
        balanceView = navViewMain.getHeaderView(0).findViewById(R.id.tvBalance);
        profileImage = navViewMain.getHeaderView(0).findViewById(R.id.ciProfile);
        View headerView = navViewMain.getHeaderView(0);
        headerView.findViewById(R.id.llProfile).setOnClickListener(this);
        headerView.findViewById(R.id.navRequestHistory).setOnClickListener(this);
        headerView.findViewById(R.id.navCardsHistory).setOnClickListener(this);
        headerView.findViewById(R.id.navRequestHistory).setOnClickListener(this);

        headerView.findViewById(R.id.ivFacebook).setOnClickListener(this);
        headerView.findViewById(R.id.ivTwitter).setOnClickListener(this);
        headerView.findViewById(R.id.ivInstagram).setOnClickListener(this);
        headerView.findViewById(R.id.ivYoutube).setOnClickListener(this);

    }

    /**
     * A logged-out session registers an anonymous Intercom user. Otherwise the profile is sent
     * with a language override from the lang string resource, plus balance and points as custom
     * attributes.
     */
    private void updateIntercomUser() {
        if (!MyApplication.sessionHelper.isLoggedIn()) {
            Intercom.client().registerUnidentifiedUser();
        } else {
            UserAttributes attributes = new UserAttributes.Builder()
                    .withName(MyApplication.getCurrentUser().getName())
                    .withEmail(MyApplication.getCurrentUser().getEmail())
                    .withPhone(MyApplication.getCurrentUser().getPhone())
                    .withLanguageOverride(getString(R.string.lang))
                    .withCustomAttribute("balance", MyApplication.getCurrentUser().getBalance())
                    .withCustomAttribute("points", MyApplication.getCurrentUser().getPoints()).build();
            Intercom.client().updateUser(attributes);
        }
    }

    /**
     * Fills the header from the current user. Concatenating with an empty string turns the balance
     * into text before it goes into the x_sdg_str pattern. Glide shows the profileimg placeholder
     * until the picture URL loads, and AUTOMATIC lets Glide pick which forms to cache on disk.
     */
    private void refreshNavHeader() {
        userNameView.setText(MyApplication.getCurrentUser().getName());
        balanceView.setText(String.format(getString(R.string.x_sdg_str), "" + MyApplication.getCurrentUser().getBalance()));
        String url = FileUrls.buildFileUrl(MyApplication.currentUser.getPicture());
        com.bumptech.glide.Glide.with(this).load(url).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.profileimg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(profileImage);
    }

    /**
     * Reselecting a tab and selecting a new one go to two separate listener objects, each holding
     * this activity.
     */
    private void setupBottomNavigation() {
        bnvMenu.setOnNavigationItemReselectedListener(new MainNavReselectListener(this));
        bnvMenu.setOnNavigationItemSelectedListener(new MainNavSelectListener(this));
    }

    /**
     * Stops with a toast when the referral code is null or empty, so no link is built without a
     * code.
     */
    private void shareReferral() {
        final String shareLink = getString(R.string.share_description);
        if (MyApplication.currentUser.getReferCode() == null || MyApplication.currentUser.getReferCode().isEmpty()) {
            AppUtils.showToast(this, R.string.unable_to_get_promo_code);
            return;
        }
        // shareContent stays null until setupShareContent has run in onCreate.
        if (shareContent == null) {
            AppUtils.showToast(this, R.string.unable_to_get_promo_code);
            return;
        }
        // Channel, feature, campaign, stage and the PromoCode control parameter tag the generated
        // link; the campaign becomes Refer Friend: plus the code.
        io.branch.referral.util.LinkProperties linkProperties = new io.branch.referral.util.LinkProperties()
                .setChannel("email")
                .setFeature("sharing");
        linkProperties.setCampaign("Refer Friend: " + MyApplication.currentUser.getReferCode());
        linkProperties.setStage("new user");
        linkProperties.addControlParameter("PromoCode", MyApplication.currentUser.getReferCode());

        // The share sheet lists Facebook, email, messages and Hangouts as preferred targets, and
        // offers copy-to-clipboard and more-options entries.
        io.branch.referral.util.ShareSheetStyle shareSheetStyle = new io.branch.referral.util.ShareSheetStyle(this, getString(R.string.app_name), shareLink)
                .setCopyUrlStyle(ContextCompat.getDrawable(this, android.R.drawable.ic_menu_send), getString(R.string.copy), getString(R.string.copied_to_clipboard))
                .setMoreOptionStyle(ContextCompat.getDrawable(this, android.R.drawable.ic_menu_search), getString(R.string.show_more))
                .addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.EMAIL)
                .addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.MESSAGE)
                .addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.HANGOUT)
                .setAsFullWidthStyle(true)
                .setSharingTitle(getString(R.string.share_using));
        shareContent.showShareSheet(this, linkProperties, shareSheetStyle, new MainBranchShareListener(this));
    }

    private void showAboutDialog() {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView, because Android refuses window
        // features once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_about);
        dialog.setCancelable(true);
        // The transparent window background lets the shape drawn by the dialog_about layout show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window's current attributes are copied and narrowed to wrap content, then applied
        // only after show(), once the window is laid out.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        TextView tvVersion = dialog.findViewById(R.id.tv_version);
        tvVersion.setText("Version 1.0a");
        ImageButton btnClose = dialog.findViewById(R.id.ibClose);
        // The close button and the close ripple area each get their own listener object holding
        // the same dialog.
        btnClose.setOnClickListener(new MainAboutDismissListener(this,dialog));
        MaterialRippleLayout close = dialog.findViewById(R.id.llClose);
        close.setOnClickListener(new MainAboutCloseListener(this,dialog));
        Button btnRate = dialog.findViewById(R.id.btnRate);
        btnRate.setOnClickListener(new MainRateClickListener(this));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void showTermsDialog() {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        // Same window setup as showAboutDialog, but for the dialog_privacy layout, whose close
        // button has the id btnClose.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacy);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        TextView tvVersion = dialog.findViewById(R.id.tv_version);
        tvVersion.setText("1.0a");

        ImageButton btnClose = dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new MainTermsDismissListener(this,dialog));
        MaterialRippleLayout close = dialog.findViewById(R.id.llClose);
        close.setOnClickListener(new MainTermsCloseListener(this,dialog));
        // The terms request runs in the background. Its callback gets the dialog, so the reply can
        // reach it after this method has returned and the dialog is showing.
        ApiClient.getService().getTerms().enqueue(new MainTermsCallback(this,dialog));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Every user joins the public topic plus exactly one group topic, and leaves the other group
     * topics. Group 0 is visitor, 1 customer, 2 merchant, and any other value is admin. Example:
     * group 1 joins customer, leaves visitor and merchant, then falls through to leave admin.
     * Group 7 takes the admin branch and returns early, so it keeps the admin topic.
     */
    private void subscribeTopics() {
        FirebaseMessaging.getInstance().subscribeToTopic("king_public");
        if (MyApplication.currentUser.getUserGroup() == 0) {
            FirebaseMessaging.getInstance().subscribeToTopic("king_visitor");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("king_customer");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("king_merchant");
        } else if (MyApplication.currentUser.getUserGroup() == 1) {
            FirebaseMessaging.getInstance().subscribeToTopic("king_customer");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("king_visitor");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("king_merchant");
        } else if (MyApplication.currentUser.getUserGroup() == 2) {
            FirebaseMessaging.getInstance().subscribeToTopic("king_merchant");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("king_customer");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("king_visitor");
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("king_admin");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("king_visitor");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("king_merchant");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("king_customer");
            return;
        }
        FirebaseMessaging.getInstance().unsubscribeFromTopic("king_admin");
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // GravityCompat.START closes the drawer on the start edge, which is the left in
        // left-to-right layouts and the right in right-to-left ones. The same value is used for
        // every drawer call in this class.
        drawerMain.closeDrawer(GravityCompat.START);
        // nav_bell, nav_feedback and nav_wallet open pages 15, 10 and 11. Ids with no case here
        // load the main page.
        switch (item.getItemId()) {
            case R.id.nav_about:
                showAboutDialog();
                break;
            case R.id.nav_bell:
                showPage(15);
                break;
            case R.id.nav_feedback:
                showPage(10);
                break;

            case R.id.nav_invite:
                shareReferral();
                break;
            // Ends the app session, then the Intercom session, then opens the login screen.
            // CLEAR_TOP with NEW_TASK and TASK_ON_HOME, plus finish(), drops this activity so back
            // does not return to it.
            case R.id.nav_logout:
                MyApplication.sessionHelper.logout();
                Intercom.client().logout();
                Intent intent = new Intent(getApplicationContext(), activityLogin.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                startActivity(intent);
                finish();
                break;
            case R.id.nav_terms:
                showTermsDialog();
                break;
            case R.id.nav_wallet:
                showPage(11);
                break;


            default:
                showPage(0);
                break;
        }
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false;
    }

    // Sets the toolbar title for a page id; unknown ids fall back to the app name
    public void setPageTitle(int screenId) {
        // Must list the same ids as showPage. A page missing here still opens, but with the app
        // name as its title.
        int titleId;
        switch (screenId) {
            case 12:
                titleId = R.string.drawer_item_news;
                break;
            case 11:
                titleId = R.string.menu_wallet;
                break;
            case 10:
                titleId = R.string.feedback;
                break;
            case 15:
                titleId = R.string.action_bell;
                break;
            case 41:
                titleId = R.string.drawer_item_profile;
                break;

            case 3:
                titleId = R.string.drawer_item_group;
                break;
            case 13:
                titleId = R.string.drawer_item_rooms;
                break;

            case 1:
                titleId = R.string.drawer_item_message;
                break;
            case 34:
                titleId = R.string.about_app;
                break;
            case 14:
                titleId = R.string.order_history;
                break;
            case 2:
                titleId = R.string.drawer_item_cards_history;
                break;
            default:
                titleId = R.string.app_name;
                break;
        }
        setToolbarTitle(titleId);
    }

    // Replaces the content with the fragment for a page id; unknown ids show the main page
    public void showPage(int screenId) {

        // The title is set before the fragment is chosen, so unknown ids such as 999 get the app
        // name and the main fragment together.
        setPageTitle(screenId);
        Fragment nextFragment;
        switch (screenId) {
            case 34:
                nextFragment = new fragmentAbout();
                break;
            case 15:
                nextFragment = new fragmentNotifications();
                break;
            case 10:
                nextFragment = new fragmentFeedback();
                break;
            case 11:
                nextFragment = new fragmentBalance();
                break;
            case 41:
                nextFragment = new fragmentProfile();
                break;
            case 14:
                nextFragment = new fragmentRequestHistory();
                break;
            case 2:
                nextFragment = new fragmentOrderHistory();
                break;

            case 12:
                nextFragment = new fragmentGamesCatForNews();
                break;

            case 3:
                nextFragment = new fragmentPosts();
                break;

            case 13:
                nextFragment = new fragmentGamesRooms();
                break;
            case 1:
                nextFragment = new fragmentChatList();
                break;
            default:
                nextFragment = new fragmentMain();
                break;
        }

        // Existing fragments are cleared first, then the new one replaces the container content.
        // Its simple class name is the tag, so it can be found by tag later.
        AppUtils.clearFragments(this);
        // Every page change is pushed onto the back stack. commitAllowingStateLoss lets this run
        // even after the state has been saved, at the cost of losing the change if the activity is
        // restored.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.flContaier, nextFragment, nextFragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // An open drawer uses up the back press; only when it is closed does back go to the
        // fragment back stack and the default handling.
        if (drawerMain.isDrawerOpen(GravityCompat.START))
            drawerMain.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The drawer closes before any header action, so the new page or dialog is not covered by
        // it.
        drawerMain.closeDrawer(GravityCompat.START);
        switch (v.getId()) {
            case R.id.llProfile:
                showPage(41);
                break;
            case R.id.navCardsHistory:
                showPage(2);
                break;
            case R.id.navRequestHistory:
                showPage(14);
                break;
            case R.id.ivFacebook:
                // An empty URL, in any case, shows the soon warning instead of opening a link.
                // Otherwise AppUtils builds a view intent for the URL. The Twitter, Instagram and
                // YouTube cases below follow the same pattern.
                if (MyApplication.getCurrentUser().getFacebookUrl().equalsIgnoreCase("")) {
                    DialogHelper.showWarningDialog(this, R.string.soon);
                } else {

                    startActivity(AppUtils.createViewIntent(MyApplication.getCurrentUser().getFacebookUrl()));
                }
                break;
            case R.id.ivTwitter:
                if (MyApplication.getCurrentUser().getTwitterUrl().equalsIgnoreCase("")) {
                    DialogHelper.showWarningDialog(this, R.string.soon);
                } else {
                    startActivity(AppUtils.createViewIntent(MyApplication.getCurrentUser().getTwitterUrl()));
                }
                break;
            case R.id.ivInstagram:
                if (MyApplication.getCurrentUser().getInstagramUrl().equalsIgnoreCase("")) {
                    DialogHelper.showWarningDialog(this, R.string.soon);
                } else {
                    startActivity(AppUtils.createViewIntent(MyApplication.getCurrentUser().getInstagramUrl()));
                }
                break;
            case R.id.ivYoutube:
                if (MyApplication.getCurrentUser().getYoutubeUrl().equalsIgnoreCase("")) {
                    DialogHelper.showWarningDialog(this, R.string.soon);
                } else {
                    startActivity(AppUtils.createViewIntent(MyApplication.getCurrentUser().getYoutubeUrl()));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup order matters: views are bound and the toolbar set before the menus, the
        // header views are found before refreshNavHeader fills them, and the current user is read
        // by most of the later steps.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initToolbarWithNav(getString(R.string.app_name));


        setupBottomNavigation();
        setupNavigationHeader();
        refreshNavHeader();
        // 999 matches no case in setPageTitle or showPage, so it opens the main fragment with the
        // app name as title.
        showPage(999);
        subscribeTopics();
        updateIntercomUser();
        setupShareContent();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true makes the inflated menu_home items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button opens the drawer and action_support opens the Intercom
        // messenger; both are handled here, and any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            drawerMain.openDrawer(GravityCompat.START);
            return true;
        } else if (item.getItemId() == R.id.action_support) {
            Intercom.client().displayMessenger();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * EventBus calls this on the main thread. Any exception while formatting or setting the text
     * is printed and ignored, so the old balance stays on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChanged(ValueHolder balance) {
        try {
            balanceView.setText(String.format(getString(R.string.x_sdg_str), balance.getValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the whole header from the given profile in the same way refreshNavHeader does from
     * the current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileChanged(AccountProfile profile) {
        userNameView.setText(profile.getName());
        balanceView.setText(String.format(getString(R.string.x_sdg_str), "" + profile.getBalance()));
        String url = FileUrls.buildFileUrl(profile.getPicture());
        com.bumptech.glide.Glide.with(this).load(url).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.profileimg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(profileImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header from the current user whenever the activity comes back, which
        // covers profile events sent while it was stopped and not subscribed.
        onProfileChanged(MyApplication.getCurrentUser());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps one registration per visible
        // period; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
