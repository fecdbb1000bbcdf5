/*
 * Receives the outcome of the permission request made by the payment screen and either continues
 * into the photo pick or tells the user what was refused.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.lorneto.tajsoft.R;

import java.util.List;

class ReceiptPermissionListener implements PermissionListener {

    final fragmentGamePayment payment;

    ReceiptPermissionListener(fragmentGamePayment _payment) {
        payment = _payment;
    }

    @Override
    public void onPermissionGranted() {
        // Calls back into payment, which goes on to pick the receipt photo now that access is
        // granted.
        payment.checkPermissionsAndPick();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        // Shows the denied permission names on a new line after the localized request to grant
        // them.
        Toast.makeText(payment.getActivity(), payment.getString(R.string.please_give_app_permissions) + "\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT)
                .show();
    }


}
