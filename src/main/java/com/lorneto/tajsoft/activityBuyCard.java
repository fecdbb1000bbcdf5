/*
 * Runs a card purchase as a three-step wizard, swapping one fragment per step into frame_content
 * and recolouring the step indicators to show progress. The order lives in the shared
 * MyApplication.paymentRequest; the price methods derive totals from it, selectedCard and
 * MyApplication.paymentSettings, and every step change rewrites the displayed total. Coupon
 * checks, card reloads and the final purchase go through the Retrofit API, each with a callback
 * that receives this activity. onCreate must set selectedCard before the first step is shown,
 * because pricing reads it.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.dialogs.LoadingDialog;
import com.lorneto.tajsoft.fragments.BuyCard.FragmentCardBuyInfo;
import com.lorneto.tajsoft.fragments.BuyCard.FragmentPayment;
import com.lorneto.tajsoft.fragments.BuyCard.FragmentPaymentMethods;
import com.lorneto.tajsoft.model.DeductInfo;
import com.lorneto.tajsoft.model.GameCard;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.Locale;

/**
 * Three-step card purchase of coupon, payment method and payment; the last step asks for
 * confirmation before the order built from MyApplication.paymentRequest is sent.
 */
public class activityBuyCard extends BaseActivity {
    /**
     * Static, so it is shared across instances; onCreate sets it from the cardInfo extra, and
     * every price method reads it.
     */
    public static GameCard selectedCard;
    /**
     * Progress dialog shown before each API request; the isAdded checks keep it from being shown
     * twice.
     */
    LoadingDialog loadingDialog;
    Toolbar toolbar;
    ImageView ivTickets;
    ImageView ivPaymentMethod;
    ImageView ivPayment;
    TextView tvTicket;
    TextView tvWorkshops;
    TextView tvPayment;
    TextView tvTotalPrice;
    TextView tvNextButton;
    View vLineFirst;
    View vLineSecond;

    /**
     * The order of the steps array, not this declaration, sets the wizard flow; showStep matches a
     * step by its name.
     */
    private enum BuyCardStep {
        COUPON,
        PAYMENT_METHOD,
        PAYMENT
    }

    /**
     * onActivityResult acts only on this code and passes results with any other code to the
     * superclass.
     */
    private final int REQUEST_CODE = 765;

    API api;
    Activity activity;
    /**
     * Null means no coupon and no discount; the price methods apply it after the payment fee has
     * been added.
     */
    DeductInfo appliedCoupon;

    BuyCardStep steps[];
    /**
     * Index into steps of the step on screen; goNext and goBack keep it within 0 to steps.length -
     * 1.
     */
    private int stepIndex;

    /**
     * Set up at construction, before onCreate, so the wizard always starts at COUPON with no
     * coupon applied.
     */
    public activityBuyCard() {
        api = ApiClient.getApi();
        activity = this;
        appliedCoupon = null;
        steps = new BuyCardStep[]{
                BuyCardStep.COUPON,
                BuyCardStep.PAYMENT_METHOD,
                BuyCardStep.PAYMENT,
        };
        stepIndex = 0;
    }

