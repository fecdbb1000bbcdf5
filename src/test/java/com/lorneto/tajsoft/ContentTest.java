/*
 * Opens content pages in activityMain through showPage and checks lists, detail screens, chat and
 * feedback against the test backend. openPage signs in and sets the main field. fragment reads
 * that field to find a fragment by tag and returns its view only once it is visible. openList and
 * list build on it, waiting for a RecyclerView with at least a given number of rows. Detail
 * screens are either started by a row click and taken with next, or built directly from an intent.
 * The failure test fetches its room and news extras before failServer(503), while the server still
 * answers normally.
 */
package com.lorneto.tajsoft;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorneto.tajsoft.activities.activityDialog;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.PagedRepliesResponse;
import com.lorneto.tajsoft.model.ChatReply;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications, news, rooms, chat and the feedback page, each opened from the main shell. */
public class ContentTest extends AppTest {

    @Test
    public void notificationsArePagedAndOpenInTheDialog() throws Exception {
        RecyclerView list = openList(15, "fragmentNotifications");
        int shown = list.getAdapter().getItemCount();

        // A swipe at the end asks for the next page, which the reply numbers; nothing repeats.
        drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.8f - 300);
        settleReplies();
        // An unchanged count after the extra page means no row was added twice.
        assertEquals(shown, list.getAdapter().getItemCount());

