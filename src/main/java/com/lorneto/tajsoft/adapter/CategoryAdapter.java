/*
 * Binds GameInfo entries to item_cat rows. setCategories copies in a new list and redraws
 * everything, and onBindViewHolder fills each row by position with a picture and a title. Each
 * bind also attaches a new CategoryClickListener that holds that row's GameInfo and reads this
 * adapter's package-private listener when tapped. An empty background colour is replaced with a
 * fallback on the model during binding, so parsing the colour does not see an empty string.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.listeners.OnCategoryClick;
import com.lorneto.tajsoft.model.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows game categories as a picture with a coloured title bar; clicks go to OnCategoryClick.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Starts empty and is filled only through setCategories.
     */
    private List<GameInfo> categories = new ArrayList<>();
    private Context context;
    /**
     * Package-private so CategoryClickListener can read it, and that class checks it for null.
     */
    OnCategoryClick listener;

    public CategoryAdapter(Context context, OnCategoryClick listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder,final int position) {

        GameInfo category = categories.get(position);

        // The fallback is written into the GameInfo itself, so it stays for later binds and for
        // anything else that holds the same object.
        if (category.getBackgroundColor().equalsIgnoreCase(""))
            category.setBackgroundColor("#646d80");

        // A picture name is resolved through FileUrls.buildFileUrl, and an empty name falls back
        // to no_img.png. The news_offers drawable is the placeholder, and Glide's automatic disk
        // caching applies.
        if (!category.getPicture().equalsIgnoreCase("")){
            com.bumptech.glide.Glide.with(context).load(FileUrls.buildFileUrl(category.getPicture())).apply(
                    new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(holder.imageView);
            Log.e("LoadingImgUrl", FileUrls.buildFileUrl(category.getPicture()));
        } else {
            com.bumptech.glide.Glide.with(context).load(FileUrls.buildFileUrl("no_img.png")).apply(
                    new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(holder.imageView);
        }

        // The colour goes on the title view's background, not the whole row, and is parsed only
        // after the empty-string fallback above.
        holder.titleView.setBackgroundColor(Color.parseColor(category.getBackgroundColor()));
        holder.titleView.setText(category.getTitle());

        // A new listener is made on every bind, so a recycled row's click reports the category it
        // currently shows.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, category));

    }

    /**
     * Replaces the categories with a copy of the given list and redraws every row.
     */
    public void setCategories(List<GameInfo> categories) {

        if (this.categories == null)
            this.categories = new ArrayList<>();

        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cat, parent, false);
        return new CategoryViewHolder(itemView);
    }

    /**
     * Holds the row's picture and title views, looked up once when the row is inflated.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView;

        public CategoryViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.ivPicture);
            titleView = (TextView) view.findViewById(R.id.tvTitle);
        }

    }
}
