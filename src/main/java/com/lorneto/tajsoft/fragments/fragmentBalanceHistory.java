package com.lorneto.tajsoft.fragments;

import android.app.Activity;
import android.app.Fragment;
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
import com.lorneto.tajsoft.adapter.BalanceHistoryAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.TransactionListResponse;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;

import retrofit2.Call;

/**
 * Paged list of the user's balance transactions. setupList builds the adapter and loading
 * listener, then reload clears everything and requests page 1; later pages come through
 * loadNextPage from BalanceHistoryScrollListener. Every request goes through requestHistory with
 * the current page, and BalanceHistoryCallback gets the reply with a flag saying whether it was a
 * fresh load. page, loadedCount and loading are the state shared with those helpers.
 */
public class fragmentBalanceHistory extends Fragment {

    View rootView;
    XRecyclerView rvItems;
    LinearLayout liNoItem;
    ProgressBar prgLoadingItem;
    BalanceHistoryAdapter adapter;
    /**
     * Guards loadNextPage: while it is true, further calls return at once.
     */
    boolean loading;
    /**
     * Starts at 1 and is reset to 1 by reload; requestHistory sends whatever value it holds.
     */
    int page = 1;
    /**
     * Reset to 0 by reload; loadNextPage shows the full-screen spinner only while it is 0.
     */
    int loadedCount = 0;
    /**
     * Holds the latest request so reload can cancel it before starting over.
     */
    Call<TransactionListResponse> balanceCall;
    Activity activity;
    activityMain mainActivity;
    /**
     * Obtained once, when the fragment instance is created.
     */
    API api = ApiClient.getApi();


    private void updateTitle() {
        mainActivity.setToolbarTitle(R.string.balance_history);
    }

    private void setupList() {
        activity = getActivity();
        // Runs after ButterKnife.bind in onCreateView, since rvItems must already be bound here.
        adapter = new BalanceHistoryAdapter(getActivity());
        rvItems.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rvItems.setAdapter(adapter);
        rvItems.setLoadingListener(new BalanceHistoryScrollListener(this));
        reload();
    }


    void reload() {
        if (balanceCall != null) {
            // Cancelling first leaves only the new page-1 request in flight.
            balanceCall.cancel();
        }
        adapter.clear();
        loadedCount = 0;
        page = 1;
        liNoItem.setVisibility(View.GONE);
        if (prgLoadingItem.getVisibility() == View.GONE)
            prgLoadingItem.setVisibility(View.VISIBLE);
        // true tells the callback this reply starts a fresh list.
        requestHistory(true);

    }


    void requestHistory(boolean clear) {
        // This method does not change page, e.g. right after reload it asks for page 1.
        balanceCall = api.getBalanceHistory(MyApplication.currentUser.getToken(), page);
        balanceCall.enqueue(new BalanceHistoryCallback(this, clear));
    }


    void loadNextPage() {

        if (loading) return;
        loading = true;
        if (loadedCount == 0) {
            if (prgLoadingItem.getVisibility() == View.GONE)
                prgLoadingItem.setVisibility(View.VISIBLE);
        }
        liNoItem.setVisibility(View.GONE);
        // false marks the reply as an appended page rather than a fresh load.
        requestHistory(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Unlike fragmentBalance, the view is inflated anew on each call, and setupList then
        // reloads from page 1.
        rootView = inflater.inflate(R.layout.load_item_layout, container, false);
        ButterKnife.bind(this, rootView);

        mainActivity = ((activityMain) getActivity());
        setHasOptionsMenu(true);

        setupList();
        updateTitle();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            try {
                updateTitle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
