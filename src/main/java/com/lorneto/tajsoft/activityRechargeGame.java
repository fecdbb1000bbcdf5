/*
 * Drives a three-page recharge wizard. showStep swaps the page fragment into frame_content and
 * recolours the step indicators, while goNext and goBack move the currentStep index through steps.
 * The last page ends in a confirmation dialog. The payable total comes from the requested amount,
 * a tax chosen by payment method and the coupon field, and it is redrawn on every page change.
 * requestRecharge and applyCoupon post to the shared API behind one non-cancelable loading dialog,
 * with replies going to callback classes that receive this activity. A RECHARGE_CODE result opens
 * the request tracker.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.dialogs.LoadingDialog;
import com.lorneto.tajsoft.fragments.GameRecharge.FragmentGamePaymentMethods;
import com.lorneto.tajsoft.fragments.GameRecharge.fragmentGamePayment;
import com.lorneto.tajsoft.fragments.GameRecharge.fragmentGameRechargeInfo;
import com.lorneto.tajsoft.listeners.OnStringReady;
import com.lorneto.tajsoft.model.DeductInfo;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.Locale;

/**
 * Three-step recharge flow: coupon, payment method, then payment. Amounts, tax rules and every
 * value sent come from MyApplication.gamePaymentRequest and MyApplication.paymentSettings.
 */
public class activityRechargeGame extends BaseActivity {
    Toolbar toolbar;

    View vLineFirst;
    View vLineSecond;

    ImageView ivTickets;
    ImageView ivPaymentMethod;
    ImageView ivPayment;

    TextView tvTicket;
    TextView tvWorkshops;
    TextView tvPayment;
    TextView tvNextButton;
    TextView tvTotalPrice;

    LinearLayout llInfoPage;
    LinearLayout llPaymentMethodPage;
    LinearLayout llPaymentPage;

    LoadingDialog loadingDialog;

    /**
     * Request code matched in onActivityResult; only results carrying it open the tracker.
     */
    private final int RECHARGE_CODE = 765;
    API api = ApiClient.getApi(); // Initializing API
    Activity activity = this;

    /**
     * Coupon used by the price computations; null means no discount. For a percentage coupon,
     * computeTotal and computeDiscount may cap its amount at 100, which changes this object.
     */
    DeductInfo coupon = null;

    private enum Step {
        COUPON,
        PAYMENT_METHOD,
        PAYMENT
    }

    // Steps in the order they are shown
    Step steps[] = new Step[]{Step.COUPON, Step.PAYMENT_METHOD, Step.PAYMENT};
    /**
     * Index into steps, kept between 0 and steps.length - 1 by goNext and goBack. It starts at 0
     * to match the COUPON page that onCreate shows.
     */
    private int currentStep = 0;

