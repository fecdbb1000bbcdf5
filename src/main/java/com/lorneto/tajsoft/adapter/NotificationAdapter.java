/*
 * Builds notification rows from item_notification. onBindViewHolder fills the title and content,
 * loads a picture through Glide from a FileUrls address, and attaches a NotificationClickListener
 * bound to that row's item. addItems appends to the adapter's list and clear empties it, each
 * followed by a full refresh, so batches can be loaded one after another.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.listeners.OnNotificationClick;
import com.lorneto.tajsoft.model.Notification;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification rows with title, content and picture. Taps go to the OnNotificationClick listener.
 */
public class NotificationAdapter extends  RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>{

    private List<Notification> items =new ArrayList<>();

    private Context context;

    OnNotificationClick listener;

    public NotificationAdapter(Context context,OnNotificationClick listener) {
        // Starts empty, so getItemCount is 0 until addItems runs.
        this.items =new ArrayList<>();
        this.context=context;
        this.listener=listener;
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }




    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Notification item= items.get(position);
        holder.title.setText(item.getTitle());
        holder.details.setText(item.getContent());

        // An empty picture name loads no_img.png from the server instead, with the logo drawable
        // as placeholder in both cases. A null picture makes equalsIgnoreCase throw.
        if(!item.getPicture().equalsIgnoreCase("")) {
            com.bumptech.glide.Glide.with(context)
                    .load(FileUrls.buildFileUrl(item.getPicture()))
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                    .into(holder.image);
            // Logged at error level, and only for rows with their own picture.
            Log.e("LoadingImgUrl", FileUrls.buildFileUrl(item.getPicture()));
        }else {
            com.bumptech.glide.Glide.with(context)
                    .load(FileUrls.buildFileUrl("no_img.png"))
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                    .into(holder.image);
        }
        // Rebinding a recycled row replaces its listener, so a tap always reports the notification
        // currently shown in it.
        holder.itemView.setOnClickListener(new NotificationClickListener(this,item));
    }

    public void addItems(List<Notification> items){
        if(this.items ==null){
            this.items =new ArrayList<>();
        }

        // Appends without removing duplicates, so adding the same batch twice shows its
        // notifications twice. A null list makes addAll throw.
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        NotificationViewHolder vh = new NotificationViewHolder(view);
        return vh;
    }


    public class NotificationViewHolder extends RecyclerView.ViewHolder{


        private TextView details,title;
        private ImageView  image;
        public NotificationViewHolder(View view) {
            super(view);

            details =view.findViewById(R.id.tvDetails);
            title =view.findViewById(R.id.tvTitle);
            image=view.findViewById(R.id.ivPicture);


        }
    }

}
