/*
 * Exercises the request tracker, its help and feedback screen, the request history page and the
 * two older tracker classes against the test backend. Trackers start from an intent built by
 * trackerIntent, which carries reqid, currentStatus, request_type and trackerTitle; openTracker
 * starts the new tracker with ON_HOLD. newRequest creates a real unpaid request for the signed-in
 * user and returns its id, so the history and details hold data. The old trackers are checked on
 * their three status steps, their countdown timers across pause and resume, and status events
 * posted on the default EventBus. The last test makes the server fail and checks how each screen
 * shows the failure.
 */
package com.lorneto.tajsoft;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.holder.RequestStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.lorneto.tajsoft.GameRechargeTest.clickRow;
import static com.lorneto.tajsoft.GameRechargeTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Request history, the request tracker and its help screen, and the old trackers. */
public class RequestTrackerTest extends AppTest {
    /**
     * Sent as trackerTitle, and also the title the first test expects on the tracker opened from
     * the history row of newRequest's request.
     */
    private static final String TITLE = "PUBG Mobile - 60 UC";

    @Test
    public void historyRowOpensTrackerWithTitleStatusAndDetails() throws Exception {
        signIn(OMAR, OMAR_PASSWORD);
        newRequest();
        activityMain main = Robolectric.buildActivity(activityMain.class).setup().get();
        // Page 14 is shown and the looper idled so the fragment tagged fragmentRequestHistory
        // exists before it is looked up.
        main.showPage(14);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.getFragmentManager().findFragmentByTag("fragmentRequestHistory").getView().findViewById(R.id.rvItems);
        await("the request history", () -> rows.getAdapter().getItemCount() > 0);
        clickRow(rows, 0);

        activityRequestTracker tracker = next(activityRequestTracker.class);
        assertEquals(TITLE, tracker.tvTitle.getText().toString());
        // A request that was never paid shows as on hold.
        assertEquals(tracker.getString(R.string.status_on_hold), tracker.tvStatus.getText().toString());
        await("the request details", () -> tracker.adapter.getItemCount() > 0);
    }

    @Test
    public void detailsExpandAndCollapseAndHelpOpensFeedback() throws Exception {
        signIn(OMAR, OMAR_PASSWORD);
        // "" + newRequest() turns the int id into the String the reqid extra carries.
        activityRequestTracker tracker = openTracker("" + newRequest());
        // Request, type, title, amount, method, gamer id, status, date.
        await("the request details", () -> tracker.adapter.getItemCount() == 8);
        // settle lets the expand and collapse animations finish before visibility is read.
        settle();
        assertEquals(View.VISIBLE, tracker.llExpand.getVisibility());
        click(tracker, R.id.ibToggle);
        settle();
        assertEquals(View.GONE, tracker.llExpand.getVisibility());
        click(tracker, R.id.ibToggle);
        settle();
        assertEquals(View.VISIBLE, tracker.llExpand.getVisibility());

        // Help must open the feedback screen.
        click(tracker, R.id.llHelp);
        next(activityFeedback.class);
    }

    @Test
    public void unknownRequestShowsTheErrorAndRetry() throws Exception {
        signIn(OMAR, OMAR_PASSWORD);
        // 999999 is an id no request has, so the server answers with not found.
        activityRequestTracker tracker = openTracker("999999");
        await("the error", () -> tracker.tvLoadError.getVisibility() == View.VISIBLE);
        assertEquals("This request was not found", tracker.tvLoadError.getText().toString());
        assertEquals(View.VISIBLE, tracker.btnRetry.getVisibility());
    }

