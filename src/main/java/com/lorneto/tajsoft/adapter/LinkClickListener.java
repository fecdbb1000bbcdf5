/*
 * Passes text tapped in a chat reply to the ChatAdapter's MessageCallback.onLinkClick. That
 * callback must be non-null, because it is called without a check.
 */
package com.lorneto.tajsoft.adapter;

import com.lorneto.tajsoft.libs.clickable.ClickableTextHelper;

class LinkClickListener implements ClickableTextHelper.ClickableTextListener {
    final ChatAdapter chatAdapter;

    LinkClickListener(ChatAdapter chatAdapter) {
        this.chatAdapter = chatAdapter;
    }

    @Override
    public void onTextClick(String text) {
        chatAdapter.callback.onLinkClick(text);
    }

}
