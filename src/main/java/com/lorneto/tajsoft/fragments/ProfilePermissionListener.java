/*
 * Permission callback for the profile screen: a grant opens the profile image picker, while a
 * denial shows a short toast asking for permissions followed by the denied names.
 */
package com.lorneto.tajsoft.fragments;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.lorneto.tajsoft.R;

import java.util.List;

class ProfilePermissionListener implements PermissionListener {
    final fragmentProfile profile;

    ProfilePermissionListener(fragmentProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onPermissionGranted() {
        profile.openImagePicker();
    }

    @Override
    public void onPermissionDenied(List<String> list) {
        // The names come from List.toString on a new line, e.g. "[android.permission.CAMERA]".
        Toast.makeText(profile.getActivity(), profile.getString(R.string.please_give_app_permissions) + "\n" + list.toString(), Toast.LENGTH_SHORT).show();
    }
}
