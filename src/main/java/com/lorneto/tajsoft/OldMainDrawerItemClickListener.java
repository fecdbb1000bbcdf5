/*
 * Maps drawer item identifiers on the old main screen to actions. Items 1, 2, 3, 4 and 41 open a
 * fragment, and 40 logs out and returns to login. Items 30 to 35 share the app, open the app or
 * developer page, or show the privacy, terms or about dialog. A null item or an unlisted
 * identifier does nothing, and the method always returns false.
 */
package com.lorneto.tajsoft;

import android.content.Intent;
import android.view.View;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.Drawer;
import com.lorneto.tajsoft.util.AppUtils;

import io.intercom.android.sdk.Intercom;

class OldMainDrawerItemClickListener implements Drawer.OnDrawerItemClickListener
{
    final activityMainOld mainActivity;

    OldMainDrawerItemClickListener(activityMainOld mainOld) { this.mainActivity = mainOld; }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem iDrawerItem)
    {
        if (iDrawerItem != null)
        {
            // Identifiers of the drawer items
            switch ((int) iDrawerItem.getIdentifier())
            {
                case 2:
                case 3:
                case 4:
                    // Identifiers 2 to 4 are passed to openFragment unchanged, while 41 passes its
                    // own literal.
                    mainActivity.openFragment((int) iDrawerItem.getIdentifier());
                    break;
                // On logout, sessionHelper.logout() and the Intercom logout run before the login screen
                // starts. finish() then removes this screen so Back from login cannot reach it.
                case 40:
                    MyApplication.sessionHelper.logout();
                    Intercom.client().logout();
                    Intent intent = new Intent(mainActivity.getApplicationContext(), activityLogin.class);
                    // FLAG_ACTIVITY_TASK_ON_HOME only takes effect together with NEW_TASK. With
                    // both set, Back from the login task returns to the home screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    mainActivity.startActivity(intent);
                    mainActivity.finish();
                    break;
                case 41:
                    mainActivity.openFragment(41);
                    break;
                // Items 30 to 35 each call drawer.setSelection(-1L) before acting, and none of them opens a
                // fragment.
                case 30:
                    mainActivity.drawer.setSelection(-1L);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.drawer_item_share));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mainActivity.getString(R.string.share_app_text_content));
                    // createChooser shows the system picker titled with share_using, even when the
                    // user has a default sharing app.
                    mainActivity.startActivity(Intent.createChooser(shareIntent, mainActivity.getResources().getString(R.string.share_using)));
                    break;
                case 31:
                    mainActivity.drawer.setSelection(-1L);
                    AppUtils.openAppPage(mainActivity.getApplicationContext());
                    break;
                case 35:
                    mainActivity.drawer.setSelection(-1L);
                    AppUtils.openDeveloperPage(mainActivity.getApplicationContext());
                    break;
                case 32:
                    mainActivity.drawer.setSelection(-1L);
                    mainActivity.showPrivacyDialog();
                    break;
                case 33:
                    mainActivity.drawer.setSelection(-1L);
                    mainActivity.showTermsDialog();
                    break;
                case 34:
                    mainActivity.drawer.setSelection(-1L);
                    mainActivity.showAboutDialog();
                    break;
                // Identifier 1 opens fragment 999, not fragment 1.
                case 1:
                    mainActivity.openFragment(999);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so MaterialDrawer still runs its default
        // handling after these actions.
        return false;
    }
}
