/*
 * Click handler that opens the chat screen for one user. It builds an Intent that carries the
 * user's name and id, starts it from the owning PostAdapter's context, and then dismisses the
 * dialog the click came from.
 */
package com.lorneto.tajsoft.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lorneto.tajsoft.activityChat;
import com.lorneto.tajsoft.model.UserInfo;

class ChatClickListener implements View.OnClickListener {
    final PostAdapter owner;
    final UserInfo item;
    final Dialog dialog;

    ChatClickListener(PostAdapter owner, UserInfo item, Dialog dialog) {
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.context, activityChat.class);
        intent.putExtra("sendername", this.item.getName());
        intent.putExtra("senderuserid", this.item.getUserId());
        this.owner.context.startActivity(intent);
        this.dialog.dismiss();
    }
}
