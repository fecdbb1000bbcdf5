package com.lorneto.tajsoft.fragments;

import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

class PostsRefreshListener implements XRecyclerView.LoadingListener {

    final fragmentPosts posts;

    PostsRefreshListener(fragmentPosts fragment){
        this.posts = fragment;
    }

    /**
     * Closes the pull indicator right away, then reloads from the first page.
     */
    @Override public void onRefresh() {
        posts.rvItems.refreshComplete();
        posts.refresh();
    }

    @Override public void onLoadMore() {
        posts.loadMore();
    }
}
