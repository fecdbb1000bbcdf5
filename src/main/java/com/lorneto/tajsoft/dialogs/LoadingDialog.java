package com.lorneto.tajsoft.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorneto.tajsoft.R;

/**
 * A spinner with a "loading" line, shown while a request runs. Callers make it not cancelable and
 * dismiss it from the request's callback.
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return create(getActivity());
    }

    /** The dialog itself, shared with SupportLoadingDialog. */
    static Dialog create(Context context) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        TextView text = new TextView(context);
        text.setText(R.string.loading_data);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);

        Dialog dialog = new Dialog(context);
        // The feature must be requested before the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }
}
