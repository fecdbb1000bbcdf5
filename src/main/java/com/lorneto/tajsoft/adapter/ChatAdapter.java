/*
 * A ListView BaseAdapter over ChatReply messages. addMessage appends one message and setMessages
 * replaces them all, and each then calls notifyDataSetChanged. getView inflates a sent or received
 * layout depending on isMe, fills in the date and body, and attaches a ClickableTextHelper to the
 * body. Taps on clickable text go through LinkClickListener to the MessageCallback given to the
 * constructor.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.libs.clickable.ClickableTextHelper;
import com.lorneto.tajsoft.model.ChatReply;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {

    private List<ChatReply> messages = new ArrayList<>();
    /**
     * Package-private so LinkClickListener can call onLinkClick on it.
     */
    MessageCallback callback;
    /**
     * Replaced on every getView call, so it holds only the helper for the most recently built row.
     */
    private ClickableTextHelper clickableTextHelper;


    public ChatAdapter(MessageCallback callback) {
        this.callback = callback;
    }

    public void addMessage(ChatReply message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    public void setMessages(List<ChatReply> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ChatReply getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when messages shift position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChatReply chatMessage = getItem(position);

        LayoutInflater layoutInflater;
        // convertView is never reused; a fresh row is inflated on every call. Sent and received
        // messages use different layouts, so this never reuses a row of the wrong kind.
        if (chatMessage.isMe()) {
            layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.chat_item_sent, parent, false);
        } else {
            layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.chat_item_rcv, parent, false);
        }

        TextView dateV = convertView.findViewById(R.id.tvDate);
        dateV.setText(chatMessage.getReplayDate());

        TextView replyBodyV = convertView.findViewById(R.id.tvReplay);
        replyBodyV.setText(chatMessage.getReply());

        ClickableTextHelper.ClickableTextListener clickableTextListener = new LinkClickListener(this);
        Context context = parent.getContext();
        int color = AppUtils.getColor(context, R.color.colorAccent);
        // Clickable text in the reply body uses the colorAccent colour, and taps on it go through
        // LinkClickListener.
        clickableTextHelper = ClickableTextHelper.ClickableTextHelperFactory.create(color, clickableTextListener);
        clickableTextHelper.attachTo(replyBodyV);

        return convertView;
    }

    /**
     * Implemented by the screen that handles a link tapped in a chat reply.
     */
    public interface MessageCallback {
        void onLinkClick(String url);
    }

}
