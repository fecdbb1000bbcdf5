/*
 * Loads rooms page by page into an XRecyclerView. onCreateView inflates the layout once, binds the
 * views, sets the toolbar title and sets up the list. It then calls refresh when a network is
 * available, or shows the empty view otherwise. refresh empties the adapter and starts over at
 * page 1, and loadMore requests the current page. Both share the loading flag, which loadRooms
 * also sets, so only one request is outstanding at a time. Tapping the empty view goes through
 * GamesRoomsRetryClickListener.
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

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.activityShowRoom;
import com.lorneto.tajsoft.adapter.RoomAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;
import com.lorneto.tajsoft.listeners.OnRoomClick;
import com.lorneto.tajsoft.model.Promotion;
import com.lorneto.tajsoft.util.AppUtils;

/**
 * Lists rooms page by page. A tap arrives as onRoomClick with a Promotion and opens the room
 * screen.
 */
public class fragmentGamesRooms extends Fragment implements OnRoomClick {
    // Data source
    private API api = ApiClient.getApi();

    // Layout references
    private View rootView = null;
    ProgressBar prgLoadingItem;
    LinearLayout liNoItem;
    /**
     * Filled in by fragmentGamesRooms_ViewBinding during ButterKnife.bind, so these are null until
     * onCreateView has bound them.
     */
    XRecyclerView rvItems;

    // Adapter
    RoomAdapter adapter;

    // Other variables
    int page = 1;
    /**
     * Checked first by refresh and loadMore, and set by both and again by loadRooms when a request
     * starts.
     */
    boolean loading = false;

    private void loadRooms(boolean isRefreshCall) {
        loading = true;
        // Sends the current user's token and page, so MyApplication.currentUser must be set, and
        // GamesRoomsCallback receives this fragment and the refresh flag.
        api.getRooms(MyApplication.currentUser.getToken(), page)
                .enqueue(new GamesRoomsCallback(this, isRefreshCall));
    }

    private void showTitle() {
        ((activityMain)getActivity()).setToolbarTitle(R.string.drawer_item_rooms);
    }

    private void setupRecyclerView() {
        rvItems.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rvItems.setNestedScrollingEnabled(false);
        // A fixed size means content changes do not make the RecyclerView resize itself.
        rvItems.setHasFixedSize(true);

        adapter = new RoomAdapter(getActivity(), this);
        rvItems.setAdapter(adapter);
        rvItems.setLoadingListener(new GamesRoomsScrollListener(this));

        liNoItem.setOnClickListener(new GamesRoomsRetryClickListener(this));
    }

    void refresh() {
        if (loading) {
            // While a request is pending, refresh returns after calling refreshComplete() and starts nothing.
            rvItems.refreshComplete();
            return;
        }

        // A refresh switches load-more back on in case it had been turned off.
        rvItems.setLoadingMoreEnabled(true);

        loading = true;
        adapter.clear();
        adapter.notifyDataSetChanged();
        // Page goes back to 1 after the adapter is emptied, so the refresh requests the first
        // page.
        page = 1;
        liNoItem.setVisibility(View.GONE);

        if (prgLoadingItem.getVisibility() == View.GONE) {
            prgLoadingItem.setVisibility(View.VISIBLE);
        }

        loadRooms(true);
    }

    @Override
    public void onRoomClick(Promotion itemInfo) {
        // Go to room display page
        Intent intent = new Intent(getActivity(), activityShowRoom.class);
        // The tapped Promotion goes to activityShowRoom under the key "itemInfo".
        intent.putExtra("itemInfo", itemInfo);
        startActivity(intent);
    }

    void loadMore() {
        if (loading) {
            // While a request is pending, loadMore returns after calling loadMoreComplete() and fetches no page.
            rvItems.loadMoreComplete();
            return;
        }

        loading = true;

        liNoItem.setVisibility(View.GONE);
        // The spinner shows only when the adapter holds 0 items and the bar is GONE, and stays
        // hidden once rows exist.
        if (adapter.getItemCount() == 0 && prgLoadingItem.getVisibility() == View.GONE) {
            prgLoadingItem.setVisibility(View.VISIBLE);
        }

        liNoItem.setVisibility(View.GONE);

        loadRooms(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // The view is kept, so a later onCreateView returns the same tree.
            rootView = inflater.inflate(R.layout.load_item_layout, container, false);
        }

        AppUtils.alwaysHideSoftInput(getActivity());
        ButterKnife.bind(this, rootView);

        showTitle();
        setupRecyclerView();

        // When offline, the empty view replaces the spinner and no request is made.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            liNoItem.setVisibility(View.VISIBLE);
            prgLoadingItem.setVisibility(View.GONE);
        } else {
            refresh();
        }

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On reveal only the title is set again, and no reload happens.
        if(!isHidden()) {
            try {
                showTitle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
