/*
 * Retrofit callback for a friendship change. A successful reply flips the friend flag of the post
 * at the stored position in the owner's posts list. A failure or a server error shows a short
 * toast.
 */
package com.lorneto.tajsoft.adapter;

import android.widget.Toast;

import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class StatusResponseCallback implements Callback<BaseResponse> {
    final PostAdapter owner;
    final int position;
    final UserInfo item;

    StatusResponseCallback(PostAdapter owner, int position, UserInfo item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Toast.makeText(this.owner.context, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // An empty body becomes an HttpException and follows the failure path, which shows a
        // toast.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // A reply without a body went to onFailure above, so the error flag can be read directly.
        BaseResponse res = response.body();
        if (!res.error) {
            // The new value is the inverse of the flag on the UserInfo captured at request time,
            // applied by position. The posts list must therefore not have shifted since the
            // request was sent.
            this.owner.posts.get(this.position).setFriend(!this.item.isFriend());
        } else {
            Toast.makeText(this.owner.context, res.message, Toast.LENGTH_SHORT).show();
        }

    }
}
