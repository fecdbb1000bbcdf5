/*
 * Shows ChatThread entries as conversation_row rows with a name, last-reply preview, date,
 * unseen-count badge and sender picture. addConversations appends threads and clear removes them
 * all, each followed by a full redraw. The Context used for image loading is captured in
 * onCreateViewHolder, so rows can only be bound after at least one has been created. Taps go to
 * ConversationClickListener, which reads this adapter's listener and unreadCount fields.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.listeners.OnConversationClick;
import com.lorneto.tajsoft.model.ChatThread;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {

    private List<ChatThread> conversations = new ArrayList<>();
    /**
     * Null until onCreateViewHolder first runs. onBindViewHolder depends on the RecyclerView
     * creating a holder before binding it.
     */
    private Context context;
    OnConversationClick listener;
    /**
     * Lowered by ConversationClickListener when an unseen thread is opened while this count is
     * above zero.
     */
    int unreadCount;

    public ConversationAdapter(OnConversationClick listener) {
        this.listener = listener;
    }

    public void clear() {
        conversations.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder,final int position) {

        final ChatThread item = conversations.get(position);

        holder.nameView.setText(item.getName());
        holder.previewView.setText(item.getLastReply());
        holder.dateView.setText(item.getDateUpdated());

        // A non-zero unseen count shows the badge with that number, for example 3 shows "3". Zero
        // hides the badge, so a recycled row does not keep an old count.
        if (item.getUnseenCount() != 0) {
            holder.notificationsCountView.setVisibility(View.VISIBLE);
            holder.notificationsCountView.setText(String.valueOf(item.getUnseenCount()));
        } else if (item.getUnseenCount() == 0)
            holder.notificationsCountView.setVisibility(View.GONE);

        // The sender picture is loaded from a fixed thumbnail path with getSenderPic appended,
        // centre-cropped, with the profileimg drawable shown while it loads.
        com.bumptech.glide.Glide.with(context)
                .load("https://cdn.example/profile/thumbs/100x100/" + item.getSenderPic())
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.profileimg).centerCrop())
                .into(holder.userPicView);

        // The listener holds this holder and thread so a tap can hide this row's badge and clear
        // this thread's count.
        holder.itemView.setOnClickListener(new ConversationClickListener(this,holder,item));

    }

    /**
     * Appends without checking for duplicates, so a thread added twice shows as two rows.
     */
    public void addConversations(List<ChatThread> newConversations) {
        conversations.addAll(newConversations);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.conversations.size();
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.conversation_row, parent, false);
        // Keeps the parent's Context for the image loads in onBindViewHolder.
        context = parent.getContext();
        return new ConversationViewHolder(itemView);
    }

    /**
     * A static class with public fields, so ConversationClickListener can reach the badge view
     * directly.
     */
    public static class ConversationViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, previewView, dateView, notificationsCountView;
        public ImageView userPicView;

        public ConversationViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tvName);
            previewView = (TextView) view.findViewById(R.id.tvPreview);
            dateView = (TextView) view.findViewById(R.id.tvDate);
            userPicView = (ImageView) view.findViewById(R.id.mUserPic);
            notificationsCountView = (TextView) view.findViewById(R.id.tvNotificationsCount);
        }

    }
}
