package com.lorneto.tajsoft;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.model.PaymentRequest2;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import storebackend.StoreBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in on 127.0.0.1 for the whole run, ApiClient's
 * setting pointed at it, and the app's process-wide state reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seeded users of stubs/backend/seed.json. */
    protected static final String SARA = "966500000001", SARA_PASSWORD = "secret1";
    protected static final String OMAR = "966500000002", OMAR_PASSWORD = "secret2";

    protected static StoreBackend backend;

    @Before
    public void resetApp() throws Exception {
        if (backend == null) {
            backend = new StoreBackend(Paths.get("stubs/backend/seed.json"));
            System.setProperty("tajsoft.api.url", backend.start(0));
        }
        backend.setVersions(2, 1, 1);
        MyApplication.currentUser = null;
        MyApplication.userStore = null;
        MyApplication.settings = new PaymentRequest2();
        MyApplication.users.clear();
        MyApplication.promoInfo = null;
        MyApplication.notifications.clear();
        // FileProvider keeps its roots for the process, but each test has its own data folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** ButterKnife's click guard re-opens on the looper: run it, so the next test's first click counts. */
    @After
    public void settleLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the app's own API and session store, as activityLogin does. */
    protected static void signIn(String phone, String password) throws Exception {
        LoginResponse response = ApiClient.getApi().doLogin(phone, password, "Saudi Arabia", "966", "nil")
                .execute().body();
        assertNotNull(response);
        MyApplication.sessionHelper.setProfile(response.profile);
        MyApplication.sessionHelper.setLoggedIn(true);
        MyApplication.currentUser = response.profile;
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the next activity started, checks its class, and starts it. */
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        await(expected.getSimpleName() + " to start", () ->
                (started[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                        .getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }
}
