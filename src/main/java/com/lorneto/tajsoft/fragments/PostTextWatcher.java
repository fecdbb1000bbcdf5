/*
 * Toggles the given submit button on each edit of the post text; beforeTextChanged and
 * afterTextChanged do nothing.
 */
package com.lorneto.tajsoft.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Enables the post's send button only while the post text is not blank.
 */
class PostTextWatcher implements TextWatcher {

    final fragmentPosts posts;
    final AppCompatButton btnSubmit;

    PostTextWatcher(fragmentPosts posts, AppCompatButton btnSubmit){
        this.posts = posts;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Trimming first means whitespace-only text, such as three spaces, has length 0 and
        // disables the button, while " a " has length 1 and enables it.
        btnSubmit.setEnabled(charSequence.toString().trim().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
