/*
 * Shows a notice in a centered, untitled dialog window with a transparent background. The title,
 * content, optional picture and date come from intent string extras, with a fallback when an extra
 * is empty. Views are filled through the ButterKnife binding.
 */
package com.lorneto.tajsoft.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.util.AppUtils;

public class activityDialog extends AppCompatActivity {
 TextView tvTitle;
 TextView tvDate;
 TextView tvContent;
 ImageView ivPicture;
 RelativeLayout rlPicture;
    void doImgClose() {
        finish(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Window features must be requested before setContentView, which follows.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.activity_dialog);

        //make layout with respect to screen width and wrapped height
        int width = (int)(getResources().getDisplayMetrics().widthPixels*0.80);
        // The width is 80% of the screen, e.g. a screen 1080 px wide gives 864 px, while the
        // height wraps the content.
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout(width,height);

        // Touches outside the window do not close it.
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title").equalsIgnoreCase("") ? getString(R.string.no_title) :getIntent().getStringExtra("title"));
        tvContent.setText(getIntent().getStringExtra("content").equalsIgnoreCase("") ? getString(R.string.no_content) : getIntent().getStringExtra("content"));
        // A non-empty picture name is turned into a full URL by FileUrls and loaded by Glide, with
        // the logo shown meanwhile; otherwise the whole picture container is hidden.
        if (!getIntent().getStringExtra("picture").equalsIgnoreCase("")) {
            ivPicture.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(activityDialog.this).load(FileUrls.buildFileUrl(getIntent().getStringExtra("picture"))).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.logo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(ivPicture);
        }
        else {
            rlPicture.setVisibility(View.GONE);
        }
        // An empty date falls back to AppUtils.formatDate with a zero time and an empty pattern.
        tvDate.setText(getIntent().getStringExtra("dateadd").equalsIgnoreCase("") ? AppUtils.formatDate(0L, "") : getIntent().getStringExtra("dateadd"));
    }
}
