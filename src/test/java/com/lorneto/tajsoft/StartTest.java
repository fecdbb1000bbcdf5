/*
 * Drives app start under Robolectric and checks which activity each start leads to. The first test
 * checks that the launcher intent names the splash activity, then builds it. The other tests build
 * the init activity directly and follow it with next. The cases are a signed-out launch, a
 * signed-in start with no cached user, server versions that lead to the force-update screen, a
 * stored token the backend rejects, and a server that cannot be reached until retry. State passes
 * between steps through MyApplication statics and the backend that signIn and setVersions act on.
 */
package com.lorneto.tajsoft;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.tajsoft.model.AccountProfile;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** App start: the launcher, the splash's profile check and where it leads. */
public class StartTest extends AppTest {

    @Test
    public void loggedOutLaunchReachesLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so this checks the manifest's launcher
        // entry rather than a class chosen by the test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(activitySplash.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(activitySplash.class, launch).setup();
        // The splash goes to init first, and with nobody signed in init goes on to login.
        next(activityInit.class);
        next(activityLogin.class);
    }

    @Test
    public void loggedInStartFetchesProfileAndOpensMain() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        // The session profile stays stored, but the cached user is cleared. The two asserts then
        // show that init both refreshed the stored profile and rebuilt currentUser before opening
        // main.
        MyApplication.currentUser = null;
        Robolectric.buildActivity(activityInit.class).setup();
        next(activityMain.class);
        assertEquals(SARA, MyApplication.sessionHelper.getProfile().getPhone());
        assertEquals(SARA, MyApplication.currentUser.getPhone());
    }

    @Test
    public void newerServerVersionOpensForceUpdate() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        // With these versions set on the backend, init stops at the force-update screen instead of
        // main.
        backend.setVersions(3, 1, 1);
        Robolectric.buildActivity(activityInit.class).setup();
        next(activityForceUpdate.class);
    }

    @Test
    public void unknownTokenClearsSessionAndOpensLogin() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        // The stored profile is round-tripped through a JSON tree so that only its token changes
        // and every other field stays as signIn saved it.
        JsonObject stale = new Gson().toJsonTree(MyApplication.sessionHelper.getProfile()).getAsJsonObject();
        stale.addProperty("token", "expired");
        MyApplication.sessionHelper.setProfile(new Gson().fromJson(stale, AccountProfile.class));
        Robolectric.buildActivity(activityInit.class).setup();
        next(activityLogin.class);
        // A rejected token leaves the user signed out with no stored profile, not just on the
        // login screen.
        assertFalse(MyApplication.sessionHelper.isLoggedIn());
        assertNull(MyApplication.sessionHelper.getProfile());
    }

    @Test
    public void unreachableServerShowsRetryWhichAsksAgain() throws Exception {
        signIn(SARA, SARA_PASSWORD);
        // The current API address is saved so it can be put back both before retry and in finally,
        // which keeps later tests on the real backend even if an assert here fails.
        String url = System.getProperty("tajsoft.api.url");
        System.setProperty("tajsoft.api.url", "http://127.0.0.1:1/");
        try {
            activityInit init = Robolectric.buildActivity(activityInit.class).setup().get();
            await("the retry buttons", () -> init.llButtons.getVisibility() == View.VISIBLE);
            // The address is restored before the click, so the retry reaches the backend and init
            // can continue to main.
            System.setProperty("tajsoft.api.url", url);
            init.btnRetry.performClick();
            next(activityMain.class);
        } finally {
            System.setProperty("tajsoft.api.url", url);
        }
    }
}