    /**
     * Each call builds a new fragment for the step, so a page's state does not survive in a reused
     * fragment instance.
     */
    private void showStep(Step step) { // Show the step

        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction(); // Applying changes to view

        // All labels are whitened first; the matching branch then darkens only the current step's
        // label.
        resetTextColors();

        androidx.fragment.app.Fragment fragment = null; // Fragment will show

        // Matching by name while ignoring case works the same as comparing the enum constants,
        // because the three names differ.
        if (step.name().equalsIgnoreCase(Step.COUPON.name())) {
            tvNextButton.setText(getString(R.string.next_step));
            fragment = new fragmentGameRechargeInfo();

            tvTicket.setTextColor(getResources().getColor(R.color.grey_90));
            ivTickets.clearColorFilter();
            ivPaymentMethod.clearColorFilter();
            llInfoPage.setBackground(getResources().getDrawable(R.drawable.btn_rounded_red_filled));
            llPaymentMethodPage.setBackground(getResources().getDrawable(R.drawable.btn_rounded_grey_filled));
            vLineFirst.setBackgroundColor(getResources().getColor(R.color.grey_10));
            vLineSecond.setBackgroundColor(getResources().getColor(R.color.grey_10));
        } else if (step.name().equalsIgnoreCase(Step.PAYMENT_METHOD.name())) {
            tvNextButton.setText(getString(R.string.next_step));
            fragment = new FragmentGamePaymentMethods();

            // Going forward colours the first connector and greys the second, which also undoes
            // the PAYMENT page's colouring when the user steps back.
            vLineFirst.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            vLineSecond.setBackgroundColor(getResources().getColor(R.color.grey_10));

            ivTickets.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            ivPaymentMethod.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            ivPayment.clearColorFilter();
            llInfoPage.setBackground(getResources().getDrawable(R.drawable.btn_rounded_red_filled));
            llPaymentMethodPage.setBackground(getResources().getDrawable(R.drawable.btn_rounded_red_filled));
            llPaymentPage.setBackground(getResources().getDrawable(R.drawable.btn_rounded_grey_filled));
            tvWorkshops.setTextColor(getResources().getColor(R.color.grey_90));
        } else if (step.name().equalsIgnoreCase(Step.PAYMENT.name())) {
            // The last page relabels the button, because the next tap opens the recharge
            // confirmation instead of advancing.
            tvNextButton.setText(getString(R.string.recharge_game_account));
            fragment = new fragmentGamePayment();

            vLineSecond.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            ivPaymentMethod.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            ivPayment.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            llPaymentMethodPage.setBackground(getResources().getDrawable(R.drawable.btn_rounded_red_filled));
            llPaymentPage.setBackground(getResources().getDrawable(R.drawable.btn_rounded_red_filled));
            tvPayment.setTextColor(getResources().getColor(R.color.grey_90));
        }

        // Reached only when no branch matched. The transaction is then dropped without a commit,
        // and the price label is left as it was.
        if (fragment == null) return;

        transaction.replace(R.id.frame_content, fragment); // Data to view
        transaction.commit(); // Showing changes on view

        // The total is refreshed on every page change, so a coupon or payment method chosen on an
        // earlier page shows in the price.
        updateTotalPrice();
    }

