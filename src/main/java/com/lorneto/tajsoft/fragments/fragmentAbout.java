package com.lorneto.tajsoft.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorneto.tajsoft.R;

/**
 * Shows the app's name and its about text. The view is built in code; there is no layout file.
 */
public class fragmentAbout extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        TextView tvAbout = new TextView(getActivity());
        tvAbout.setGravity(Gravity.CENTER_HORIZONTAL);
        tvAbout.setPadding(padding, padding, padding, padding);
        // The app name first, then the about text on the next line.
        tvAbout.setText(getString(R.string.app_name) + "\n" + getString(R.string.about_app));
        return tvAbout;
    }
}
