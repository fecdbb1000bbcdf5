/*
 * Collects feedback text and offers a WhatsApp contact. onCreate shows the non-cancelable loading
 * dialog and requests the WhatsApp number, whose result goes to WhatsAppNumberCallback. The send
 * button submits the text through FeedbackResultCallback. The WhatsApp button opens a chat with
 * whatever number whatsAppNumber holds at that moment.
 */
package com.lorneto.tajsoft;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.activities.BaseActivity;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.dialogs.LoadingDialog;

public class activityFeedback extends BaseActivity {

    AppCompatEditText etDescription;
    /**
     * This class changes it only by stripping characters in openWhatsApp, so it stays empty until
     * set from outside those methods.
     */
    String whatsAppNumber="";
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initToolbarNoHome(R.string.feedback);
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadWhatsAppNumber();
    }

    /**
     * call API and load WhatsApp contact number
     */
    private void loadWhatsAppNumber() {
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ApiClient.getClient().getWhatsAppNumber(MyApplication.currentUser.getToken()).enqueue(new WhatsAppNumberCallback(this));
    }

    /**
     * open WhatsApp for communicating
     */
    void openWhatsApp(){
        // Spaces and plus signs are removed in place, so "+12 345" becomes "12345". Repeating the
        // call leaves the value unchanged.
        whatsAppNumber=whatsAppNumber.replace(" ","");
        whatsAppNumber=whatsAppNumber.replace("+","");
        String url;

        try {
            String number = "send?phone=" + whatsAppNumber;
            String text = "&text=" + this.getString(R.string.app_name);
            url = "http://api.whatsapp.com/" + number + text;

            // A view intent lets the system choose an app or browser. If nothing can handle it,
            // startActivity throws and the toast is shown.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp cannot be opened",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * send feedback message to the server
     */
    void sendFeedback() {
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The text is trimmed but sent even when empty.
        String feedback = etDescription.getText().toString().trim();
        // Shaped like <kernel version>(<Android release>).
        String osVersion = System.getProperty("os.version") + "(" + Build.VERSION.RELEASE + ")";
        // Arguments go in this order: token, feedback, the literals "2" and "1.0a", OS string.
        ApiClient.getClient().sendFeedback(MyApplication.currentUser.getToken(), feedback, "2", "1.0a", osVersion).enqueue(new FeedbackResultCallback(this));
    }
}
