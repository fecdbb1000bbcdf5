/*
 * Shows one news item passed in the newsInfo intent extra. onCreate binds the views and sets the
 * toolbar, then bindNews fills title, expiry text and picture from that object and starts a
 * details request whose callback receives this activity. doShare sends the title and description
 * through the system share chooser.
 */
package com.lorneto.tajsoft;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.model.News;

public class activityShowNews extends BaseActivity
{
    News news;
    
    ImageView ivPicture;
    TextView tvTitle;
    TextView tvExpiratoryDate;
    TextView tvOfferDetails;
    
    /**
     * Asynchronous; the result arrives in NewsLoadCallback.
     */
    private void loadNewsDetails()
    {
        ApiClient.getApiService().getNewsDetails(news.getNewsId()).enqueue(new NewsLoadCallback(activityShowNews.this));
    }
    
    private void bindNews()
    {
        tvTitle.setText(news.getTitle());
        // The offer_expire_x_date resource must hold one placeholder for the end date.
        tvExpiratoryDate.setText(String.format(getString(R.string.offer_expire_x_date), news.getDateEnd()));
        
        // A null picture skips Glide entirely, so ivPicture keeps what the layout gave it; an
        // empty name loads no_img.png through the same URL builder instead.
        if(news.getPictureFull() != null)
        {
            if (!news.getPictureFull().equalsIgnoreCase(""))
            {
                com.bumptech.glide.Glide.with(activityShowNews.this).load(FileUrls.buildFileUrl(news.getPictureFull()))
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(R.drawable.news_offers)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                        .into(ivPicture);
                
                Log.e("LoadingImgUrl", FileUrls.buildFileUrl(news.getPictureFull()));
            }
            else
            {
                com.bumptech.glide.Glide.with(activityShowNews.this).load(FileUrls.buildFileUrl("no_img.png"))
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(R.drawable.news_offers)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                        .into(ivPicture);
            }
        }
        
        loadNewsDetails();
    }
    
    void doShare()
    {
        // Example: title "Sale" and description "Today" give "Sale\nToday\n\n" followed by the
        // news_share_extra text.
        String share_text = news.getTitle() + "\n" + news.getDescription() + "\n\n" + getString(R.string.news_share_extra);
        
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, share_text);
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        ButterKnife.bind(this);
    
        // getSerializableExtra returns null when the extra is missing, and bindNews then fails on
        // its first news call, so callers must supply newsInfo.
        news = (News)getIntent().getSerializableExtra("newsInfo");
    
        initToolbarWithNav(getString(R.string.show_news));
        bindNews();
    }
}
