/*
 * Tracks one request through three steps (on hold, payment approval and request approval) plus a
 * cancelled state, with a countdown and a collapsible panel of request details fetched from the
 * API. The request id, status and title come from intent extras. While the screen is started,
 * RequestStatusEvent posts for the same id update currentStatus and rerun applyStatusColors. The
 * lifecycle methods share the timer field: startCountdown replaces it with a full five-minute
 * RequestTrackerTimer, onPause and onStop cancel it, and onResume swaps in a
 * RequestTrackerCountdownTimer for timeoutMillis. RequestTrackerResponseCallback handles the
 * details reply.
 */
package com.lorneto.tajsoft;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.adapter.RequestDetailsAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.holder.RequestStatusEvent;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.ViewAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class activityRequestTracker extends BaseActivity {

    RequestDetailsAdapter adapter;

    CountDownTimer timer;

    /**
     * Placeholders until onCreate copies the intent extras over them; they remain only if reading
     * the extras throws.
     */
    String requestId = "-1";
    String currentStatus = "ON_HOLD";

    /**
     * Reset to zero whenever startCountdown begins a new countdown.
     */
    int tickCount = 0;

    /**
     * 300000 ms is five minutes. Each tick stores the time left here, and onResume starts its fresh
     * timer with that length.
     */
    long timeoutMillis = 300000;

    /**
     * Shared API client, taken once when the activity is constructed.
     */
    API api = ApiClient.getInstance();

    ImageButton ibToggle;

    LinearLayout llExpand;

    TextView tvTitle;

    TextView tvStatus;

    ImageView ivStatusOnHold;

    ImageView ivPaymentApproving;

    ImageView ivRequestApproved;

    TextView tvStatusOnHold;

    TextView tvStatusPaymentApproving;

    TextView tvStatusRequestApproved;

    TextView tvTimer;

    View vLineFirst;

    View vLineSecond;

    GifImageView ivLoading;

    Button btnRetry;

    NestedScrollView nscContent;

    ProgressBar pbLoadingDetails;

    TextView tvLoadError;

    RecyclerView rvItems;


    /**
     * Lists the request details vertically through RequestDetailsAdapter.
     */
    private void setupRecycler() {
        adapter = new RequestDetailsAdapter(this);
        rvItems.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvItems.setAdapter(adapter);
    }

    /**
     * Hides the retry button, progress bar and error text and clears the error message before each
     * request, so a retry starts from a blank state. What appears afterwards is up to the
     * callback.
     */
    private void loadDetails() {
        btnRetry.setVisibility(View.GONE);
        pbLoadingDetails.setVisibility(View.GONE);
        tvLoadError.setVisibility(View.GONE);
        tvLoadError.setText("");
        // Uses the logged-in user's token and the request id taken from the extras.
        api.getRequestDetails(MyApplication.currentUser.getToken(), requestId).enqueue(new RequestTrackerResponseCallback(this));
    }

    void sendFeedback() {
        startActivity(new Intent(getApplicationContext(), activityFeedback.class));
    }

    void retryLoading() {
        loadDetails();
    }

    /**
     * Cancels any running timer first, so two countdowns never update tvTimer together. It then
     * starts a new 300000 ms countdown that ticks every 1000 ms, about 300 ticks. It uses the
     * literal rather than timeoutMillis, so each restart runs a full five minutes.
     */
    private void startCountdown () {
        tickCount = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        tvTimer.setVisibility(View.VISIBLE);
        tvTimer.setText("00:00");
        timer = new RequestTrackerTimer(this, 300000L, 1000);
        timer.start();
    }

    /**
     * rotateToggleIcon turns the icon and reports the direction: true expands llExpand with a
     * listener, and false collapses it.
     */
    private void toggleDetails() {
        if (rotateToggleIcon())
            ViewAnimator.expandView(llExpand, new RequestTrackerExpandListener(this));

        else
            ViewAnimator.collapseView(llExpand);
    }

    /**
     * Resets both connector lines and all three step labels to grey and clears every icon tint,
     * then colours the steps up to the current status green. For PAYMENT_APPROVAL that means the
     * first two labels, their icons and the first line, while the second line and the last step
     * stay grey.
     */
    private void applyStatusColors() {
        vLineFirst.setBackgroundColor(getResources().getColor(R.color.grey_10));
        vLineSecond.setBackgroundColor(getResources().getColor(R.color.grey_10));

        tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.grey_90));
        tvStatusPaymentApproving.setTextColor(AppUtils.getColor(this, R.color.grey_20));
        tvStatusRequestApproved.setTextColor(AppUtils.getColor(this, R.color.grey_20));

        ivStatusOnHold.clearColorFilter();
        ivPaymentApproving.clearColorFilter();
        ivRequestApproved.clearColorFilter();

        switch (currentStatus) {
            // any status not listed below is shown as on hold
            default: {
                tvStatus.setText(getString(R.string.status_on_hold));

                tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.accent_green));
                AppUtils.setTintColor(tvStatusOnHold, this, R.color.trans_success_stroke_color);
                break;
            }
            case "PAYMENT_APPROVAL": {
                tvStatus.setText(getString(R.string.status_payment_approve));

                tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.accent_green));
                tvStatusPaymentApproving.setTextColor(AppUtils.getColor(this, R.color.accent_green));

                vLineFirst.setBackgroundColor(getResources().getColor(R.color.accent_green));

                ivStatusOnHold.setColorFilter(getResources().getColor(R.color.accent_green), PorterDuff.Mode.SRC_ATOP);
                ivPaymentApproving.setColorFilter(getResources().getColor(R.color.accent_green), PorterDuff.Mode.SRC_ATOP);

                break;
            }
            case "REQUEST_APPROVAL": {
                tvStatus.setText(getString(R.string.status_request_approve));

                tvStatusOnHold.setTextColor(AppUtils.getColor(this, R.color.accent_green));
                tvStatusPaymentApproving.setTextColor(AppUtils.getColor(this, R.color.accent_green));
                tvStatusRequestApproved.setTextColor(AppUtils.getColor(this, R.color.accent_green));

                vLineFirst.setBackgroundColor(getResources().getColor(R.color.accent_green));
                vLineSecond.setBackgroundColor(getResources().getColor(R.color.accent_green));

                ivStatusOnHold.setColorFilter(getResources().getColor(R.color.accent_green), PorterDuff.Mode.SRC_ATOP);
                ivPaymentApproving.setColorFilter(getResources().getColor(R.color.accent_green), PorterDuff.Mode.SRC_ATOP);
                ivRequestApproved.setColorFilter(getResources().getColor(R.color.accent_green), PorterDuff.Mode.SRC_ATOP);

                // The countdown that onCreate started just before is cancelled. The catch only
                // logs a failing cancel, and the views are already hidden by then.
                try {
                    tvTimer.setVisibility(View.GONE);
                    ivLoading.setVisibility(View.GONE);

                    timer.cancel();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            // A cancelled request only gets a green headline; all three steps keep the grey
            // colours from the reset above.
            case "REQUEST_CANCELED": {
                tvStatus.setText(getString(R.string.status_request_cancelled));

                tvStatus.setTextColor(getResources().getColor(R.color.accent_green));

                try {
                    tvTimer.setVisibility(View.GONE);
                    ivLoading.setVisibility(View.GONE);

                    timer.cancel();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Reads the current rotation. At exactly 0 it animates to 180 degrees over 200 ms and returns
     * true, meaning expand. Any other angle, including one read mid-animation, animates back to 0
     * and returns false.
     */
    public boolean rotateToggleIcon() {
        float startDegree = ibToggle.getRotation();
        if (startDegree == 0) {
            ibToggle.animate().setDuration(200).rotation(180);
            return true;
        }
        else {
            ibToggle.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Delegates to onBackPressed, so closing behaves like the back key.
     */
    void closeWindow() {
        onBackPressed();
    }

    void doToggle() {
        toggleDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_tracker);
        ButterKnife.bind(this);

        initToolbarNoHome(R.string.track_request);

        try {
            requestId = getIntent().getStringExtra("reqid");
            currentStatus = getIntent().getStringExtra("currentStatus");
            tvTitle.setText(getIntent().getStringExtra("trackerTitle"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Order matters here. The adapter must exist before loadDetails' callback fills it, the
        // countdown must start before applyStatusColors stops it for a finished request, and the
        // single toggleDetails call expands the details when the icon starts at 0.
        setupRecycler();
        startCountdown();
        applyStatusColors();
        toggleDetails();
        loadDetails();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling keeps the reference, which is how onResume can tell that a countdown existed.
        if(timer!=null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cancel in onPause leaves the field non-null, so after every pause this builds a new
        // RequestTrackerCountdownTimer. The one running from onCreate is cancelled first.
        if(timer!=null) {
            try {
                timer.cancel();
                timer = new RequestTrackerCountdownTimer(this, timeoutMillis, 1000);
                timer.start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Registering here and unregistering in onStop limits status events to the period while the
     * screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusChanged(RequestStatusEvent event) {
        // Request ids are compared ignoring case.
        if (!event.getRequestId().equalsIgnoreCase(requestId))
            return;

        currentStatus = event.getStatus();
        applyStatusColors();

        // Approval or cancelling ends the wait. Any other status restarts the five-minute countdown
        // from zero.
        if (event.getStatus().equalsIgnoreCase("REQUEST_APPROVAL") || event.getStatus().equalsIgnoreCase("REQUEST_CANCELED")) {
            tvTimer.setVisibility(View.GONE);
            ivLoading.setVisibility(View.GONE);
        }
        else
            startCountdown();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(timer!=null) {
            try {
                timer.cancel();
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
        // Unregisters even when cancelling the timer failed, since the catch only logs.
        EventBus.getDefault().unregister(this);
    }
}
