/*
 * Shows one room, given as a Promotion in the itemInfo intent extra. onCreate binds views and sets
 * a toolbar without home, then bindRoom fills title, dates and picture from the object, takes the
 * player group from the current user, and enqueues a room details request whose callback gets this
 * activity.
 */
package com.lorneto.tajsoft;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.model.Promotion;

public class activityShowRoom extends BaseActivity
{
    Promotion room;
    
    ImageView ivPicture;
    TextView tvTitle;
    TextView tvPlayerGroup;
    TextView tvDateStart;
    TextView tvDateEnd;
    TextView tvDescription;
    
    private void loadRoomDetails()
    {
        // Needs a non-null current user, because its token is part of the request.
        ApiClient.getApiService().getRoomDetails(MyApplication.getCurrentUser().getToken(), room.getRoomId()).enqueue(new RoomLoadCallback(activityShowRoom.this));
    }
    
    private void bindRoom()
    {
        tvTitle.setText(room.getTitle());
        tvDateStart.setText(room.getDateStart());
        tvDateEnd.setText(room.getDateEnd());
        // The player group comes from the logged-in user, not from room, so this line also needs a
        // non-null current user.
        tvPlayerGroup.setText(MyApplication.getCurrentUser().getPlayerGroupName());
    
        // Same picture handling as activityShowNews: null leaves ivPicture untouched, empty loads
        // no_img.png, anything else loads the built URL.
        if(room.getPicture() != null)
        {
            if (!room.getPicture().equalsIgnoreCase(""))
            {
                com.bumptech.glide.Glide.with(activityShowRoom.this).load(FileUrls.buildFileUrl(room.getPicture()))
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(R.drawable.news_offers)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                        .into(ivPicture);
    
                Log.e("LoadingImgUrl", FileUrls.buildFileUrl(room.getPicture()));
            }
            else
            {
                com.bumptech.glide.Glide.with(activityShowRoom.this).load(FileUrls.buildFileUrl("no_img.png"))
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(R.drawable.news_offers)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                        .into(ivPicture);
            }
        }
        
        loadRoomDetails();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_details);
        ButterKnife.bind(this);
    
        // A missing itemInfo extra leaves room null, and bindRoom fails on its first room call.
        room = (Promotion) getIntent().getSerializableExtra("itemInfo");
    
        initToolbarNoHome("");
        bindRoom();
    }
}
