/*
 * Shows promotions with a picture, a title, and start and end dates. setRooms replaces the list,
 * appendRooms adds to its end and clear empties it, each followed by a full redraw.
 * onBindViewHolder loads the picture with Glide from a URL built by FileUrls.buildFileUrl, fills
 * the texts, and binds a RoomClickListener holding the row's Promotion.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.listeners.OnRoomClick;
import com.lorneto.tajsoft.model.Promotion;

import java.util.ArrayList;
import java.util.List;

/**
 * Promotions shown as rooms. A row tap hands the Promotion to OnRoomClick.
 */
public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.RoomViewHolder> {

    /**
     * Read by getItemCount and onBindViewHolder; the null checks in the mutators rebuild it if it
     * is ever null.
     */
    private List<Promotion> rooms = new ArrayList<>();
    private Context context;
    /**
     * Package-private so RoomClickListener can read it, and it may be null because that listener
     * checks for null before calling it.
     */
    OnRoomClick callback;
    public RoomAdapter(Context context, OnRoomClick listener){
        this.context = context;
        this.callback=listener;
    }



    public void clear() {
        if(rooms!=null) rooms.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RoomViewHolder viewHolder, int position) {
        final Promotion item = rooms.get(position);

        // A non-empty picture name becomes a URL, and the news_offers drawable shows while
        // loading, with Glide's automatic disk caching.
        if(!item.getPicture().equalsIgnoreCase("")) {
            Glide.with(context)
                    .load( FileUrls.buildFileUrl(item.getPicture()))
                    .apply(new RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(viewHolder.imageView);
            // Logs the built URL at error level under the tag "LoadingImgUrl".
            Log.e("LoadingImgUrl",  FileUrls.buildFileUrl(item.getPicture()));
        } else {
            // An empty picture name falls back to "no_img.png" through the same URL builder and
            // options.
            Glide.with(context)
                    .load( FileUrls.buildFileUrl("no_img.png"))
                    .apply(new RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(viewHolder.imageView);
        }

        viewHolder.titleText.setText(item.getTitle());
        viewHolder.startDateText.setText(item.getDateStart());
        viewHolder.endDateText.setText(item.getDateEnd());


        // A fresh listener is made on each bind, so a recycled row reports the promotion it now
        // shows.
        viewHolder.itemView.setOnClickListener(new RoomClickListener(this, item));

    }



    /**
     * Clears and refills in place; e.g. 20 shown and 5 given leaves 5 rows.
     */
    public void setRooms(List<Promotion> rooms){
        if(this.rooms==null) this.rooms = new ArrayList<>();
        this.rooms.clear();
        this.rooms.addAll(rooms);
        notifyDataSetChanged();
    }

    /**
     * Adds after the existing rows; e.g. 20 shown and 5 given makes 25 rows.
     */
    public void appendRooms(List<Promotion> rooms){
        if(this.rooms==null) this.rooms = new ArrayList<>();
        this.rooms.addAll(rooms);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_room, viewGroup, false);

        return new RoomViewHolder(itemView);
    }

    /**
     * Caches the picture and the three text views once per holder.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView startDateText;
        private TextView endDateText;
        private ImageView imageView;

        public RoomViewHolder(View v) {
            super(v);

            imageView = (ImageView) v.findViewById(R.id.ivPicture);
            titleText = (TextView) v.findViewById(R.id.tvTitle);
            startDateText = (TextView) v.findViewById(R.id.tvDateStart);
            endDateText = (TextView) v.findViewById(R.id.tvDateEnd);
        }


    }

}
