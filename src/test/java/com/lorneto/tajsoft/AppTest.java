package com.lorneto.tajsoft;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.model.GamePaymentRequest;
import com.lorneto.tajsoft.util.ImagePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import io.branch.referral.Branch;
import storebackend.BranchLinkService;
import storebackend.StoreBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    /** The failure the app shows for a call that the backend answers with failWith(503). */
    protected static final String UNAVAILABLE = "HTTP 503 Service Unavailable";

    @Before
    public void resetApp() throws Exception {
        if (backend == null) {
            backend = new StoreBackend(Paths.get("stubs/backend/seed.json"));
            System.setProperty("tajsoft.api.url", backend.start(0));
        }
        backend.setVersions(2, 1, 1);
        backend.failWith(0);
        MyApplication.currentUser = null;
        MyApplication.paymentRequest = null;
        MyApplication.gamePaymentRequest = new GamePaymentRequest();
        MyApplication.rechargeTypes.clear();
        MyApplication.paymentSettings = null;
        MyApplication.bankAccounts.clear();
        // FileProvider keeps its roots for the process, but each test has its own data folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Branch too is one per process: made again for this test's application, as MyApplication
        // makes it, with its link service pointed at the stand-in.
        Method shutDown = Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
        Branch.getAutoInstance(RuntimeEnvironment.getApplication())
                .setBranchRemoteInterface(new BranchLinkService(System.getProperty("tajsoft.api.url")));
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

    /** Lets replies already on their way arrive. */
    protected static void settleReplies() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The backend answers every later call with this HTTP status, once replies on their way have arrived. */
    protected static void failServer(int status) throws InterruptedException {
        settleReplies();
        backend.failWith(status);
    }

    /** Waits for the app's error dialog with that text, then closes it, so the next one can be told apart. */
    protected static void awaitError(String text) {
        await("the error dialog: " + text, () -> text.equals(AccountTest.shownError()));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Runs the main looper until the supplier gives a value, and returns it. */
    protected static <T> T await(String what, Supplier<T> value) {
        Object[] found = new Object[1];
        await(what, () -> (found[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T result = (T) found[0];
        return result;
    }

    /** Waits for the next activity started, checks its class, and starts it. */
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        await(expected.getSimpleName() + " to start", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                        .getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Scrolls to a list row, waits for it to be laid out and returns it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return await("row " + position, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    /** A slow finger drag, so it ends at rest rather than in a fling. */
    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** A tap; the looper then runs, so butterknife's debounce lets the next tap through. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the activity's view with that id. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The text of the activity's TextView with that id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A gallery app that answers the picker's ACTION_PICK, and the camera and storage permissions it asks. */
    protected static void offerGallery() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
    }

    /**
     * A picture chosen in the gallery, as the picker hands it back: a content:// image, 30x20. The
     * camera's file is removed, so only the picked image can be uploaded.
     */
    protected static Intent galleryPick() {
        Context app = RuntimeEnvironment.getApplication();
        ImagePicker.getImageFile(app, null).delete();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/77");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        return new Intent().setData(picked);
    }

    /** The backend's latest upload is the gallery picture of galleryPick. */
    protected static void assertPickedIsUploaded() {
        byte[] stored = backend.lastUpload();
        Bitmap image = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(30, image.getWidth());
        assertEquals(20, image.getHeight());
    }

    /**
     * A step bar: every label is readable on what is behind it (a contrast ratio of 4 or more),
     * and the current step's label is coloured unlike the others.
     */
    protected static void assertStepLabels(TextView current, TextView... others) {
        for (TextView label : others) {
            assertNotEquals(current.getCurrentTextColor(), label.getCurrentTextColor());
            assertReadable(label);
        }
        assertReadable(current);
    }

    private static void assertReadable(TextView label) {
        View behind = label;
        while (behind.getBackground() == null && behind.getParent() instanceof View) behind = (View) behind.getParent();
        Drawable drawable = behind.getBackground();
        int background = drawable instanceof GradientDrawable ? ((GradientDrawable) drawable).getColor().getDefaultColor()
                : drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : Color.WHITE;
        double ratio = (luminance(label.getCurrentTextColor()) + 0.05) / (luminance(background) + 0.05);
        assertTrue(label.getText() + ": " + ratio, Math.max(ratio, 1 / ratio) >= 4);
    }

    private static double luminance(int color) {
        double[] rgb = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++)
            rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }

    /** The first view of that type under the view, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Every text under the view, one a line. */
    protected static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
