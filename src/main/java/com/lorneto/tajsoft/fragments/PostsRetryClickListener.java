package com.lorneto.tajsoft.fragments;

import android.view.View;

/**
 * Retry reloads the posts from the first page.
 */
class PostsRetryClickListener implements View.OnClickListener {

    final fragmentPosts posts;

    PostsRetryClickListener(fragmentPosts fragment){
        this.posts = fragment;
    }

    @Override
    public void onClick(View view) {
        posts.refresh();
    }
}
