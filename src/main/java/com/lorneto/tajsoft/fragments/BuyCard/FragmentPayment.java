/*
 * The shown section depends on paymentRequest.getPaymentMethod, matched case-insensitively against
 * VISA, WALLET and BANK_TRANSFER. A transfer picture goes through a permission check, an image
 * chooser started with request code 234, onActivityResult and uploadPhoto, and UploadCallback
 * handles the reply. The transfer date and bank come from a date picker and a single-choice
 * dialog, wired through DateSetListener and BankSelectListener. The amount field is filled from
 * activityBuyCard.computeFinalPrice, so the host must be an activityBuyCard.
 */
package com.lorneto.tajsoft.fragments.BuyCard;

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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityBuyCard;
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

/**
 * Payment screen for buying cards. It shows the visa, wallet or bank transfer section based on the
 * stored payment method. Field values come from paymentRequest and the watchers keep them there.
 */
public class FragmentPayment extends Fragment {
    /**
     * Cached across onCreateView calls so the same view tree is reused when the fragment's view is
     * rebuilt.
     */
    private View rootView = null;

    LinearLayout llVisaPayment;
    LinearLayout llBankPayment;
    LinearLayout llWallet;

    TextView tvBalance;

    EditText etHolderName;
    EditText etExpireDate;
    EditText etPan;
    EditText etIPin;

    TextView tvExpiratoryDate;
    TextView tvCardNumber;

    EditText etTransAccountNumber;
    EditText etTransBank;
    EditText etTransAmount;
    EditText etTransDate;
    EditText etTransName;
    Button btnTransPicture;
    RecyclerView rvBankAccounts;

    private void populateFields(){
        // The balance comes from MyApplication.getCurrentUser(), so a user must be set before the
        // view is built.
        tvBalance.setText(String.format(
                            getString(R.string.x_sdg_str),
                            MyApplication.getCurrentUser().getBalance() + ""
            ));

        // Each field's text is set before its watcher is attached, so filling it from
        // paymentRequest does not fire that watcher.
        etTransAccountNumber.setText(MyApplication.paymentRequest.getTransferAccountNo());
        etTransAccountNumber.addTextChangedListener(new AccountNumberWatcher(this));

        etTransName.setText(MyApplication.paymentRequest.getTransferName());
        etTransName.addTextChangedListener(new TransferNameWatcher(this));

        etTransDate.setText(MyApplication.paymentRequest.getTransferDate());

        etTransAmount.setText(String.format(getString(R.string.x_sdg_str),
                            ((activityBuyCard)getActivity()).computeFinalPrice() + ""));

        BankAccountAdapter bankAdapter = new BankAccountAdapter(getActivity());
        rvBankAccounts.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rvBankAccounts.setAdapter(bankAdapter);
        // MyApplication.bankAccounts feeds the bank account list. showBankDialog indexes the same
        // list.
        bankAdapter.setAccounts(MyApplication.bankAccounts);


        etHolderName.setText(MyApplication.paymentRequest.getName());
        etExpireDate.setText(MyApplication.paymentRequest.getExpiryDate());
        etPan.setText(MyApplication.paymentRequest.getCardPan());
        etIPin.setText(MyApplication.paymentRequest.getCardPin());

        // Preview labels are set only for non-empty values, so an empty stored expiry or number
        // leaves each label as it was.
        if (etExpireDate.getText().toString().trim().length() > 0) {
            String exp = AppUtils.insertSeparator(
                    etExpireDate.getText().toString().trim(), "/", 2);
            tvExpiratoryDate.setText(exp);
        }
        if (etPan.getText().toString().trim().length() > 0) {
            String pan = AppUtils.insertSeparator(
                    etPan.getText().toString().trim(), " ", 4);
            tvCardNumber.setText(pan);
        }


        // Added after the setText calls above, so restoring stored card values does not trigger
        // these watchers.
        etExpireDate.addTextChangedListener(new ExpiryDateWatcher(this));
        etPan.addTextChangedListener(new CardNumberWatcher(this));
        etIPin.addTextChangedListener(new IPinWatcher(this));
        etHolderName.addTextChangedListener(new HolderNameWatcher(this));

    }

