package com.lorneto.tajsoft.adapter;

import com.lorneto.tajsoft.libs.clickable.ClickableTextHelper;

/**
 * Forwards the text of a clicked span to the owning ChatAdapter's MessageCallback as a link.
 */
class ReplyCallbackAdapter implements ClickableTextHelper.ClickableTextListener {
    final ChatAdapter chatAdapter;

    ReplyCallbackAdapter(ChatAdapter chatAdapter) {
        this.chatAdapter = chatAdapter;
    }

    @Override
    public void onTextClick(String text) {
        chatAdapter.callback.onLinkClick(text);
    }

}
