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
        ButterKnife.bind(this);
        String picUrl = getIntent().getStringExtra("imgUrl");
        c.b.a.f.f_2 options = new c.b.a.f.f_2()
                .a(R.drawable.profileimg)
                .b();
        c.b.a.c_2.a(this).a(picUrl)
                .a(options).a(ivPreview);
        Log.e("activityFullPicture",picUrl);
    }
}
