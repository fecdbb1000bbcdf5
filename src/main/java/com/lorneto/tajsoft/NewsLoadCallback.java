/*
 * Retrofit callback that loads the description of a news item. On success the message is stored on
 * the activity's news model and shown in tvOfferDetails; on failure that view shows a load-failed
 * string instead.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class NewsLoadCallback implements Callback<BaseResponse> {
    final activityShowNews activity;

    NewsLoadCallback(activityShowNews news) {
        this.activity = news;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable throwable) {
        this.activity.tvOfferDetails.setText(this.activity.getString(R.string.failed_to_load_data));
        // The placeholder text is set even for a cancelled call; only the error dialog is skipped
        // then.
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(this.activity, throwable.getMessage());
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A missing body is wrapped in an HttpException so both kinds of error share onFailure.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        BaseResponse body = response.body();
        this.activity.news.setDescription(body.message);
        this.activity.tvOfferDetails.setText(body.message);
    }
}
