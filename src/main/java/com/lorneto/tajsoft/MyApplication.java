/*
 * Application object that sets up the SDKs once when the process starts and holds static fields
 * that screens share: the session store, the logged-in profile, and payment, recharge and bank
 * data. onCreate has to run before any code touches sessionHelper, because getCurrentUser falls
 * back to it when no profile is cached.
 */
package com.lorneto.tajsoft;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.lorneto.tajsoft.model.AccountProfile;
import com.lorneto.tajsoft.model.BankAccount;
import com.lorneto.tajsoft.model.PaymentRequest;
import com.lorneto.tajsoft.model.GamePaymentRequest;
import com.lorneto.tajsoft.model.PaymentSettings;
import com.lorneto.tajsoft.model.RechargeType;
import com.lorneto.tajsoft.util.UserPrefs;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.List;

/**
 * Application class holding process-wide static state. The lists and gamePaymentRequest start
 * empty; paymentRequest and paymentSettings start null.
 */
public class MyApplication extends MultiDexApplication {
    /**
     * Assigned only in onCreate, so it is null before the application has been created.
     */
    public static UserPrefs sessionHelper;
    public static PaymentRequest paymentRequest;
    public static GamePaymentRequest gamePaymentRequest = new GamePaymentRequest();
    public static List<RechargeType> rechargeTypes = new ArrayList<>();
    public static PaymentSettings paymentSettings = null;
    public static List<BankAccount> bankAccounts = new ArrayList<>();
    private static MyApplication instance;
    private static Context appContext;
    /**
     * Cached profile; null means not loaded yet, and getCurrentUser then fills it from the saved
     * session.
     */
    public static AccountProfile currentUser = null;
    private FirebaseAnalytics analytics;

    /**
     * Returns the cached profile, loading it from sessionHelper on first use; if getProfile gives
     * null, the field stays null and the next call asks again.
     */
    public static AccountProfile getCurrentUser() {
        if (currentUser == null)
            currentUser = sessionHelper.getProfile();
        return currentUser;
    }

    public static void attachContext(Context base) {
    }

    public static void setCurrentUser(AccountProfile currentUser) {
        MyApplication.currentUser = currentUser;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is set up before the other SDKs, so it is already running while they
        // initialise.
        Fabric.with(this, new Crashlytics());
        instance = this;
        appContext = this;

        // ViewPump with the Calligraphy interceptor makes inflated text views use fonts/font_3.otf
        // by default, or the font named in a view's fontPath attribute.
        ViewPump.Builder calligraphyConfig = ViewPump.builder();
        calligraphyConfig.addInterceptor(
                new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/font_3.otf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()
                )
        );
        ViewPump.init(calligraphyConfig.build());
        // Must come before anything calls getCurrentUser or the login callbacks, which all go
        // through this session store.
        sessionHelper = new UserPrefs(this);
        attachContext(this);
        analytics = FirebaseAnalytics.getInstance(this);
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
        // Sets up the Branch SDK for the whole app, so later Branch listeners such as the
        // session-init and share listeners get their callbacks.
        Branch.getAutoInstance(this);
    }
}
