/*
 * Retrofit callback for uploading a picture for a new post. Every outcome hides the upload
 * progress bar. On success the local file is decoded into the post preview and the server's
 * uploaded name is stored in postData, which PostSubmitCallback clears after a successful submit.
 * Errors show a short toast, except for cancelled calls.
 */
package com.lorneto.tajsoft.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import com.lorneto.tajsoft.connections.response.UploadResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class PostUploadCallback implements Callback<UploadResponse> {
    final fragmentPosts posts;
    final File file;

    PostUploadCallback(fragmentPosts posts, File file) {
        this.posts = posts;
        this.file = file;
    }

    @Override
    public void onFailure(Call<UploadResponse> call, Throwable t) {
        posts.uploadProgress.setVisibility(View.GONE);
        if (!call.isCanceled()) {
            // Prefixing "" makes a null message show as the text "null" instead of passing null to
            // makeText.
            Toast.makeText(posts.getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
        if (response.body() == null) {
            // A null body, as Retrofit gives for non-2xx replies, is sent through onFailure, which
            // also hides the progress bar.
            onFailure(call, new HttpException(response));
            return;
        }
        posts.uploadProgress.setVisibility(View.GONE);
        UploadResponse result = response.body();
        if (!result.error) {
            // The preview is decoded from the local file rather than downloaded; decodeFile
            // returns null if the file cannot be decoded, leaving the view visible but empty.
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            posts.postPicture.setImageBitmap(myBitmap);
            posts.postPicture.setVisibility(View.VISIBLE);
            // postData holds the server-side name from the reply, not the local path.
            posts.postData.setValue(result.uploadedName);
        } else {
            Toast.makeText(posts.getActivity(), "" + result.message, Toast.LENGTH_SHORT).show();
        }
    }
}
