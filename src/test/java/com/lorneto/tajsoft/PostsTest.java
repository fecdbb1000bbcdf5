/*
 * Exercises the older main shell, activityMainOld, and the posts page opened from its drawer,
 * checking each action against the server's own post list. openOldShell signs in, keeps the
 * activity in the shell field and waits for home, and every other helper reads that field, so it
 * must run first, directly or through openPosts. The posts list puts a compose header at position
 * 0 and posts from position 1, newest first, so server index i is list row i + 1. The tests cover
 * likes, refresh, paging, text and photo posts, unreadable picks, comments, and the owner dialog's
 * friend requests and chat.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorneto.tajsoft.activities.activityFacebookComments;
import com.lorneto.tajsoft.activities.activityFullPicture;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.fragments.fragmentChatList;
import com.lorneto.tajsoft.fragments.fragmentMain;
import com.lorneto.tajsoft.fragments.fragmentOrderHistory;
import com.lorneto.tajsoft.fragments.fragmentPosts;
import com.lorneto.tajsoft.fragments.fragmentProfile;
import com.lorneto.tajsoft.fragments.fragmentRequestHistory;
import com.lorneto.tajsoft.model.AccountProfile;
import com.lorneto.tajsoft.model.Post;
import com.lorneto.tajsoft.util.ImagePicker;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old main shell and the posts page reached through it. */
public class PostsTest extends AppTest {

    /**
     * Set by openOldShell and read by every helper below; it is null until a test opens the shell.
     */
    private activityMainOld shell;

