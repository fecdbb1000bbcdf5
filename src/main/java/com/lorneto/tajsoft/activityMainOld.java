/*
 * Builds the main screen: a toolbar with a side drawer whose header shows the current user's name
 * and phone, a bottom navigation bar, and a fragment container whose content openFragment swaps by
 * numeric id. onCreate binds the views first, then builds the drawer, opens the default fragment,
 * sets the Firebase topic subscriptions for the user's group and registers the user with Intercom.
 * Clicks on the drawer, the bottom bar and the dialog buttons go to separate listener classes,
 * each handed this activity. Between onStart and onStop the activity receives AccountProfile
 * events and renames the header profile.
 */
package com.lorneto.tajsoft;

import android.app.Dialog;
import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.fragments.fragmentAbout;
import com.lorneto.tajsoft.fragments.fragmentChatList;
import com.lorneto.tajsoft.fragments.fragmentMain;
import com.lorneto.tajsoft.fragments.fragmentOrderHistory;
import com.lorneto.tajsoft.fragments.fragmentPosts;
import com.lorneto.tajsoft.fragments.fragmentProfile;
import com.lorneto.tajsoft.model.AccountProfile;
import com.lorneto.tajsoft.util.AppUtils;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class activityMainOld extends BaseActivity {

    /**
     * Built once in initDrawer and kept for the life of the activity.
     */
    com.mikepenz.materialdrawer.Drawer drawer;
    /**
     * Filled in by the view binding during ButterKnife.bind in onCreate, so it is null before that
     * call.
     */
    BottomNavigationView bnvMenu;

    /**
     * Handed to the drawer builder through withSavedInstance as the state to restore from.
     */
    private Bundle savedState;
    /**
     * Kept after initDrawer so onProfileChanged can reach the active profile later.
     */
    private com.mikepenz.materialdrawer.AccountHeader accountHeader;

    /**
     * Builds the account header first, because the drawer builder takes the finished header. Reads
     * MyApplication.currentUser, so that user must be set before onCreate runs. The identifiers
     * set below let a click listener tell items apart: 1 to 3 for the first group, 30 to 34 after
     * the section label, and 40 and 41 for the two sticky items.
     */
    private void initDrawer() {
        // add header
        com.mikepenz.materialdrawer.AccountHeaderBuilder headerBuilder = new com.mikepenz.materialdrawer.AccountHeaderBuilder();
        headerBuilder.withActivity( this );
        headerBuilder.withHeaderBackground( R.drawable.header );
        com.mikepenz.materialdrawer.model.ProfileDrawerItem profileItem = new com.mikepenz.materialdrawer.model.ProfileDrawerItem();
        // the cast selects the name overload rather than the e-mail one
        profileItem.withName( (CharSequence)MyApplication.currentUser.getName() );
        // The header's e-mail slot shows the phone number.
        profileItem.withEmail( MyApplication.currentUser.getPhone() );
        profileItem.withIcon( getResources().getDrawable( R.mipmap.ic_launcher ) );
        headerBuilder.addProfiles( profileItem );
        // The listener is given this activity so its handler can act on the screen.
        headerBuilder.withOnAccountHeaderListener( new OldMainAccountHeaderListener( activityMainOld.this ) );
        accountHeader = headerBuilder.build();


        // add drawer items
        com.mikepenz.materialdrawer.DrawerBuilder drawerBuilder = new com.mikepenz.materialdrawer.DrawerBuilder();

        drawerBuilder.withActivity( activityMainOld.this );
        // toolbar is an inherited field and must already exist, which is why onCreate calls
        // initPlainToolbar before initDrawer.
        drawerBuilder.withToolbar( toolbar );
        drawerBuilder.withAccountHeader( accountHeader );
        drawerBuilder.withActionBarDrawerToggle( true );

        com.mikepenz.materialdrawer.model.PrimaryDrawerItem item1 = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName( R.string.drawer_item_home ).withIcon( FontAwesome.Icon.faw_home );
        item1.withIdentifier( 1L );

        com.mikepenz.materialdrawer.model.PrimaryDrawerItem item2 = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName( R.string.drawer_item_cards_history ).withIcon( FontAwesome.Icon.faw_history );
        item2.withIdentifier( 2L );

        com.mikepenz.materialdrawer.model.PrimaryDrawerItem item3 = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName( R.string.drawer_item_order_history ).withIcon( FontAwesome.Icon.faw_history );
        item3.withIdentifier( 3L );

        // The section label has no identifier set and only heads the items listed after it.
        com.mikepenz.materialdrawer.model.SectionDrawerItem item5 = new com.mikepenz.materialdrawer.model.SectionDrawerItem();
        item5.withName( R.string.drawer_item_others );

        com.mikepenz.materialdrawer.model.PrimaryDrawerItem item6 = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName( R.string.drawer_item_share ).withIcon( FontAwesome.Icon.faw_share );
        item6.withIdentifier( 30L );

        com.mikepenz.materialdrawer.model.PrimaryDrawerItem item7 = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName( R.string.drawer_item_rate_app ).withIcon( FontAwesome.Icon.faw_star );
        item7.withIdentifier( 31L );

        com.mikepenz.materialdrawer.model.PrimaryDrawerItem item8 = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName( R.string.drawer_item_privacy ).withIcon( FontAwesome.Icon.faw_star1 );
        item8.withIdentifier( 32L );

        com.mikepenz.materialdrawer.model.PrimaryDrawerItem item9 = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName( R.string.drawer_item_terms ).withIcon( FontAwesome.Icon.faw_star1 );
        item9.withIdentifier( 33L );

        com.mikepenz.materialdrawer.model.PrimaryDrawerItem item10 = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName( R.string.about_app ).withIcon( FontAwesome.Icon.faw_info );
        item10.withIdentifier( 34L );

        drawerBuilder.addDrawerItems(
                item1,
                item2,
                item3,
                item5,
                item6,
                item7,
                item8,
                item9,
                item10
        );

        // Sticky items are held apart from the scrolling list, at the drawer's bottom.
        com.mikepenz.materialdrawer.model.PrimaryDrawerItem miLogout = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName( R.string.logout ).withIcon( FontAwesome.Icon.faw_external_link_alt );
        miLogout.withIdentifier( 40L );

        com.mikepenz.materialdrawer.model.PrimaryDrawerItem miProfile = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName( R.string.drawer_item_profile ).withIcon( FontAwesome.Icon.faw_cogs );
        miProfile.withIdentifier( 41L );

        drawerBuilder.addStickyDrawerItems( miLogout, miProfile );

        drawerBuilder.withOnDrawerItemClickListener( new OldMainDrawerItemClickListener( activityMainOld.this ) );

        // -1 matches none of the identifiers above, so no item starts out selected.
        drawerBuilder.withSelectedItem( -1L );
        drawerBuilder.withSavedInstance( savedState );
        // Opens the drawer by itself the first time the app is launched.
        drawerBuilder.withShowDrawerOnFirstLaunch( true );

        drawer = drawerBuilder.build();
    }

    /**
     * Logged-out sessions register an anonymous Intercom user. Logged-in ones send name, e-mail
     * and phone, a language taken from the app's own lang string, and balance and points as custom
     * attributes.
     */
    private void updateIntercomUser() {
        if ( !MyApplication.sessionHelper.isLoggedIn() ) {
            Intercom.client().registerUnidentifiedUser();
        } else {
            UserAttributes userAttributes =
                    new UserAttributes.Builder()
                            .withName( MyApplication.getCurrentUser().getName() )
                            .withEmail( MyApplication.getCurrentUser().getEmail() )
                            .withPhone( MyApplication.getCurrentUser().getPhone() )
                            .withLanguageOverride( getString( R.string.lang ) )
                            .withCustomAttribute( "balance", MyApplication.getCurrentUser().getBalance() )
                            .withCustomAttribute( "points", MyApplication.getCurrentUser().getPoints() )
                            .build();
            Intercom.client().updateUser( userAttributes );
        }
    }

    private void setNavigationListeners() {
        bnvMenu.setOnNavigationItemReselectedListener( new OldMainNavReselectListener( activityMainOld.this ) );
        bnvMenu.setOnNavigationItemSelectedListener( new OldMainNavSelectListener( activityMainOld.this ) );
    }

    /**
     * Picks the toolbar title from the same ids openFragment switches on. Any other id falls back
     * to the app name; for example openFragment(999) from onCreate gets R.string.app_name.
     */
    private void setTitleForId(int id) {
        setToolbarTitle( id == 1 ? R.string.drawer_item_message :
                id == 2 ? R.string.drawer_item_cards_history :
                        id == 3 ? R.string.drawer_item_group :
                                id == 34 ? R.string.about_app :
                                        id == 41 ? R.string.drawer_item_profile :
                                                R.string.app_name );
    }

    /**
     * The layout params copy the window's current attributes so that only width and height change
     * to WRAP_CONTENT. They are applied after show(). The version label is fixed text, and each
     * listener is handed the dialog so it can act on it.
     */
    final void showAboutDialog() {
        final Dialog dialog = new Dialog( activityMainOld.this );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setContentView( R.layout.dialog_about );
        dialog.setCancelable( true );
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable( android.graphics.Color.TRANSPARENT ) );

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom( dialog.getWindow().getAttributes() );
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        TextView tv_version = dialog.findViewById( R.id.tv_version );
        tv_version.setText( "Version 1.0a" );

        ImageButton ibClose = dialog.findViewById( R.id.ibClose );
        ibClose.setOnClickListener( new OldMainAboutDismissListener( activityMainOld.this, dialog ) );

        MaterialRippleLayout llClose = dialog.findViewById( R.id.llClose );
        llClose.setOnClickListener( new OldMainAboutCloseListener( activityMainOld.this, dialog ) );

        Button btnRate = dialog.findViewById( R.id.btnRate );
        btnRate.setOnClickListener( new OldMainRateClickListener( activityMainOld.this ) );

        dialog.show();
        dialog.getWindow().setAttributes( lp );
    }

    /**
     * The dialog opens at once and the privacy text comes later; OldMainPrivacyCallback is handed
     * the dialog when the request returns.
     */
    final void showPrivacyDialog() {
        final Dialog dialog = new Dialog( activityMainOld.this );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setContentView( R.layout.dialog_privacy );
        dialog.setCancelable( true );
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable( android.graphics.Color.TRANSPARENT ) );

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom( dialog.getWindow().getAttributes() );
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        TextView tv_version = dialog.findViewById( R.id.tv_version );
        // Unlike the About dialog, this label shows the bare version string.
        tv_version.setText( "1.0a" );

        ImageButton btnClose = dialog.findViewById( R.id.btnClose );
        btnClose.setOnClickListener( new OldMainPrivacyDismissListener( activityMainOld.this, dialog ) );

        MaterialRippleLayout llClose = dialog.findViewById( R.id.llClose );
        llClose.setOnClickListener( new OldMainPrivacyCloseListener( activityMainOld.this, dialog ) );

        ApiClient.getApiService().getPrivacy().enqueue( new OldMainPrivacyCallback( activityMainOld.this, dialog ) );

        dialog.show();
        dialog.getWindow().setAttributes( lp );
    }

    /**
     * Reuses the privacy layout, so both dialogs share the same look and the same view ids. Only
     * the request, getTerms, and its callback differ from showPrivacyDialog.
     */
    final void showTermsDialog() {
        final Dialog dialog = new Dialog( activityMainOld.this );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setContentView( R.layout.dialog_privacy );
        dialog.setCancelable( true );
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable( android.graphics.Color.TRANSPARENT ) );

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom( dialog.getWindow().getAttributes() );
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        TextView tv_version = dialog.findViewById( R.id.tv_version );
        tv_version.setText( "1.0a" );

        ImageButton btnClose = dialog.findViewById( R.id.btnClose );
        btnClose.setOnClickListener( new OldMainTermsDismissListener( activityMainOld.this, dialog ) );

        MaterialRippleLayout llClose = dialog.findViewById( R.id.llClose );
        llClose.setOnClickListener( new OldMainTermsCloseListener( activityMainOld.this, dialog ) );

        // enqueue runs the request in the background and returns at once, so the dialog below is
        // shown before any reply. OldMainTermsCallback is handed the dialog for when the response
        // comes in.
        ApiClient.getApiService().getTerms().enqueue( new OldMainTermsCallback( activityMainOld.this, dialog ) );

        dialog.show();
        dialog.getWindow().setAttributes( lp );
    }

    /**
     * Every user joins king_public. The user group then picks one role topic and leaves the other
     * role topics: 0 visitor, 1 customer, 2 merchant, any other value admin. The admin branch
     * returns early so that it does not reach the final king_admin unsubscribe the other three
     * branches share. For example, group 1 ends in king_public and king_customer and out of
     * king_visitor, king_merchant and king_admin.
     */
    private void subscribeToTopics() {
        FirebaseMessaging.getInstance().subscribeToTopic( "king_public" );
        if ( MyApplication.currentUser.getUserGroup() == 0 ) {
            //visitor
            FirebaseMessaging.getInstance().subscribeToTopic( "king_visitor" );
            FirebaseMessaging.getInstance().unsubscribeFromTopic( "king_customer" );
            FirebaseMessaging.getInstance().unsubscribeFromTopic( "king_merchant" );
        } else if ( MyApplication.currentUser.getUserGroup() == 1 ) {
            // customer
            FirebaseMessaging.getInstance().subscribeToTopic( "king_customer" );
            FirebaseMessaging.getInstance().unsubscribeFromTopic( "king_visitor" );
            FirebaseMessaging.getInstance().unsubscribeFromTopic( "king_merchant" );
        } else if ( MyApplication.currentUser.getUserGroup() == 2 ) {
            // merchant
            FirebaseMessaging.getInstance().subscribeToTopic( "king_merchant" );
            FirebaseMessaging.getInstance().unsubscribeFromTopic( "king_customer" );
            FirebaseMessaging.getInstance().unsubscribeFromTopic( "king_visitor" );
        } else {
            //admin
            FirebaseMessaging.getInstance().subscribeToTopic( "king_admin" );
            FirebaseMessaging.getInstance().unsubscribeFromTopic( "king_visitor" );
            FirebaseMessaging.getInstance().unsubscribeFromTopic( "king_merchant" );
            FirebaseMessaging.getInstance().unsubscribeFromTopic( "king_customer" );
            return;
        }
        FirebaseMessaging.getInstance().unsubscribeFromTopic( "king_admin" );
    }

    /**
     * Sets the title, picks a fragment for the id, clears the current fragments through AppUtils
     * and then puts the new one in the container. Ids without a case, such as 999, get
     * fragmentMain. The fragment is tagged with its class's simple name so it can be found later
     * by that tag.
     */
    public void openFragment(int id) {
        setTitleForId( id );
        Fragment fragment;
        switch ( id ) {
            case 1:
                fragment = new fragmentChatList();
                break;
            case 2:
                fragment = new fragmentOrderHistory();
                break;
            case 3:
                fragment = new fragmentPosts();
                break;
            case 34:
                fragment = new fragmentAbout();
                break;
            case 41:
                fragment = new fragmentProfile();
                break;
            default:
                fragment = new fragmentMain();
                break;
        }
        AppUtils.clearFragments( activityMainOld.this );
        // commitAllowingStateLoss avoids the IllegalStateException that commit() throws after
        // state has been saved, but this change can be lost if the activity is later restored.
        getFragmentManager().beginTransaction().replace( R.id.flContaier, fragment, fragment.getClass().getSimpleName() ).addToBackStack( null ).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main_old );
        // Binding must come before setNavigationListeners, which uses bnvMenu.
        ButterKnife.bind( activityMainOld.this );

        // The toolbar must exist before initDrawer hands it to the drawer builder.
        initPlainToolbar( getString( R.string.app_name ) );
        setNavigationListeners();
        initDrawer();
        // 999 matches no case, so the screen starts on fragmentMain with the app name as title.
        openFragment( 999 );
        subscribeToTopics();
        updateIntercomUser();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.menu_home, menu );
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow acts as the back button.
        if ( id == android.R.id.home ) {
            onBackPressed();
            return true;
        } else if ( item.getItemId() == R.id.action_support ) {
            // Opens the Intercom messenger for the user set up by updateIntercomUser.
            Intercom.client().displayMessenger();
            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    /**
     * Runs on the main thread because it changes views. It is delivered only while the activity is
     * registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileChanged(AccountProfile event) {
        // The name is on the header's profile, which setProfiles redraws.
        accountHeader.getActiveProfile().withName( event.getName() );
        accountHeader.setProfiles( accountHeader.getProfiles() );
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events stop while the activity is
        // not visible; EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register( activityMainOld.this );
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister( activityMainOld.this );
    }
}
