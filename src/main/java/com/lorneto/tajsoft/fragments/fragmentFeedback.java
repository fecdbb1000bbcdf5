/*
 * Feedback screen that sends the typed text and its type to the API, and can open a WhatsApp chat
 * with a number fetched from the API. onCreateView binds the views, creates a non-cancelable
 * LoadingDialog, sets the toolbar title and starts loading the number. onHiddenChanged repeats the
 * title and the number load each time the fragment is shown again. sendFeedback and
 * loadWhatsAppNumber share the one loadingDialog, showing it before they enqueue, and pass this
 * fragment to their callbacks.
 */
package com.lorneto.tajsoft.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.dialogs.LoadingDialog;

public class fragmentFeedback extends Fragment {
    // Layout references
    View rootView;
    RadioButton rbFeedback;
    AppCompatEditText etDescription;

    // Other reference
    activityMain activity;
    /**
     * Created anew in each onCreateView, and the send path and the number path both show this same
     * instance.
     */
    LoadingDialog loadingDialog;

    // Other variables
    String phoneNumber = "";

    private void updateTitle() {
        activity.setToolbarTitle(R.string.feedback);
    }

    void openWhatsApp() {
        // Spaces and plus signs are stripped, so "+1 234 5" becomes "12345" for the phone query
        // parameter.
        phoneNumber = phoneNumber.replace(" ", "")
                .replace("+", "");

        try {
            String strPhone = "send?phone=" + phoneNumber;
            String strText = "&text=" + getString(R.string.app_name);
            String url = "http://api.whatsapp.com/" + strPhone + strText;

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // If no app can handle the URL, startActivity throws and the toast is shown instead.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "WhatsApp cannot be opened", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadWhatsAppNumber() {
        // getString and getFragmentManager need an attached fragment, so nothing is done while it
        // is detached.
        if (!isAdded()) {
            return;
        }

        // Skips showing when the dialog is already added, so two back-to-back requests do not add
        // it twice.
        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(),
                        getString(R.string.loading_data));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        ApiClient.getApi().getWhatsAppNumber(MyApplication.currentUser.getToken())
                .enqueue(new WhatsAppNumberCallback(this));
    }

    void sendFeedback() {
        if (!isAdded()) {
            return;
        }

        if (!loadingDialog.isAdded()) {
            try {
                loadingDialog.show(getFragmentManager(),
                        getString(R.string.loading_data));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String strDescription = etDescription.getText().toString().trim();
        // Type is 1 when rbFeedback is checked and 2 otherwise, and it is sent as the string "1"
        // or "2".
        int feedbackType = rbFeedback.isChecked() ? 1 : 2;

        String versionOS = System.getProperty("os.version") + "(" + android.os.Build.VERSION.RELEASE + ")";

        ApiClient.getApi().sendFeedback(MyApplication.currentUser.getToken(),
                strDescription, feedbackType + "",
                "1.0a", versionOS)
                .enqueue(new FeedbackSendCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView =  inflater.inflate(R.layout.fragment_feedback, container, false);
        }

        ButterKnife.bind(this, rootView);

        // Throws ClassCastException if the host activity is not an activityMain.
        activity = (activityMain) getActivity();
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);

        updateTitle();
        loadWhatsAppNumber();

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Update title and reload the WhatsApp number
            try {
                updateTitle();
                loadWhatsAppNumber();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