    private activityMainOld openOldShell() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        shell = Robolectric.buildActivity(activityMainOld.class).setup().get();
        showing(fragmentMain.class);
        return shell;
    }

    private Fragment showing(Class<? extends Fragment> page) {
        // Unlike the newer shell's helper, this one only waits for the page class, with no settle
        // delay.
        await(page.getSimpleName(), () -> page.isInstance(shell.getFragmentManager().findFragmentById(R.id.flContaier)));
        return shell.getFragmentManager().findFragmentById(R.id.flContaier);
    }

    /** Opens the posts page through drawer item 3 and waits for the server's first page. */
    private RecyclerView openPosts() throws Exception {
        openOldShell();
        // The first page holds at most 10 posts. With 14 on the server the list should show 1 + 10
        // = 11 rows; with 4 it shows 5.
        int onServer = Math.min(10, serverPosts(MyApplication.currentUser.getToken()).size());
        // Drawer identifier 3 opens the posts page.
        shell.drawer.setSelection(3L, true);
        View page = showing(fragmentPosts.class).getView();
        RecyclerView list = page.findViewById(R.id.rvItems);
        // The compose header comes first, then the posts, newest first.
        await("the posts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 + onServer);
        return list;
    }

    /** List position of the newest post on the server whose owner is {@code ownerId}. */
    private static int rowOf(int ownerId) throws Exception {
        List<Post> posts = serverPosts(MyApplication.currentUser.getToken());
        for (int i = 0; i < posts.size(); i++) {
            // The +1 skips the compose header, so a post at server index 2 sits on row 3.
            if (posts.get(i).getOwnerId() == ownerId) return i + 1;
        }
        throw new AssertionError("no post by " + ownerId);
    }

    private static String content(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvPostContent)).getText().toString();
    }

    private static List<Post> serverPosts(String token) throws Exception {
        // Page 1 of the PUBLIC posts, as seen with the given token.
        return ApiClient.getApi().getPostsList(token, "1", "PUBLIC").execute().body().getItems();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void oldShellDrawerBottomBarAndDialogs() throws Exception {
        openOldShell();
        // Drawer identifiers 2 and 1 open order history and home; 32, 33 and 34 open the privacy,
        // terms and about dialogs.
        shell.drawer.setSelection(2L, true);
        showing(fragmentOrderHistory.class);
        shell.bnvMenu.setSelectedItemId(R.id.menuMessage);
        showing(fragmentChatList.class);
        shell.bnvMenu.setSelectedItemId(R.id.menuProfile);
        showing(fragmentProfile.class);
        shell.drawer.setSelection(1L, true);
        showing(fragmentMain.class);

        shell.drawer.setSelection(32L, true);
        Dialog privacy = ShadowDialog.getLatestDialog();
        await("the privacy text", () -> dialogText(privacy, R.id.tvContent).startsWith("Privacy policy"));
        shell.drawer.setSelection(33L, true);
        Dialog terms = ShadowDialog.getLatestDialog();
        await("the terms text", () -> dialogText(terms, R.id.tvContent).startsWith("Terms of use"));
        shell.drawer.setSelection(34L, true);
        assertEquals("Version 1.0a", dialogText(ShadowDialog.getLatestDialog(), R.id.tv_version));
        // A profile change renames the drawer header's profile.
        EventBus.getDefault().post(new Gson().fromJson("{\"name\":\"Sara Saleh\"}", AccountProfile.class));
        // textList from MainShellTest searches the whole drawer header.
        assertTrue(MainShellTest.textList(shell.drawer.getHeader()).contains("Sara Saleh"));

        // Home's request-history tile and the profile's cards-history row.
        showing(fragmentMain.class).getView().findViewById(R.id.llOrderHistory).performClick();
        showing(fragmentRequestHistory.class);
        shell.bnvMenu.setSelectedItemId(R.id.menuProfile);
        showing(fragmentProfile.class).getView().findViewById(R.id.rlCart).performClick();
        showing(fragmentOrderHistory.class);
    }

    @Test
    public void oldShellLogoutClearsSession() throws Exception {
        openOldShell();
        View logout = null;
        // The logout entry is found among the sticky footer's children by its text.
        ViewGroup footer = (ViewGroup) shell.drawer.getStickyFooter();
        for (int i = 0; i < footer.getChildCount(); i++) {
            if (MainShellTest.textList(footer.getChildAt(i)).contains(shell.getString(R.string.logout))) logout = footer.getChildAt(i);
        }
        logout.performClick();
        next(activityLogin.class);
        assertTrue(shell.isFinishing());
        assertFalse(MyApplication.sessionHelper.isLoggedIn());
        assertNull(MyApplication.sessionHelper.getProfile());
    }

    @Test
    public void likeAndUnlikeReachTheServer() throws Exception {
        RecyclerView list = openPosts();
        String token = MyApplication.currentUser.getToken();
        Post before = serverPosts(token).get(0);
        assertEquals(before.getContent(), content(list, 1));
        // The expected tags depend on the starting state: an unliked post becomes liked, and a
        // liked one becomes unliked.
        String liked = before.getLiked() == 0 ? "liked" : "unliked";
        String unliked = before.getLiked() == 0 ? "unliked" : "liked";

        row(list, 1).findViewById(R.id.llLikeButton).performClick();
        await("the toggle", () -> liked.equals(row(list, 1).findViewById(R.id.ivTotalLikes).getTag()));
        Post after = serverPosts(token).get(0);
        assertEquals(1 - before.getLiked(), after.getLiked());
        // The total moves by one in the matching direction, for example 5 likes become 6 on a like
        // and 4 on an unlike.
        assertEquals(before.getTotalLikes() + (before.getLiked() == 0 ? 1 : -1), after.getTotalLikes());

        row(list, 1).findViewById(R.id.llLikeButton).performClick();
        await("the toggle back", () -> unliked.equals(row(list, 1).findViewById(R.id.ivTotalLikes).getTag()));
        assertEquals(before.getLiked(), serverPosts(token).get(0).getLiked());
    }

    private static final String OMAR_TOKEN = "token-omar-0002";

    @Test
    public void pullToRefreshShowsOthersNewPost() throws Exception {
        RecyclerView list = openPosts();
        // The post is added directly through the API with a second account's token, so only a
        // refresh can bring it into the open list.
        ApiClient.getApi().addNewPost(OMAR_TOKEN, "PUBLIC", "", "Squad up at nine").execute();
        list.scrollToPosition(0);
        // From the top, the list is dragged down by 200 dp converted to pixels by the screen
        // density (400 px at density 2) to trigger the refresh.
        drag(list, 10, 10 + 200 * shell.getResources().getDisplayMetrics().density);
        await("the refreshed list", () -> content(list, 1).equals("Squad up at nine"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // The first page never returns more than 10 posts, so the loop stops at 10. One more post
        // then ensures at least 11 on the server, one beyond the first page.
        while (serverPosts(OMAR_TOKEN).size() < 10) {
            ApiClient.getApi().addNewPost(OMAR_TOKEN, "PUBLIC", "", "Filler post").execute();
        }
        ApiClient.getApi().addNewPost(OMAR_TOKEN, "PUBLIC", "", "Filler post").execute();
        RecyclerView list = openPosts();
        // 11 rows: the compose header plus the first 10 posts.
        assertEquals(11, list.getAdapter().getItemCount());
        // Row 10 is the last loaded post.
        row(list, 10);
        // A load-more that fails on the network ends, so the next one is asked.
        failServer(-1);
        // Dragging from y 300 up to y 100 scrolls toward the end and asks for the next page.
        drag(list, 300, 100);
        await("the failure", () -> AccountTest.shownError() != null);
        // The error dialog is dismissed and failWith(0) is set before the second drag, which must
        // then load rows past 11.
        ShadowDialog.getLatestDialog().dismiss();
        backend.failWith(0);
        drag(list, 300, 100);
        await("the second page", () -> list.getAdapter().getItemCount() > 11);
    }

    @Test
    public void newPostsAppearAtTopAndOlderRowsKeepTheirPost() throws Exception {
        RecyclerView list = openPosts();
        String token = MyApplication.currentUser.getToken();
        Post older = serverPosts(token).get(0);
        row(list, 1);
        int shown = list.getAdapter().getItemCount();
        View header = row(list, 0);
        ((EditText) header.findViewById(R.id.etPost)).setText("  Anyone up for a duo?  ");
        // The text is sent with surrounding spaces. The post is expected trimmed, both in row 1
        // and on the server, and the box is emptied.
        header.findViewById(R.id.btnSubmit).performClick();
        await("the new post", () -> list.getAdapter().getItemCount() == shown + 1);
        assertEquals("Anyone up for a duo?", content(list, 1));
        assertEquals("", ((EditText) header.findViewById(R.id.etPost)).getText().toString());
        assertEquals("Anyone up for a duo?", serverPosts(token).get(0).getContent());

        ((EditText) header.findViewById(R.id.etPost)).setText("Second one");
        header.findViewById(R.id.btnSubmit).performClick();
        await("the second post", () -> list.getAdapter().getItemCount() == shown + 2);
        // The row that was first now shows the older post, and its like goes to that post.
        assertEquals(older.getContent(), content(list, 3));
        row(list, 3).findViewById(R.id.llLikeButton).performClick();
        // The like must reach the older post's id, looked up by serverPost, and not the post now
        // at the top.
        await("the like", () -> serverPost(token, older.getPostId()).getLiked() != older.getLiked());
        // Both new posts at the top stay unliked, so their liked flags sum to 0.
        assertEquals(0, serverPosts(token).get(0).getLiked() + serverPosts(token).get(1).getLiked());
    }

    private static Post serverPost(String token, int postId) {
        // Checked exceptions become an AssertionError so that serverPost can be called inside an
        // await lambda.
        try {
            for (Post post : serverPosts(token)) if (post.getPostId() == postId) return post;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no post " + postId);
    }

    @Test
    public void emptyPostIsRefused() throws Exception {
        RecyclerView list = openPosts();
        int shown = list.getAdapter().getItemCount();
        int onServer = serverPosts(MyApplication.currentUser.getToken()).size();
        View header = row(list, 0);
        Button send = header.findViewById(R.id.btnSubmit);
        ((EditText) header.findViewById(R.id.etPost)).setText("   ");
        // Whitespace-only text disables the send button.
        assertFalse(send.isEnabled());
        // A tap that still gets through is answered by the server's refusal.
        send.performClick();
        await("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(MainShellTest.textList(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Please write something first"));
        // Neither the list nor the server gains a post.
        assertEquals(shown, list.getAdapter().getItemCount());
        assertEquals(onServer, serverPosts(MyApplication.currentUser.getToken()).size());
    }

    /** Taps the compose header's photo button and hands the chooser's result back. */
    private void choosePhoto(View header, Intent picked) {
        // offerGallery runs before the tap. The activity the photo button starts for result is
        // then answered with RESULT_OK and the picked intent.
        offerGallery();
        header.findViewById(R.id.btnPhoto).performClick();
        Intent chooser = shadowOf(shell).getNextStartedActivityForResult().intent;
        shadowOf(shell).receiveResult(chooser, Activity.RESULT_OK, picked);
    }

    @Test
    public void postWithPhotoShowsFullPicture() throws Exception {
        RecyclerView list = openPosts();
        int shown = list.getAdapter().getItemCount();
        View header = row(list, 0);
        choosePhoto(header, galleryPick());
        await("the photo preview", () -> header.findViewById(R.id.ivPostPicture).getVisibility() == View.VISIBLE);

        ((EditText) header.findViewById(R.id.etPost)).setText("My loadout");
        header.findViewById(R.id.btnSubmit).performClick();
        await("the new post", () -> list.getAdapter().getItemCount() == shown + 1);
        Post sent = serverPosts(MyApplication.currentUser.getToken()).get(0);
        assertEquals("My loadout", sent.getContent());
        // The server post keeps a picture path, and the uploaded bytes are the picked ones.
        assertFalse(sent.getPicture().isEmpty());
        assertPickedIsUploaded();

        row(list, 1).findViewById(R.id.ivPostPicture).performClick();
        activityFullPicture full = next(activityFullPicture.class);
        // Tapping the row's picture opens the full view with a URL ending in that server path.
        assertTrue(full.getIntent().getStringExtra("imgUrl").endsWith(sent.getPicture()));

        // The next post, text only, carries no picture.
        ((EditText) header.findViewById(R.id.etPost)).setText("No picture this time");
        header.findViewById(R.id.btnSubmit).performClick();
        await("the text post", () -> list.getAdapter().getItemCount() == shown + 2);
        // After a photo post the picked picture is cleared, so the next text-only post has an
        // empty picture.
        assertEquals("", serverPosts(MyApplication.currentUser.getToken()).get(0).getPicture());
    }

    /** A gallery whose provider can't open the pictures it hands back. */
    public static class UnreadableGallery extends ContentProvider {
        /**
         * Every query returns null, and openFile is left to ContentProvider's default, which
         * refuses to open any file.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void unreadableGalleryPhotoUploadsNothing() throws Exception {
        RecyclerView list = openPosts();
        Robolectric.setupContentProvider(UnreadableGallery.class, "media");
        // An earlier camera photo still in the cache is not sent in its place either.
        Files.write(ImagePicker.getImageFile(shell, null).toPath(), new byte[]{1, 2, 3});
        // The last upload's array is kept so that assertSame can prove no new upload replaced it.
        byte[] uploaded = backend.lastUpload();
        int toasts = ShadowToast.shownToastCount();
        View header = row(list, 0);
        choosePhoto(header, new Intent().setData(Uri.parse("content://media/external/images/media/404")));
        // The failed read shows a toast, the progress and preview stay hidden, and the shell keeps
        // running.
        await("the upload failure", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(View.GONE, header.findViewById(R.id.prgUploadingPhoto).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.ivPostPicture).getVisibility());
        assertSame(uploaded, backend.lastUpload());
        assertFalse(shell.isFinishing());

        // A readable pick after it still reaches the backend.
        choosePhoto(header, galleryPick());
        await("the photo preview", () -> header.findViewById(R.id.ivPostPicture).getVisibility() == View.VISIBLE);
        assertPickedIsUploaded();
    }

    @Test
    public void commentsOpenForThePost() throws Exception {
        RecyclerView list = openPosts();
        int newest = serverPosts(MyApplication.currentUser.getToken()).get(0).getPostId();
        row(list, 1).findViewById(R.id.llComments).performClick();
        activityFacebookComments comments = next(activityFacebookComments.class);
        // The comments screen gets post-<id> of the newest post as its url extra, and its WebView
        // loads a page ending in comments/post-<id>.
        assertEquals("post-" + newest, comments.getIntent().getStringExtra("url"));
        WebView web = comments.findViewById(R.id.commentsView);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page.endsWith("comments/post-" + newest));

        // The stand-in serves that page: the key's comments and a form that adds one.
        HttpURLConnection add = (HttpURLConnection) new URL(page).openConnection();
        // Posting comment=Nice+shot as form data adds the comment. A fresh GET must list it and
        // still carry the post form.
        add.setDoOutput(true);
        add.getOutputStream().write("comment=Nice+shot".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, add.getResponseCode());
        String shown;
        try (InputStream in = new URL(page).openStream()) {
            shown = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(shown, shown.contains("<li>Nice shot</li>") && shown.contains("<form method=\"post\""));
    }

    @Test
    public void ownerProfileSendsAndCancelsFriendRequestAndStartsChat() throws Exception {
        RecyclerView list = openPosts();
        // Row of owner 2's newest post. Here omarIsFriend(true) simply reads whether that owner is
        // already a friend.
        int omar = rowOf(2);
        boolean friends = omarIsFriend(true);
        row(list, omar).findViewById(R.id.civProfilePicture).performClick();
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals("Omar Hassan", dialogText(profile, R.id.tvPlayerName));
        // The button offers cancel when the users are already friends, and a request otherwise.
        assertEquals(shell.getString(friends ? R.string.cancel_friend : R.string.friend_request), dialogText(profile, R.id.btnFollowRequest));
        profile.findViewById(R.id.btnFollowRequest).performClick();
        await("the friend request", () -> omarIsFriend(!friends));

        // The row learns the new state from the reply; its dialog then offers the opposite.
        Dialog[] again = new Dialog[1];
        // Each poll clicks the picture again and checks the newest dialog, keeping it in again[0]
        // for the tap below.
        await("the flipped label", () -> {
            row(list, omar).findViewById(R.id.civProfilePicture).performClick();
            again[0] = ShadowDialog.getLatestDialog();
            return dialogText(again[0], R.id.btnFollowRequest).equals(shell.getString(friends ? R.string.friend_request : R.string.cancel_friend));
        });
        again[0].findViewById(R.id.btnFollowRequest).performClick();
        await("the second request", () -> omarIsFriend(friends));

        row(list, omar).findViewById(R.id.civProfilePicture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSendMessage).performClick();
        activityChat chat = next(activityChat.class);
        assertEquals("Omar Hassan", chat.getIntent().getStringExtra("sendername"));
        // The message button opens a chat whose extras carry the owner's name and user id 2.
        assertEquals(2, chat.getIntent().getIntExtra("senderuserid", 0));
    }

    private static boolean omarIsFriend(boolean expected) {
        try {
            // rowOf(2) - 1 turns the row back into a server index. Any failure returns false, so
            // an await keeps polling.
            return serverPosts(MyApplication.currentUser.getToken()).get(rowOf(2) - 1).isFriend() == expected;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void ownPostProfileOffersNoRequest() throws Exception {
        RecyclerView list = openPosts();
        // Owner 1's row is treated as the signed-in user's own post, whose dialog hides both the
        // request and message buttons.
        row(list, rowOf(1)).findViewById(R.id.civProfilePicture).performClick();
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, profile.findViewById(R.id.btnFollowRequest).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.btnSendMessage).getVisibility());
    }

    /** Replies with an error status and no body: likes, friend requests, posts, photos and the dialogs show the failure. */
    @Test
    public void serverErrorStatusShowsTheFailure() throws Exception {
        RecyclerView list = openPosts();
        int omar = rowOf(2);
        int shown = list.getAdapter().getItemCount();
        failServer(503);
        row(list, 1).findViewById(R.id.llLikeButton).performClick();
        awaitError(UNAVAILABLE);
        // The like button stays enabled after the failure.
        assertTrue(row(list, 1).findViewById(R.id.llLikeButton).isEnabled());
        row(list, omar).findViewById(R.id.civProfilePicture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFollowRequest).performClick();
        // A failed friend request shows a toast, not an error dialog.
        await("the request failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        ShadowDialog.getLatestDialog().dismiss();

        View header = row(list, 0);
        ((EditText) header.findViewById(R.id.etPost)).setText("Squad up at nine");
        header.findViewById(R.id.btnSubmit).performClick();
        awaitError(UNAVAILABLE);
        // The failed post adds no row.
        assertEquals(shown, list.getAdapter().getItemCount());
        // Toasts are reset so the earlier UNAVAILABLE toast can't satisfy the photo wait.
        ShadowToast.reset();
        choosePhoto(header, galleryPick());
        await("the photo failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, header.findViewById(R.id.prgUploadingPhoto).getVisibility());

        // Privacy (32) and terms (33) each show the error as an Error-prefixed toast. The reset
        // before each item keeps one dialog's toast from passing for the other's.
        for (long item : new long[]{32L, 33L}) {
            ShadowToast.reset();
            shell.drawer.setSelection(item, true);
            await("the dialog's failure", () -> ("Error: " + UNAVAILABLE).equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
