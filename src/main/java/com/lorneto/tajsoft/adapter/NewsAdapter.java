/*
 * RecyclerView adapter for a news list. Each row shows a News picture, title and date, and a tap
 * reaches the OnNewsClick listener through a NewsClickListener. setNews replaces the contents,
 * addNews appends a further batch and clear empties the list. Each change works on the adapter's
 * own list and triggers a full refresh.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.listeners.OnNewsClick;
import com.lorneto.tajsoft.model.News;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    private List<News> newsList = new ArrayList<>();


    private Context context;

    OnNewsClick listener;
    public NewsAdapter(Context context,OnNewsClick listener) {
        this.context = context;
    this.listener=listener;
    }


    /**
     * Empties the list in place, so later setNews or addNews calls write into the same list
     * object.
     */
    public void clear() {
        if (newsList != null) {
            newsList.clear();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_news, parent, false);
        NewsViewHolder vh = new NewsViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        News item = newsList.get(position);
        // An empty picture name falls back to the server file no_img.png, and the placeholder
        // drawable shows while either image loads. A null picture throws here, because
        // equalsIgnoreCase is called on it.
        if(!item.getPicture().equalsIgnoreCase("")) {
            com.bumptech.glide.Glide.with(context)
                    .load(FileUrls.buildFileUrl(item.getPicture()))
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                    .into(holder.image);
            // Logs the built address at error level, only for rows that have their own picture.
            Log.e("LoadingImgUrl", FileUrls.buildFileUrl(item.getPicture()));
        }else {
            com.bumptech.glide.Glide.with(context)
                    .load(FileUrls.buildFileUrl("no_img.png"))
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                    .into(holder.image);
        }
        holder.title.setText(item.getTitle());
        holder.date.setText(item.getDate());
        // A new listener is set on every bind, so a recycled row reports the item it now shows,
        // not one it showed before.
        holder.itemView.setOnClickListener(new NewsClickListener(this,item));
    }

public void setNews(List<News> newsList){
        if(this.newsList ==null){
        this.newsList =new ArrayList<>();
        }
        this.newsList.clear();
        this.newsList.addAll(newsList);
        notifyDataSetChanged();
}
/**
 * Appends without clearing, so passing the same list twice shows those entries twice.
 */
public void addNews(List<News> newsList){
        if(this.newsList ==null){
        this.newsList =new ArrayList<>();
        }

        this.newsList.addAll(newsList);
        notifyDataSetChanged();
}

    @Override
    public int getItemCount() {
        return newsList.size();
    }


    public class NewsViewHolder extends RecyclerView.ViewHolder{


        private ImageView image;
        private TextView  title,date;






        public NewsViewHolder(View view) {
            super(view);
        image=view.findViewById(R.id.ivPicture);
        title=view.findViewById(R.id.tvTitle);
        date=view.findViewById(R.id.tvDateAdd);


        }
    }

}
