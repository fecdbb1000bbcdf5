/*
 * Dialog button handler that clears the chosen post image. It empties the post data's value,
 * removes the bitmap from the preview and hides the preview with GONE, so it takes no layout
 * space.
 */
package com.lorneto.tajsoft.fragments;

import android.content.DialogInterface;
import android.view.View;

class ImagePickerClearClickListener implements DialogInterface.OnClickListener {

    final DeletePhotoClickListener picker;

    ImagePickerClearClickListener(DeletePhotoClickListener picker){
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        picker.posts.postData.setValue("");
        picker.posts.postPicture.setImageBitmap(null);
        picker.posts.postPicture.setVisibility(View.GONE);
    }
}
