/*
 * Retrofit callback for toggling a like on a post. On a successful reply it flips the Post's liked
 * flag, moves its like total by one, recolors and retags the icon, and rewrites the count label. A
 * failure or a server error shows an error dialog instead. The view that started the request is
 * re-enabled on every outcome, so it can be tapped again.
 */
package com.lorneto.tajsoft.adapter;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.model.Post;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class LikeResponseCallback implements Callback<BaseResponse> {
    final PostAdapter owner;
    final View view;
    final Post item;
    final ImageView image;
    final TextView countText;

    LikeResponseCallback(PostAdapter owner, View view, Post item, ImageView image, TextView countText) {
        this.owner = owner;
        this.view = view;
        this.item = item;
        this.image = image;
        this.countText = countText;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        this.view.setEnabled(true);
        // A cancelled call shows no dialog, but the view is still re-enabled above.
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(this.owner.context, t.getMessage());
        }

    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // An empty body is wrapped in an HttpException and takes the failure path, which also
        // re-enables the view.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        this.view.setEnabled(true);
        // A reply without a body went to onFailure above, so the error flag can be read directly.
        BaseResponse res = response.body();

        if (!res.error) {
            // The direction comes from the local liked value before the reply. For example, liked
            // 1 with 5 likes becomes liked 0 with 4, tagged unliked and tinted grey.
            if (this.item.getLiked() != 0) {
                this.item.setTotalLikes(this.item.getTotalLikes() - 1);
                this.item.setLiked(0);
                this.image.setTag("unliked");
                this.image.setColorFilter(ContextCompat.getColor(this.owner.context, R.color.grey_20), PorterDuff.Mode.MULTIPLY);
            } else {
                this.item.setTotalLikes(this.item.getTotalLikes() + 1);
                this.item.setLiked(1);
                this.image.setTag("liked");
                this.image.setColorFilter(ContextCompat.getColor(this.owner.context, R.color.light_green_300), PorterDuff.Mode.MULTIPLY);
            }

            this.countText.setText(String.format(this.owner.context.getString(R.string.x_like), this.item.getTotalLikes()));
        } else {
            DialogHelper.showErrorDialog(this.owner.context, res.message);
        }

    }
}
