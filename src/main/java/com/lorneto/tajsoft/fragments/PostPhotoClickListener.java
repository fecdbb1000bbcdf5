/*
 * A click listener that forwards each tap on its view to fragmentPosts.openImagePicker, whichever
 * view was clicked.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

/**
 * Opens the image picker through fragmentPosts.
 */
class PostPhotoClickListener implements View.OnClickListener {

    final fragmentPosts posts;

    PostPhotoClickListener(fragmentPosts posts){
        this.posts = posts;
    }

    @Override
    public void onClick(View view) {

        posts.openImagePicker();
    }
}
