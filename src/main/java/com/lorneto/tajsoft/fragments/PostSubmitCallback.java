package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.EditText;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.response.IdResponse;
import com.lorneto.tajsoft.model.Post;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The post being submitted gets the server id before it reaches the list.
 */
class PostSubmitCallback implements Callback<IdResponse> {
    final fragmentPosts posts;
    final Post post;

    PostSubmitCallback(fragmentPosts posts, Post post) {
        this.posts = posts;
        this.post = post;
    }

    @Override
    public void onFailure(Call<IdResponse> call, Throwable t) {
        if (!call.isCanceled()) {
            DialogHelper.showErrorDialog(posts.getActivity(), t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<IdResponse> call, Response<IdResponse> response) {
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        IdResponse result = response.body();
        if (!result.error) {
            // The id is set before prependPost, so the post enters the adapter carrying the server's
            // id.
            post.setPostId(result.id);
            posts.postsAdapter.prependPost(post);
            // The picture, the preview and the text are cleared only on success, so a failed
            // submit keeps the draft.
            posts.postData.setValue("");
            posts.postPicture.setImageBitmap(null);
            posts.postPicture.setVisibility(View.GONE);
            ((EditText) posts.addPostView.findViewById(R.id.etPost)).setText("");
        } else {
            DialogHelper.showErrorDialog(posts.getActivity(), result.message);
        }

    }
}
