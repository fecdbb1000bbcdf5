package com.lorneto.tajsoft;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.activities.activityFacebookComments;
import com.lorneto.tajsoft.activities.activityFullPicture;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.fragments.fragmentChatList;
import com.lorneto.tajsoft.fragments.fragmentMain;
import com.lorneto.tajsoft.fragments.fragmentPosts;
import com.lorneto.tajsoft.fragments.fragmentProfile;
import com.lorneto.tajsoft.model.Post;
import com.lorneto.tajsoft.util.ImagePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old main shell and the posts page reached through it. */
public class PostsTest extends AppTest {

    private activityMainOld shell;

    private activityMainOld openOldShell() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        shell = Robolectric.buildActivity(activityMainOld.class).setup().get();
        showing(fragmentMain.class);
        return shell;
    }

    private Fragment showing(Class<? extends Fragment> page) {
        await(page.getSimpleName(), () -> page.isInstance(shell.getFragmentManager().findFragmentById(R.id.flContaier)));
        return shell.getFragmentManager().findFragmentById(R.id.flContaier);
    }

    /** Opens the posts page through drawer item 3 and waits for the seeded posts. */
    private RecyclerView openPosts() throws Exception {
        openOldShell();
        shell.drawer.setSelection(3L, true);
        View page = showing(fragmentPosts.class).getView();
        RecyclerView list = page.findViewById(R.id.rvItems);
        // The compose header comes first, then the two seeded posts, newest first.
        try { await("x", () -> false); } catch (AssertionError e) {
            System.out.println("DEBUG count=" + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount())
                + " dialog=" + (ShadowDialog.getLatestDialog() == null ? null : MainShellTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()))
                + " prg=" + page.findViewById(R.id.prgLoadingItem).getVisibility());
        }
        await("the posts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String content(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvPostContent)).getText().toString();
    }

    private static List<Post> serverPosts(String token) throws Exception {
        return ApiClient.getApi().getPostsList(token, "1", "PUBLIC").execute().body().getItems();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void oldShellDrawerBottomBarAndDialogs() throws Exception {
        openOldShell();
        shell.drawer.setSelection(2L, true);
        showing(com.lorneto.tajsoft.fragments.fragmentOrderHistory.class);
        shell.bnvMenu.setSelectedItemId(R.id.menuMessage);
        showing(fragmentChatList.class);
        shell.bnvMenu.setSelectedItemId(R.id.menuProfile);
        showing(fragmentProfile.class);
        shell.drawer.setSelection(1L, true);
        showing(fragmentMain.class);

        shell.drawer.setSelection(34L, true);
        Dialog privacy = ShadowDialog.getLatestDialog();
        await("the privacy text", () -> dialogText(privacy, R.id.tvContent).startsWith("Privacy policy"));
        shell.drawer.setSelection(33L, true);
        Dialog terms = ShadowDialog.getLatestDialog();
        await("the terms text", () -> dialogText(terms, R.id.tvContent).startsWith("Terms of use"));
        shell.drawer.setSelection(32L, true);
        assertEquals("Version 1.0a", dialogText(ShadowDialog.getLatestDialog(), R.id.tv_version));
    }

    @Test
    public void oldShellLogoutClearsSession() throws Exception {
        openOldShell();
        shell.drawer.setStickyFooterSelection(0, true);
        next(activityLogin.class);
        assertTrue(shell.isFinishing());
        assertFalse(MyApplication.sessionHelper.isLoggedIn());
        assertNull(MyApplication.sessionHelper.getProfile());
    }

    @Test
    public void likeAndUnlikeReachTheServer() throws Exception {
        RecyclerView list = openPosts();
        assertEquals("Got my chicken dinner!", content(list, 1));
        assertEquals("Looking for a squad for tonight.", content(list, 2));

        row(list, 1).findViewById(R.id.llLikeButton).performClick();
        await("the like", () -> "liked".equals(row(list, 1).findViewById(R.id.ivTotalLikes).getTag()));
        row(list, 2).findViewById(R.id.llLikeButton).performClick();
        await("the unlike", () -> "unliked".equals(row(list, 2).findViewById(R.id.ivTotalLikes).getTag()));

        List<Post> posts = serverPosts(MyApplication.currentUser.getToken());
        assertEquals(1, posts.get(0).getLiked());
        assertEquals(0, posts.get(1).getLiked());
        assertEquals(0, posts.get(1).getTotalLikes());
    }

    @Test
    public void newPostAppearsAtTop() throws Exception {
        RecyclerView list = openPosts();
        View header = row(list, 0);
        ((EditText) header.findViewById(R.id.etPost)).setText("  Anyone up for a duo?  ");
        header.findViewById(R.id.btnSubmit).performClick();
        await("the new post", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("Anyone up for a duo?", content(list, 1));
        assertEquals("", ((EditText) header.findViewById(R.id.etPost)).getText().toString());
        assertEquals("Anyone up for a duo?", serverPosts(MyApplication.currentUser.getToken()).get(0).getContent());
    }

    @Test
    public void emptyPostIsRefused() throws Exception {
        RecyclerView list = openPosts();
        View header = row(list, 0);
        Button send = header.findViewById(R.id.btnSubmit);
        ((EditText) header.findViewById(R.id.etPost)).setText("   ");
        assertFalse(send.isEnabled());
        // A tap that still gets through is answered by the server's refusal.
        send.performClick();
        await("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(MainShellTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Please write something first"));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, serverPosts(MyApplication.currentUser.getToken()).size());
    }

    @Test
    public void postWithPhotoShowsFullPicture() throws Exception {
        RecyclerView list = openPosts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(shell.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);

        View header = row(list, 0);
        header.findViewById(R.id.btnPhoto).performClick();
        Intent chooser = shadowOf(shell).getNextStartedActivityForResult().intent;
        File photo = ImagePicker.getImageFile(shell, null);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(shell).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        await("the photo preview", () -> header.findViewById(R.id.ivPostPicture).getVisibility() == View.VISIBLE);

        ((EditText) header.findViewById(R.id.etPost)).setText("My loadout");
        header.findViewById(R.id.btnSubmit).performClick();
        await("the new post", () -> list.getAdapter().getItemCount() == 4);
        Post sent = serverPosts(MyApplication.currentUser.getToken()).get(0);
        assertEquals("My loadout", sent.getContent());
        assertFalse(sent.getPicture().isEmpty());

        row(list, 1).findViewById(R.id.ivPostPicture).performClick();
        activityFullPicture full = next(activityFullPicture.class);
        assertTrue(full.getIntent().getStringExtra("imgUrl").endsWith(sent.getPicture()));
    }

    @Test
    public void commentsOpenForThePost() throws Exception {
        RecyclerView list = openPosts();
        row(list, 1).findViewById(R.id.llComments).performClick();
        activityFacebookComments comments = next(activityFacebookComments.class);
        assertEquals("post-2", comments.getIntent().getStringExtra("url"));
        WebView web = comments.findViewById(R.id.commentsView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("comments/post-2"));
    }

    @Test
    public void ownerProfileSendsAndCancelsFriendRequestAndStartsChat() throws Exception {
        RecyclerView list = openPosts();
        row(list, 2).findViewById(R.id.civProfilePicture).performClick();
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals("Omar Hassan", dialogText(profile, R.id.tvPlayerName));
        assertEquals(shell.getString(R.string.friend_request), dialogText(profile, R.id.btnFollowRequest));
        profile.findViewById(R.id.btnFollowRequest).performClick();
        await("the friend request", () -> omarIsFriend(true));

        Dialog[] again = new Dialog[1];
        await("the cancel label", () -> {
            row(list, 2).findViewById(R.id.civProfilePicture).performClick();
            again[0] = ShadowDialog.getLatestDialog();
            return dialogText(again[0], R.id.btnFollowRequest).equals(shell.getString(R.string.cancel_friend));
        });
        again[0].findViewById(R.id.btnFollowRequest).performClick();
        await("the cancelled request", () -> omarIsFriend(false));

        row(list, 2).findViewById(R.id.civProfilePicture).performClick();
        Dialog last = ShadowDialog.getLatestDialog();
        last.findViewById(R.id.btnSendMessage).performClick();
        activityChat chat = next(activityChat.class);
        assertEquals("Omar Hassan", chat.getIntent().getStringExtra("sendername"));
        assertEquals(2, chat.getIntent().getIntExtra("senderuserid", 0));
    }

    private static boolean omarIsFriend(boolean expected) {
        try {
            return serverPosts(MyApplication.currentUser.getToken()).get(1).isFriend() == expected;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void ownPostProfileOffersNoRequest() throws Exception {
        RecyclerView list = openPosts();
        row(list, 1).findViewById(R.id.civProfilePicture).performClick();
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, profile.findViewById(R.id.btnFollowRequest).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.btnSendMessage).getVisibility());
    }
}
