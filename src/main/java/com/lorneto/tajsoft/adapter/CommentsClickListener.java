/*
 * When a post's comments button is tapped, starts activityFacebookComments with the adapter's
 * context and a "url" extra of "post-" plus the post id; e.g. id 42 gives "post-42".
 */
package com.lorneto.tajsoft.adapter;

import android.content.Intent;
import android.view.View;

import com.lorneto.tajsoft.activities.activityFacebookComments;
import com.lorneto.tajsoft.model.Post;

class CommentsClickListener implements View.OnClickListener {
    PostAdapter adapter;
    Post post_item;
    CommentsClickListener(PostAdapter adapter, Post post_item){
        this.adapter=adapter;
        this.post_item=post_item;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, activityFacebookComments.class);
        intent.putExtra("url","post-"+post_item.getPostId());
        adapter.context.startActivity(intent);

    }
}
