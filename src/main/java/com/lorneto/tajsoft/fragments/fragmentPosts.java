/*
 * Shows a paged feed of posts in an XRecyclerView whose header is a compose box for a new post,
 * with an optional uploaded photo. Creating the view binds the layout and builds the list. When a
 * network is present it then calls refresh, which clears the adapter, sets page to 1 and goes
 * through loadPosts, while loadMore requests the current page without clearing. Both set the
 * shared isLoading flag before each posts request. postsCall holds the latest posts request so
 * onDestroy can cancel it. Photos go from openImagePicker through onActivityResult to uploadPhoto,
 * and submitPost sends the draft held in postData.
 */
package com.lorneto.tajsoft.fragments;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.adapter.PostAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.PagedListResponse;
import com.lorneto.tajsoft.libs.xrecyclerview.XRecyclerView;
import com.lorneto.tajsoft.listeners.OnPostClick;
import com.lorneto.tajsoft.model.Post;
import com.lorneto.tajsoft.model.option.VisibilityOption;
import com.lorneto.tajsoft.util.AppUtils;
import com.lorneto.tajsoft.util.ImagePicker;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class fragmentPosts extends Fragment implements OnPostClick {

    private final String TAG = fragmentPosts.class.getSimpleName();

    XRecyclerView rvItems;

    LinearLayout liNoItem;

    ProgressBar prgLoadingItem;
    View rootView;


    /**
     * Compose-box header of the list; uploadProgress and postPicture are looked up inside it.
     */
    View addPostView;

    ProgressBar uploadProgress;
    ImageView postPicture;

    PostAdapter postsAdapter;
    /**
     * Define API Manager or interface
     **/
    API api;

    /**
     * Sent with every posts request; onCreate replaces it with the "postType" argument, which
     * becomes "" when arguments exist but lack that key.
     */
    String postType = "PUBLIC";

    /**
     * Set before every request. refresh and loadMore both return early while it is true.
     */
    boolean isLoading = false;

    /**
     * Only the most recent posts request is kept, so onDestroy can cancel at most that one.
     */
    Call<PagedListResponse> postsCall;

    public fragmentPosts() {
        // The API interface is taken once here and used by every request this fragment makes.
        api = ApiClient.getApi();
    }

    /**
     * Sends the current page as a string, for example page 1 as "1", with the user's token and
     * postType; PostsCallback is given this fragment and isRefresh.
     */
    private void loadPosts(final boolean isRefresh) {
        isLoading = true;
        postsCall = api.getPostsList(MyApplication.getCurrentUser().getToken(), ""+page, postType);
        postsCall.enqueue(new PostsCallback(this, isRefresh));
    }

    /**
     * Fills the compose header once, right after it is inflated: the photo preview and upload
     * spinner start hidden, the current user's name, group and thumbnail are shown, and listeners
     * for typing, submit, adding a photo and tapping the preview are attached.
     */
    private void bindAddPostViews() {
        uploadProgress = addPostView.findViewById(R.id.prgUploadingPhoto);
        postPicture = addPostView.findViewById(R.id.ivPostPicture);

        postPicture.setVisibility(View.GONE);
        uploadProgress.setVisibility(View.GONE);

        ((TextView)addPostView.findViewById(R.id.tvPlayerName)).setText(MyApplication.currentUser.getName());
        ((TextView)addPostView.findViewById(R.id.tvPlayerGroup)).setText(MyApplication.currentUser.getPlayerGroupName());

        // Glide loads the thumbnail into the circular image view, showing the profileimg
        // placeholder until it arrives.
        com.bumptech.glide.Glide.with(getActivity())
                .load("https://app.example/profile/thumbs/100x100/" + MyApplication.currentUser.getPicture())
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.profileimg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                .into((CircularImageView)addPostView.findViewById(R.id.civProfilePicture));
        Log.e("addPostProfileImg", "https://app.example/profile/thumbs/100x100/" + MyApplication.currentUser.getPicture());
        AppCompatButton btnSubmit = addPostView.findViewById(R.id.btnSubmit);
        ((EditText)addPostView.findViewById(R.id.etPost)).addTextChangedListener(new PostTextWatcher(this, btnSubmit));
        btnSubmit.setOnClickListener(new PostSubmitClickListener(this));
        addPostView.findViewById(R.id.btnPhoto).setOnClickListener(new PostPhotoClickListener(this));

        // Tapping the photo preview goes to DeletePhotoClickListener.
        postPicture.setOnClickListener(new DeletePhotoClickListener(this));
    }

    /**
     * The cast assumes the host is activityMain; any exception, such as a failed cast or no
     * attached activity, is printed and the toolbar title stays as it was.
     */
    private void setGroupTitle() {
        try{
            ((activityMain)getActivity()).setToolbarTitle(R.string.drawer_item_group);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Params initialize
     **/
    private void setupRecyclerView() {
        // A grid with one span lays the posts out as a single column.
        rvItems.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rvItems.setNestedScrollingEnabled(false);
        rvItems.setHasFixedSize(true);
        // The adapter must exist before refresh runs, because refresh clears it.
        postsAdapter = new PostAdapter(getActivity(), this);
        rvItems.setAdapter(postsAdapter);
        // Loading events from the list go to PostsRefreshListener, and a tap on the empty-state
        // view goes to PostsRetryClickListener; both are given this fragment.
        rvItems.setLoadingListener(new PostsRefreshListener(this));
        liNoItem.setOnClickListener(new PostsRetryClickListener(this));

        // android.R.id.content is passed only to supply layout params. With attachToRoot false,
        // the view is attached only as the list header. A reused rootView keeps its header.
        if (addPostView == null) {
            addPostView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.layout_add_post, (ViewGroup)getActivity().findViewById(android.R.id.content), false);
            rvItems.addHeaderView(addPostView);
            bindAddPostViews();
        }
    }

    /**
     * Opens an image chooser when both camera and storage permission are held; otherwise
     * TedPermission asks for both and PostPermissionListener handles the answer.
     */
    public void openImagePicker() {
        String[] permissions = new String[]{ CAMERA, READ_EXTERNAL_STORAGE };
        if(AppUtils.hasPermission(getActivity(), CAMERA)
            && AppUtils.hasPermission(getActivity(), READ_EXTERNAL_STORAGE)){
            // ImagePicker's size limit is set to 500 by 500 before the chooser is built.
            ImagePicker.setMaxSize(500, 500);
            // The chooser is started with request code 234, which onActivityResult sends on to
            // uploadPhoto.
            Intent chooserIntent = ImagePicker.createChooserIntent(getActivity(),
                    getString(R.string.pick_image_intent_text));
            // Activity returns an image
            startActivityForResult(chooserIntent, 234);
            return;
        }
        com.gun0912.tedpermission.TedPermission.with(getActivity())
                .setPermissionListener(new PostPermissionListener(this))
                .setDeniedMessage(getString(R.string.in_case_you_reject_permissions))
                .setPermissions(permissions)
                .check();
    }

    /**
     * Shows the upload spinner, wraps the file in a multipart part named "image" and enqueues it
     * with the user's token; PostUploadCallback gets the same file.
     */
    public void uploadPhoto(File imgFile){
        uploadProgress.setVisibility(View.VISIBLE);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);

        // The part's filename is the file's name, a dot, then whatever AppUtils.getFileExtension
        // returns for the absolute path.
        MultipartBody.Part imageFile = MultipartBody.Part.createFormData(
                "image",
                imgFile.getName() + "." + AppUtils.getFileExtension(imgFile.getAbsolutePath()),
                requestFile);
        api.uploadTmpPhoto(
                MyApplication.currentUser.getToken(),imageFile)
                .enqueue(new PostUploadCallback(this, imgFile));
    }


    /**
     * Stays 0 until refresh first sets it to 1.
     */
    int page = 0;

    /*
     * Clear the list and reload it from the first page
     * */
    void refresh() {
        // A refresh while a request runs only calls refreshComplete on the list and returns, so no
        // second request starts.
        if (isLoading) {
            rvItems.refreshComplete();
            return;
        }
        // Load-more is enabled again on every refresh.
        rvItems.setLoadingMoreEnabled(true);

        isLoading = true;
        // Clearing and notifying before the request empties the list at once, and page 1 makes
        // loadPosts fetch from the start.
        postsAdapter.clear();
        postsAdapter.notifyDataSetChanged();
        page = 1;

        if(prgLoadingItem.getVisibility() == View.GONE)
            prgLoadingItem.setVisibility(View.VISIBLE);

        loadPosts(true);
    }

    VisibilityOption postData = new VisibilityOption();

    void submitPost(){
        Post post = new Post();
        post.setDateAdded(getString(R.string.now));
        post.setContent(postData.getLabel());
        post.setPicture(postData.getValue());
        post.setOwnerId(MyApplication.currentUser.getUserId());
        post.setOwnerName(MyApplication.currentUser.getName());
        post.setOwnerPicture(MyApplication.currentUser.getPicture());
        post.setOwnerPlayerGroup(MyApplication.currentUser.getPlayerGroupName());
        post.setTotalLikes(0);
        post.setTotalComments(0);
        api.addNewPost(MyApplication.currentUser.getToken(), postData.getVisibility(),
                postData.getValue(), postData.getLabel())
                .enqueue(new PostSubmitCallback(this, post));
    }


    /*
    * Request the current page without clearing the list
    * */
    void loadMore() {
        // While a request runs, loadMoreComplete is called on the list and nothing is sent.
        if (isLoading) {
            rvItems.loadMoreComplete();
            return;
        }
        isLoading = true;

        // The spinner appears only when the list is empty, so appending a page does not show it
        // over existing posts.
        if(postsAdapter.getItemCount() == 0
                && prgLoadingItem.getVisibility() == View.GONE)
            prgLoadingItem.setVisibility(View.VISIBLE);

        loadPosts(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 234 is handled here; a cancelled pick does nothing, and other codes go to the
        // superclass.
        switch (requestCode){
            case 234:
                if(resultCode == Activity.RESULT_OK){
                    // Get the image file directly from camera
                    uploadPhoto(ImagePicker.getImageFile(getActivity(), data));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            postType = getArguments().getString("postType", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations; ButterKnife rebinds the fields to it
        // and setupRecyclerView runs on each call, building a new adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_posts, container, false);
        }
        AppUtils.alwaysHideSoftInput(getActivity());
        ButterKnife.bind(this, rootView);
        setupRecyclerView();


        // Without a network no request is made and the spinner is hidden.
        if (AppUtils.isNetworkAvailable(getActivity()))
            refresh();

        else prgLoadingItem.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // enqueue marks a Retrofit call executed, so a request started by loadPosts is cancelled
        // here when the fragment is destroyed.
        if(postsCall != null && postsCall.isExecuted()){
            postsCall.cancel();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The toolbar title is set each time the fragment becomes visible again.
        if(!isHidden()) setGroupTitle();
    }

    @Override
    public void onPostClick(Post post) {

    }
}
