/*
 * Single-method callback that hands a Post to its implementer.
 */
package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.Post;

public interface OnPostClick {
    void onPostClick(Post post);
}
