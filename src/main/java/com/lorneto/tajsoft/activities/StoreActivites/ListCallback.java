/*
 * Handles the wallet items reply. On failure it hides the progress view and, when the category has
 * an account charge, falls back to the activity's subItems. It shows the empty view if the adapter
 * is still empty, and an error dialog unless the call was cancelled. On success it may prepend a
 * recharge entry and compares the server's minimum and latest versions with a local value of 2. It
 * then either fills the adapter or shows the empty view.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

import android.content.Intent;
import android.view.View;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityForceUpdate;
import com.lorneto.tajsoft.connections.response.WalletItemsResponse;
import com.lorneto.tajsoft.model.SubItem;
import com.lorneto.tajsoft.util.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ListCallback implements Callback<WalletItemsResponse> {

    final activitySubCat activity;

    ListCallback(activitySubCat activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<WalletItemsResponse> call, Throwable t) {

        activity.prgLoadingItem.setVisibility(View.GONE);

        if (activity.catInfo.hasAccountCharge())
            activity.itemAdapter.setItems(activity.subItems);

        if (activity.itemAdapter.getItemCount() == 0) {
            activity.liNoItem.setVisibility(View.VISIBLE);
        }

        t.printStackTrace();

        if (!call.isCanceled()) DialogHelper.showErrorDialog(activity, "Error: " + t.getMessage());

    }

    @Override
    public void onResponse(Call<WalletItemsResponse> call, Response<WalletItemsResponse> response) {
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }


        WalletItemsResponse walletItemsResponse = response.body();
        activity.prgLoadingItem.setVisibility(View.GONE);

        if (activity.catInfo.hasAccountCharge()) {

            // This added first entry has subId -1 and the recharge label. It is added before the
            // error check, so it counts in both size checks below and makes the list non-empty.
            SubItem item = new SubItem();
            item.setSubId(-1);
            item.setSubTitle(activity.getString(R.string.recharge_game_account));
            walletItemsResponse.getItems().add(0, item);

        }

        if (!walletItemsResponse.error) {

            int pastVersion = 2;
            int minVersion = walletItemsResponse.getMinVersion();

            // Example: a minVersion of 3 exceeds 2, so the force-update screen opens and this
            // activity finishes before any items are set.
            if (pastVersion < minVersion) {

                activity.startActivity(new Intent(activity, activityForceUpdate.class));
                activity.finish();
                return;
            }

            if (walletItemsResponse.getItems().size() != 0) {

                activity.itemAdapter.setItems(walletItemsResponse.getItems());

                int latestVersion = walletItemsResponse.getLatestVersion();
                // A latest version above 2 only reveals the update banner; the items are still
                // shown.
                if (pastVersion < latestVersion) {
                    activity.llNewUpdate.setVisibility(View.VISIBLE);
                }

            } else {
                activity.liNoItem.setVisibility(View.VISIBLE);
            }
        } else {

            if (walletItemsResponse.getItems().size() != 0) {
                activity.itemAdapter.setItems(walletItemsResponse.getItems());
            } else {
                activity.liNoItem.setVisibility(View.VISIBLE);
            }
        }
    }
}