    private void resetTextColors() {
        tvTicket.setTextColor(getResources().getColor(R.color.white));
        tvWorkshops.setTextColor(getResources().getColor(R.color.white));
        tvPayment.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Greys the second and third indicators once at startup; showStep turns them red as the user
     * reaches them.
     */
    private void resetStepColors() {
        llPaymentMethodPage.setBackground(getResources().getDrawable(R.drawable.btn_rounded_grey_filled));
        llPaymentPage.setBackground(getResources().getDrawable(R.drawable.btn_rounded_grey_filled));

        ivPaymentMethod.setColorFilter(getResources().getColor(R.color.grey_10), PorterDuff.Mode.SRC_ATOP);
        ivPayment.setColorFilter(getResources().getColor(R.color.grey_10), PorterDuff.Mode.SRC_ATOP);
    }

    private void setupToolbar() { // Showing Toolbar
        toolbar.setNavigationIcon(R.drawable.ic_close);
        // BlendModeColorFilter exists only from Android Q, so older versions use the PorterDuff
        // overload for the same grey tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            toolbar.getNavigationIcon().setColorFilter(new BlendModeColorFilter(AppUtils.getColor(this, R.color.grey_60), BlendMode.SRC_ATOP));
        else
            toolbar.getNavigationIcon().setColorFilter(AppUtils.getColor(this, R.color.grey_60), PorterDuff.Mode.SRC_ATOP);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppUtils.setStatusBarColor(this, android.R.color.white);
        AppUtils.setLightStatusBar(this);
    }

    public void updateTotalPrice() {
        // Locale.US keeps the digits and number format the same whatever the device language.
        tvTotalPrice.setText(String.format(Locale.US, getString(R.string.x_sdg), computeTotal()));
    }

    /**
     * Runs the same tax and coupon steps as computeTotal but returns only the deduction. For
     * example, 1000 with a 5 percent VISA tax becomes 1050, and a 10 percent coupon then returns
     * 105.
     */
    public int computeDiscount() {
        int totalAmount = MyApplication.gamePaymentRequest.getAmount(); // Getting the price amount from User choice
        int total = totalAmount;
        int taxVal;

        int discountAmount = 0;
        String taxType;

        // A zero amount returns before the payment method is read, and it writes 0 to the price
        // label as a side effect.
        if (totalAmount == 0) {
            tvTotalPrice.setText(String.format(Locale.US, getString(R.string.x_sdg), total));
            return 0;
        }

        // A null payment method would throw here, because switching on a String dereferences it.
        // Any method other than VISA or BANK_TRANSFER uses the wallet settings.
        switch (MyApplication.gamePaymentRequest.getPaymentMethod()) { // Getting the user choice for payment type
            case "VISA":
                taxVal = MyApplication.paymentSettings.getVisaValue();
                taxType = MyApplication.paymentSettings.getVisaType();
                break;
            case "BANK_TRANSFER":
                taxVal = MyApplication.paymentSettings.getBankValue();
                taxType = MyApplication.paymentSettings.getBankType();
                break;
            default:
                taxVal = MyApplication.paymentSettings.getWalletValue();
                taxType = MyApplication.paymentSettings.getWalletType();
                break;
        }

        if (taxVal > 0) { // Important: In our rule, the tax will NOT be applied if it is (0)
            // Any type other than "value", in any letter case, is treated as a percentage. A fixed
            // tax of 20 on 1000 gives 1020.
            if (taxType.equalsIgnoreCase("value")) { // If the count of tax is defined by value (amount)
                total += taxVal;
            } else { // Parsing the count of tax by percentage
                // Integer division truncates: 3 percent of 999 adds 2997 / 100 = 29. A rate of 150
                // is treated as 100 and doubles the total.
                total += ((taxVal > 100 ? 100 : taxVal) * total) / 100; // Important: Cannot calculate tax more than 100%.
            }
        }

        if (coupon != null) { // If user have coupon
            // Deduct type 0 is a fixed amount, clamped to the taxed total; any other type is a
            // percentage of that total.
            if (coupon.getDeductType() == 0) {
                if (coupon.getAmount() > total) {
                    discountAmount = total;
                } else {
                    discountAmount = coupon.getAmount();
                }
            } else { // Parsing the count of discount by percentage
                if (coupon.getAmount() > 100) { // Important: Cannot calculate discount more than 100%.
                    // The cap is written back into the coupon, so later computations also see 100.
                    coupon.setAmount(100);
                }
                discountAmount = ((coupon.getAmount() * total) / 100);
            }
        }

        if (discountAmount > total) { // Important: the total amount cannot be reduced by more than 100%.
            discountAmount = total;
        }

        return discountAmount;
    }

    /**
     * The base amount plus the method tax, minus the coupon deduction. For example, 1000 with a 5
     * percent tax becomes 1050. A fixed coupon of 2000 is clamped to 1050 and leaves 0, while a 10
     * percent coupon deducts 105 and leaves 945.
     */
    public int computeTotal() { // Calculating amount for payment
        int totalAmount = MyApplication.gamePaymentRequest.getAmount(); // Getting the price amount from User choice
        int total = totalAmount;
        int taxVal;

        int discountAmount = 0;

        String taxType;

        // The same zero return as in computeDiscount. When called from updateTotalPrice, the 0
        // written here is written again right after.
        if (totalAmount == 0) {
            tvTotalPrice.setText(String.format(Locale.US, getString(R.string.x_sdg), total));
            return 0;
        }

        switch (MyApplication.gamePaymentRequest.getPaymentMethod()) { // Getting the user choice for payment type
            case "VISA":
                taxVal = MyApplication.paymentSettings.getVisaValue();
                taxType = MyApplication.paymentSettings.getVisaType();
                break;
            case "BANK_TRANSFER":
                taxVal = MyApplication.paymentSettings.getBankValue();
                taxType = MyApplication.paymentSettings.getBankType();
                break;
            default:
                taxVal = MyApplication.paymentSettings.getWalletValue();
                taxType = MyApplication.paymentSettings.getWalletType();
                break;
        }

        if (taxVal > 0) { // Important: In our rule, the tax will NOT be applied if it is (0)
            if (taxType.equalsIgnoreCase("value")) { // If the count of tax is defined by value (amount)
                total += taxVal;
            } else { // Parsing the count of tax by percentage
                total += ((taxVal > 100 ? 100 : taxVal) * total) / 100; // Important: Cannot calculate tax more than 100%.
            }
        }

        if (coupon != null) { // If user have coupon
            if (coupon.getDeductType() == 0) {
                if (coupon.getAmount() > total) {
                    discountAmount = total;
                } else {
                    discountAmount = coupon.getAmount();
                }
            } else { // Parsing the count of discount by percentage
                if (coupon.getAmount() > 100) { // Important: Cannot calculate discount more than 100%.
                    coupon.setAmount(100);
                }
                discountAmount = ((coupon.getAmount() * total) / 100);
            }
        }

        if (discountAmount > total) { // Important: the total amount cannot be reduced by more than 100%.
            discountAmount = total;
        }

        // The deduction never exceeds total, so a non-negative taxed total cannot give a negative
        // result.
        return total - discountAmount;
    }

    /**
     * Returns the untaxed amount. Like the other price methods, it writes 0 to the price label
     * when the amount is zero.
     */
    public int getBasePrice() {
        int totalAmount = MyApplication.gamePaymentRequest.getAmount(); // Getting the price amount from User choice
        if (totalAmount == 0) {
            tvTotalPrice.setText(String.format(Locale.US, getString(R.string.x_sdg), totalAmount));
            return 0;
        }
        return totalAmount;
    }

    void goNext() { // go to a view

        // On the last page the button asks for confirmation instead of advancing. Both dialog
        // listeners receive this activity and act on the answer.
        if (currentStep == steps.length - 1) {
            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialog.setTitle(R.string.recharge_game_account);
            dialog.setMessage(R.string.are_you_sure_you_want_to_recharge_this_game);
            dialog.setPositiveButton(R.string.yes, new RechargeConfirmListener(this));
            dialog.setNeutralButton(R.string.no, new RechargeDismissListener(this));
            dialog.show();
        } else {
            currentStep++;
            showStep(steps[currentStep]);
        }
    }

    void goBack() { // Back to the previous view
        // From the first page, back leaves the wizard through the activity's back handling.
        if (currentStep < 1) {
            onBackPressed();
            return;
        }
        currentStep--;
        showStep(steps[currentStep]);
    }

    /**
     * Sends the signed-in user's token and every value held in MyApplication.gamePaymentRequest as
     * the pages filled it. The argument order must match the API method.
     */
    final void requestRecharge() { // Request recharge
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        api.requestGameRecharge(
                MyApplication.currentUser.getToken(),
                MyApplication.gamePaymentRequest.getBankId(),
                MyApplication.gamePaymentRequest.getGameId(),
                MyApplication.gamePaymentRequest.getTypeId(),
                MyApplication.gamePaymentRequest.getGamerId(),
                MyApplication.gamePaymentRequest.getPaymentMethod(),
                MyApplication.gamePaymentRequest.getCoupon(),
                MyApplication.gamePaymentRequest.getName(),
                MyApplication.gamePaymentRequest.getCardPin(),
                MyApplication.gamePaymentRequest.getCardPan(),
                MyApplication.gamePaymentRequest.getExpiryDate(),
                MyApplication.gamePaymentRequest.getTransferDate(),
                MyApplication.gamePaymentRequest.getTransferName(),
                MyApplication.gamePaymentRequest.getTransferPhoto(),
                MyApplication.gamePaymentRequest.getTransferAccountNo()).enqueue(new RechargePaymentCallback(this));
    }

    /**
     * Shows the loading dialog before the request is made. The result reaches the caller only
     * through the callback passed in.
     */
    public void applyCoupon(String coupon, OnStringReady callback) {
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The caller's callback is handed on with the reply to RechargeCouponCallback.
        api.checkCoupon(MyApplication.currentUser.getToken(), coupon).enqueue(new RechargeCouponCallback(this, callback));
    }

    /**
     * The amount extra is recomputed at call time from the coupon and payment method still in
     * memory. Every extra is sent as a string.
     */
    private void openRequestTracker(String reqid) {
        Intent i = new Intent(getApplicationContext(), activityRequestTracker.class);
        i.putExtra("trackerTitle", MyApplication.gamePaymentRequest.getGameTitle());
        i.putExtra("trackerAmount", computeTotal() + "");
        i.putExtra("reqid", reqid + "");
        i.putExtra("request_type", "GAME_RECHARGE");
        i.putExtra("currentStatus", "PAYMENT_APPROVAL");
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RECHARGE_CODE:
                if (resultCode == RESULT_OK) { // User paid and successful payment
                    // Reads reqid with a default of "0". On success, data and its extras must not
                    // be null, or this line throws.
                    openRequestTracker(data.getExtras().getString("reqid", "0"));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_game_account);
        // Binding must come before setupToolbar and showStep, which use the bound views.
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);

        setupToolbar();

        resetStepColors();
        // Shows the first enum constant, COUPON, which matches the starting currentStep of 0.
        showStep(Step.values()[0]);
    }
}
