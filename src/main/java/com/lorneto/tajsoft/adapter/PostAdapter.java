/*
 * Feeds a list of social posts. Each row shows the owner's name, group and avatar, the post text,
 * date and like count, an optional picture, and a like icon tinted by whether the current user
 * liked the post. onBindViewHolder fills a PostViewHolder and attaches one listener object per tap
 * target. Those package classes call back into likePost or showProfileDialog, reach the
 * OnPostClick callback, or start activities with the shared context. likePost and
 * sendFriendRequest send requests through ApiClient with the current user's token, and setPosts,
 * appendPosts, prependPost and clear change the list and redraw every row.
 */
package com.lorneto.tajsoft.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.listeners.OnPostClick;
import com.lorneto.tajsoft.model.Post;
import com.lorneto.tajsoft.model.UserInfo;
import com.lorneto.tajsoft.util.AppUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {

    /**
     * Indexed by adapter position; likePost reads it with the position a PostLikeClickListener
     * captured when its row was bound.
     */
    ArrayList<Post> posts = new ArrayList<>();

    /**
     * Looks up the row's views once per holder, so binding only writes values into them.
     */
    public static class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameText;
        TextView groupText;
        TextView contentText;
        TextView dateText;
        TextView likesCountText;
        CircularImageView avatar;
        ImageView postImage;
        ImageView likeIcon;
        View likeButton;
        View commentsButton;

        public PostViewHolder(View itemView) {
            super(itemView);

            avatar = (CircularImageView) itemView.findViewById(R.id.civProfilePicture);
            nameText = (TextView) itemView.findViewById(R.id.tvPlayerName);
            groupText = (TextView) itemView.findViewById(R.id.tvPlayerGroup);
            contentText = (TextView) itemView.findViewById(R.id.tvPostContent);
            likesCountText = (TextView) itemView.findViewById(R.id.tvTotalLikes);
            commentsButton = itemView.findViewById(R.id.llComments);
            dateText = (TextView) itemView.findViewById(R.id.tvDateAdd);
            postImage = (ImageView) itemView.findViewById(R.id.ivPostPicture);
            likeIcon = (ImageView) itemView.findViewById(R.id.ivTotalLikes);
            likeButton = itemView.findViewById(R.id.llLikeButton);
            itemView.setOnClickListener(this);
        }

        /**
         * onBindViewHolder replaces the itemView listener with a PostClickListener on every bind,
         * so this empty handler does not run for a bound row.
         */
        @Override
        public void onClick(View view) {


        }
    }


    /**
     * Package-private so PostClickListener can hand it the tapped post.
     */
    OnPostClick callback;

    public PostAdapter(Context context, OnPostClick listener) {
        this.callback=listener;
        this.context = context;
    }


    /**
     * Package-private so the listener classes can start activities and read resources through it.
     */
    Context context;


    /**
     * Disabling the button and tinting the icon first means a second tap cannot start a second
     * request while this one is pending. A post with liked 0 sends "1" and any other value sends
     * "0", with the post id also sent as a string. LikeResponseCallback receives the button, post,
     * icon and count text along with the response.
     */
    final void likePost(View likeButton, ImageView likeIcon, TextView likesCountText, int position){
        likeButton.setEnabled(false);
        likeIcon.setColorFilter(ContextCompat.getColor(context, R.color.red_200), PorterDuff.Mode.MULTIPLY);

        Post post = posts.get(position);
        // 1 likes the post, 0 removes an existing like
        int likeValue = post.getLiked()==0?1:0;
        ApiClient.getService().doLikePost(MyApplication.currentUser.getToken(), ""+post.getPostId(), ""+likeValue)
                .enqueue(new LikeResponseCallback(this, likeButton, post, likeIcon, likesCountText));
    }





    /**
     * Sends 1 when the player is not yet a friend and 0 when they are; e.g. isFriend() true sends
     * 0. The position and player go to StatusResponseCallback with the result.
     */
    final void sendFriendRequest(UserInfo player, int position){

        ApiClient.getService().friendRequest(MyApplication.currentUser.getToken(), player.getUserId(), !player.isFriend()?1:0)
                .enqueue(new StatusResponseCallback(this, position, player));
    }


    final void showProfileDialog(UserInfo myPlayer, int position){
        // Title-less, cancelable dialog with a transparent window background, so only the layout's
        // own drawing shows.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_profile);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Starts from a copy of the window's current attributes, so only width and height change
        // when they are applied after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        ((TextView)dialog.findViewById(R.id.tvPlayerName)).setText(myPlayer.getName());
        ((TextView)dialog.findViewById(R.id.tvPlayerGroup)).setText(myPlayer.getPlayerGroup());

        Button btnFollow = (Button)dialog.findViewById(R.id.btnFollowRequest);
        Button btnSendMessage = (Button)dialog.findViewById(R.id.btnSendMessage);

        // no friend request or message to oneself
        if(myPlayer.getUserId()==MyApplication.getCurrentUser().getUserId()){
            btnFollow.setVisibility(View.GONE);
            btnSendMessage.setVisibility(View.GONE);
        }

        // Color and label follow the friend state: a friend gets red and the cancel text, anyone
        // else green and the request text.
        btnFollow.setBackgroundColor(AppUtils.getColor(context, myPlayer.isFriend()?R.color.red_600:R.color.green_600));
        btnFollow.setText(context.getString(myPlayer.isFriend()?R.string.cancel_friend:R.string.friend_request));

        ((ImageButton)dialog.findViewById(R.id.bt_close)).setOnClickListener(new DismissClickListener(this, dialog));
        // The follow and message listeners each receive the dialog together with the player.
        btnFollow.setOnClickListener(new FriendRequestClickListener(this, myPlayer, position, dialog));

        btnSendMessage.setOnClickListener(new ChatClickListener(this, myPlayer, dialog));

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * No null check is needed here because posts is created with the adapter and never reassigned.
     */
    public void clear() {
        posts.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(PostViewHolder viewHolder, int position) {
        final Post post = posts.get(position);

        viewHolder.itemView.setOnClickListener(new PostClickListener(this, post));
        viewHolder.nameText.setText(post.getOwnerName());
        viewHolder.groupText.setText(post.getOwnerPlayerGroup());
        viewHolder.contentText.setText(post.getContent());
        viewHolder.dateText.setText(post.getDateAdded());
        // The like total is formatted into the R.string.x_comment template.
        viewHolder.likesCountText.setText(String.format(context.getString(R.string.x_comment), post.getTotalLikes()));

        viewHolder.commentsButton.setOnClickListener(new CommentsClickListener(this, post));
        // Tapping the avatar opens the profile dialog for the post's owner, with this bind's
        // position.
        viewHolder.avatar.setOnClickListener(new ProfileClickListener(this, post, position));

        // Both branches set a tint and a tag, so a recycled row never keeps the previous post's
        // tint or the red tint likePost applied.
        if(post.getLiked()==0){
            viewHolder.likeIcon.setColorFilter(ContextCompat.getColor(context, R.color.grey_20), PorterDuff.Mode.MULTIPLY);
            viewHolder.likeIcon.setTag("unliked");
        } else {
            viewHolder.likeIcon.setTag("liked");
            viewHolder.likeIcon.setColorFilter(ContextCompat.getColor(context, R.color.light_green_300), PorterDuff.Mode.MULTIPLY);
        }

        // The avatar comes from a fixed 100x100 thumbnail path, and an owner with no picture gets
        // that path's no_img.png. The profileimg drawable shows while loading, and centerCrop
        // fills the view.
        if(post.getOwnerPicture().equalsIgnoreCase("")){
            Glide.with(context).load("https://portal.example/profile/thumbs/100x100/no_img.png")
                    
                    .apply(new RequestOptions().placeholder(R.drawable.profileimg).centerCrop())
                    .into(viewHolder.avatar);
        } else {
            Glide.with(context).load("https://portal.example/profile/thumbs/100x100/"+post.getOwnerPicture())
                    
                    .apply(new RequestOptions().placeholder(R.drawable.profileimg).centerCrop())
                    .into(viewHolder.avatar);
        }

        // A null or empty picture hides the image view. Otherwise the view is made visible again,
        // since a recycled row may have been hidden, and it gets a 300x200 thumbnail and a tap
        // that opens the full picture.
        if(post.getPicture()==null || post.getPicture().equalsIgnoreCase("")) viewHolder.postImage.setVisibility(View.GONE);
        else {
            viewHolder.postImage.setOnClickListener(new FullPictureClickListener(this, post));
            viewHolder.postImage.setVisibility(View.VISIBLE);
            Glide.with(context).load("https://portal.example/profile/thumbs/300x200/"+post.getPicture())
                    .apply(new RequestOptions().placeholder(R.drawable.post_pic_holder).centerCrop())
                    .into(viewHolder.postImage);
            Log.e("LoadingPostImgUrl", "https://portal.example/profile/thumbs/300x200/"+post.getPicture());
        }
        // The like listener keeps this holder and the bind-time position for likePost.
        viewHolder.likeButton.setOnClickListener(new PostLikeClickListener(this, viewHolder, position));

    }

    /**
     * The new post goes to the top, and the whole list is redrawn, so every row's listeners get
     * its new position.
     */
    public void prependPost(Post post){
        posts.add(0, post);
        notifyDataSetChanged();
    }

    /**
     * Replaces all posts; e.g. 30 shown and 10 given leaves 10.
     */
    public void setPosts(List<Post> items){
        posts.clear();
        posts.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Adds after the existing posts; e.g. 30 shown and 10 given makes 40.
     */
    public void appendPosts(List<Post> items){
        posts.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView adds the
        // view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_post, viewGroup, false);

        return new PostViewHolder(itemView);
    }

}
