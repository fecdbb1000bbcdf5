/*
 * Shows BankAccount entries as item_bank_account rows with a title, holder name, account number, a
 * picture loaded through Glide, and a background colour taken from the account. setAccounts copies
 * in a new list and redraws everything, and onBindViewHolder reads each account by position.
 * Binding can change the account model itself, because an empty colour is replaced with a fallback
 * before it is parsed.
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

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.model.BankAccount;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.BankAccountViewHolder> {

    private List<BankAccount> accounts = new ArrayList<>();
    private Context context;

    public BankAccountAdapter(Context context) {
        this.context = context;
        accounts = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(BankAccountViewHolder holder, final int position) {

        BankAccount account = accounts.get(position);

        holder.titleView.setText(account.getTitle());
        // The title is switched to accent_black only when the account colour equals "#ffffff",
        // ignoring case. Every other colour leaves the title colour as it currently is on the row.
        if (account.getColor().equalsIgnoreCase("#ffffff")) {
            holder.titleView.setTextColor(AppUtils.getColor(context, R.color.accent_black));
        }
        holder.holderNameView.setText(account.getAccountHolder());
        holder.accountNumberView.setText(account.getAccountNumber());

        // An empty colour is replaced with a fallback string on the account object, so
        // Color.parseColor below gets a parsable value and later binds of the same account already
        // see the fallback.
        if (account.getColor().equalsIgnoreCase(""))
            account.setColor("#646d80");

        // A non-empty picture name is turned into a URL by FileUrls.buildFileUrl, and an empty one
        // loads no_img.png through the same builder. In both cases the logo drawable shows while
        // the image loads and Glide's automatic disk caching applies.
        if (!account.getPicture().equalsIgnoreCase("")){
            com.bumptech.glide.Glide.with(context).load(FileUrls.buildFileUrl(account.getPicture())).apply(
                    new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(holder.imageView);
            // Writes the built image URL to the error log under the tag LoadingImgUrl.
            Log.e("LoadingImgUrl", FileUrls.buildFileUrl(account.getPicture()));
        } else {
            com.bumptech.glide.Glide.with(context).load(FileUrls.buildFileUrl("no_img.png")).apply(
                    new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(holder.imageView);
        }

        // The colour string is parsed here, after the empty-string fallback above has been
        // applied.
        holder.backgroundView.setBackgroundColor(Color.parseColor(account.getColor()));

    }

    /**
     * Replaces the displayed accounts with a copy of the given list and redraws all rows.
     */
    public void setAccounts(List<BankAccount> accounts) {

        if (this.accounts == null)
            this.accounts = new ArrayList<>();

        this.accounts.clear();
        this.accounts.addAll(accounts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public BankAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bank_account, parent, false);
        return new BankAccountViewHolder(itemView);
    }

    /**
     * Caches the row's three TextViews, the picture ImageView and the LinearLayout whose
     * background takes the account colour.
     */
    public class BankAccountViewHolder extends RecyclerView.ViewHolder {

        private TextView holderNameView, accountNumberView, titleView;
        private ImageView imageView;
        private LinearLayout backgroundView;

        public BankAccountViewHolder(View view) {
            super(view);
            holderNameView = (TextView) view.findViewById(R.id.tvAccountHolderName);
            accountNumberView = (TextView) view.findViewById(R.id.tvAccountHolderNumber);
            titleView = (TextView) view.findViewById(R.id.tvTitle);
            imageView = (ImageView) view.findViewById(R.id.ivPicture);
            backgroundView = (LinearLayout) view.findViewById(R.id.llBankBackground);
        }

    }
}
