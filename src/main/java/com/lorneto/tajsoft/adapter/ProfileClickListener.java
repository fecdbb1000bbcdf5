/*
 * When a post's avatar is tapped, builds a UserInfo from the owner's name, group, picture and
 * friend flag. It sets the id from the owner id, then opens the adapter's profile dialog with the
 * bind-time position.
 */
package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.Post;
import com.lorneto.tajsoft.model.UserInfo;

class ProfileClickListener implements View.OnClickListener {
    PostAdapter adapter;
    Post post_item;
    int position;
    ProfileClickListener(PostAdapter adapter, Post post_item, int position){
        this.adapter=adapter;
        this.post_item=post_item;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        UserInfo item = new UserInfo(post_item.getOwnerName(), post_item.getOwnerPlayerGroup(), post_item.getOwnerPicture(), post_item.isFriend());
        item.setUserId(post_item.getOwnerId());
        adapter.showProfileDialog(item, position);
    }
}
