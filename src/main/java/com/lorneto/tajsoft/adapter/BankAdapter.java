/*
 * Shows selectable bank accounts as rows, each with the account title, a logo loaded by Glide and
 * a background painted in the account's color. setBanks copies a new list in and redraws.
 * onCreateViewHolder inflates a row, and BankViewHolder looks up its views once. onBindViewHolder
 * fills those views and attaches a BankClickListener, which reports the tapped account to the
 * OnBankAccountClick given to the constructor.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.listeners.OnBankAccountClick;
import com.lorneto.tajsoft.model.BankAccount;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter
        extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; setBanks copies entries into it
     * instead of keeping the caller's list.
     */
    private List<BankAccount> banks = new ArrayList<>();
    private Context context;
    /**
     * Package-private so BankClickListener, in the same package, can reach it when a row is
     * tapped.
     */
    OnBankAccountClick callback;
    public BankAdapter(Context context, OnBankAccountClick listener){
        this.context = context;
        banks = new ArrayList<>();
        this.callback=listener;
    }



    @Override
    public void onBindViewHolder(BankViewHolder viewHolder, int position) {
        final BankAccount item = banks.get(position);

        viewHolder.nameText.setText(item.getTitle());
        // white banks get dark text so the title stays readable
        if(item.getColor().equalsIgnoreCase("#ffffff")){
            viewHolder.nameText.setTextColor(AppUtils.getColor(context, R.color.accent_black));
        }

        // An account with no color gets a fixed fallback hex, written back into the model item, so
        // the Color.parseColor call below never gets an empty string it cannot parse.
        if(item.getColor().equalsIgnoreCase("")) item.setColor("#646d80");
        // A non-empty picture name is turned into a URL by FileUrls.buildFileUrl, and the logo
        // drawable shows until the load finishes.
        if(!item.getPicture().equalsIgnoreCase("")) {
            Glide.with(context)
                    .load(  FileUrls.buildFileUrl(item.getPicture()))
                    .apply(new RequestOptions().placeholder(R.drawable.logo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(viewHolder.logoImage);
            // Logs the built URL at error level under the tag "LoadingImgUrl".
            Log.e("LoadingImgUrl",   FileUrls.buildFileUrl(item.getPicture()));
        } else {
            // Accounts without a picture load "no_img.png" through the same URL builder and
            // request options.
            Glide.with(context)
                    .load(  FileUrls.buildFileUrl("no_img.png"))
                    .apply(new RequestOptions().placeholder(R.drawable.logo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(viewHolder.logoImage);
        }

        viewHolder.backgroundLayout.setBackgroundColor(Color.parseColor(item.getColor()));

        // A fresh listener is made on each bind, so a recycled row reports the account it now
        // shows, not the one it showed before.
        viewHolder.itemView.setOnClickListener(new BankClickListener(this, item));

    }



    /**
     * Clears and refills the same list object instead of swapping it; e.g. 8 rows shown and 3
     * given leaves 3 rows, then notifyDataSetChanged redraws all of them.
     */
    public void setBanks(List<BankAccount> banks){
        if(this.banks==null) this.banks = new ArrayList<>();
        this.banks.clear();
        this.banks.addAll(banks);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_select_bank, viewGroup, false);

        return new BankViewHolder(itemView);
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView logoImage;
        private LinearLayout backgroundLayout;

        public BankViewHolder(View v) {
            super(v);

            nameText = (TextView) v.findViewById(R.id.tvTitle);
            logoImage = (ImageView) v.findViewById(R.id.ivPicture);
            backgroundLayout = (LinearLayout) v.findViewById(R.id.llBankBackground);
        }
    }

}
