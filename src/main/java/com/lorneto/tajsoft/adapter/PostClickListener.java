package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.Post;

/**
 * Row tap hands the bound post to the screen's OnPostClick callback.
 */
class PostClickListener implements View.OnClickListener {
    PostAdapter adapter;
    Post post_item;
    PostClickListener(PostAdapter adapter, Post post_item){
        this.adapter=adapter;
        this.post_item=post_item;
    }
    @Override
    public void onClick(View v) {
        adapter.callback.onPostClick(post_item);
    }
}
