/*
 * Receives the TedPermission result for photo access. When granted, it calls
 * FragmentPayment.requestPickPhotoPermission; when denied, it shows a short toast with the
 * permission prompt followed by the denied permission list.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.lorneto.tajsoft.R;

import java.util.List;

class PhotoPermissionListener implements PermissionListener {
    final FragmentPayment payment;
    PhotoPermissionListener(FragmentPayment payment) {
        this.payment = payment;
    }
    @Override
    public void onPermissionGranted() {
        payment.requestPickPhotoPermission();
    }
    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        Toast.makeText(payment.getActivity(), payment.getString(R.string.please_give_app_permissions) + "\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
    }
}
