/*
 * Card purchase details screen showing the selected card's price, the card count and a promo code,
 * read from activityBuyCard.selectedCard and MyApplication.paymentRequest. Plus and minus change
 * the count and have activityBuyCard recompute the total. The apply button checks that the code is
 * not blank and passes it to activityBuyCard.applyCoupon. The inflated view is cached in rootView
 * and reused on later onCreateView calls.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityBuyCard;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.DialogHelper;

public class FragmentCardBuyInfo extends Fragment{
    private View rootView = null;

    TextView tvTicketPrice;
    TextView tvTotalAmount;

    EditText etPromoCode;

    private void setupViews(){
        int price = 0;
        // An offer price of 0 means none, so the card's price is shown. For example, price 100
        // with offer 80 shows 80, and with offer 0 shows 100.
        if (activityBuyCard.selectedCard.getOfferPrice() == 0)
            price = activityBuyCard.selectedCard.getPrice();
        else
            price = activityBuyCard.selectedCard.getOfferPrice();


        // card_price_x is a format string filled with the int price chosen above.
        tvTicketPrice.setText(String.format(
                            getString(R.string.card_price_x), price));


        etPromoCode.addTextChangedListener(new CardInfoWatcher(this));

    }

    void applyCoupon(){
        // Trimmed, so a code of only spaces counts as empty and shows the promo code error instead
        // of reaching the activity.
        String code = etPromoCode.getText().toString().trim();

        if (code.equalsIgnoreCase("")){
            DialogHelper.showErrorDialog(getActivity(), R.string.kindly_enter_promo_code);
            return;
        }
        ((activityBuyCard) getActivity()).applyCoupon(etPromoCode.getText().toString().trim());
    }




    // on button add
    void doAdd(){
        // The count lives in paymentRequest, so it survives this view being recreated.
        // activityBuyCard then recomputes the total from it.
        MyApplication.paymentRequest.setTotalCards(
                MyApplication.paymentRequest.getTotalCards() + 1
        );
        tvTotalAmount.setText(MyApplication.paymentRequest.getTotalCards() + "");
        ((activityBuyCard)getActivity()).updateTotalPrice();
    }

    void doMins(){
        // Stops at zero, so this button never takes the count below 0; at 0 a tap changes nothing
        // and the total is not recomputed.
        if (MyApplication.paymentRequest.getTotalCards() <= 0)
            return;


        MyApplication.paymentRequest.setTotalCards(
                MyApplication.paymentRequest.getTotalCards() -1
        );

        tvTotalAmount.setText( MyApplication.paymentRequest.getTotalCards() + "");
        ((activityBuyCard)getActivity()).updateTotalPrice();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached rootView is reused, but ButterKnife.bind still runs each time to point the
        // fields at it.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_card_buy_info, container, false);
        AppUtils.alwaysHideSoftInput(getActivity());

        ButterKnife.bind(this, rootView);

        setupViews();

        // Runs after setupViews so the count and coupon shown come from paymentRequest.
        tvTotalAmount.setText(MyApplication.paymentRequest.getTotalCards() + "");
        etPromoCode.setText(MyApplication.paymentRequest.getCoupon() + "");

        return rootView;
    }
}