    /**
     * Turns every step label grey_60, then for the given step sets the button text, builds a new
     * fragment and marks the step as current: its label turns grey_90, its icon loses its filter,
     * and the previous icon and connecting line turn colorPrimary. For example, PAYMENT colours
     * vLineSecond and the payment-method icon and labels the button buy_card.
     */
    private void showStep(BuyCardStep step) {
        androidx.fragment.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        androidx.fragment.app.Fragment frag = null;
        this.resetStepTextColors();
        if (step.name().equalsIgnoreCase(BuyCardStep.COUPON.name())) {
            this.tvNextButton.setText(this.getString(R.string.next_step));
            frag = new FragmentCardBuyInfo();
            this.tvTicket.setTextColor(this.getResources().getColor(R.color.grey_90));
            this.ivTickets.clearColorFilter();
        } else if (step.name().equalsIgnoreCase(BuyCardStep.PAYMENT_METHOD.name())) {
            this.tvNextButton.setText(this.getString(R.string.next_step));
            frag = new FragmentPaymentMethods();
            this.vLineFirst.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            this.ivTickets.setColorFilter(this.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            this.ivPaymentMethod.clearColorFilter();
            tvWorkshops.setTextColor(this.getResources().getColor(R.color.grey_90));
        } else if (step.name().equalsIgnoreCase(BuyCardStep.PAYMENT.name())) {
            this.tvNextButton.setText(this.getString(R.string.buy_card));
            frag = new FragmentPayment();
            this.vLineSecond.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            this.ivPaymentMethod.setColorFilter(this.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            this.ivPayment.clearColorFilter();
            tvPayment.setTextColor(this.getResources().getColor(R.color.grey_90));
        }

        // Each of the three enum values sets frag, so the replace and the price refresh run on
        // every call.
        if (frag != null) {
            transaction.replace(R.id.frame_content, frag);
            transaction.commit();
            this.updateTotalPrice();
        }
    }

    /**
     * Every order field comes from paymentRequest; BuyCardPaymentCallback receives the reply.
     */
    final void buyCard() {
        // The dialog is shown only if not already added; an exception from show is printed and the
        // request is still sent.
        if (!this.loadingDialog.isAdded()) {
            try {
                this.loadingDialog.show(this.getFragmentManager(), this.getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every field is read at send time, so values set on earlier steps are included; the token
        // comes from MyApplication.currentUser.
        this.api.buyCard(MyApplication.currentUser.getToken(), MyApplication.paymentRequest.getBankId(), MyApplication.paymentRequest.getCardId(), MyApplication.paymentRequest.getTotalCards(), MyApplication.paymentRequest.getPaymentMethod(), MyApplication.paymentRequest.getCoupon(), MyApplication.paymentRequest.getName(), MyApplication.paymentRequest.getCardPin(), MyApplication.paymentRequest.getCardPan(), MyApplication.paymentRequest.getExpiryDate(), MyApplication.paymentRequest.getTransferDate(), MyApplication.paymentRequest.getTransferName(), MyApplication.paymentRequest.getTransferPhoto(), MyApplication.paymentRequest.getTransferAccountNo()).enqueue(new BuyCardPaymentCallback(this));
    }

    /**
     * Tints the two later step icons grey_10 so that only the first step looks active when the
     * wizard opens.
     */
    private void resetPaymentIcons() {
        this.ivPaymentMethod.setColorFilter(this.getResources().getColor(R.color.grey_10), PorterDuff.Mode.SRC_ATOP);
        this.ivPayment.setColorFilter(this.getResources().getColor(R.color.grey_10), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Reloads card data for the given timestamp and hands the reply to BuyCardCardsCallback, with
     * the same loading-dialog guard as buyCard.
     */
    private void loadCardsByTimestamp(String timeStamp) {
        if (!this.loadingDialog.isAdded()) {
            try {
                this.loadingDialog.show(this.getFragmentManager(), this.getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.api.getCardsByTimestamp(MyApplication.currentUser.getToken(), timeStamp).enqueue(new BuyCardCardsCallback(this));
    }

    /**
     * Uses a close icon tinted grey_60 as the up button; API 29 and above take a
     * BlendModeColorFilter, older versions the PorterDuff overload.
     */
    private void setupToolbar() {
        this.toolbar.setNavigationIcon(R.drawable.ic_close);
        if (Build.VERSION.SDK_INT >= 29) {
            this.toolbar.getNavigationIcon().setColorFilter(new BlendModeColorFilter(AppUtils.getColor(this, R.color.grey_60), BlendMode.SRC_ATOP));
        } else {
            this.toolbar.getNavigationIcon().setColorFilter(AppUtils.getColor(this, R.color.grey_60), PorterDuff.Mode.SRC_ATOP);
        }

        this.setSupportActionBar(this.toolbar);
        // The title is cleared so that only the navigation icon shows.
        this.getSupportActionBar().setTitle(null);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.setStatusBarColor(this, android.R.color.white);
        AppUtils.setLightStatusBar(this);
    }

    private void resetStepTextColors() {
        this.tvTicket.setTextColor(this.getResources().getColor(R.color.grey_60));
        this.tvWorkshops.setTextColor(this.getResources().getColor(R.color.grey_60));
        this.tvPayment.setTextColor(this.getResources().getColor(R.color.grey_60));
    }

    public void updateTotalPrice() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        this.tvTotalPrice.setText(String.format(Locale.US, this.getString(R.string.x_sdg), this.computeFinalPrice()));
    }

    /**
     * Repeats the pricing in computeFinalPrice but returns only the coupon discount, capped at the
     * fee-inclusive total. It returns 0 when no cards are chosen or the base cost is 0, and writes
     * 0 into tvTotalPrice in those cases. For example, a base of 600 with a 5 percent fee gives
     * 630, and a percentage coupon of 10 then gives 63.
     */
    public int computeDiscount() {
        String paymentMethod;
        int methodIndex;
        int totalCost = 0;
        int discount = 0;
        if (MyApplication.paymentRequest.getTotalCards() == 0) {
            this.tvTotalPrice.setText(String.format(Locale.US, this.getString(R.string.x_sdg), totalCost));
            return 0;
        } else {
            // An offerPrice of 0 means the regular price is used; price 200, offer 0 and 3 cards
            // give 600.
            totalCost = 0 + ((selectedCard.getOfferPrice() == 0 ? selectedCard.getPrice() : selectedCard.getOfferPrice())) * MyApplication.paymentRequest.getTotalCards();
            if (totalCost == 0) {
                this.tvTotalPrice.setText(String.format(Locale.US, this.getString(R.string.x_sdg), totalCost));
                return 0;
            } else {
                paymentMethod = MyApplication.paymentRequest.getPaymentMethod();
                methodIndex = -1;
                // Each hash case is confirmed by equals, so only the exact strings VISA and
                // BANK_TRANSFER set an index; any other method stays at -1 and gets the wallet fee
                // settings.
                switch (paymentMethod.hashCode()) {
                    case -512156018:
                        if (paymentMethod.equals("BANK_TRANSFER")) {
                            methodIndex = 2;
                        }
                        break;
                    case 2634817:
                        if (paymentMethod.equals("VISA")) {
                            methodIndex = 1;
                        }
                        break;
                    default:
                        break;
                }

                int fee;
                String feeType;
                // Index 1 takes the Visa settings, 2 the bank settings, and anything else the
                // wallet settings.
                if (methodIndex != 1) {
                    if (methodIndex != 2) {
                        fee = MyApplication.paymentSettings.getWalletValue();
                        feeType = MyApplication.paymentSettings.getWalletType();
                    } else {
                        fee = MyApplication.paymentSettings.getBankValue();
                        feeType = MyApplication.paymentSettings.getBankType();
                    }
                } else {
                    fee = MyApplication.paymentSettings.getVisaValue();
                    feeType = MyApplication.paymentSettings.getVisaType();
                }

                // a fee of type "value" is a fixed amount, otherwise a percentage capped at 100
                if (fee > 0) {
                    if (!feeType.equalsIgnoreCase("value")) {
                        if (fee > 100) {
                            fee = 100;
                        }
                        // Integer division truncates: a fee of 3 on a total of 250 gives 750 / 100
                        // = 7.
                        fee = fee * totalCost / 100;
                    }

                    totalCost += fee;
                }

                // Deduct type 0 is a fixed amount capped at the total; any other type is a
                // percentage, and the stored coupon amount itself is lowered to 100 when it is
                // higher.
                if (this.appliedCoupon != null) {
                    if (this.appliedCoupon.getDeductType() == 0) {
                        discount = this.appliedCoupon.getAmount() > totalCost ? totalCost : this.appliedCoupon.getAmount();
                    } else {
                        if (this.appliedCoupon.getAmount() > 100) {
                            this.appliedCoupon.setAmount(100);
                        }

                        discount = this.appliedCoupon.getAmount() * totalCost / 100;
                    }
                }

                return discount <= totalCost ? discount : totalCost;
            }
        }
    }

    /**
     * Base cost plus the payment-method fee minus the coupon discount, never below 0. For example,
     * price 200 and 3 cards give 600; a VISA fee of 5 that is not of type value adds 30, giving
     * 630; a deduct-type-0 coupon of 100 leaves 530, while a percentage coupon of 10 would leave
     * 630 - 63 = 567.
     */
    public int computeFinalPrice() {
        String paymentMethod;
        int methodIndex;
        int totalCost = 0;
        int discount = 0;
        if (MyApplication.paymentRequest.getTotalCards() == 0) {
            // With no cards the label is set to 0 here as well as by updateTotalPrice.
            this.tvTotalPrice.setText(String.format(Locale.US, this.getString(R.string.x_sdg), totalCost));
            return 0;
        } else {
            totalCost = 0 + ((selectedCard.getOfferPrice() == 0 ? selectedCard.getPrice() : selectedCard.getOfferPrice())) * MyApplication.paymentRequest.getTotalCards();
            // There is no early return for a zero base cost here, so a value-type fee can still
            // make the total positive.
            paymentMethod = MyApplication.paymentRequest.getPaymentMethod();
            methodIndex = -1;
            switch (paymentMethod.hashCode()) {
                case -512156018:
                    if (paymentMethod.equals("BANK_TRANSFER")) {
                        methodIndex = 2;
                    }
                    break;
                case 2634817:
                    if (paymentMethod.equals("VISA")) {
                        methodIndex = 1;
                    }
                    break;
                default:
                    break;
            }

            int fee;
            String feeType;
            if (methodIndex != 1) {
                if (methodIndex != 2) {
                    fee = MyApplication.paymentSettings.getWalletValue();
                    feeType = MyApplication.paymentSettings.getWalletType();
                } else {
                    fee = MyApplication.paymentSettings.getBankValue();
                    feeType = MyApplication.paymentSettings.getBankType();
                }
            } else {
                fee = MyApplication.paymentSettings.getVisaValue();
                feeType = MyApplication.paymentSettings.getVisaType();
            }

            // a fee of type "value" is a fixed amount, otherwise a percentage capped at 100
            if (fee > 0) {
                if (!feeType.equalsIgnoreCase("value")) {
                    if (fee > 100) {
                        fee = 100;
                    }
                    fee = fee * totalCost / 100;
                }

                totalCost += fee;
            }

            if (this.appliedCoupon != null) {
                if (this.appliedCoupon.getDeductType() == 0) {
                    discount = this.appliedCoupon.getAmount() > totalCost ? totalCost : this.appliedCoupon.getAmount();
                } else {
                    if (this.appliedCoupon.getAmount() > 100) {
                        this.appliedCoupon.setAmount(100);
                    }

                    discount = this.appliedCoupon.getAmount() * totalCost / 100;
                }
            }

            // Keeps the result at 0 or above whatever the coupon produced.
            if (discount > totalCost) {
                discount = totalCost;
            }

            return totalCost - discount;
        }
    }

    /**
     * Card price times count, before any fee or coupon, using the same offer-price rule; 0 when no
     * cards are chosen.
     */
    public int computeBasePrice() {
        int totalCost = 0;
        if (MyApplication.paymentRequest.getTotalCards() == 0) {
            return 0;
        } else {
            totalCost = 0 + ((selectedCard.getOfferPrice() == 0 ? selectedCard.getPrice() : selectedCard.getOfferPrice())) * MyApplication.paymentRequest.getTotalCards();
            return totalCost;
        }
    }

    public void applyCoupon(String couponCode) {
        if (!this.loadingDialog.isAdded()) {
            try {
                this.loadingDialog.show(this.getFragmentManager(), this.getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The code goes to the coupon check and BuyCardCouponCallback handles the reply; the
        // loading-dialog guard is the same as in buyCard.
        this.api.checkCoupon(MyApplication.currentUser.getToken(), couponCode).enqueue(new BuyCardCouponCallback(this));
    }

    void goBack() {
        // At the first step this leaves the screen through onBackPressed; otherwise it steps back
        // one and redraws that step.
        if (this.stepIndex < 1) {
            this.onBackPressed();
        } else {
            --this.stepIndex;
            this.showStep(this.steps[this.stepIndex]);
        }
    }

    void goNext() {
        // On the last step a confirmation dialog opens instead of advancing; yes goes to
        // BuyCardConfirmListener and the neutral no button to BuyCardDismissListener.
        if (this.stepIndex == this.steps.length - 1) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.buy_card);
            alertDialog.setMessage(R.string.are_you_sure_you_want_to_buy_this_card);
            alertDialog.setPositiveButton(R.string.yes, new BuyCardConfirmListener(this));
            alertDialog.setNeutralButton(R.string.no, new BuyCardDismissListener(this));
            alertDialog.show();
        } else {
            ++this.stepIndex;
            this.showStep(this.steps[this.stepIndex]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to REQUEST_CODE reloads cards, using the timestamp extra or, when
        // it is absent, the current Unix time in seconds as a string.
        if (requestCode != this.REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            this.loadCardsByTimestamp(data.getExtras().getString("timestamp", "" + System.currentTimeMillis() / 1000L));
        }
    }

    /**
     * The order of steps matters: the layout is set before ButterKnife binds to it, selectedCard
     * is read before its id goes into paymentRequest, and showStep comes last because it prices
     * the order from selectedCard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_buy_card);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog();
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog.
        loadingDialog.setCancelable(false);
        selectedCard = (GameCard) this.getIntent().getSerializableExtra("cardInfo");
        this.setupToolbar();
        // Greys the later step icons before the first step is drawn, since showStep for COUPON
        // clears only the ticket icon's filter.
        this.resetPaymentIcons();
        MyApplication.paymentRequest.setCardId(selectedCard.getCardId());
        this.showStep(BuyCardStep.COUPON);
    }
}
