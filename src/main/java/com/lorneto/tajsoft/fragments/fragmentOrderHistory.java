/*
 * Shows the user's card orders in a two-column paged list with pull-to-refresh and opens a card
 * detail dialog when an order is tapped. onCreateView inflates the shared list layout once, binds
 * views and sets up the recycler; offline it shows the empty view, otherwise it refreshes. refresh
 * and loadMore share the loading flag and the page counter and both request through fetchHistory,
 * whose callback is told whether the page replaces or extends the list. Tapping the empty view
 * retries.
 */
package com.lorneto.tajsoft.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import com.lorneto.tajsoft.adapter.OrderHistoryAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.dialogs.cardInfoDialog;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;
import com.lorneto.tajsoft.listeners.OnOrderClick;
import com.lorneto.tajsoft.model.CardOrder;
import com.lorneto.tajsoft.util.AppUtils;

public class fragmentOrderHistory extends Fragment implements OnOrderClick {

    private API api = ApiClient.getApi();
    private View rootView = null;

    ProgressBar prgLoadingItem;
    LinearLayout liNoItem;
    XRecyclerView rvItems;

    OrderHistoryAdapter historyAdapter;

    /**
     * Starts at 1, and refresh resets it to 1.
     */
    int page = 1;
    /**
     * Set by refresh, loadMore and fetchHistory; while set, new refresh or load-more requests are
     * turned away.
     */
    boolean loading = false;


    private void fetchHistory(boolean isRefresh) {
        // Sends the current user's token and the current page; OrderHistoryCallback receives this
        // fragment and the refresh flag.
        loading = true;
        api.getOrderHistory(MyApplication.currentUser.getToken(), page).enqueue(new OrderHistoryCallback(this, isRefresh));
    }

    /**
     * Must run after ButterKnife.bind. Nested scrolling is turned off, and the retry listener on
     * liNoItem lets a tap on the empty view try again.
     */
    private void setupRecycler(){
        rvItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvItems.setNestedScrollingEnabled(false);
        rvItems.setHasFixedSize(true);
        historyAdapter = new OrderHistoryAdapter(getActivity(),this);
        rvItems.setAdapter(historyAdapter);
        rvItems.setLoadingListener(new OrderHistoryRefreshListener(this));
        liNoItem.setOnClickListener(new OrderHistoryRetryClickListener(this));
    }

    /**
     * If a request is already running, the pull indicator is stopped at once so it does not spin
     * without a request of its own; otherwise load-more is re-enabled, the list is emptied and
     * page 1 is fetched.
     */
    void refresh(){
        if(loading)
        { rvItems.refreshComplete(); return; }
        rvItems.setLoadingMoreEnabled(true);
        loading = true;
        historyAdapter.clear();
        historyAdapter.notifyDataSetChanged();
        page = 1;
        liNoItem.setVisibility(View.GONE);
        if(prgLoadingItem.getVisibility() == View.GONE)
            prgLoadingItem.setVisibility(View.VISIBLE);
        fetchHistory(true);
    }

    @Override
    public void onOrderClick(CardOrder item) {
        // Adds the card dialog over the activity's content view with an open transition and a
        // back-stack entry, so Back removes it.
        FragmentManager fm = getFragmentManager();
        cardInfoDialog cardDialog = cardInfoDialog.newInstance(item);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content,cardDialog)
                .addToBackStack(null).commit();
    }

    /**
     * While busy, only the load-more footer is stopped; otherwise the current page is fetched and
     * appended, and the progress bar appears only if the list is empty.
     */
    void loadMore(){
        if(loading)
        { rvItems.loadMoreComplete(); return; }
        loading=true;
        liNoItem.setVisibility(View.GONE);
        if(historyAdapter.getItemCount() == 0 && prgLoadingItem.getVisibility() == View.GONE)
            prgLoadingItem.setVisibility(View.VISIBLE);
        liNoItem.setVisibility(View.GONE);
        fetchHistory(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null)
            rootView = inflater.inflate(R.layout.load_item_layout, container, false);
        AppUtils.alwaysHideSoftInput(getActivity());
        ButterKnife.bind(this, rootView);
        setupRecycler();
        // Offline, the empty view is shown in place of the progress bar so the user can tap it to
        // retry.
        if(!AppUtils.isNetworkAvailable(getActivity())){
            liNoItem.setVisibility(View.VISIBLE);
            prgLoadingItem.setVisibility(View.GONE);
        } else{
            refresh();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
