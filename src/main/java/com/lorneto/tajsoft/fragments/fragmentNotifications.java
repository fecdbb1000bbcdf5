/*
 * Shows the user's notifications in a paged pull-to-refresh list and opens a dialog activity for
 * the tapped one. onCreateView inflates the shared list layout once, binds views, sets up the
 * recycler, and starts a refresh only when a network is available. refresh and loadMore share the
 * loading flag and the page counter, and both go through fetchNotifications, whose callback is
 * told whether the result replaces or extends the list.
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
import com.lorneto.tajsoft.activities.activityDialog;
import com.lorneto.tajsoft.adapter.NotificationAdapter;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.NotificationListResponse;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;
import com.lorneto.tajsoft.listeners.OnNotificationClick;
import com.lorneto.tajsoft.model.Notification;
import com.lorneto.tajsoft.util.AppUtils;

import retrofit2.Call;

public class fragmentNotifications extends Fragment implements OnNotificationClick {

    XRecyclerView rvItems;
    LinearLayout liNoItem;
    ProgressBar prgLoadingItem;

    NotificationAdapter adapter;
    /**
     * Most recent request; each fetch overwrites it.
     */
    Call<NotificationListResponse> call;
    View rootView;

    private final String TAG = fragmentNotifications.class.getSimpleName();
    /**
     * While set, refresh and loadMore return immediately, so a second request never starts on top
     * of one in progress.
     */
    boolean loading;

    /**
     * Page sent with each request; refresh resets it to 1, so the starting 0 is sent only if
     * loadMore runs before any refresh.
     */
    int page = 0;


    private void setupRecycler() {
        adapter = new NotificationAdapter(getActivity(), this);
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity());
        rvItems.setLayoutManager(linearManager);
        rvItems.setAdapter(adapter);
        // Pull-to-refresh and load-more events reach this fragment through
        // NotificationsRefreshListener.
        rvItems.setLoadingListener(new NotificationsRefreshListener(this));
    }

    /**
     * Restarts from page 1: hides the empty view and the list, clears the adapter, shows the
     * progress bar and fetches with isRefresh true.
     */
    void refresh() {
        if(loading)
        {
            return;
        }
        loading=true;
        page = 1;
        liNoItem.setVisibility(View.GONE);
        if (prgLoadingItem.getVisibility() == View.GONE)
            prgLoadingItem.setVisibility(View.VISIBLE);
        rvItems.setVisibility(View.GONE);
        adapter.clear();
        fetchNotifications(true);
    }

    @Override
    public void onNotificationClick(Notification item) {
        // getPicture must not return null, because equalsIgnoreCase is called on it; a picture
        // named no_img.png in any letter case is passed on as an empty string.
        Intent intent = new Intent(getActivity(), activityDialog.class);
        intent.putExtra("title",item.getTitle());
        intent.putExtra("content",item.getContent());
        intent.putExtra("picture",(item.getPicture().equalsIgnoreCase("no_img.png") ? "" : item.getPicture()));
        intent.putExtra("dateadd",item.getDate());
        startActivity(intent);
    }

    /**
     * Sends the current user's token and the current page; this method does not change the page
     * counter.
     */
    void fetchNotifications(boolean isRefresh){
        call = ApiClient.getApi().getNotifications(MyApplication.getCurrentUser().getToken(), page);
        call.enqueue(new NotificationsCallback(this, isRefresh));
    }

    /**
     * Fetches without clearing the list; the progress bar appears only while the list is empty so
     * it does not cover rows already shown.
     */
    void loadMore() {
        if(loading)
        {
            return;
        }
        loading=true;
        if (adapter.getItemCount() == 0 && prgLoadingItem.getVisibility() == View.GONE)
            prgLoadingItem.setVisibility(View.VISIBLE);
        liNoItem.setVisibility(View.GONE);
        fetchNotifications(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null)
            rootView = inflater.inflate(R.layout.load_item_layout, container, false);

        AppUtils.alwaysHideSoftInput(getActivity());
        ButterKnife.bind(this, rootView);
        setupRecycler();
        // When offline, the progress bar is hidden and no request is made.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            prgLoadingItem.setVisibility(View.GONE);
        } else
            refresh();

        return rootView;
    }


}
