/*
 * Click handler that asks the owning PostAdapter to send a friend request for the user at the
 * given list position. It then dismisses the dialog as soon as that call returns.
 */
package com.lorneto.tajsoft.adapter;

import android.app.Dialog;
import android.view.View;

import com.lorneto.tajsoft.model.UserInfo;

class FriendRequestClickListener implements View.OnClickListener {
    final PostAdapter owner;
    final UserInfo user;
    final int position;
    final Dialog dialog;

    FriendRequestClickListener(PostAdapter owner, UserInfo user, int position, Dialog dialog) {
        this.owner = owner;
        this.user = user;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.sendFriendRequest(this.user, this.position);
        this.dialog.dismiss();
    }
}
