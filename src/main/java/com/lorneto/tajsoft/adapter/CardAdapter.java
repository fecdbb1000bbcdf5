/*
 * Shows GameCard entries as item_card rows with a picture, title, price, an optional old-price row
 * and a buy control. setCards copies in a new list, and onBindViewHolder fills each row by
 * position. A tap on the buy control goes to a CardClickListener made for that bind, which reads
 * this adapter's package-private listener field and passes the card to the OnCardClick given to
 * the constructor.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.listeners.OnCardClick;
import com.lorneto.tajsoft.model.GameCard;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * Starts empty and is filled only through setCards, so getItemCount is 0 until then.
     */
    private List<GameCard> cards = new ArrayList<>();
    private Context context;
    /**
     * Package-private so CardClickListener can reach it, and left unchecked here because that
     * listener tests it for null.
     */
    OnCardClick listener;

    public CardAdapter(Context context, OnCardClick listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder,final int position) {

        GameCard card = cards.get(position);

        holder.titleView.setText(card.getCardTitle());
        // Sets the price text first, using the offer price when it is non-zero and the regular
        // price otherwise. The branch below then writes the same text again in each case.
        holder.priceView.setText(String.format("%s %s",
                card.getOfferPrice() == 0
                        ? "" + AppUtils.roundDouble(card.getPrice(), 2)
                        : "" + AppUtils.roundDouble(card.getOfferPrice(), 2),
                context.getString(R.string.currency)));

        // An offer price of exactly 0 means the card has no offer. With price 10 and offer 7.5,
        // the main text uses 7.5 and the old-price row is shown with 10. With offer 0, the main
        // text uses 10 and the old-price row is hidden. Each value is rounded by
        // AppUtils.roundDouble to 2 places and followed by the currency string.
        if (card.getOfferPrice() != 0) {
            holder.oldPriceLayout.setVisibility(View.VISIBLE);

            holder.priceView.setText(String.format("%s %s",
                    "" + AppUtils.roundDouble(card.getOfferPrice(), 2),
                    context.getString(R.string.currency)));
            holder.oldPriceView.setText(String.format("%s %s",
                    "" + AppUtils.roundDouble(card.getPrice(), 2),
                    context.getString(R.string.currency)));

        } else {
            holder.priceView.setText(String.format("%s %s",
                    "" + AppUtils.roundDouble(card.getPrice(), 2),
                    context.getString(R.string.currency)));
            // Hiding the row here keeps a recycled holder that last showed an offer card from
            // showing a stale old price.
            holder.oldPriceLayout.setVisibility(View.GONE);
        }

        // A non-empty picture name is loaded from its built file URL, and an empty one loads
        // no_img.png. The news_offers drawable shows while the image loads.
        if (!card.getPicture().equalsIgnoreCase("")){
            com.bumptech.glide.Glide.with(context).load(FileUrls.buildFileUrl(card.getPicture())).apply(
                    new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(holder.imageView);
            Log.e("LoadingImgUrl", FileUrls.buildFileUrl(card.getPicture()));
        } else {
            com.bumptech.glide.Glide.with(context).load(FileUrls.buildFileUrl("no_img.png")).apply(
                    new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(holder.imageView);
        }

        // A new listener is made on every bind and holds this bind's card, so a recycled holder
        // reports the card it currently shows.
        holder.buyView.setOnClickListener(new CardClickListener(this,card));

        // Availability swaps the buy control for the not-available button. Both views are set in
        // each branch, so a recycled row never shows both or neither.
        if (!card.isAvailable()) {
            holder.buyView.setVisibility(View.GONE);
            holder.notAvailableButton.setVisibility(View.VISIBLE);
        } else {
            holder.buyView.setVisibility(View.VISIBLE);
            holder.notAvailableButton.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the cards with a copy of the given list and redraws every row.
     */
    public void setCards(List<GameCard> cards) {

        if (this.cards == null)
            this.cards = new ArrayList<>();

        this.cards.clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);
        return new CardViewHolder(itemView);
    }

    /**
     * Caches the row's picture, four TextViews, old-price container and not-available button,
     * found once by id when the row is inflated.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView, priceView, oldPriceView, buyView;
        private RelativeLayout oldPriceLayout;
        private Button notAvailableButton;

        public CardViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.ivPicture);
            titleView = (TextView) view.findViewById(R.id.tvTitle);
            priceView = (TextView) view.findViewById(R.id.tvPrice);
            oldPriceView = (TextView) view.findViewById(R.id.tvOldPrice);
            oldPriceLayout = (RelativeLayout) view.findViewById(R.id.rrOldPrice);
            notAvailableButton = (Button) view.findViewById(R.id.btnNotAvailable);
            buyView = (TextView) view.findViewById(R.id.tvBuy);
        }

    }
}
