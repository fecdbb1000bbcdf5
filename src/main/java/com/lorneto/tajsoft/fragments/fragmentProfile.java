/*
 * Shows the signed-in user's profile, with name and group, phone, balance and picture taken from
 * the current user in MyApplication, plus actions for editing, password, language, phone number,
 * picture, recharge and order history. onCreateView must run first, since it binds the views and
 * creates loadingDialog, which updatePhoneNumber shows. A new picture runs from openImagePicker
 * through onActivityResult and onPictureSelected to uploadProfilePicture as a base64 JPEG. A
 * language change restarts activityMain in a cleared task. onResume refreshes the text fields and
 * keeps the screen on until onPause.
 */
package com.lorneto.tajsoft.fragments;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activities.activityLanguage;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.connections.response.UploadResponse;
import com.lorneto.tajsoft.dialogs.LoadingDialog;
import com.lorneto.tajsoft.dialogs.PasswordUpdateDialog;
import com.lorneto.tajsoft.fragments.AccountRecharge.fragmentRechargeMethods;
import com.lorneto.tajsoft.libs.countrycodepicker.CountryCodePicker;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.BitmapEncoder;
import com.lorneto.tajsoft.util.ImagePicker;

import retrofit2.Call;

public class fragmentProfile extends Fragment {

    private API api;
    private View rootView;

    ProgressBar pbUploadProfilePic;

    TextView tvName;

    TextView tvPhone;

    TextView tvBalance;

    ImageView ivPicture;

    /**
     * Created in onCreateView and made non-cancelable; updatePhoneNumber shows it before sending
     * the phone change request.
     */
    LoadingDialog loadingDialog;

    /**
     * Request code for the language screen, matched in onActivityResult.
     */
    private final int languageRequestCode = 123;

    public fragmentProfile() {
        api = ApiClient.getApi();
        rootView = null;
    }

    /**
     * Both dialog openers set isDialogOpen and show the dialog with a localized string as its
     * fragment tag.
     */
    void editProfile() {
        isDialogOpen = true;
        ProfileUpdateDialog profileUpdateDialog = new ProfileUpdateDialog();
        profileUpdateDialog.show(getFragmentManager(), getString(R.string.edit_profile));
    }

    void changePassword() {
        isDialogOpen = true;
        PasswordUpdateDialog passwordUpdateDialog = new PasswordUpdateDialog();
        passwordUpdateDialog.show(getFragmentManager(), getString(R.string.change_password));
    }

    void changeLang() {
        startActivityForResult(activityLanguage.createIntent(getActivity()),
                languageRequestCode);
    }

    /**
     * Opens the recharge methods screen through AppUtils.showFragmentAnimated, as openCart does
     * with order history.
     */
    void doRechargeAccount(){
        AppUtils.showFragmentAnimated(
                getActivity(),
                new fragmentRechargeMethods(), this, false);
    }

