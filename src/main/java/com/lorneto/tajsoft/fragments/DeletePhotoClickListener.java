/*
 * Click handler on the posts screen that asks for confirmation before removing the chosen photo. A
 * yes answer hands control to ImagePickerClearClickListener, while no, with a null listener, only
 * closes the alert.
 */
package com.lorneto.tajsoft.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.lorneto.tajsoft.R;

class DeletePhotoClickListener implements View.OnClickListener {
    final fragmentPosts posts;

    DeletePhotoClickListener(fragmentPosts posts) {
        this.posts = posts;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(posts.getActivity())
                .setTitle(posts.getString(R.string.app_name))
                .setMessage(posts.getString(R.string.are_you_sure_you_want_to_delete_this_photo))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new ImagePickerClearClickListener(this)).setNegativeButton(android.R.string.no, null).show();
    }
}
