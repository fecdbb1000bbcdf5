/*
 * Receives the result of the camera and storage permission prompt started by
 * fragmentBankRecharge.pickImage. A grant calls pickImage again, which then finds both permissions
 * and opens the chooser. A denial shows a short toast that adds the denied permission names under
 * the request text.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.lorneto.tajsoft.R;

import java.util.List;

class ReceiptPermissionListener implements PermissionListener {

    final fragmentBankRecharge fragment;

    ReceiptPermissionListener(fragmentBankRecharge fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted() {
        fragment.pickImage();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.please_give_app_permissions) + "\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
    }
}