    @Test
    public void feedbackOpensWhatsAppAndSendsText() throws Exception {
        signIn(OMAR, OMAR_PASSWORD);
        activityFeedback feedback = Robolectric.buildActivity(activityFeedback.class).setup().get();
        // The number arrives from the server, so the test waits before clicking.
        await("the WhatsApp number", () -> feedback.whatsAppNumber.equals("966500000099"));
        click(feedback, R.id.btnWhatsApp);
        // The link carries the number as phone and the app name as text.
        assertEquals("http://api.whatsapp.com/send?phone=966500000099&text=" + feedback.getString(R.string.app_name),
                shadowOf(feedback).getNextStartedActivity().getDataString());

        type(feedback, R.id.etDescription, "Fast delivery, thanks");
        click(feedback, R.id.btnSend);
        await("the sent toast", () -> feedback.getString(R.string.feedback_sent).equals(ShadowToast.getTextOfLatestToast()));
        // A sent message clears the description field.
        assertEquals("", text(feedback, R.id.etDescription));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        signIn(OMAR, OMAR_PASSWORD);
        activityFeedback feedback = Robolectric.buildActivity(activityFeedback.class).setup().get();
        click(feedback, R.id.btnSend);
        await("the refusal", () -> "Please write your feedback".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void oldTrackersShowTheStatusTheyAreStartedWith() {
        // Each status with what the three steps then read: 1 approved, 0 waiting.
        String[] statuses = {"ON_HOLD", "PAYMENT_APPROVAL", "REQUEST_APPROVAL", "REQUEST_CANCELED"};
        // One row for each status, for example PAYMENT_APPROVAL gives {1, 1, 0}: on hold and
        // payment approved read approved, request approved reads waiting, while REQUEST_CANCELED
        // leaves all three waiting.
        int[][] approved = {{1, 0, 0}, {1, 1, 0}, {1, 1, 1}, {0, 0, 0}};
        // Kept after the loop, so the checks below use the last tracker, started with
        // REQUEST_CANCELED.
        activityRequestTrackerOld old = null;
        for (int i = 0; i < statuses.length; i++) {
            Intent intent = trackerIntent(activityRequestTrackerOld.class, "7", statuses[i]);
            old = Robolectric.buildActivity(activityRequestTrackerOld.class, intent).setup().get();
            TextView[] steps = {old.tvStatusOnHold, old.tvStatusPaymentApproved, old.tvStatusRequestApproved};
            for (int step = 0; step < 3; step++) {
                // isShown is true only when the view and all its parents are visible.
                assertTrue(statuses[i] + " step " + step, steps[step].isShown());
                assertEquals(old.getString(approved[i][step] == 1 ? R.string.status_approved : R.string.status_waiting),
                        steps[step].getText().toString());
            }
            // The new tracker's controls, which this one does not handle, are not on its screen.
            for (int control : new int[]{R.id.llHelp, R.id.ibToggle, R.id.btnRetry}) assertNull(old.findViewById(control));
        }
        assertEquals(TITLE, old.tvTitle.getText().toString());
        // An event for request 7 matches this tracker; the status is read right after the post,
        // with no await.
        EventBus.getDefault().post(new RequestStatusEvent("7", "REQUEST_APPROVAL"));
        assertEquals(old.getString(R.string.status_request_approve), old.tvStatus.getText().toString());

        // The second old variant is checked on its title, its status and its payment step.
        Intent intent = trackerIntent(activityRequestTrackerOldNew.class, "8", "ON_HOLD");
        activityRequestTrackerOldNew oldNew = Robolectric.buildActivity(activityRequestTrackerOldNew.class, intent).setup().get();
        assertEquals(TITLE, oldNew.tvTitle.getText().toString());
        assertEquals(oldNew.getString(R.string.status_on_hold), oldNew.tvStatus.getText().toString());
        assertEquals(oldNew.getString(R.string.status_waiting), oldNew.tvStatusPaymentApproved.getText().toString());
    }

    /**
     * The countdown shows only while the request waits; no timer ticks on a paused screen; the old
     * tracker takes only its own request's events.
     */
    @Test
    public void countdownRunsOnlyWhileTheRequestWaits() throws Exception {
        signIn(OMAR, OMAR_PASSWORD);
        activityRequestTracker approved = Robolectric.buildActivity(activityRequestTracker.class,
                trackerIntent(activityRequestTracker.class, "7", "REQUEST_APPROVAL")).setup().get();
        // An approved request shows no countdown.
        assertEquals(View.GONE, approved.tvTimer.getVisibility());

        ActivityController<activityRequestTracker> waiting = Robolectric.buildActivity(activityRequestTracker.class,
                trackerIntent(activityRequestTracker.class, "7", "ON_HOLD")).setup();
        ActivityController<activityRequestTrackerOld> old = Robolectric.buildActivity(activityRequestTrackerOld.class,
                trackerIntent(activityRequestTrackerOld.class, "7", "ON_HOLD")).setup();
        ActivityController<activityRequestTrackerOldNew> oldNew = Robolectric.buildActivity(activityRequestTrackerOldNew.class,
                trackerIntent(activityRequestTrackerOldNew.class, "7", "ON_HOLD")).setup();
        TextView[] timers = {waiting.get().tvTimer, old.get().tvTimer, oldNew.get().tvTimer};
        // Lets all three timers tick for two seconds, then pauses them and records their text;
        // after three more seconds the text must be unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waiting.pause();
        old.pause();
        oldNew.pause();
        String[] shown = new String[timers.length];
        for (int i = 0; i < timers.length; i++) shown[i] = timers[i].getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < timers.length; i++) assertEquals(shown[i], timers[i].getText().toString());

        // Only the waiting tracker is resumed before the events are posted.
        waiting.resume();
        // All three trackers follow request 7, so an event for request 8 must leave the old
        // tracker on hold.
        EventBus.getDefault().post(new RequestStatusEvent("8", "REQUEST_APPROVAL"));
        assertEquals(old.get().getString(R.string.status_on_hold), old.get().tvStatus.getText().toString());
        EventBus.getDefault().post(new RequestStatusEvent("7", "REQUEST_CANCELED"));
        // A cancel for request 7 hides the waiting tracker's timer.
        assertEquals(View.GONE, waiting.get().tvTimer.getVisibility());
    }

    /** Replies with an error status and no body: the details, the help screen and the history show the failure. */
    @Test
    public void serverErrorStatusShowsTheFailure() throws Exception {
        signIn(OMAR, OMAR_PASSWORD);
        // Set before the tracker opens, so its first details request fails.
        failServer(503);
        activityRequestTracker tracker = openTracker("7");
        await("the details failure", () -> tracker.tvLoadError.getVisibility() == View.VISIBLE);
        assertEquals(UNAVAILABLE, tracker.tvLoadError.getText().toString());
        assertEquals(View.VISIBLE, tracker.btnRetry.getVisibility());

        activityFeedback feedback = Robolectric.buildActivity(activityFeedback.class).setup().get();
        // The feedback screen asks for its WhatsApp number on start, and the failed reply shows as
        // a toast.
        await("the number failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        type(feedback, R.id.etDescription, "Fast delivery, thanks");
        click(feedback, R.id.btnSend);
        await("the send failure", () -> UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()));

        activityMain main = Robolectric.buildActivity(activityMain.class).setup().get();
        // The home fragment in flContaier shows liNoItem when its load fails.
        View home = main.getFragmentManager().findFragmentById(R.id.flContaier).getView();
        await("the home failure", () -> home.findViewById(R.id.liNoItem).getVisibility() == View.VISIBLE);
        main.showPage(14);
        shadowOf(Looper.getMainLooper()).idle();
        View history = main.getFragmentManager().findFragmentByTag("fragmentRequestHistory").getView();
        // The history must stop its loading spinner and show the empty state.
        await("the history failure", () -> history.findViewById(R.id.prgLoadingItem).getVisibility() == View.GONE
                && history.findViewById(R.id.liNoItem).getVisibility() == View.VISIBLE);
    }

    /** A card recharge the user never paid: the request waits ON_HOLD. */
    private static int newRequest() throws Exception {
        // The card request is never paid, so it stays ON_HOLD; the id is taken from the server's
        // reply.
        return ApiClient.getApi().requestGameRecharge(MyApplication.currentUser.getToken(), -1, 1, 11, "5123456789", "VISA",
                "", "", "", "", "", "", "", "", "").execute().body().getReqId();
    }

    private static activityRequestTracker openTracker(String reqid) {
        Intent intent = trackerIntent(activityRequestTracker.class, reqid, "ON_HOLD");
        return Robolectric.buildActivity(activityRequestTracker.class, intent).setup().get();
    }

    private static Intent trackerIntent(Class<?> tracker, String reqid, String status) {
        return new Intent(RuntimeEnvironment.getApplication(), tracker).putExtra("reqid", reqid)
                .putExtra("currentStatus", status).putExtra("request_type", "GAME_RECHARGE").putExtra("trackerTitle", TITLE);
    }

    /** Lets the expand/collapse animations run to their end. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
