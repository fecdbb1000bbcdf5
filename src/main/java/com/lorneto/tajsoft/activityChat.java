/*
 * Shows the conversation with one sender and lets the user reply. onCreate reads the sender's name
 * and id from the intent, sets up the list and loads the history through ChatLoadCallback. The
 * send button calls addQuickReplay, which posts through ChatSendCallback. While started, the
 * activity receives ChatMessageEvent on the main thread through EventBus and appends those from
 * the current sender to the adapter.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.adapter.ChatAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.holder.ChatMessageEvent;
import com.lorneto.tajsoft.model.ChatReply;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class activityChat extends BaseActivity implements ChatAdapter.MessageCallback {

    /**
     * Static, so every instance of the activity shares it, and each onCreate replaces it with an
     * adapter tied to the newest instance.
     */
    static ChatAdapter chatAdapter;
    private static ArrayList<ChatReply> messages = new ArrayList<>();
    EditText etReplay;
    ImageView btnSend;
    Activity activity;
    API api;
    ProgressBar pbSendingMessage;
    ProgressBar pbLoadingMessages;
    ListView lvReplays;
    private String senderName;
    private int senderUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_details);
        ButterKnife.bind(this);
        AppUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
        activity = this;

        senderName = getIntent().getStringExtra("sendername");
        String senderUId = getIntent().getStringExtra("senderuserid");
        // A non-empty string extra is parsed, so "42" gives 42, and a non-numeric one throws
        // NumberFormatException. Otherwise the int extra is used, defaulting to 0.
        senderUserId = senderUId != null && !senderUId.equals("") ? Integer.valueOf(senderUId) : getIntent().getIntExtra("senderuserid", 0);
        initToolbarNoHome(senderName);

        chatAdapter = new ChatAdapter(this);

        lvReplays.setAdapter(chatAdapter);
        // Together with stackFromBottom, this keeps the newest rows at the bottom and scrolls to
        // rows as they are added.
        lvReplays.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        lvReplays.setStackFromBottom(true);

        api = ApiClient.getClient();

        loadMessages();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces what getIntent returns. senderName and senderUserId are read in onCreate
        // alone, so they keep the values taken there.
        setIntent(intent);
    }

    /**
     * loads the messages exchanged with the sender
     */
    private void loadMessages() {
        // Flips the loading bar and the list once; another call is needed to flip them back.
        toggleLoadingProgress();
        api.getMessagesList(MyApplication.currentUser.getToken(), senderUserId).enqueue(new ChatLoadCallback(this));
    }

    void addQuickReplay() {
        String message = etReplay.getText().toString().trim();
        // A blank or whitespace-only reply returns before any progress change or request.
        if (message.equalsIgnoreCase("")) return;
        toggleSendingProgress();
        api.sendReplay(MyApplication.currentUser.getToken(), message, senderUserId).enqueue(new ChatSendCallback(this, message));
    }

    void toggleSendingProgress() {
        // Each call swaps both views, so calls must come in pairs: two calls in a row restore the
        // original state.
        pbSendingMessage.setVisibility(pbSendingMessage.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        btnSend.setVisibility(btnSend.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void toggleLoadingProgress() {
        pbLoadingMessages.setVisibility(pbLoadingMessages.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        lvReplays.setVisibility(lvReplays.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop. Pairing register with unregister here
        // keeps the activity from being registered twice, which EventBus rejects.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLinkClick(String url) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessage(ChatMessageEvent event) {
        // Sender ids are compared as strings: with senderUserId 42, only an event whose
        // getSenderId is "42" passes, and all others are ignored.
        if (!event.getSenderId().equalsIgnoreCase("" + senderUserId)) return;
        // Incoming messages get the few_moments_ago label and false as the third argument.
        ChatReply reply = new ChatReply(event.getMessage(), getString(R.string.few_moments_ago), false);
        chatAdapter.addMessage(reply);
    }
}
