/*
 * Loads the category list for fragmentGamesCatForNews from a PaymentOptionsResponse. Every
 * response path hides the progress view. A successful response first compares the server's minimum
 * version against 2 and, if the server's value is greater, switches to activityForceUpdate.
 * Otherwise, non-empty items go to categoryAdapter. An empty list, an error response or a failed
 * call all show liNoItem.
 */
package com.lorneto.tajsoft.fragments;

import android.content.Intent;
import android.view.View;

import com.lorneto.tajsoft.activityForceUpdate;
import com.lorneto.tajsoft.connections.response.PaymentOptionsResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

class GamesCatForNewsCallback implements retrofit2.Callback<PaymentOptionsResponse> {
    private final fragmentGamesCatForNews news;

    GamesCatForNewsCallback(fragmentGamesCatForNews news) {
        this.news = news;
    }

    @Override
    public void onFailure(Call<PaymentOptionsResponse> call, Throwable t) {
        // The placeholder shows even for a cancelled call; only the dialog is skipped.
        news.prgLoadingItem.setVisibility(View.GONE);
        news.liNoItem.setVisibility(View.VISIBLE);

        t.printStackTrace();
        if (call.isCanceled()) return;
        DialogHelper.showErrorDialog(news.getActivity(),  "Error: " + t.getMessage());
    }

    @Override
    public void onResponse(Call<PaymentOptionsResponse> call, Response<PaymentOptionsResponse> res) {
        if (res.body() == null) {
            // A null body becomes an HttpException and is handled as a failure.
            onFailure(call, new HttpException(res));
            return;
        }
        final PaymentOptionsResponse response = res.body();

        news.prgLoadingItem.setVisibility(View.GONE);

        if (!response.error) {
            // the server asks for a newer app version than this one
            if (2 < response.getMinVersion()) {
                news.startActivity(new Intent(news.getActivity(), activityForceUpdate.class));
                // Finishing the host activity removes the current screen from beneath the update
                // screen.
                news.getActivity().finish();
                return;
            }
            if (response.getItems().size() != 0) {
                // setCategories replaces the list; returning here skips the placeholder.
                news.categoryAdapter.setCategories(response.getItems());
                return;
            }
        }

        // Reached for an empty successful list or an error response; an error response shows the
        // placeholder but no message.
        news.liNoItem.setVisibility(View.VISIBLE);
    }
}
