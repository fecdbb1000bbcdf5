/*
 * Screen that lists the cards of one sub-item in a two-column grid and starts the purchase flow
 * when a card is tapped. onCreate reads the SubItem extra and binds the views. setupList then
 * installs the adapter and calls showLoadingAndFetch, which sends the request.
 * CardsResponseCallback later updates the loading GIF, the empty view and the adapter, and a tap
 * on the empty view runs the same fetch again through doRefresh.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.activityBuyCard;
import com.lorneto.tajsoft.adapter.CardAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.listeners.OnCardClick;
import com.lorneto.tajsoft.model.GameCard;
import com.lorneto.tajsoft.model.PaymentRequest;
import com.lorneto.tajsoft.model.SubItem;

import pl.droidsonroids.gif.GifImageView;

public class activityCards extends BaseActivity implements OnCardClick {
    private API api = ApiClient.getApi();

    RecyclerView rvItems;

    LinearLayout liNoItem;

    GifImageView prgLoadingItem;

    CardAdapter adapter;
    private SubItem subInfo;

    private void setupList() {
        adapter = new CardAdapter(this, this);
        rvItems.setLayoutManager(new GridLayoutManager(this, 2));
        rvItems.setAdapter(adapter);
        showLoadingAndFetch();
    }

    private void fetchCards() {
        // Sends the current user's token with the game and sub ids of subInfo, so onCreate must
        // read the extra before the list is set up.
        api.getCards(MyApplication.getCurrentUser().getToken(), subInfo.getGameId(), subInfo.getSubId())
                .enqueue(new CardsResponseCallback(this));
    }

    private void showLoadingAndFetch() {
        // The empty view is hidden before each request, so a retry starts from the loading state;
        // the GIF is made visible only if it was hidden.
        liNoItem.setVisibility(View.GONE);
        if (prgLoadingItem.getVisibility() == View.GONE) {
            prgLoadingItem.setVisibility(View.VISIBLE);
        }
        fetchCards();
    }

    @Override
    public void onCardClick(GameCard cardInfo) {
        // Builds a fresh shared PaymentRequest filled from saved session values, with WALLET as
        // the fallback payment method, before activityBuyCard opens with the tapped card.
        MyApplication.paymentRequest = new PaymentRequest();
        MyApplication.paymentRequest.setPaymentMethod(MyApplication.sessionHelper.getFavPayment("WALLET"));
        MyApplication.paymentRequest.setTransferName(MyApplication.sessionHelper.getTransName(""));
        MyApplication.paymentRequest.setTransferAccountNo(MyApplication.sessionHelper.getTransAccNo(""));
        MyApplication.paymentRequest.setName(MyApplication.sessionHelper.getVisaHolderName(""));
        MyApplication.paymentRequest.setExpiryDate(MyApplication.sessionHelper.getExpiryDate());
        MyApplication.paymentRequest.setCardPan(MyApplication.sessionHelper.getVisaPan(""));
        Intent nextStep = new Intent(this, activityBuyCard.class);
        nextStep.putExtra("cardInfo", cardInfo);
        startActivity(nextStep);
    }

    void doRefresh() {
        showLoadingAndFetch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cards);
        ButterKnife.bind(this);
        // subInfo must be in the intent, because the toolbar title reads it straight away.
        subInfo = (SubItem) getIntent().getSerializableExtra("subInfo");
        initToolbarNoHome(subInfo.getSubTitle());

        setupList();
    }
}
