/*
 * Full-screen preview that loads the image URL from the imgUrl extra into a zoomable
 * TouchImageView via Glide. The image is center-cropped, with the profile image as placeholder,
 * and the URL is logged.
 */
package com.lorneto.tajsoft.activities;

import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.libs.TouchImageView;

public class activityFullPicture extends BaseActivity {

    TouchImageView ivPreview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_picture_preview);
        // Binding must follow setContentView so that ivPreview can be found.
        ButterKnife.bind(this);
        String picUrl = getIntent().getStringExtra("imgUrl");
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.profileimg)
                .centerCrop();
        com.bumptech.glide.Glide.with(this).load(picUrl)
                .apply(options).into(ivPreview);
        Log.e("activityFullPicture",picUrl);
    }
}
