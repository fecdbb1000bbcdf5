/*
 * Form for reporting a bank transfer into the wallet through one chosen bank account. The account
 * arrives as a serialized argument and is shown with its title, holder, number, logo and colour.
 * The user fills in sender name, account and amount, picks a date and may attach a receipt photo:
 * pickImage, a permission prompt if needed, the chooser, onActivityResult, then an upload whose
 * stored name lands in receiptUrl. requestRecharge checks the fields and sends them with that
 * name, and bound views must exist before bindBankInfo and the prefill run.
 */
package com.lorneto.tajsoft.fragments.AccountRecharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gun0912.tedpermission.PermissionListener;
import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.connections.response.UploadResponse;
import com.lorneto.tajsoft.dialogs.LoadingDialog;
import com.lorneto.tajsoft.model.BankAccount;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.ImagePicker;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class fragmentBankRecharge extends Fragment {

    LoadingDialog loadingDialog;
    AlertDialog.Builder dialogBuilder;
    View rootView;
    EditText etBankID;
    EditText etSenderName;
    EditText etSentAmount;
    EditText etSenderAccount;
    EditText etSentDate;
    TextView tvAccountHolderName;
    TextView tvAccountHolderNumber;
    TextView tvTitle;
    ImageView ivPicture;
    LinearLayout llBankBackground;
    Button btnPicture;


    private String receiptPath = "";
    /**
     * Stored name returned by the upload, empty when no receipt is attached; set and reset by
     * ReceiptUploadCallback and sent as-is by requestRecharge.
     */
    String receiptUrl = "";
    API api = ApiClient.getApi();
    BankAccount bankInfo;
    /**
     * -1 means no date picked yet; otherwise Unix seconds written by SentDateListener, which
     * openDatePrompt uses to reopen the picker on that day.
     */
    long transDateSeconds = -1;

    /**
     * The account travels as a Serializable in the argument bundle and is read back in onCreate.
     */
    public static fragmentBankRecharge newInstance(BankAccount bankAccount) {
        fragmentBankRecharge fragment = new fragmentBankRecharge();
        Bundle args = new Bundle();
        args.putSerializable("bankInfo", bankAccount);
        fragment.setArguments(args);
        return fragment;
    }

    private void setActionBarTitle() {
        ((activityMain) getActivity()).setToolbarTitle(R.string.recharge_wallet);
    }

    /**
     * Needs bankInfo non-null, with non-null colour and picture strings, since equalsIgnoreCase is
     * called on both.
     */
    private void bindBankInfo() {
        tvTitle.setText(bankInfo.getTitle());
        // A white account colour switches the title to the dark accent colour.
        if (bankInfo.getColor().equalsIgnoreCase("#ffffff")) {
            tvTitle.setTextColor(AppUtils.getColor(getActivity(), R.color.accent_black));
        }
        tvAccountHolderName.setText(bankInfo.getAccountHolder());
        tvAccountHolderNumber.setText(bankInfo.getAccountNumber());
        // An empty colour falls back to a fixed value before parseColor below, which throws on an
        // empty string.
        if (bankInfo.getColor().equalsIgnoreCase("")) {
            bankInfo.setColor("#646d80");
        }
        // With no picture name the file "no_img.png" is loaded instead; both requests show the app
        // logo as a placeholder.
        if (!bankInfo.getPicture().equalsIgnoreCase("")) {
            com.bumptech.glide.Glide.with(getActivity()).load(FileUrls.buildFileUrl(bankInfo.getPicture()))
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.logo)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(ivPicture);
            Log.e("LoadingImgUrl", FileUrls.buildFileUrl(bankInfo.getPicture()));
        } else {
            com.bumptech.glide.Glide.with(getActivity()).load(FileUrls.buildFileUrl("no_img.png"))
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.logo)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(ivPicture);
        }
        // parseColor throws on text it cannot read, such as a hex value without its leading '#'.
        llBankBackground.setBackgroundColor(Color.parseColor(bankInfo.getColor()));
    }

    public void pickImage() {
        // Both CAMERA and READ_EXTERNAL_STORAGE are needed; with either missing the permission
        // prompt runs, and ReceiptPermissionListener calls pickImage again.
        if (AppUtils.hasPermission(getActivity(), "android.permission.CAMERA") &&
                AppUtils.hasPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
            ImagePicker.setMaxSize(500, 500);
            // 234 is the request code that onActivityResult matches.
            startActivityForResult(ImagePicker.createChooserIntent(getActivity(), getString(R.string.pick_image_intent_text)), 234);
        } else {
            // check() starts the prompt for both permissions, and its result goes to
            // permissionListener.
            com.gun0912.tedpermission.PermissionBuilder permissionBuilder = com.gun0912.tedpermission.TedPermission.with(getActivity());
            permissionBuilder.setPermissionListener(permissionListener);
            permissionBuilder.setDeniedMessage(getString(R.string.in_case_you_reject_permissions));
            permissionBuilder.setPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
            ((com.gun0912.tedpermission.TedPermission.Builder) permissionBuilder).check();
        }
    }

    /**
     * Initialised when the fragment is constructed, so it exists before any pickImage call.
     */
    PermissionListener permissionListener = new ReceiptPermissionListener(this);

    /**
     * Target of the picture button's click binding; pickImage does the work.
     */
    void pickupPhoto() {
        pickImage();
    }

    public void uploadReceipt(File imageFile) {
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        // The part is named "image"; its file name is the file's own name, then '.', then the
        // extension from AppUtils.getFileExtension.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", imageFile.getName() + "." + AppUtils.getFileExtension(imageFile.getAbsolutePath()), file);
        Call<UploadResponse> uploadCall = api.uploadTmpPhoto(MyApplication.currentUser.getToken(), fileToUpload);
        // The upload runs asynchronously; until its callback sets receiptUrl, a recharge sent
        // meanwhile carries the old value.
        uploadCall.enqueue(new ReceiptUploadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 234:
                // A cancelled chooser leaves receiptUrl and the button text as they were.
                if (resultCode == Activity.RESULT_OK) {
                    receiptPath = ImagePicker.getImagePathFromResult(getActivity(), data);
                    File imageFile = ImagePicker.getImageFile(getActivity(), data);
                    uploadReceipt(imageFile);
                }
                break;
            default:
                // Any other request code goes to the framework's default handling.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments bankInfo stays null, and bindBankInfo in onCreateView then throws.
            bankInfo = (BankAccount) getArguments().getSerializable("bankInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_request_bank_recharge, container, false);
        ButterKnife.bind(this, rootView);
        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(getString(R.string.select_bank_account));
        loadingDialog = new LoadingDialog();
        // Not cancellable, so it stays until BankRechargeCallback dismisses it.
        loadingDialog.setCancelable(false);
        setActionBarTitle();
        // Prefills values saved by BankRechargeCallback after the last successful recharge, with
        // "" passed as the fallback.
        etSenderName.setText(MyApplication.sessionHelper.getTransName(""));
        etSenderAccount.setText(MyApplication.sessionHelper.getTransAccNo(""));
        bindBankInfo();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment becomes visible again and restores its toolbar title; any
        // exception from that is printed and not rethrown.
        if (!isHidden()) {
            try {
                setActionBarTitle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    void openDatePrompt() {
        AppUtils.alwaysHideSoftInput(getActivity());
        Calendar calendar = Calendar.getInstance();
        // Reopening starts on the last chosen day; the first time it starts today.
        if (transDateSeconds != -1) {
            calendar.setTimeInMillis(transDateSeconds * 1000);
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new SentDateListener(this), year, month, day);
        datePickerDialog.show();
    }

    void requestRecharge() {
        String transDate = etSentDate.getText().toString();
        String senderNumber = etSenderAccount.getText().toString();
        String senderName = etSenderName.getText().toString();
        String amount = etSentAmount.getText().toString();
        // Checks run in a fixed order and stop at the first failure, so only one toast shows.
        // Fields are compared with "" as typed, so a value of spaces passes.
        if (transDateSeconds == -1) {
            AppUtils.showToast(getActivity(), getString(R.string.please_select_trans_date));
        } else if (senderNumber.equalsIgnoreCase("")) {
            etSenderAccount.requestFocus();
            AppUtils.showToast(getActivity(), getString(R.string.please_select_acount_no));
        } else if (senderName.equalsIgnoreCase("")) {
            etSenderName.requestFocus();
            AppUtils.showToast(getActivity(), getString(R.string.please_select_sender_name));
        } else if (amount.equalsIgnoreCase("")) {
            etSentAmount.requestFocus();
            AppUtils.showToast(getActivity(), getString(R.string.please_select_sent_amount));
        } else if (transDate.equalsIgnoreCase("")) {
            AppUtils.showToast(getActivity(), getString(R.string.please_select_trans_date));
        } else {
            receiptUrl.equalsIgnoreCase("");
            // Every value is sent as a raw string, with the date in the day/month/year text from
            // SentDateListener and receiptUrl possibly empty.
            Call<BaseResponse> rechargeCall = api.requestRecharge(MyApplication.currentUser.getToken(),
                    bankInfo.getBankId(), senderName, amount, transDate, senderNumber, receiptUrl);
            // isAdded skips showing the same dialog again while a request is pending; the catch
            // keeps a throwing show from stopping the request.
            if (!loadingDialog.isAdded()) {
                try {
                    loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // BankRechargeCallback dismisses the dialog and either finishes the activity or shows
            // the server's error.
            rechargeCall.enqueue(new BankRechargeCallback(this));
        }
    }
}
