/*
 * Entry screen that routes each launch. With no stored session it opens activityLogin in a fresh
 * task and finishes. With a session it shows the progress bar, hides the button row and asks
 * Firebase for the instance ID, handing the result to the Init token listeners. fetchUserInfo then
 * refreshes currentUser and loads the user info through InitResponseCallback. retryLogin and
 * doLogin serve the retry and login buttons wired by activityInit_ViewBinding.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.ApiClient;

import io.intercom.android.sdk.Intercom;

public class activityInit extends BaseActivity {

    Activity activity = this;

    LinearLayout llButtons;

    ProgressBar prgLoading;

    TextView btnRetry;

    TextView btnLogin;

    public void doLogin() {
        // Both the stored session and the Intercom user are cleared before leaving, so the login
        // screen starts with no signed-in profile.
        MyApplication.sessionHelper.logout();
        Intercom.client().logout();

        Intent loginIntent = new Intent(this, activityLogin.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back on the login screen cannot
        // return here, and finish() closes this instance as well.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
        finish();
    }

    /**
     * Switches to the loading state and enqueues the user info request, with the caller's token
     * first and the stored user's token second; InitResponseCallback receives this activity to
     * handle the reply.
     */
    void fetchUserInfo(String token) {
        prgLoading.setVisibility(View.VISIBLE);
        llButtons.setVisibility(View.GONE);

        // currentUser is refreshed from the session first because the request takes its token.
        MyApplication.currentUser = MyApplication.sessionHelper.getProfile();
        ApiClient.getService().getUserInfo(token, MyApplication.currentUser.getToken())
                .enqueue(new InitResponseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        if (MyApplication.sessionHelper.isLoggedIn()) {
            // Signed in already: the instance ID is needed before the user info can be loaded
            prgLoading.setVisibility(View.VISIBLE);
            llButtons.setVisibility(View.GONE);
            Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
            task.addOnFailureListener(new InitTokenFailureListener(this));
            task.addOnSuccessListener(new InitTokenSuccessListener(this));
        } else {
            Intent loginIntent = new Intent(this, activityLogin.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginIntent);
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            finish();
        }
    }

    /**
     * Same steps as onCreate's signed-in branch, but success goes to InitTokenFetchSuccessListener
     * rather than InitTokenSuccessListener.
     */
    public void retryLogin() {
        prgLoading.setVisibility(View.VISIBLE);
        llButtons.setVisibility(View.GONE);

        // A fresh instance ID task, whose failure goes on without a token as in onCreate.
        FirebaseInstanceId.getInstance().getInstanceId().addOnFailureListener(new InitTokenFailureListener(this)).addOnSuccessListener(new InitTokenFetchSuccessListener(this));
    }
}
