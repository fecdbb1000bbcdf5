/*
 * Fills order-history rows. onBindViewHolder shows a CardOrder's card title, date and total, loads
 * its picture with Glide, and binds an OrderClickListener that reads this adapter's listener when
 * tapped. setItems swaps in a new batch, addItems appends one and clear empties the list. All
 * three work on the single ArrayList created with the field and then redraw everything.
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
import com.lorneto.tajsoft.listeners.OnOrderClick;
import com.lorneto.tajsoft.model.CardOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Order history rows with card title, date, total with currency, and picture. Taps go to
 * OnOrderClick.
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {

    /**
     * Only assigned here, so setItems, addItems and clear use it without a null check.
     */
    private ArrayList<CardOrder> items =new ArrayList<>();

    private Context context;

    OnOrderClick listener;

    public OrderHistoryAdapter(Context context,OnOrderClick listener) {

        this.listener=listener;
        this.context=context;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }




    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        CardOrder item= items.get(position);
        holder.title.setText(item.getCardTitle());
        holder.date.setText(item.getDate());

        // The total becomes text by string concatenation, followed by a space and the currency
        // string. For example, a total of 20 shows as 20 and then the currency.
        holder.price.setText(String.format("%s %s", "" + item.getTotal(), context.getString(R.string.currency)));

        // An empty picture name loads no_img.png instead. A null one throws on equalsIgnoreCase.
        if(!item.getPicture().equalsIgnoreCase("")) {
            com.bumptech.glide.Glide.with(context)
                    .load(FileUrls.buildFileUrl(item.getPicture()))
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                    .into(holder.image);
            Log.e("LoadingImgUrl", FileUrls.buildFileUrl(item.getPicture()));
        }else {
            com.bumptech.glide.Glide.with(context)
                    .load(FileUrls.buildFileUrl("no_img.png"))
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                    .into(holder.image);
        }

        holder.itemView.setOnClickListener(new OrderClickListener(this,item));
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list are not
     * shown until another setItems or addItems.
     */
    public void setItems(List<CardOrder> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

/**
 * Appends for paging, so the same orders passed twice appear twice.
 */
public void addItems(List<CardOrder> items){

        this.items.addAll(items);
        notifyDataSetChanged();
}


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false);
        OrderViewHolder vh = new OrderViewHolder(view);
        return vh;
    }


    /**
     * Static, unlike the other holders here, so it keeps no reference to an adapter instance.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder{


        private TextView  title,price,date;
        private ImageView  image;
        public OrderViewHolder(View view) {
            super(view);


            image=view.findViewById(R.id.ivPicture);
            title=view.findViewById(R.id.tvTitle);
            price=view.findViewById(R.id.tvPrice);
            date=view.findViewById(R.id.tvDateAdd);


        }
    }

}
