/*
 * On click, reads the text of the etPost field in the add-post view and trims surrounding
 * whitespace. It stores that text as the post data's label, then submits the post.
 */
package com.lorneto.tajsoft.fragments;

import android.view.View;
import android.widget.EditText;

import com.lorneto.tajsoft.R;

class PostSubmitClickListener implements View.OnClickListener {

    final fragmentPosts posts;

    PostSubmitClickListener(fragmentPosts posts){
        this.posts = posts;
    }

    @Override
    public void onClick(View view) {

        posts.postData.setLabel(((EditText)posts.addPostView.findViewById(R.id.etPost)).getText().toString().trim());
        posts.submitPost();
    }
}
