/*
 * Shows the current user's conversations as a paged list and opens a chat screen for the tapped
 * entry. onCreateView inflates the layout once and keeps it, binds the views, wires the recycler
 * and calls refresh when a network is available. refresh and loadMore share the loading, page and
 * itemCount fields: each returns at once while loading is true, and otherwise sets it and calls
 * loadConversations. loadConversations enqueues the request and hands ChatListCallback this
 * fragment plus whether the call was a refresh.
 */
package com.lorneto.tajsoft.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityChat;
import com.lorneto.tajsoft.adapter.ConversationAdapter;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.ChatListResponse;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;
import com.lorneto.tajsoft.listeners.OnConversationClick;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;

/**
 * Lists the user's conversations one page at a time. A tap on an entry comes back through
 * onConversationClick and opens the chat with that sender.
 */
public class fragmentChatList extends Fragment implements OnConversationClick {
    private final String TAG = fragmentChatList.class.getSimpleName();

    // Layout references
    View rootView;

    // Recycler and adapter
    ConversationAdapter adapter;

    // Layout references
    XRecyclerView rvItems;
    /**
     * Assigned by fragmentChatList_ViewBinding when ButterKnife.bind runs in onCreateView, and
     * null before that, so setupRecyclerView, refresh and loadMore must not run earlier.
     */
    LinearLayout liNoItem;
    ProgressBar prgLoadingItem;

    // Retrofit 2 call
    Call<ChatListResponse> conversationsCall;

    // Other variables
    int page = 0;
    /**
     * refresh resets itemCount to 0 and page to 1, so the first request asks for page 1 even
     * though page starts at 0.
     */
    int itemCount = 0;
    /**
     * Set to true when a request starts, and while it is true refresh and loadMore do nothing, so
     * a second pull or scroll sends no second request.
     */
    boolean loading;

    @Override
    public void onConversationClick(String name, int userID) {
        Intent intent = new Intent(getActivity(), activityChat.class);
        intent.putExtra("sendername", name);
        intent.putExtra("senderuserid", userID);
        startActivity(intent);
    }

    private void setupRecyclerView() {
        // The adapter gets this fragment as its OnConversationClick, which is how taps reach
        // onConversationClick.
        adapter = new ConversationAdapter(this);
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(adapter);
        rvItems.setLoadingListener(new ChatListScrollListener(this));
    }

    void loadConversations(boolean isRefreshCall) {
        // The request carries the current user's token and the current page, so
        // MyApplication.currentUser must be set.
        conversationsCall = ApiClient.getApi().getConversations(MyApplication.currentUser.getToken(), page);
        conversationsCall.enqueue(new ChatListCallback(this, isRefreshCall));
    }

    void loadMore() {
        if (loading) {
            return;
        }

        loading = true;

        // The spinner appears only while the list is empty, for example itemCount 0 with the bar
        // GONE, and stays hidden once items are shown.
        if (itemCount == 0 && prgLoadingItem.getVisibility() == View.GONE) {
            prgLoadingItem.setVisibility(View.VISIBLE);
        }

        liNoItem.setVisibility(View.GONE);

        loadConversations(false);
    }

    void refresh() {
        if (loading) {
            return;
        }

        loading = true;
        itemCount = 0;
        page = 1;
        liNoItem.setVisibility(View.GONE);

        if (prgLoadingItem.getVisibility() == View.GONE) {
            prgLoadingItem.setVisibility(View.VISIBLE);
        }

        // The list is hidden and emptied before the request, so old rows are not shown while page
        // 1 loads.
        rvItems.setVisibility(View.GONE);
        adapter.clear();
        loadConversations(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so a later onCreateView returns the same tree instead of
        // inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_converstations, container, false);
        }

        AppUtils.alwaysHideSoftInput(getActivity());

        // Binding must come before setupRecyclerView, which uses rvItems.
        ButterKnife.bind(this, rootView);

        setupRecyclerView();

        // When offline, only the progress bar is hidden, no request is made and the list stays as
        // it was.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            prgLoadingItem.setVisibility(View.GONE);
        } else {
            refresh();
        }

        return rootView;
    }
}
