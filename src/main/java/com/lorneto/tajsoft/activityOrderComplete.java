package com.lorneto.tajsoft;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.activities.BaseActivity;

/**
 * Shown after a bank-transfer order or recharge is sent. It shows the "message" extra and offers a
 * way back to the home screen.
 */
public class activityOrderComplete extends BaseActivity {

    AppCompatButton acbContinue;

    TextView tvMessage;

    /**
     * Opens activityMain in a fresh task, so Back cannot return to the finished order screens.
     */
    void goToHome() {
        Intent intent = new Intent(this, activityMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);
        ButterKnife.bind(this);

        // A launch without "message" (BankRechargeCallback sends none) leaves the text empty.
        tvMessage.setText(getIntent().getStringExtra("message"));
    }
}