    /**
     * Builds the change request and shows loadingDialog unless it is already added, then enqueues
     * the request. A failing show, such as one after the state is saved, is printed and the
     * request is still sent. PhoneChangeCallback receives the new number.
     */
    final void updatePhoneNumber(final String phoneNumber){
        api = ApiClient.getApi();
        Call<BaseResponse> call = api.changePhoneNumber(MyApplication.currentUser.getToken(), phoneNumber);
        if(!loadingDialog.isAdded()){
            try {
                loadingDialog.show(getFragmentManager(), getString(R.string.loading_data));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        call.enqueue(new PhoneChangeCallback(this, phoneNumber));
    }

    /**
     * Text comes from the current user; for name N, group label L and group G the name line reads
     * "N [ L G ]". The balance is turned into a string before it goes into the x_sdg_str format,
     * and the picture URL comes from FileUrls.buildFileUrl.
     */
    private void bindProfileViews(){
        tvName.setText(
                String.format("%s [ %s %s ]",
                        MyApplication.currentUser.getName(),
                        getString(R.string.group_name),
                        MyApplication.currentUser.getPlayerGroupName()));
        tvPhone.setText(MyApplication.currentUser.getPhone());
        tvBalance.setText(String.format(getString(R.string.x_sdg_str), MyApplication.getCurrentUser().getBalance() + ""));
        //User Picture
        com.bumptech.glide.Glide.with(getActivity())
                .load(FileUrls.buildFileUrl(MyApplication.currentUser.getPicture()))
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.profileimg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                .into(ivPicture);

    }

    /**
     * Builds the phone-change dialog with no title, a transparent background and a window that
     * wraps its content.
     */
    private void showChangePhoneDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_phone_number);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // lp copies the window's current attributes, so applying it after show changes only width
        // and height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final CountryCodePicker ccpCode = dialog.findViewById(R.id.ccpCode);

        dialog.findViewById(R.id.ibClose)
                .setOnClickListener(new CloseDialogClickListener(this, dialog));

        // The save button gets the country code picker and the dialog, and both close targets get
        // the dialog.
        dialog.findViewById(R.id.btnChangePhone)
                .setOnClickListener(new CountryCodeSaveListener(this, ccpCode, dialog));

        dialog.findViewById(R.id.llClose)
                .setOnClickListener(new CancelDialogClickListener(this, dialog));
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    void changeMobile(){
        showChangePhoneDialog();
    }

    boolean isDialogOpen = false;

    /**
     * With both permissions the chooser starts with code 234; otherwise TedPermission asks for
     * both and permissionListener handles the answer.
     */
    public void openImagePicker() {
        String[] permissions = new String[]{ CAMERA, READ_EXTERNAL_STORAGE };
        if(AppUtils.hasPermission(getActivity(), CAMERA)
                && AppUtils.hasPermission(getActivity(), READ_EXTERNAL_STORAGE)){
            ImagePicker.setMaxSize(500, 500);
            Intent chooserIntent = ImagePicker.createChooserIntent(getActivity(),
                    getString(R.string.pick_image_intent_text));
            // Activity returns an image
            startActivityForResult(chooserIntent, 234);
            return;
        }
        com.gun0912.tedpermission.TedPermission.with(getActivity())
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.in_case_you_reject_permissions))
                .setPermissions(permissions)
                .check();
    }

    /**
     * Created with the fragment and handed to TedPermission on each permission request.
     */
    com.gun0912.tedpermission.PermissionListener permissionListener = new ProfilePermissionListener(this);

   /**
    * Replaced by the image path from each picked result and sent as the filename of the upload.
    */
   private String pictureName = "demo.jpg";

    /**
     * Encodes the bitmap as a base64 JPEG at quality 80, shows it at once in ivPicture, and
     * uploads it.
     */
    public void onPictureSelected(Bitmap bitmap, String imgName){
        String encodedImage = BitmapEncoder.encodeJpegBase64(bitmap, 80);
        ivPicture.setImageBitmap(bitmap);
        uploadProfilePicture(encodedImage, imgName);
    }

    /**
     * Before the request is enqueued the picture is hidden and pbUploadProfilePic shown;
     * ProfilePictureCallback receives the fragment.
     */
    public void uploadProfilePicture(String encodedImage, String filename){
        Call<UploadResponse> uploadResponseCall = api.changeProfilePicture(
                MyApplication.currentUser.getToken(),
                encodedImage, filename);
        pbUploadProfilePic.setVisibility(View.VISIBLE);
        ivPicture.setVisibility(View.GONE);
        uploadResponseCall.enqueue(new ProfilePictureCallback(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case languageRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    // NEW_TASK with CLEAR_TASK drops the current task and starts activityMain
                    // fresh, so its screens are rebuilt after the language change.
                    Intent i = new Intent(getActivity(), activityMain.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
                break;
            case 234:
                if(resultCode == Activity.RESULT_OK){
                    // Get the file
                    Bitmap bitmap = ImagePicker.getImageFromResult(getActivity(), data);
                    // pictureName is updated even when the bitmap can't be decoded.
                    pictureName = ImagePicker.getImagePathFromResult(getActivity(), data);
                    // A pick that can't be decoded leaves the picture as it was.
                    if (bitmap != null) onPictureSelected(bitmap, pictureName);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    void onChangePictureClicked(){
        openImagePicker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused; the fields are bound again on each call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        }
        AppUtils.alwaysHideSoftInput(getActivity());
        ButterKnife.bind(this, rootView);
        // A new LoadingDialog is made each time the view is created, and back presses or outside
        // touches can't dismiss it.
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        bindProfileViews();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The text fields are set again on each resume, so changes to the current user show when
        // the screen returns; the picture is not reloaded here.
        tvName.setText(
                String.format("%s [ %s %s ]",
                        MyApplication.currentUser.getName(),
                        getString(R.string.group_name),
                        MyApplication.currentUser.getPlayerGroupName()));
        tvPhone.setText(MyApplication.getCurrentUser().getPhone());
        tvBalance.setText(String.format(getString(R.string.x_sdg_str), MyApplication.getCurrentUser().getBalance() + ""));

        // The screen stays on while the fragment is resumed; onPause clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void openCart(){
        AppUtils.showFragmentAnimated(
                getActivity(),
                new fragmentOrderHistory(), this, false);
    }
}
