/*
 * Shows one request's status as a headline and three step labels, with a five-minute countdown.
 * The request's id, status, type and title arrive as intent extras. applyStatus repaints the steps
 * from currentStatus, and onCreate calls it and then starts the countdown whatever the starting
 * status is. While the screen is started, RequestStatusEvent posts for the same id repaint the
 * steps and either hide the timer or restart it. onPause and onStop cancel countdownTimer, and
 * onResume replaces it with an OldRequestTrackerCountdown for timeoutMillis.
 */
package com.lorneto.tajsoft;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.holder.RequestStatusEvent;
import com.lorneto.tajsoft.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tracker on the old tracker's layout that marks each of the three steps with a waiting or
 * approved label.
 */
public class activityRequestTrackerOld extends BaseActivity {


    CountDownTimer countdownTimer;

    String requestId = "-1";
    String currentStatus = "ON_HOLD";
    String requestType = "GAME_RECHARGE";

    /**
     * Reset to zero by startCountdown.
     */
    int tickCount = 0;

    /**
     * Length in ms of the countdown that onResume builds; startCountdown always uses the literal
     * 300000 ms instead.
     */
    long timeoutMillis = 300000;


    TextView tvTitle;

    TextView tvStatus;

    TextView tvStatusOnHold;

    TextView tvStatusPaymentApproved;

    TextView tvStatusRequestApproved;

    TextView tvTimer;

    /**
     * Replaces any running countdown so that only one updates tvTimer, then starts a 300000 ms
     * OldRequestTrackerTimer that ticks every 1000 ms.
     */
    private void startCountdown () {
        tickCount = 0;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        tvTimer.setVisibility(View.VISIBLE);
        tvTimer.setText("00:00");
        countdownTimer = new OldRequestTrackerTimer(this, 300000L, 1000);
        countdownTimer.start();
    }

    /**
     * Sets all three labels to waiting, in orange with the warning tint, then turns the steps
     * reached so far to approved in green. For REQUEST_APPROVAL all three become approved; for
     * PAYMENT_APPROVAL the last one stays waiting.
     */
    private void applyStatus() {

        tvStatusOnHold.setText(getString(R.string.status_waiting));
        tvStatusPaymentApproved.setText(getString(R.string.status_waiting));
        tvStatusRequestApproved.setText(getString(R.string.status_waiting));

        tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.md_orange_900));
        tvStatusPaymentApproved.setTextColor(AppUtils.getColor(this, R.color.md_orange_900));
        tvStatusRequestApproved.setTextColor(AppUtils.getColor(this, R.color.md_orange_900));

        AppUtils.setTintColor(tvStatusOnHold, this, R.color.warning_stroke_color);
        AppUtils.setTintColor(tvStatusPaymentApproved, this, R.color.warning_stroke_color);
        AppUtils.setTintColor(tvStatusRequestApproved, this, R.color.warning_stroke_color);

        switch (currentStatus) {
            case "PAYMENT_APPROVAL": {
                tvStatus.setText(getString(R.string.status_payment_approve));

                tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.accent_green));
                tvStatusPaymentApproved.setTextColor(AppUtils.getColor(this, R.color.accent_green));


                tvStatusOnHold.setText(getString(R.string.status_approved));
                tvStatusPaymentApproved.setText(getString(R.string.status_approved));

                AppUtils.setTintColor(tvStatusOnHold, this, R.color.trans_success_stroke_color);
                AppUtils.setTintColor(tvStatusPaymentApproved, this, R.color.trans_success_stroke_color);
                break;
            }
            case "REQUEST_APPROVAL": {
                tvStatus.setText(getString(R.string.status_request_approve));

                tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.accent_green));
                tvStatusPaymentApproved.setTextColor(AppUtils.getColor(this, R.color.accent_green));
                tvStatusRequestApproved.setTextColor(AppUtils.getColor(this, R.color.accent_green));

                tvStatusOnHold.setText(getString(R.string.status_approved));
                tvStatusPaymentApproved.setText(getString(R.string.status_approved));
                tvStatusRequestApproved.setText(getString(R.string.status_approved));


                AppUtils.setTintColor(tvStatusOnHold, this, R.color.trans_success_stroke_color);
                AppUtils.setTintColor(tvStatusPaymentApproved, this, R.color.trans_success_stroke_color);
                AppUtils.setTintColor(tvStatusRequestApproved, this, R.color.trans_success_stroke_color);
                break;
            }
            // Cancelling only changes the headline, so every step keeps the waiting look from the
            // reset above.
            case "REQUEST_CANCELED": {
                tvStatus.setText(getString(R.string.status_request_cancelled));
                break;
            }
            // ON_HOLD and any status not listed fall here. The first step still reads approved,
            // and the other two read waiting.
            default:{
                tvStatus.setText(getString(R.string.status_on_hold));

                tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.accent_green));

                tvStatusOnHold.setText(getString(R.string.status_approved));

                AppUtils.setTintColor(tvStatusOnHold, this, R.color.trans_success_stroke_color);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_tracker_old);
        // Binding must come before the extras block, which writes to tvTitle.
        ButterKnife.bind(this);

        initToolbarNoHome(R.string.track_request);

        try {
            requestId = getIntent().getStringExtra("reqid");
            currentStatus = getIntent().getStringExtra("currentStatus");
            requestType = getIntent().getStringExtra("request_type");
            tvTitle.setText(getIntent().getStringExtra("trackerTitle"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        applyStatus();
        startCountdown();
    }

    /**
     * Cancel keeps the reference, so onResume can see that a countdown existed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(countdownTimer !=null) {
            countdownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field stays non-null after any countdown has started, because cancel does not clear
        // it. The resumed timer is an OldRequestTrackerCountdown that runs for timeoutMillis, the
        // time left at the last tick. The one running from onCreate is cancelled first.
        if(countdownTimer !=null) {
            try {
                countdownTimer.cancel();
                countdownTimer = new OldRequestTrackerCountdown(this, timeoutMillis, 1000);
                countdownTimer.start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Paired with unregister in onStop, so status events arrive only while the screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusChanged(RequestStatusEvent event) {
        // Events for other requests are ignored, and ids match case-insensitively.
        if (!event.getRequestId().equalsIgnoreCase(requestId))
            return;
        currentStatus = event.getStatus();
        applyStatus();

        // Approval or cancelling hides the timer. Any other status restarts the countdown from five
        // minutes.
        if (event.getStatus().equalsIgnoreCase("REQUEST_APPROVAL") || event.getStatus().equalsIgnoreCase("REQUEST_CANCELED")) {
            tvTimer.setVisibility(View.GONE);
        }
        else
            startCountdown();
    }

     @Override
     public void onStop() {
         super.onStop();
         if(countdownTimer !=null) {
             try {
                 // The catch only logs, so the unregister below still runs.
                 countdownTimer.cancel();
             }
             catch(Exception ex){
                 ex.printStackTrace();
             }
         }
         EventBus.getDefault().unregister(this);
     }

}
