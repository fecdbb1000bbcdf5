package com.lorneto.tajsoft.fragments;

import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

class PostsRefreshListener implements XRecyclerView.LoadingListener {

    final fragmentPosts posts;

    PostsRefreshListener(fragmentPosts fragment){
        this.posts = fragment;
    }

    /**
     * Closes the pull indicator right away, then calls loadMore as written.
     */
    @Override public void onRefresh() {
        posts.rvItems.refreshComplete();
        posts.loadMore();
    }

    @Override public void onLoadMore() {
        posts.refreshPosts();
    }
}
