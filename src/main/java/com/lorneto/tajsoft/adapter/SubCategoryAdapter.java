/*
 * setItems copies in a new list of SubItem entries and redraws, and onBindViewHolder fills each
 * item_subcat_store row by position. A row's picture comes from the bundled logo for the special
 * id -1, and is otherwise loaded through Glide from the URL built by FileUrls. Every bind attaches
 * a new anonymous click listener that holds that row's SubItem and calls the listener field
 * directly.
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
import com.lorneto.tajsoft.listeners.OnSubItemClick;
import com.lorneto.tajsoft.model.SubItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists SubItem entries as picture-and-title rows; a click on a row hands that row's SubItem to
 * the OnSubItemClick listener.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    private List<SubItem> items = new ArrayList<>();
    private Context context;
    /**
     * Package-private, and called without a null check in the row click handler, so it must be
     * non-null before any row is tapped.
     */
    OnSubItemClick listener;

    public SubCategoryAdapter(Context context, OnSubItemClick listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder,final int position) {

        SubItem sub = items.get(position);
        // A subId of -1 uses the bundled logo drawable and skips the network load entirely.
        if (sub.getSubId() == -1){
            holder.image.setImageResource(R.drawable.logo);
        } else {
            // A non-empty image name is loaded from its built file URL, and an empty name loads
            // no_img.png. The news_offers drawable shows while either one loads.
            if (!sub.getSubImage().equalsIgnoreCase("")) {
                com.bumptech.glide.Glide.with(context).load(FileUrls.buildFileUrl(sub.getSubImage())).apply(
                        new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(holder.image);
                // Writes the built image URL to the error log under the tag LoadingImgUrl.
                Log.e("LoadingImgUrl", FileUrls.buildFileUrl(sub.getSubImage()));
            } else {
                com.bumptech.glide.Glide.with(context).load(FileUrls.buildFileUrl("no_img.png")).apply(
                        new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(holder.image);
            }
        }
        holder.title.setText(sub.getSubTitle());

        // The anonymous listener holds this bind's SubItem, so a recycled row reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubItemClick(sub);
            }
        });

    }

    /**
     * Replaces the items with a copy of the given list and redraws every row.
     */
    public void setItems(List<SubItem> items) {

        if (this.items == null)
            this.items = new ArrayList<>();

        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subcat_store, parent, false);
        return new SubCategoryViewHolder(itemView);
    }

    /**
     * Holds the row's picture and title views, looked up once when the row is inflated.
     */
    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title;

        public SubCategoryViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.ivPicture);
            title = (TextView) view.findViewById(R.id.tvTitle);
        }

    }
}
