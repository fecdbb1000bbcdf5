/*
 * Shows the details of one CardOrder and lets the user close the dialog, copy the card code or
 * share it. newInstance puts the order in the fragment arguments. onCreateView inflates the
 * layout, has ButterKnife bind it through cardInfoDialog_ViewBinding, reads the order back and
 * fills the text views. The binding's click listeners call doClose, doCopy and doShare.
 */
package com.lorneto.tajsoft.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.model.CardOrder;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.ClipboardUtils;

import java.util.Locale;

public class cardInfoDialog extends DialogFragment {

    Context context;
    TextView tvCardSN;

    TextView tvOrderID;



    TextView tvTotalPrice;



    TextView tvDateAdd;



    TextView tvCardTitle;


    TextView tvCardSecretNumber;

    private View rootView;
    private CardOrder order;
    /**
     * Storing the order under "orderInfo" in the arguments keeps it when the fragment is
     * recreated. onCreateView reads the same key.
     */
    public static cardInfoDialog newInstance(CardOrder order) {
        cardInfoDialog f = new cardInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable("orderInfo", order);
        f.setArguments(args);
        return f;
    }

    private void populateViews() {
        // Writes the total, a space and the currency string; a total that prints as 25 shows as
        // "25" followed by the currency text.
        tvTotalPrice.setText(String.format(Locale.US, "%s %s", "" + order.getTotal(), getString(R.string.currency)));
        tvCardSecretNumber.setText(order.getCode());
        tvCardTitle.setText(order.getCardTitle());
        tvDateAdd.setText(order.getFullDate());
        // Concatenating with "" makes the argument a String, so setText always takes the text
        // overload.
        tvOrderID.setText("" + order.getOrderId());
        tvCardSN.setText(order.getCardSerial());
    }

    void doClose() {
        dismiss();
    }

    void doCopy() {
        // Because of the string concatenation, a null code would be copied as the text "null".
        ClipboardUtils.copyToClipboard(getActivity(), ""+ order.getCode());
        AppUtils.showToast(getActivity(), R.string.copied_to_clipboard);

    }
    void doShare() {

        // The shared text is the card title, a newline, the code, a blank line and the app link
        // string.
        String shareText = order.getCardTitle()+"\n"+order.getCode()+"\n\n"
                +getString(R.string.app_link);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated only once per fragment instance and is reused if onCreateView runs
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_card_info, container, false);
        }

        AppUtils.alwaysHideSoftInput(getActivity());
        // Binding must come before populateViews, which writes to the fields the binding assigns.
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {


            this.order = (CardOrder) getArguments().getSerializable("orderInfo");


        }
        populateViews();
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
