/*
 * Shows the user's request history as a paged list; tapping an entry opens activityRequestTracker
 * for it. onCreateView binds the layout and builds the adapter. With a network it then calls
 * loadData, which resets page to 1, hides the list and clears the adapter before fetchRequests.
 * loadMore fetches the current page without clearing. Both return at once while isLoading is true
 * and set it before fetching.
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
import com.lorneto.tajsoft.activityRequestTracker;
import com.lorneto.tajsoft.adapter.RequestHistoryAdapter;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.PagedItemsResponse;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;
import com.lorneto.tajsoft.listeners.OnRequestClick;
import com.lorneto.tajsoft.model.RequestStatus;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;

public class fragmentRequestHistory extends Fragment implements OnRequestClick {

    private final String TAG = fragmentRequestHistory.class.getSimpleName();

    XRecyclerView rvItems;

    LinearLayout liNoItem;

    ProgressBar prgLoadingItem;


    RequestHistoryAdapter requestAdapter;
    boolean isLoading;
    Call<PagedItemsResponse> requestCall;

    private void setupRecyclerView() {
        requestAdapter = new RequestHistoryAdapter(getActivity(), this);
        rvItems.setLayoutManager(
                new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(requestAdapter);
        // Load events from the list go to RequestHistoryScrollListener, which is given this
        // fragment.
        rvItems.setLoadingListener(new RequestHistoryScrollListener(this));


    }

    void loadData() {
        if (isLoading) return;
        isLoading = true;

        //Reset paging information
        page = 1;

        // The empty view and the list are hidden and the spinner shown before the first page is
        // fetched.
        liNoItem.setVisibility(View.GONE);

        if (prgLoadingItem.getVisibility() == View.GONE)
            prgLoadingItem.setVisibility(View.VISIBLE);

        rvItems.setVisibility(View.GONE);
        requestAdapter.clear();

        fetchRequests(true);
    }



    /**
     * Stays 0 until loadData sets it to 1; sent as a number with every fetch.
     */
    int page = 0;

    @Override
    public void onRequestClick(RequestStatus req) {
        // The id is passed as a string, for example 42 as "42", together with the current status
        // and the tracker title.
        Intent goNext = new Intent(getActivity(), activityRequestTracker.class);
        goNext.putExtra("reqid", req.getRequestId()+"");
        goNext.putExtra("currentStatus", req.getCurrentStatus());
        goNext.putExtra("trackerTitle", req.getTrackerTitle());
        startActivity(goNext);
    }

    void fetchRequests(boolean isRefresh){
        requestCall = ApiClient.getApi().getRequestHistory(
                MyApplication.getCurrentUser().getToken(), page
        );
        requestCall.enqueue(new RequestHistoryCallback(this, isRefresh));
    }

    void loadMore() {
        if (isLoading) return;
        isLoading = true;

        // The spinner shows only for an empty list, so a later page doesn't cover loaded items.
        if (requestAdapter.getItemCount() == 0
                && prgLoadingItem.getVisibility() == View.GONE)
            prgLoadingItem.setVisibility(View.VISIBLE);

        liNoItem.setVisibility(View.GONE);

        fetchRequests(false);
    }

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused, but the adapter is rebuilt on each call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.load_item_layout, container, false);
        }
        AppUtils.alwaysHideSoftInput(getActivity());
        ButterKnife.bind(this, rootView);
        setupRecyclerView();


        if (AppUtils.isNetworkAvailable(getActivity()))
            loadData();

        else prgLoadingItem.setVisibility(View.GONE);

        return rootView;
    }
}
