/*
 * On a tap, asks PostAdapter.likePost to toggle the like on the post at the position captured at
 * bind. It passes the like button, icon and count views from that row's holder.
 */
package com.lorneto.tajsoft.adapter;

import android.view.View;

class PostLikeClickListener implements View.OnClickListener {
    PostAdapter adapter;
    int position;
    PostAdapter.PostViewHolder holder;
    PostLikeClickListener(PostAdapter adapter, PostAdapter.PostViewHolder holder, int position){
        this.adapter=adapter;
        this.position=position;
        this.holder=holder;
    }
    @Override
    public void onClick(View v) {
        adapter.likePost(holder.likeButton, holder.likeIcon, holder.likesCountText, position);
    }
}
