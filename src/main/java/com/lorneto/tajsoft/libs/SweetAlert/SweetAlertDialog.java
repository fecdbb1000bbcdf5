package com.lorneto.tajsoft.libs.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small alert dialog with a type mark, an optional title, a message and an OK button that
 * closes it. The views are built in code.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    public static final int ERROR_TYPE = 0;
    public static final int WARNING_TYPE = 1;

    TextView titleView;
    TextView contentView;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        // The mark is a large coloured sign: a red cross for errors, an orange "!" for warnings.
        TextView markView = new TextView(context);
        markView.setTextSize(40);
        if (alertType == ERROR_TYPE) {
            markView.setText("\u2715");
            markView.setTextColor(Color.rgb(0xF2, 0x74, 0x74));
        } else {
            markView.setText("!");
            markView.setTextColor(Color.rgb(0xF8, 0xBB, 0x86));
        }
        layout.addView(markView);

        // The title stays hidden until setTitleText is called.
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        layout.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(16);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, padding / 2, 0, padding);
        layout.addView(contentView);

        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(this);
        layout.addView(okButton);

        setContentView(layout);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentView.setText(text);
        return this;
    }

    /**
     * The OK button closes the dialog.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
