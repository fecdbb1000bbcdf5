/*
 * Completes one posts page request for the posts fragment, in refresh or load-more mode as fixed
 * at construction. Both outcomes clear isLoading and end the matching indicator. A failure also
 * hides the spinner and, unless the call was cancelled, shows an error dialog. A success with a
 * body advances the page counter; a refresh then replaces the adapter's posts, while load-more
 * appends them. No empty-state view is ever shown from here.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;

import com.lorneto.tajsoft.connections.response.PagedListResponse;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PostsCallback implements Callback<PagedListResponse> {

    final fragmentPosts posts;
    final boolean isRefresh;

    PostsCallback(fragmentPosts fragment, boolean refresh){
        this.posts = fragment;
        this.isRefresh = refresh;
    }

    @Override
    public void onFailure(Call<PagedListResponse> call, Throwable t) {
        posts.isLoading = false;
        if(isRefresh){
            posts.rvItems.refreshComplete();
        } else {
            posts.rvItems.loadMoreComplete();
        }
        posts.prgLoadingItem.setVisibility(View.GONE);
        if(!(call.isCanceled())){
            DialogHelper.showErrorDialog(posts.getActivity(), t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<PagedListResponse> call, Response<PagedListResponse> response) {
        posts.isLoading = false;
        if(isRefresh){
            posts.rvItems.refreshComplete();
        } else {
            posts.rvItems.loadMoreComplete();
        }
        PagedListResponse resp = response.body();
        // A null body returns before the spinner is hidden and before the page advances.
        if(resp == null) return;

        posts.page++;
        posts.prgLoadingItem.setVisibility(View.GONE);
        if(!resp.error){
            if(resp.getItems().size() == 0 && posts.postsAdapter.getItemCount() == 0){
                //no need to show empty indicator
            } else {
                if(isRefresh){
                    posts.postsAdapter.setPosts(resp.getItems());
                } else {
                    posts.postsAdapter.appendPosts(resp.getItems());
                }
            }
        } else {
            if(posts.postsAdapter.getItemCount() == 0){
                //no need to show empty indicator
            } else {
                // A server error with posts already on screen disables load-more, so the list
                // stops asking for further pages.
                posts.rvItems.setLoadingMoreEnabled(false);
            }
        }
    }
}
