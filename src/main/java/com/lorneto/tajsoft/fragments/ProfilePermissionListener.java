package com.lorneto.tajsoft.fragments;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.lorneto.tajsoft.R;

import java.util.List;

class ProfilePermissionListener implements PermissionListener {
    final fragmentProfile activity;

    ProfilePermissionListener(fragmentProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        activity.openImagePicker();
    }

    @Override
    public void onPermissionDenied(List<String> list) {
        // On denial, the denied permission names are listed under the request text so the user
        // sees which ones are missing.
        Toast.makeText(activity.getActivity(), activity.getString(R.string.please_give_app_permissions) + "\n" + list.toString(), Toast.LENGTH_SHORT).show();
    }
}
