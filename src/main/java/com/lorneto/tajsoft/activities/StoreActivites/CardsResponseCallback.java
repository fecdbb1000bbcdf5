/*
 * Retrofit callback for the card list request sent by activityCards.fetchCards; it hides the
 * loading GIF, then either hands the items to the adapter or shows the empty view.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import com.lorneto.tajsoft.connections.response.CardListResponse;
import com.lorneto.tajsoft.util.DialogHelper;

class CardsResponseCallback implements Callback<CardListResponse> {
    final activityCards cards;
    CardsResponseCallback(activityCards cards) {
        super();
        this.cards = cards;
    }

    @Override
    public void onFailure(Call<CardListResponse> call, Throwable t){
        cards.prgLoadingItem.setVisibility(View.GONE);
        cards.liNoItem.setVisibility(View.VISIBLE);
        t.printStackTrace();
        // A cancelled call still shows the empty view, but it skips the error dialog.
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(cards, "Error: " + t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<CardListResponse> call, Response<CardListResponse> response){
        // Retrofit gives a null body for non-2xx responses, so a missing body is wrapped in an
        // HttpException and handled as a failure.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        CardListResponse result = response.body();
        cards.prgLoadingItem.setVisibility(View.GONE);
        // A server-flagged error and an empty list both lead to the empty view; only a non-empty
        // list reaches the adapter.
        if (result.error || result.getItems().size() == 0) {
            cards.liNoItem.setVisibility(View.VISIBLE);
        } else {
            cards.adapter.setCards(result.getItems());
        }
    }
}
