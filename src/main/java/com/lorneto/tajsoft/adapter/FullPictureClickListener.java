/*
 * When a post's picture is tapped, starts activityFullPicture with an "imgUrl" extra. That extra
 * holds the URL FileUrls.buildFileUrl builds from the post's picture name, while the row itself
 * shows a 300x200 thumbnail.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Intent;
import android.view.View;

import com.lorneto.tajsoft.activities.activityFullPicture;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.model.Post;

class FullPictureClickListener implements View.OnClickListener {
    PostAdapter adapter;
    Post post;
    FullPictureClickListener(PostAdapter adapter, Post post){
        this.adapter=adapter;
        this.post=post;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, activityFullPicture.class);
        intent.putExtra("imgUrl", FileUrls.buildFileUrl(post.getPicture()));
        adapter.context.startActivity(intent);
    }
}
