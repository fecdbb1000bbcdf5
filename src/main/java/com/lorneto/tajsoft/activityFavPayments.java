package com.lorneto.tajsoft;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.fragments.FavPaymentMethod.FragmentFavPayment;
import com.lorneto.tajsoft.fragments.FavPaymentMethod.FragmentFavPaymentMethods;
import com.lorneto.tajsoft.util.AppUtils;

/**
 * Two-step flow: pick a payment method, then show payment info; next on the last step closes the
 * screen.
 */
public class activityFavPayments extends BaseActivity {

    Toolbar toolbar;
    View vLineFirst;

    ImageView ivPaymentMethod;
    ImageView ivPayment;
    TextView tvPaymentMethod;
    TextView tvPayment;

    TextView tvNextButton;

    /**
     * stepIndex indexes this array, so it stays within 0..1 and the order here is the order the
     * steps are shown in.
     */
    PaymentStep[] steps = new PaymentStep[]{PaymentStep.PAYMENT_METHOD, PaymentStep.PAYMENT_INFO};
    private int stepIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_payment);
        ButterKnife.bind(this);

        setupToolbar();
        tintIcons();

        /// set now first step
        showStep(PaymentStep.PAYMENT_METHOD);
    }

    /**
     * shows a step according to {@link PaymentStep} enum instance
     *
     * @param step instance of the wanted step
     */
    private void showStep(PaymentStep step) {
        Fragment fragment = null;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Both labels go grey first; the branch below then darkens only the label of the step
        // being shown.
        resetTabColors();
        // Comparing names matches exactly the same constant that an identity comparison would.
        if (step.name().equalsIgnoreCase(PaymentStep.PAYMENT_METHOD.name())) {
            tvNextButton.setText(getString(R.string.next_step));
            fragment = new FragmentFavPaymentMethods();
            vLineFirst.setBackgroundColor(getResources().getColor(R.color.grey_20));
            // colorization
            ivPayment.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            ivPaymentMethod.clearColorFilter();
            tvPaymentMethod.setTextColor(getResources().getColor(R.color.grey_90));

        } else if (step.name().equalsIgnoreCase(PaymentStep.PAYMENT_INFO.name())) {
            tvNextButton.setText(getString(R.string.close));
            fragment = new FragmentFavPayment();
            vLineFirst.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            /// Colorization
            ivPaymentMethod.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            ivPayment.clearColorFilter();
            tvPayment.setTextColor(getResources().getColor(R.color.grey_90));
        }

        // Never taken for the two current steps; a new enum constant without a branch would leave
        // the current fragment in place.
        if (fragment == null) return;
        transaction.replace(R.id.frame_content, fragment);
        transaction.commit();

    }

    /**
     * tints both step icons with the light grey color
     */
    private void tintIcons() {
        // Both icons start light grey; showStep then recolours them for the current step.
        ivPaymentMethod.setColorFilter(getResources().getColor(R.color.grey_10), PorterDuff.Mode.SRC_ATOP);
        ivPayment.setColorFilter(getResources().getColor(R.color.grey_10), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * setup the toolbar with this screen
     */
    private void setupToolbar() {
        /// set close icon instead of going back icon and colorize it properly
        toolbar.setNavigationIcon(R.drawable.ic_close);
        // From Q on the BlendMode filter is used; older versions fall back to the PorterDuff
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            toolbar.getNavigationIcon().setColorFilter(new BlendModeColorFilter(AppUtils.getColor(activityFavPayments.this, R.color.grey_60), BlendMode.SRC_ATOP));
        } else {
            toolbar.getNavigationIcon().setColorFilter(AppUtils.getColor(this, R.color.grey_60), PorterDuff.Mode.SRC_ATOP);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.setStatusBarColor(this, android.R.color.white);
        AppUtils.setLightStatusBar(this);
    }

    /**
     * reset all items of the tab colors back to the normal color
     */
    private void resetTabColors() {
        tvPaymentMethod.setTextColor(getResources().getColor(R.color.grey_20));
        tvPayment.setTextColor(getResources().getColor(R.color.grey_20));
    }

    /**
     * here we handles click event on previous button,
     * defining step logic and set tab images and colors
     */
    void goBack() {
        // On the first step, previous leaves the screen instead of moving the index below 0.
        if (stepIndex < 1) {
            onBackPressed();
            return;
        }
        stepIndex--;
        showStep(steps[stepIndex]);
    }

    /**
     * here we handles click event on next button, defining step logic and set tab images and colors
     */
    void goNext() {
        // On the last step next finishes the activity, so the index never passes steps.length - 1;
        // with 2 steps, next at index 1 closes.
        if (stepIndex == steps.length - 1) {
            finish();
            return;
        }
        stepIndex++;
        showStep(steps[stepIndex]);
    }

    /**
     * the steps shown by this screen
     */
    private enum PaymentStep {
        PAYMENT_METHOD, PAYMENT_INFO
    }

}
