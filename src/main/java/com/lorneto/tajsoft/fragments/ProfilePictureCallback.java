/*
 * Retrofit callback for a profile picture upload. Every outcome hides the upload progress bar and
 * shows the picture view again. On success the returned uploaded name becomes the current user's
 * picture and is loaded into the view through Glide from FileUrls.buildFileUrl. A server error
 * reloads the existing picture and toasts the message; a transport failure or null body toasts
 * unless the call was cancelled.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.connections.response.UploadResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ProfilePictureCallback implements Callback<UploadResponse> {
    final fragmentProfile profile;

    ProfilePictureCallback(fragmentProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onFailure(Call<UploadResponse> call, Throwable t) {
        // Restoring the views here as well as in onResponse means no path leaves the spinner
        // showing in place of the picture.
        profile.pbUploadProfilePic.setVisibility(View.GONE);
        profile.ivPicture.setVisibility(View.VISIBLE);
        if (!call.isCanceled()) {
            Toast.makeText(profile.getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
        if (response.body() == null) {
            // A null body, as Retrofit gives for non-2xx replies, goes through onFailure as an
            // HttpException.
            onFailure(call, new HttpException(response));
            return;
        }
        profile.pbUploadProfilePic.setVisibility(View.GONE);
        profile.ivPicture.setVisibility(View.VISIBLE);
        UploadResponse result = response.body();

        if (!result.error) {
            // The shared current user is updated before the Glide request, so the URL is built
            // from the new name and later screens see it too.
            MyApplication.currentUser.setPicture(result.uploadedName);
            // The profileimg drawable shows while loading; AUTOMATIC lets Glide pick what to cache
            // on disk.
            Glide.with(profile.getActivity())
                    .load(FileUrls.buildFileUrl(MyApplication.currentUser.getPicture()))
                    .apply(new RequestOptions().placeholder(R.drawable.profileimg).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(profile.ivPicture);

        } else {
            // The current user's picture is unchanged on a server error, so this reloads the
            // previous image into the view.
            Glide.with(profile.getActivity())
                    .load(FileUrls.buildFileUrl(MyApplication.currentUser.getPicture()))
                    .apply(new RequestOptions().placeholder(R.drawable.profileimg).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(profile.ivPicture);
            Toast.makeText(profile.getActivity(), "" + result.message, Toast.LENGTH_SHORT).show();
        }
    }
}
