/*
 * Shows the result of a payment: the total, the card title and one card number at a time from the
 * card list. newInstance stores the PaymentSummaryResponse in the arguments under "cardsInfo";
 * onCreateView binds the views through ButterKnife, reads the summary back and fills the screen.
 * The arrow listeners call goLeft and goRight, which move currentIndex within the list and call
 * refreshArrows to recolour the arrows and show the selected number. Copy and share act on the
 * card at currentIndex, and close opens activityMain.
 */
package com.lorneto.tajsoft.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.connections.response.PaymentSummaryResponse;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.ClipboardUtils;

public class paymentSuccessDialog extends DialogFragment {

    /**
     * Position in cardsInfo.getCardList(); goLeft and goRight keep it between 0 and size minus 1.
     */
    private int currentIndex = 0;
    /**
     * Set in onAttach; used for arrow colours and the close intent.
     */
    Context context;
    private PaymentSummaryResponse cardsInfo;
    ImageView ivGoLeft;
    ImageView ivGoRight;
    TextView tvTotalPrice;
    TextView tvCardTitle;
    TextView tvCardSecretNumber;
    /**
     * Inflated once and reused if onCreateView runs again for this instance.
     */
    private View rootView;

    public static paymentSuccessDialog newInstance(PaymentSummaryResponse paymentSummaryResponse) {
        paymentSuccessDialog dialog = new paymentSuccessDialog();
        Bundle args = new Bundle();
        args.putSerializable("cardsInfo", paymentSummaryResponse);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * sets the relative color of the arrows to it's state based on the current index.
     */
    private void refreshArrows() {
        if (currentIndex == 0) {
            ivGoRight.setColorFilter(ContextCompat.getColor(context, R.color.grey_5), PorterDuff.Mode.SRC_IN);
        } else {
            ivGoRight.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        // With a single card both arrows turn grey, since index 0 is also the last: 0 + 1 == 1.
        if (currentIndex + 1 == cardsInfo.getCardList().size()) {
            ivGoLeft.setColorFilter(ContextCompat.getColor(context, R.color.grey_5), PorterDuff.Mode.SRC_IN);
        } else {
            ivGoLeft.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        // An empty card list makes get(0) throw here.
        tvCardSecretNumber.setText(cardsInfo.getCardList().get(currentIndex));
    }

    private void populateCardDetails() {
        // The "" + turns the total into text, so a total of 150 shows as "150 " followed by the
        // currency string.
        tvTotalPrice.setText(String.format("%s %s", "" + cardsInfo.getTotalPayment(), getString(R.string.currency)));
        tvCardTitle.setText(cardsInfo.getCardTitle());
    }

    /**
     * when user click close button this is called, and go back to the main activity "app home".
     */
    void doClose() {
        Intent i = new Intent(context, activityMain.class);
        // CLEAR_TOP finishes the activities stacked above an existing activityMain instead of
        // adding another one.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        startActivity(i);
        dismiss();
    }

    /**
     * when user click copy button this is called, and the card number will be copied.
     */
    void doCopy() {
        // Copies only the card now shown, not the whole list.
        ClipboardUtils.copyToClipboard(getActivity(), "" + cardsInfo.getCardList().get(currentIndex));
        AppUtils.showToast(getActivity(), R.string.copied_to_clipboard);
    }

    /**
     * when user click share button this is called.
     */
    void doShare() {
        // The body is title, newline, card number, a blank line, then the app link string.
        String shareBody = cardsInfo.getCardTitle() + "\n" + cardsInfo.getCardList().get(currentIndex) + "\n\n" + getString(R.string.app_link);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)));
    }

    /**
     * when user click go left button this is called.
     * and updates the arrow colors based on the index.
     */
    void goLeft() {
        // For three cards, index 2 is the last: 2 + 1 == 3, so the call returns without
        // refreshing.
        if (currentIndex + 1 == cardsInfo.getCardList().size()) {
            return;
        }
        currentIndex++;
        refreshArrows();
    }

    /**
     * when user click go right button this is called.
     * and updates the arrow colors based on the index.
     */
    void goRight() {
        // On the first card there is nothing earlier, so nothing changes.
        if (currentIndex == 0) {
            return;
        }
        currentIndex--;
        refreshArrows();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept in a field because refreshArrows and doClose need a Context.
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar from the default dialog before its view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_payment_success, container, false);
        }
        AppUtils.alwaysHideSoftInput(getActivity());
        // Fills the arrow and text view fields and attaches the click listeners;
        // populateCardDetails and refreshArrows below rely on these fields.
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            // Reads back the summary that newInstance stored under "cardsInfo".
            cardsInfo = (PaymentSummaryResponse) getArguments().getSerializable("cardsInfo");
        }
        populateCardDetails();
        refreshArrows();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
