/*
 * Fills the request tracker's details list from a key-value list reply, or else shows the retry
 * button and error text. The details spinner is hidden on every path.
 */
package com.lorneto.tajsoft;

import android.view.View;

import com.lorneto.tajsoft.connections.response.KeyValueListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class RequestTrackerResponseCallback implements Callback<KeyValueListResponse> {
    final activityRequestTracker tracker;

    RequestTrackerResponseCallback(activityRequestTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onFailure(Call<KeyValueListResponse> call, Throwable t) {
        tracker.pbLoadingDetails.setVisibility(View.GONE);
        tracker.btnRetry.setVisibility(View.VISIBLE);
        tracker.tvLoadError.setVisibility(View.VISIBLE);
        tracker.tvLoadError.setText(t.getMessage());
        // The error text is the throwable's message, which for a null-body reply is the
        // HttpException built in onResponse.
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<KeyValueListResponse> call, Response<KeyValueListResponse> response) {
        // A null body is passed on as an HttpException, so it gets the same retry button and error
        // text as a network failure.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        KeyValueListResponse res = response.body();
        tracker.pbLoadingDetails.setVisibility(View.GONE);
        if (!res.error) {
            // An empty list shows only the retry button, with no error text, and the adapter keeps
            // whatever items it had before.
            if (res.getItems().size() == 0)
                tracker.btnRetry.setVisibility(View.VISIBLE);
            else
                tracker.adapter.setItems(res.getItems());
        } else {
            tracker.pbLoadingDetails.setVisibility(View.GONE);
            tracker.btnRetry.setVisibility(View.VISIBLE);
            tracker.tvLoadError.setVisibility(View.VISIBLE);
            // A server error shows the server's own message in tvLoadError next to the retry
            // button.
            tracker.tvLoadError.setText(res.message);
        }
    }
}
