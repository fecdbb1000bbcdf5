/*
 * Screen showing the user's balance, with links to the balance history and to recharge methods.
 * Each onCreateView shows the cached balance rounded to two places, then asks Firebase for the
 * instance id; on success InstanceIdSuccessListener calls fetchUserInfo, which sends the Firebase
 * token and the session token and passes the reply to BalanceCallback. The view is inflated once
 * and reused, and the page title is set on creation and whenever the fragment is shown again.
 */
package com.lorneto.tajsoft.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.dialogs.LoadingDialog;
import com.lorneto.tajsoft.fragments.AccountRecharge.fragmentRechargeMethods;
import com.lorneto.tajsoft.util.AppUtils;

public class fragmentBalance extends Fragment {

    /**
     * Kept across onCreateView calls, so returning to this fragment reuses the same view tree.
     */
    View rootView;
    TextView tvBalance;

    LoadingDialog progressDialog;

    activityMain activity;

    private void selectBalanceTab() {

        activity.setPageTitle(11);
    }

    /**
     * token is the Firebase instance-id token; the second argument is the logged-in user's session
     * token.
     */
    final void fetchUserInfo(String token) {
        ApiClient.getApi().getUserInfo(token, MyApplication.currentUser.getToken())
                .enqueue(new BalanceCallback(this));
    }

    void doBalanceHistory() {
        // Both navigation methods are invoked by the row clicks wired in
        // fragmentBalance_ViewBinding; history passes false as the last argument and recharge
        // passes true.
        AppUtils.showFragmentAnimated((activityMain) getActivity(), new fragmentBalanceHistory(), this, false);
    }

    void doRequestRecharge() {
        AppUtils.showFragmentAnimated((activityMain) getActivity(), new fragmentRechargeMethods(), this, true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_balance, container, false);
        }
        // Binding runs on every onCreateView, even when rootView is reused, so tvBalance and the
        // click targets are set each time.
        ButterKnife.bind(this, rootView);

        // A new non-cancelable LoadingDialog is created on each onCreateView; nothing here shows
        // it.
        progressDialog = new LoadingDialog();
        progressDialog.setCancelable(false);

        activity = (activityMain) getActivity();

        // The number shown comes from the cached current user, rounded by AppUtils.roundDouble to
        // two places and inserted as a string into x_sdg_str.
        tvBalance.setText(String.format(getString(R.string.x_sdg_str), AppUtils.roundDouble(MyApplication.currentUser.getBalance(), 2) + ""));
        // The Firebase lookup is asynchronous, so the view is returned before fetchUserInfo runs.
        Task<InstanceIdResult> instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();

        instanceIdTask.addOnFailureListener(new InstanceIdFailureListener(this));

        instanceIdTask.addOnSuccessListener(new InstanceIdSuccessListener(this));

        selectBalanceTab();

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            try {
                // The title is reset only when the fragment becomes visible again; an exception
                // here is printed instead of thrown.
                selectBalanceTab();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
