/*
 * Permission callback for the posts screen: only a grant leads on, opening the fragment's image
 * picker.
 */
package com.lorneto.tajsoft.fragments;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

class PostPermissionListener implements PermissionListener {
    final fragmentPosts posts;

    PostPermissionListener(fragmentPosts posts) {
        this.posts = posts;
    }

    @Override
    public void onPermissionGranted() {
        posts.openImagePicker();
    }

    @Override
    public void onPermissionDenied(List<String> list) {

    }
}
