/*
 * Collects payment details for the method stored in MyApplication.gamePaymentRequest. VISA takes
 * card holder, number, expiry and PIN; WALLET shows the user's balance; BANK_TRANSFER takes bank,
 * account, name, date, amount and a receipt photo. onCreateView inflates the layout once, binds
 * the views, fills them from the saved request and shows only the chosen method's panel. Edits
 * flow back into the same shared request through text watchers and the bank dialog's listener. The
 * receipt path runs pickupPhoto, a permission check, an image chooser, onActivityResult, then
 * uploadPhoto.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityRechargeGame;
import com.lorneto.tajsoft.adapter.BankAccountAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.dialogs.LoadingDialog;
import com.lorneto.tajsoft.libs.materialdatetimepicker.date.DatePickerDialogFragment;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.ImagePicker;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class fragmentGamePayment extends Fragment {
    private View rootView = null;
    String uploadedPhotoName = "";
    API api = ApiClient.getApi();
    EditText etTransBank;
    EditText etTransAccountNumber;
    EditText etTransName;
    Button btnTransPicture;
    EditText etTransDate;
    EditText etTransAmount;
    RecyclerView rvBankAccounts;
    /**
     * TedPermission delivers permission outcomes to this listener, which is built with this
     * fragment.
     */
    PermissionListener permissionListener = new ReceiptPermissionListener(this);
    LoadingDialog progressDialog;
    EditText etHolderName;
    EditText etIPin;
    EditText etPan;
    EditText etExpireDate;
    TextView tvExpiratoryDate;
    TextView tvCardNumber;
    TextView tvBalance;
    LinearLayout llVisaPayment;
    LinearLayout llWallet;
    LinearLayout llBankPayment;


    /**
     * Each field is filled from the saved gamePaymentRequest before its watcher is attached, so
     * these first setText calls do not reach the new watchers.
     */
    private void populateFields() {
        tvBalance.setText(String.format(getString(R.string.x_sdg_str), "" + MyApplication.getCurrentUser().getBalance()));
        etTransAccountNumber.setText(MyApplication.gamePaymentRequest.getTransferAccountNo());
        etTransAccountNumber.addTextChangedListener(new AccountNumberWatcher(this));
        etTransName.setText(MyApplication.gamePaymentRequest.getTransferName());
        etTransName.addTextChangedListener(new AccountNameWatcher(this));
        etTransDate.setText(MyApplication.gamePaymentRequest.getTransferDate());
        // The amount shown is the activity's current total, formatted like the balance, rather
        // than a value saved in the request.
        etTransAmount.setText(String.format(getString(R.string.x_sdg_str), "" + ((activityRechargeGame) getActivity()).computeTotal()));
        BankAccountAdapter bankAdapter = new BankAccountAdapter(getActivity());
        rvBankAccounts.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rvBankAccounts.setAdapter(bankAdapter);
        // The bank list shows every entry of MyApplication.bankAccounts in a single column.
        bankAdapter.setAccounts(MyApplication.bankAccounts);
        etHolderName.setText(MyApplication.gamePaymentRequest.getName());
        etExpireDate.setText(MyApplication.gamePaymentRequest.getExpiryDate());
        etPan.setText(MyApplication.gamePaymentRequest.getCardPan());
        etIPin.setText(MyApplication.gamePaymentRequest.getCardPin());
        // The previews are filled only when the saved text is non-blank after trimming, so empty
        // values leave them as the layout set them. The expiry is passed to insertSeparator with
        // "/" and 2, the card number with " " and 4.
        if (etExpireDate.getText().toString().trim().length() > 0){
            String value = AppUtils.insertSeparator(etExpireDate.getText().toString().trim(), "/", 2);
            tvExpiratoryDate.setText(value);
        }
        if (etPan.getText().toString().trim().length() > 0){
            String value = AppUtils.insertSeparator(etPan.getText().toString().trim(), " ", 4);
            tvCardNumber.setText(value);
        }
        etExpireDate.addTextChangedListener(new ExpiryDateWatcher(this));
        etPan.addTextChangedListener(new CardNumberWatcher(this));
        etIPin.addTextChangedListener(new PinWatcher(this));
        etHolderName.addTextChangedListener(new HolderNameWatcher(this));
    }

    /**
     * Hides all three panels, then shows the one whose name matches the method without regard to
     * case; an unknown method leaves all of them hidden.
     */
    private void updatePaymentVisibility(){
        llVisaPayment.setVisibility(View.GONE);
        llWallet.setVisibility(View.GONE);
        llBankPayment.setVisibility(View.GONE);
        if (MyApplication.gamePaymentRequest.getPaymentMethod().equalsIgnoreCase("VISA")){
            llVisaPayment.setVisibility(View.VISIBLE);
        }
        if (MyApplication.gamePaymentRequest.getPaymentMethod().equalsIgnoreCase("WALLET")){
            llWallet.setVisibility(View.VISIBLE);
        }
        if (MyApplication.gamePaymentRequest.getPaymentMethod().equalsIgnoreCase("BANK_TRANSFER")){
            llBankPayment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the picked file as a multipart part named "image". Its file name is the file's name, a
     * dot, and the extension AppUtils finds in its path. The user's token goes with it, and the
     * queued call reports to ReceiptUploadCallback.
     */
    public void uploadPhoto(File photo) {
        RequestBody photoContainer = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("image", photo.getName() + "." + AppUtils.getFileExtension(photo.getAbsolutePath()), photoContainer);
        api.uploadTmpPhoto(MyApplication.currentUser.getToken(), photoPart).enqueue(new ReceiptUploadCallback(this));
    }


    /**
     * Opens the chooser only when both camera and storage read permissions are held, after capping
     * the image size at 500 by 500. Otherwise TedPermission asks for both, reports to
     * permissionListener, and shows a message if the user refuses.
     */
    public void checkPermissionsAndPick() {
        if (AppUtils.hasPermission(getActivity(), Manifest.permission.CAMERA) && AppUtils.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ImagePicker.setMaxSize(500, 500);
            // Request code 234 must match the case handled in onActivityResult.
            startActivityForResult(ImagePicker.createChooserIntent(getActivity(), getString(R.string.pick_image_intent_text)), 234);
        } else {
            TedPermission.with(getActivity())
                    .setPermissionListener(permissionListener)
                    .setDeniedMessage(getString(R.string.in_case_you_reject_permissions))
                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 234:
                // A cancelled pick does nothing; other request codes go to the base class.
                if (resultCode == Activity.RESULT_OK) {
                    uploadPhoto(ImagePicker.getImageFile(getActivity(), data));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_card_payment, container, false);
        }
        AppUtils.alwaysHideSoftInput(getActivity());
        ButterKnife.bind(this, rootView);
        // A new loading dialog is created on each view creation, and the user cannot dismiss it.
        progressDialog = new LoadingDialog();
        progressDialog.setCancelable(false);
        populateFields();
        updatePaymentVisibility();
        return rootView;
    }

    /**
     * Zero means no date has been chosen yet, so the picker opens on today.
     */
    long selectedDateMillis = 0;

    void openDatePrompt() {
        AppUtils.alwaysHideSoftInput(getActivity());
        Calendar selectedDate = Calendar.getInstance();
        if (selectedDateMillis != 0) {
            selectedDate.setTimeInMillis(selectedDateMillis);
        }
        // Calendar.MONTH is zero-based and passed as is; TransDateSetListener, built with this
        // fragment, receives the chosen date.
        DatePickerDialogFragment datePickerDialog = DatePickerDialogFragment.newInstance(new TransDateSetListener(this), selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    void pickupPhoto() {
        checkPermissionsAndPick();
    }

    void showBankDialog() {
        // The names follow the order of bankAccounts, so the chosen index maps back to the same
        // bank in BankItemClickListener.
        CharSequence[] bankNames = new CharSequence[MyApplication.bankAccounts.size()];
        for (int i = 0; i < MyApplication.bankAccounts.size(); i++) {
            bankNames[i] = MyApplication.bankAccounts.get(i).getTitle();
        }
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(getActivity());
        singleChoiceDialog.setTitle(getString(R.string.trans_bank));
        // The stored bank id is passed as the preselected position, and the listener stores the
        // tapped bank and closes the dialog. With no accounts the list is empty.
        singleChoiceDialog.setSingleChoiceItems(bankNames, MyApplication.gamePaymentRequest.getBankId(), new BankItemClickListener(this, bankNames));
        singleChoiceDialog.show();
    }

}
