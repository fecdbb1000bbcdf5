/*
 * Boots the app once outside a device and reports which screens it passes through. The launch
 * activity is built from the launch intent, then each intent the current screen starts is built in
 * turn until no new one appears, and the final screen's visible texts are printed. The backend
 * lives only for the run, and stopping it in finally frees its port even when a screen fails to
 * build.
 */
package com.lorneto.tajsoft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import io.branch.referral.Branch;
import storebackend.BranchLinkService;
import storebackend.StoreBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here: Robolectric stands where Android would. It starts the backend stand-in on
 * 127.0.0.1 (port -Dport, else a free one), points ApiClient's setting and Branch's link service
 * (the stand-in BranchLinkService) at it, launches the
 * manifest's MAIN/LAUNCHER activity, follows each activity that starts, and prints the screen the
 * app lands on. Run by the README's start command (mvn test -Dtest=AppHost).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        StoreBackend backend = new StoreBackend(Paths.get("stubs/backend/seed.json"));
        // Port 0 lets the backend take a free port; start returns the URL it listens on.
        System.setProperty("tajsoft.api.url", backend.start(Integer.getInteger("port", 0)));
        Branch.getInstance().setBranchRemoteInterface(new BranchLinkService(System.getProperty("tajsoft.api.url")));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            StringBuilder path = new StringBuilder(screen.getClass().getSimpleName());
            // Stops after 40 rounds of about 50 ms with no new activity, roughly two seconds; each
            // started screen resets the count.
            for (int quiet = 0; quiet < 40; quiet++) {
                ShadowLooper.idleMainLooper();
                // Only intents started by the current screen are followed.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                    continue;
                }
                quiet = 0;
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                path.append(" -> ").append(screen.getClass().getSimpleName());
            }
            System.out.println("Started: " + path);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with everything under it.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Empty fields print their hint in brackets instead.
            if (text.length() > 0) System.out.println("  " + text);
            else if (hint != null) System.out.println("  [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
