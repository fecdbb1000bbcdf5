/*
 * Builds the recharge selection screen: onCreateView inflates the layout once, binds views through
 * butterknife and attaches the watchers. It then loads the current selection, which fills the
 * fields and the shared request. The arrow buttons move the selected index through
 * MyApplication.rechargeTypes and refresh everything derived from it. The coupon and gamer-ID
 * buttons validate the input first and then hand off to the host activity or to the API, and
 * callbacks later write the results back into this fragment's views.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityRechargeGame;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.dialogs.SupportLoadingDialog;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.DialogHelper;

import java.util.Locale;

/**
 * Shows the recharge entry picked by MyApplication.gamePaymentRequest.getSequence() from
 * MyApplication.rechargeTypes. It lets the user step through the list and keeps the gamer ID and
 * promo code in MyApplication.gamePaymentRequest.
 */
public class fragmentGameRechargeInfo extends Fragment {

    ImageView ivGoLeft;
    ImageView ivGoRight;
    TextView tvPrice;
    TextView tvGameType;
    TextView tvGamerID;
    TextView tvCouponDiscount;
    EditText etGamerID;
    EditText etPromoCode;
    Button btnCheckAccountID;

    /**
     * Inflated only on the first onCreateView and reused after that, so later calls bind the same
     * view tree again.
     */
    private View rootView = null;
    /**
     * The API client is fetched when the fragment is constructed and used for the gamer-tag
     * lookup.
     */
    API api = ApiClient.getApi();
    /**
     * Created anew in every onCreateView, so it must not be used before the view exists.
     */
    SupportLoadingDialog loadingDialog;



    /**
     * Needs ButterKnife.bind to have run first, because it dereferences etGamerID, etPromoCode and
     * tvCouponDiscount.
     */
    private void bindTextWatchers() {
        etGamerID.addTextChangedListener(new GamerIdWatcher(this));
        etPromoCode.addTextChangedListener(new PromoCodeWatcher(this));
        // Shows the starting discount; the cast requires the host activity to be an
        // activityRechargeGame.
        tvCouponDiscount.setText("" + ((activityRechargeGame) getActivity()).computeDiscount());
    }

    /**
     * Reads the selected index from the shared request, tints the arrows and fills the title and
     * price views. It then copies the selection into the request and refreshes the totals.
     */
    private void refreshGameInfo() {

        // With an empty list there is nothing to show, and rechargeTypes.get(sequence) below would
        // throw.
        if (MyApplication.rechargeTypes.size() == 0) {
            return;
        }

        // Must be a valid index into rechargeTypes, from 0 up to size - 1.
        int sequence = MyApplication.gamePaymentRequest.getSequence();


        // At index 0 goRight has nowhere to go, so its arrow is greyed; with 3 types, index 0
        // greys ivGoRight and leaves ivGoLeft coloured.
        if (sequence == 0) {
            ivGoRight.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grey_5), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            ivGoRight.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // At the last index goLeft has nowhere to go; with 3 types, index 2 greys ivGoLeft, and a
        // single-type list greys both arrows.
        if (sequence + 1 == MyApplication.rechargeTypes.size()) {
            ivGoLeft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grey_5), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            ivGoLeft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        //set game type
        tvGameType.setText(MyApplication.rechargeTypes.get(sequence).getTitle());

        //set price
        tvPrice.setText(String.format(Locale.US, getString(R.string.x_sdg), MyApplication.rechargeTypes.get(sequence).getPrice()));


        // The selected title, type and price are copied into gamePaymentRequest before
        // updateTotalPrice, so the total and the request use the new selection.
        MyApplication.gamePaymentRequest.setGameTitle(MyApplication.rechargeTypes.get(sequence).getTitle());
        MyApplication.gamePaymentRequest.setTypeId(MyApplication.rechargeTypes.get(sequence).getTypeId());
        MyApplication.gamePaymentRequest.setAmount(MyApplication.rechargeTypes.get(sequence).getPrice());

        ((activityRechargeGame) getActivity()).updateTotalPrice();


        //coupon discount
        tvCouponDiscount.setText("" + ((activityRechargeGame) getActivity()).computeDiscount());

    }



    /**
     * Moves to the next-higher index unless already at the last one, then redraws; with 3 types,
     * index 1 becomes 2, and a click at 2 does nothing.
     */
    void goLeft() {
        if (MyApplication.gamePaymentRequest.getSequence() + 1 == MyApplication.rechargeTypes.size()) {
            return;
        }
        MyApplication.gamePaymentRequest.setSequence(MyApplication.gamePaymentRequest.getSequence() + 1);
        refreshGameInfo();
    }




    /**
     * Moves to the next-lower index unless already at 0, then redraws; index 2 becomes 1, and a
     * click at 0 does nothing.
     */
    void goRight() {
        if (MyApplication.gamePaymentRequest.getSequence() == 0) {
            return;
        }
        MyApplication.gamePaymentRequest.setSequence(MyApplication.gamePaymentRequest.getSequence() - 1);
        refreshGameInfo();
    }


    /**
     * Rejects a promo code that is empty after trimming, and otherwise passes the trimmed code to
     * the activity, whose CouponCallback refreshes tvCouponDiscount.
     */
    void applyCoupon() {
        if (etPromoCode.getText().toString().trim().equalsIgnoreCase("")) {
            DialogHelper.showErrorDialog(getActivity(),R.string.kindly_enter_promo_code);
            return;
        }
        ((activityRechargeGame) getActivity()).applyCoupon(etPromoCode.getText().toString().trim(), new CouponCallback(this));
    }


    /**
     * Rejects an empty trimmed ID before showing any dialog, so no loading dialog is left open for
     * an input that was never sent.
     */
    void doCheckPubgGamerID() {
        if (etGamerID.getText().toString().trim().equalsIgnoreCase("")) {
            DialogHelper.showErrorDialog(getActivity(),R.string.kindly_enter_gamer_id);
            return;
        }

        // isAdded prevents showing the same dialog instance twice, and a failure to show is only
        // logged, so the request is still sent.
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(),getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Sends the current user's token with the trimmed ID, and GamerTagCallback later dismisses
        // the dialog and shows the result.
        api.getPubgGamerTag(MyApplication.currentUser.getToken(),etGamerID.getText().toString().trim()).enqueue(new GamerTagCallback(this));
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate only once; later calls return the same view instead of a new layout.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recharge_game_info, container, false);
        }

        // The soft keyboard is hidden before the views are bound.
        AppUtils.alwaysHideSoftInput(getActivity());


        //init butterknife
        ButterKnife.bind(this, rootView);

        //init loading dialog
        loadingDialog = new SupportLoadingDialog();
        // The loading dialog cannot be dismissed by the user, so only the callbacks close it.
        loadingDialog.setCancelable(false);

        //setup and init text watchers
        bindTextWatchers();


        // Setting these texts fires the watchers bound above, and they write the values back into
        // gamePaymentRequest.
        refreshGameInfo();
        // getGamerId and getCoupon are read after refreshGameInfo, which does not touch either
        // value.
        etGamerID.setText("" + MyApplication.gamePaymentRequest.getGamerId());
        etPromoCode.setText("" + MyApplication.gamePaymentRequest.getCoupon());



        // The check-account button applies only to PUBG requests and is removed from layout for
        // all others.
        if (!MyApplication.gamePaymentRequest.isPubg()) {
            //hide check account
            btnCheckAccountID.setVisibility(View.GONE);
        }



        // Returns the cached rootView, whether it was just inflated or kept from an earlier call.
        return rootView;
    }




}
