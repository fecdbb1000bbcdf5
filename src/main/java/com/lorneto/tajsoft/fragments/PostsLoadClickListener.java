package com.lorneto.tajsoft.fragments;

import android.view.View;

/**
 * Opens the image picker through fragmentPosts.
 */
class PostsLoadClickListener implements View.OnClickListener {

    final fragmentPosts posts;

    PostsLoadClickListener(fragmentPosts posts){
        this.posts = posts;
    }

    @Override
    public void onClick(View view) {

        posts.openImagePicker();
    }
}