    /**
     * All three sections are hidden first, then the one matching the method is shown; any other
     * method leaves all hidden, and a null method throws.
     */
    private void updatePaymentSections(){
        llVisaPayment.setVisibility(View.GONE);
        llWallet.setVisibility(View.GONE);
        llBankPayment.setVisibility(View.GONE);

        if (MyApplication.paymentRequest.getPaymentMethod()
            .equalsIgnoreCase("VISA"))
            llVisaPayment.setVisibility(View.VISIBLE);

        if (MyApplication.paymentRequest.getPaymentMethod()
                .equalsIgnoreCase("WALLET"))
            llWallet.setVisibility(View.VISIBLE);

        if (MyApplication.paymentRequest.getPaymentMethod()
                .equalsIgnoreCase("BANK_TRANSFER"))
            llBankPayment.setVisibility(View.VISIBLE);

    }

    /**
     * Picked transfer date in epoch milliseconds; 0 means none yet, so the picker opens on today.
     */
    long dateMillis = 0;


    void openDatePrompt(){
        AppUtils.alwaysHideSoftInput(getActivity());

        Calendar cal = Calendar.getInstance();
        if (dateMillis != 0){
            cal.setTimeInMillis(dateMillis);
        }

        // Calendar.MONTH is zero-based (March is 2) and is passed unchanged.
        DatePickerDialogFragment datePickerDialog = DatePickerDialogFragment.newInstance(
                new DateSetListener(this),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE)
        );
        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");

    }

    void pickupPhoto() {
        requestPickPhotoPermission();
    }

    LoadingDialog loadingDialog;
    String imagePath = "";
    /**
     * Fetched once when the fragment is created and reused for every upload.
     */
    API apiService = ApiClient.getClient();
    public void uploadPhoto(File file){


        // The "image" part's file name is the file's name, a dot, and what
        // AppUtils.getFileExtension returns for the full path.
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "image",
                file.getName() + "." + AppUtils.getFileExtension(file.getAbsolutePath()),
                reqFile);

        // Runs in the background with the user's token; UploadCallback gets this fragment to
        // handle the reply.
        apiService.uploadTmpPhoto(
                MyApplication.currentUser.getToken(),
                body).enqueue(new UploadCallback(this));
    }



    public void requestPickPhotoPermission() {
        // Both camera and storage read permission are needed; if either is missing, TedPermission
        // asks and permissionListener gets the outcome.
        boolean permissionStatus = AppUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)
                && AppUtils.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionStatus){
            // The 500 by 500 limit is set on ImagePicker just before its chooser intent is built.
            ImagePicker.setMaxSize(500, 500);
            Intent chooserIntent = ImagePicker.createChooserIntent(getActivity(),
                    getString(R.string.pick_image_intent_text));
            // onActivityResult matches 234 to pick up the chosen image.
            startActivityForResult(chooserIntent, 234);
            return;
        }


        TedPermission
                .with(getActivity()).setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.in_case_you_reject_permissions))
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();
    }

    /**
     * Created with the fragment and handed to TedPermission; PhotoPermissionListener receives this
     * fragment.
     */
    PermissionListener permissionListener = new PhotoPermissionListener(this);


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 234:
                // Only a RESULT_OK pick uploads; a canceled chooser does nothing, and other
                // request codes go to the superclass.
                if (resultCode == Activity.RESULT_OK) {
                    File file = ImagePicker.getImageFile(getActivity(), data);
                    uploadPhoto(file);

                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_card_payment, container, false);

        AppUtils.alwaysHideSoftInput(getActivity());
        ButterKnife.bind(this, rootView);

        // A new non-cancelable loader is made on each onCreateView, so back presses and outside
        // taps cannot dismiss it.
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);

        // populateFields runs before updatePaymentSections, and both need the views bound just
        // above.
        populateFields();
        updatePaymentSections();

        return rootView;
    }


    void showBankDialog(){
        // The labels follow the order of MyApplication.bankAccounts, so list index i is bank i.
        // BankSelectListener gets the same array.
        CharSequence[] bankList = new CharSequence[
                MyApplication.bankAccounts.size()];

        for (int i=0 ; i < MyApplication.bankAccounts.size() ; i++){
            bankList[i] = MyApplication.bankAccounts.get(i).getTitle();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.trans_bank));
        // getBankId is the checked position in bankList; -1 checks none.
        builder.setSingleChoiceItems(bankList,
                MyApplication.paymentRequest.getBankId(),
                new BankSelectListener(this, bankList));
        builder.show();
    }

}
