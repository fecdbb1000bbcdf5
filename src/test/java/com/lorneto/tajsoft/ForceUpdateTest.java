/*
 * Checks that each of the force-update screen's two store buttons launches a view intent for this
 * app's page on its store.
 */
package com.lorneto.tajsoft;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Force update screen: each button opens its store's page for the app. */
public class ForceUpdateTest extends AppTest {

    /**
     * Builds a fresh screen on each call and clicks the given button. It checks that the started
     * intent's action is view, then returns the intent's data URI.
     */
    private static String opened(int button) {
        activityForceUpdate screen = Robolectric.buildActivity(activityForceUpdate.class).setup().get();
        screen.findViewById(button).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void storeButtonsOpenTheAppPage() {
        assertEquals("market://details?id=com.lorneto.tajsoft", opened(R.id.btnUpdateGoogle));
        assertEquals("https://apkpure.com/store/apps/details?id=com.lorneto.tajsoft", opened(R.id.btnUpdateApkPure));
    }
}
