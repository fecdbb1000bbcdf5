/*
 * Shows the progress of one request as three step labels, a status line and a countdown. onCreate
 * reads the request id, status, type and title from intent extras, paints the steps through
 * updateStatusViews and starts the timer. While started, the activity is registered on the default
 * EventBus; a RequestStatusEvent for the same request stores the new status, repaints, and then
 * either hides the timer or restarts it. Every replacement of countDownTimer cancels the old one
 * first.
 */
package com.lorneto.tajsoft;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.holder.RequestStatusEvent;
import com.lorneto.tajsoft.util.AppUtils;

public class activityRequestTrackerOldNew extends BaseActivity
{
    TextView tvTitle;
    TextView tvStatus;
    TextView tvTimer;
    GifImageView ivLoading;
    
    TextView tvStatusOnHold;
    TextView tvStatusPaymentApproved;
    TextView tvStatusRequestApproved;
    
    /**
     * A missing intent extra makes getStringExtra return null, which overwrites these defaults in
     * onCreate.
     */
    String requestId = "-1";
    String currentStatus = "ON_HOLD";
    String requestType = "GAME_RECHARGE";
    
    int tickCount = 0;
    CountDownTimer countDownTimer;
    
    /**
     * Used only by onResume's replacement timer; startTimer passes its own literal 300000, so both
     * must change together to keep one timeout.
     */
    long timeoutMillis = 300000;
    
    /**
     * Cancelling first keeps two timers from ticking into the same views; tickCount and the label
     * restart at 0 and 00:00, and a tick comes about every second for 300 seconds.
     */
    private void startTimer()
    {
        tickCount = 0;
        
        if(countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        
        tvTimer.setVisibility(View.VISIBLE);
        tvTimer.setText("00:00");
        
        countDownTimer = new OldNewRequestTrackerCountdown(this, 300000, 1000);
        countDownTimer.start();
    }
    
    /**
     * Resets all three steps to waiting text, orange color and warning tint, then marks finished
     * steps green. Example: PAYMENT_APPROVAL approves the on-hold and payment steps and leaves the
     * request step waiting; REQUEST_CANCELED only changes tvStatus.
     */
    private void updateStatusViews()
    {
        tvStatusOnHold.setText(getString(R.string.status_waiting));
        tvStatusPaymentApproved.setText(getString(R.string.status_waiting));
        tvStatusRequestApproved.setText(getString(R.string.status_waiting));
        
        tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.md_orange_900));
        tvStatusPaymentApproved.setTextColor(AppUtils.getColor(this, R.color.md_orange_900));
        tvStatusRequestApproved.setTextColor(AppUtils.getColor(this, R.color.md_orange_900));
        
        AppUtils.setTintColor(tvStatusOnHold, this, R.color.warning_stroke_color);
        AppUtils.setTintColor(tvStatusPaymentApproved, this, R.color.warning_stroke_color);
        AppUtils.setTintColor(tvStatusRequestApproved, this, R.color.warning_stroke_color);
        
        // Matching is case-sensitive, so "payment_approval" falls to default although
        // onStatusChanged's checks ignore case; a null currentStatus makes the switch throw.
        switch (currentStatus)
        {
            case "REQUEST_APPROVAL":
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
            case "PAYMENT_APPROVAL":
                tvStatus.setText(getString(R.string.status_payment_approve));
                
                tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.accent_green));
                tvStatusPaymentApproved.setTextColor(AppUtils.getColor(this, R.color.accent_green));
                
                tvStatusOnHold.setText(getString(R.string.status_approved));
                tvStatusPaymentApproved.setText(getString(R.string.status_approved));
                
                AppUtils.setTintColor(tvStatusOnHold, this, R.color.trans_success_stroke_color);
                AppUtils.setTintColor(tvStatusPaymentApproved, this, R.color.trans_success_stroke_color);
                
                break;
            case "REQUEST_CANCELED":
                tvStatus.setText(getString(R.string.status_request_cancelled));
                
                break;
            // Any unlisted status, including the initial ON_HOLD, marks only the first step
            // approved.
            default:
                tvStatus.setText(getString(R.string.status_on_hold));
                
                tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.accent_green));
                tvStatusOnHold.setText(getString(R.string.status_approved));
                AppUtils.setTintColor(tvStatusOnHold, this, R.color.trans_success_stroke_color);
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_tracker_old);
        // Must run before any view is touched, because the view fields are filled by the binding
        // that bind creates.
        ButterKnife.bind(this);
    
        initToolbarWithNav(getString(R.string.track_request));
        
        try
        {
            requestId = getIntent().getStringExtra("reqid");
            currentStatus = getIntent().getStringExtra("currentStatus");
            requestType = getIntent().getStringExtra("request_type");
            tvTitle.setText(getIntent().getStringExtra("trackerTitle"));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    
        updateStatusViews();
        
        // onResume runs right after onCreate, so this first timer is soon cancelled and replaced
        // there.
        startTimer();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        
        // The reference is kept so onResume sees it as non-null and starts a fresh full-length
        // timer.
        if(countDownTimer != null)
            countDownTimer.cancel();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        // A timer that was paused is replaced by a fresh one; the one running from onCreate is
        // cancelled first.
        if(countDownTimer != null)
        {
            try
            {
                countDownTimer.cancel();
                // Unlike startTimer this resets neither tickCount nor the timer text, and it runs
                // even after a final status has hidden tvTimer.
                countDownTimer = new OldNewRequestTrackerTimer(this, timeoutMillis, 1000);
                countDownTimer.start();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
        // Paired with unregister in onStop; EventBus throws when a subscriber is registered twice,
        // so the two must stay balanced.
        EventBus.getDefault().register(this);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusChanged(RequestStatusEvent event)
    {
        // Events for other requests are dropped; the match ignores case, and a null requestId
        // makes equalsIgnoreCase return false for every event.
        if(!event.getRequestId().equalsIgnoreCase(requestId))
            return;
        
        // Stored before updateStatusViews because that method reads the field, not the event.
        currentStatus = event.getStatus();
        
        updateStatusViews();
        
        // On final approval or cancelling the timer and loading animation are hidden. Every other
        // status restarts the countdown from zero.
        if(event.getStatus().equalsIgnoreCase("REQUEST_APPROVAL") || event.getStatus().equalsIgnoreCase("REQUEST_CANCELED"))
        {
            tvTimer.setVisibility(View.GONE);
            ivLoading.setVisibility(View.GONE);
        }
        else
        {
            startTimer();
        }
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        
        if(countDownTimer != null)
        {
            try
            {
                countDownTimer.cancel();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        
        EventBus.getDefault().unregister(this);
    }
}