        // The seed's last notification has no picture.
        row(list, shown - 1).performClick();
        activityDialog dialog = next(activityDialog.class);
        assertEquals("Weekly offer", text(dialog, R.id.tvTitle));
        assertEquals("325 UC at 230 this week.", text(dialog, R.id.tvContent));
        // With no picture, the picture area is GONE while the close button still shows and
        // finishes the screen.
        assertEquals(View.GONE, dialog.findViewById(R.id.rlPicture).getVisibility());
        assertTrue(dialog.findViewById(R.id.ivClose).isShown());
        dialog.findViewById(R.id.ivClose).performClick();
        assertTrue(dialog.isFinishing());
    }

    /** A notification without a date shows the local time now, here in a zone three hours ahead of UTC. */
    @Test
    public void undatedNotificationShowsTheLocalTime() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is process wide, so it is set for this test only and restored in the
        // finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        try {
            // Times are read before and after the screen is built, so a minute boundary between
            // them is accepted: e.g. before ends 20:59 and after ends 21:00, and either prefix
            // passes.
            String before = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityDialog.class).putExtra("title", "Weekly offer")
                    .putExtra("content", "").putExtra("picture", "").putExtra("dateadd", "");
            activityDialog dialog = Robolectric.buildActivity(activityDialog.class, intent).setup().get();
            String after = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
            String shown = text(dialog, R.id.tvDate);
            assertTrue(shown, shown.startsWith(before) || shown.startsWith(after));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void gameNewsOpenTheirDetailsWhichCanBeShared() throws Exception {
        RecyclerView games = openList(12, "fragmentGamesCatForNews");
        row(games, 0).performClick();
        // At least two news rows are awaited because the second one is clicked.
        RecyclerView news = list(await("the game news", () -> fragment("fragmentGamesNews")), 2);
        row(news, 1).performClick();

        activityShowNews show = next(activityShowNews.class);
        await("the news text", () -> text(show, R.id.tvOfferDetails).startsWith("Season 20 is live"));
        assertEquals("New season is live", text(show, R.id.tvTitle));

        // The share is a chooser wrapping ACTION_SEND whose text starts with the title, a newline,
        // then the body.
        show.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(show).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "New season is live\nSeason 20 is live with a new map"));
    }

    @Test
    public void roomsOpenTheirDetails() throws Exception {
        RecyclerView rooms = openList(13, "fragmentGamesRooms");
        assertEquals(2, rooms.getAdapter().getItemCount());
        row(rooms, 1).performClick();

        activityShowRoom room = next(activityShowRoom.class);
        assertEquals("Solo sniper room", text(room, R.id.tvTitle));
        assertEquals("Gold", text(room, R.id.tvPlayerGroup));
        await("the room text", () -> text(room, R.id.tvDescription).equals("Solo, snipers only. Kills count double."));
    }

    @Test
    public void chatShowsTheConversationAndSendsAReply() throws Exception {
        // Page 1 shows the chat threads; the seed holds exactly one.
        RecyclerView threads = openList(1, "fragmentChatList");
        assertEquals(1, threads.getAdapter().getItemCount());
        row(threads, 0).performClick();

        activityChat chat = next(activityChat.class);
        ListView replies = chat.findViewById(R.id.lvReplays);
        await("the conversation", () -> replies.getAdapter().getCount() > 0);
        assertEquals("Want to play tonight?", ((ChatReply) replies.getAdapter().getItem(0)).getReply());
        int shown = replies.getAdapter().getCount();

        EditText input = chat.findViewById(R.id.etReplay);
        input.setText("Yes, at nine");
        chat.findViewById(R.id.btnSend).performClick();
        // The sent reply must be appended at index shown, marked as the user's own and clear the
        // input; the server copy must hold it at the same index.
        await("the sent reply", () -> replies.getAdapter().getCount() == shown + 1);
        ChatReply sent = (ChatReply) replies.getAdapter().getItem(shown);
        assertEquals("Yes, at nine", sent.getReply());
        assertTrue(sent.isMe());
        assertEquals("", input.getText().toString());

        PagedRepliesResponse stored = ApiClient.getApi().getMessagesList(MyApplication.currentUser.getToken(), 2)
                .execute().body();
        assertEquals("Yes, at nine", stored.items.get(shown).getReply());
    }

    @Test
    public void blankChatMessageIsNotSent() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityChat.class)
                .putExtra("sendername", "Omar Hassan").putExtra("senderuserid", 2);
        activityChat chat = Robolectric.buildActivity(activityChat.class, intent).setup().get();
        ListView replies = chat.findViewById(R.id.lvReplays);
        await("the conversation", () -> replies.getAdapter().getCount() > 0);
        int shown = replies.getAdapter().getCount();

        ((EditText) chat.findViewById(R.id.etReplay)).setText("   ");
        chat.findViewById(R.id.btnSend).performClick();
        settleReplies();
        assertEquals(shown, replies.getAdapter().getCount());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btnSend).getVisibility());
    }

    @Test
    public void feedbackIsSentWithTheChosenTypeAndWhatsAppOpens() throws Exception {
        View page = openPage(10, "fragmentFeedback");
        RadioGroup types = (RadioGroup) page.findViewById(R.id.rbFeedback).getParent();
        // Child 1 of the radio group must be stored as type "2".
        types.getChildAt(1).performClick();
        EditText description = page.findViewById(R.id.etDescription);
        description.setText("Cards arrive late");
        page.findViewById(R.id.btnSend).performClick();
        // An emptied description marks the send as finished, after which the toast and the stored
        // entry are checked.
        await("the feedback to be sent", () -> description.getText().length() == 0);
        assertEquals("Your feedback has been sent", ShadowToast.getTextOfLatestToast());
        JsonObject stored = lastFeedback();
        assertEquals("Cards arrive late", stored.get("feedback").getAsString());
        assertEquals("2", stored.get("type").getAsString());

        page.findViewById(R.id.btnWhatsApp).performClick();
        Intent whatsApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("http://api.whatsapp.com/send?phone=966500000099&text=" + page.getContext().getString(R.string.app_name),
                whatsApp.getDataString());
    }

    @Test
    public void emptyFeedbackIsRefusedAndNotStored() throws Exception {
        View page = openPage(10, "fragmentFeedback");
        // Sending with an empty description shows a refusal toast and adds nothing to the stored
        // feedback.
        int before = feedbackCount();
        page.findViewById(R.id.btnSend).performClick();
        await("the refusal", () -> "Please write your feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, feedbackCount());
    }

    /** Replies with an error status and no body: each page and screen shows the failure. */
    @Test
    public void serverErrorStatusShowsTheFailure() throws Exception {
        openPage(10, "fragmentFeedback");
        String token = MyApplication.currentUser.getToken();
        Intent room = new Intent(main, activityShowRoom.class)
                .putExtra("itemInfo", ApiClient.getApi().getRooms(token, 1).execute().body().getItems().get(0));
        Intent news = new Intent(main, activityShowNews.class)
                .putExtra("newsInfo", ApiClient.getApi().getGameNewsByGameID(token, 1, 1).execute().body().getItems().get(0));
        failServer(503);
        // Pages 15, 12 and 1 map to the three tags below; each must hide its loader and show the
        // empty view.
        for (int page : new int[]{15, 12, 1}) {
            main.showPage(page);
            String tag = page == 15 ? "fragmentNotifications" : page == 12 ? "fragmentGamesCatForNews" : "fragmentChatList";
            View shown = await(tag, () -> fragment(tag));
            await(tag + " failure", () -> shown.findViewById(R.id.prgLoadingItem).getVisibility() == View.GONE
                    && shown.findViewById(R.id.liNoItem).getVisibility() == View.VISIBLE);
        }
        main.showPage(10);
        View feedback = await("fragmentFeedback", () -> fragment("fragmentFeedback"));
        // Showing the feedback page fails on its WhatsApp number lookup; the toast is reset so the
        // next wait sees only the send failure.
        await("the WhatsApp number failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        ((EditText) feedback.findViewById(R.id.etDescription)).setText("Cards arrive late");
        feedback.findViewById(R.id.btnSend).performClick();
        await("the feedback failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));

        // Room and news details show failed_to_load_data in place of their text.
        activityShowRoom roomPage = Robolectric.buildActivity(activityShowRoom.class, room).setup().get();
        await("the room failure", () -> text(roomPage, R.id.tvDescription).equals(roomPage.getString(R.string.failed_to_load_data)));
        activityShowNews newsPage = Robolectric.buildActivity(activityShowNews.class, news).setup().get();
        await("the news failure", () -> text(newsPage, R.id.tvOfferDetails).equals(newsPage.getString(R.string.failed_to_load_data)));

        Intent intent = new Intent(main, activityChat.class).putExtra("sendername", "Omar Hassan").putExtra("senderuserid", 2);
        activityChat chat = Robolectric.buildActivity(activityChat.class, intent).setup().get();
        // The chat hides its loader and reports the failure through the error that
        // AccountTest.shownError reads.
        await("the conversation failure", () -> chat.findViewById(R.id.pbLoadingMessages).getVisibility() == View.GONE
                && UNAVAILABLE.equals(AccountTest.shownError()));
        ((EditText) chat.findViewById(R.id.etReplay)).setText("Yes, at nine");
        chat.findViewById(R.id.btnSend).performClick();
        // A failed send brings the send button back and shows the same error.
        await("the reply failure", () -> chat.findViewById(R.id.btnSend).getVisibility() == View.VISIBLE);
        assertEquals(UNAVAILABLE, AccountTest.shownError());
    }

    // --- helpers

    private activityMain main;

    /** Signs Sara in, starts the main shell and shows the page, as its menus do. */
    private View openPage(int page, String tag) throws Exception {
        signIn(SARA, SARA_PASSWORD);
        // main is replaced on each call, so fragment always searches the latest shell.
        main = Robolectric.buildActivity(activityMain.class).setup().get();
        main.showPage(page);
        return await(tag, () -> fragment(tag));
    }

    private RecyclerView openList(int page, String tag) throws Exception {
        // At least one row must be in the list before it is returned.
        return list(openPage(page, tag), 1);
    }

    /** The page's list once the server's first page is in it. */
    private RecyclerView list(View page, int atLeast) {
        RecyclerView list = page.findViewById(R.id.rvItems);
        await("the list", () -> list.getAdapter().getItemCount() >= atLeast);
        return list;
    }

    private View fragment(String tag) {
        Fragment fragment = main.getFragmentManager().findFragmentByTag(tag);
        // Null until the fragment exists, has a view and is visible, so await keeps waiting
        // through pending transactions.
        return fragment == null || fragment.getView() == null || !fragment.isVisible() ? null : fragment.getView();
    }

    private static JsonObject lastFeedback() throws Exception {
        List<JsonObject> all = backend.feedback();
        // The newest stored feedback is last; with none stored, get throws.
        return all.get(all.size() - 1);
    }

    private static int feedbackCount() throws Exception {
        return backend.feedback().size();
    }
}
