/*
 * Wraps the "Filetto" SharedPreferences file with typed getters and setters for language, profile,
 * payment, transfer and login state. The constructor reads a stored app version and wipes every
 * key when it is above 2, then resets the version to 1. Most setters write through one shared
 * editor and commit synchronously. The profile and the login flag use a fresh editor with apply,
 * which writes asynchronously.
 */
package com.lorneto.tajsoft.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.lorneto.tajsoft.model.AccountProfile;

public class UserPrefs {
    // Logcat tag
    private static String logTag = "g";
    Context context;
    SharedPreferences prefs;
    /**
     * Created once in the constructor and reused by most setters and logout, so a commit also
     * saves anything else still staged on it.
     */
    SharedPreferences.Editor editor;
    int prefsMode = Context.MODE_PRIVATE;
    /**
     * Version assumed when none is stored, and written back after the wipe in the constructor.
     */
    int defaultVersion = 1;

    public UserPrefs(Context ctx) {
        context = ctx;

        prefs = context.getSharedPreferences("Filetto", prefsMode);
        editor = prefs.edit();

        // A missing version reads as 1, so only a stored value of 3 or more triggers the wipe; a
        // stored 3, for example, clears all keys and then stores 1.
        if(2 < getAppVersion()) {
            Log.e(logTag, "Old version, logout!");
            // logout clears appVersion too, which is why the version is written again straight
            // after.
            logout();
            setAppVersion(defaultVersion);
        }
    }

    public String getLanguage(String defLang) {
        String langCode = prefs.getString("lang", defLang);
        return langCode;
    }

    public void setLanguage(String langCode) {
        editor.putString("lang", langCode);
        editor.commit();
        Log.e(logTag, "DEFAULT_LANG: "+ langCode);
    }

    /**
     * Returns null when no profile was saved; otherwise Gson rebuilds an AccountProfile from the
     * stored JSON.
     */
    public AccountProfile getProfile() {
        String stringResult = prefs.getString("user_profile", null);
        if(null == stringResult) return null;
        Gson gson = new Gson();
        AccountProfile resultProfile = gson.fromJson(stringResult, AccountProfile.class);
        return resultProfile;
    }

    public AccountProfile setProfile(AccountProfile userProfile) {
        // A null profile is ignored, and any stored profile stays in place.
        if(null == userProfile) return null;
        Gson gson = new Gson();
        String stringProfile = gson.toJson(userProfile, AccountProfile.class);
        // Uses a fresh editor with apply, so the write is asynchronous and bypasses the shared
        // editor.
        prefs.edit().putString("user_profile", stringProfile).apply();
        Log.e(logTag, "set Profile: "+userProfile.toString());
        return userProfile;
    }

    public String getFavPayment(String defaultVal) {
        String favPayment = prefs.getString("fav_payment", defaultVal);
        return favPayment;
    }

    public void setFavPayment(String favPayment) {
        editor.putString("fav_payment", favPayment);
        editor.commit();
        Log.e(logTag, "USER_FAV_PAYMENT: "+ favPayment);
    }

    public String getGamerId(String defaultVal) {
        String gamerId = prefs.getString("gamer_id", defaultVal);
        return gamerId;
    }

    public void setGamerId(String gamerId) {
        editor.putString("gamer_id", gamerId);
        editor.commit();
        Log.e(logTag, "USER_GAMER_ID: "+ gamerId);
    }

    public String getVisaHolderName(String defaultVal) {
        String visaHolderName = prefs.getString("visa_holder_name", defaultVal);
        return visaHolderName;
    }

    public void setVisaHolderName(String visaHolderName) {
        editor.putString("visa_holder_name", visaHolderName);
        editor.commit();
        Log.e(logTag, "USER_VISA_HOLDER_NAME: "+ visaHolderName);
    }

    public String getVisaPan(String defaultVal) {
        String visaPan = prefs.getString("visa_pan", defaultVal);
        return visaPan;
    }

    public void setVisaPan(String visaPan) {
        editor.putString("visa_pan", visaPan);
        editor.commit();
        Log.e(logTag, "USER_VISA_PAN updated");
    }

    public String getVisaExpiryDate(String defaultVal) {
        String visaExDate = prefs.getString("visa_exdate", defaultVal);
        return visaExDate;
    }

    /**
     * Unlike the other getters, this one takes no default and returns an empty string when the
     * value is unset.
     */
    public String getExpiryDate() {
        String exDate = prefs.getString("user_exdate", "");
        return exDate;
    }

    public void setExpiryDate(String exDate) {
        editor.putString("user_exdate", exDate);
        editor.commit();
        Log.e(logTag, "set ExDate: "+ exDate);
    }

    public String getTransName(String defaultVal) {
        String transName = prefs.getString("user_trans_name", defaultVal);
        return transName;
    }

    public void setTransName(String transName) {
        editor.putString("user_trans_name", transName);
        editor.commit();
        Log.e(logTag, "USER_TRANS_NAME: "+ transName);
    }

    public void setTransAccNo(String accNo) {
        editor.putString("user_trans_acc_no", accNo);
        editor.commit();
        Log.e(logTag, "USER_TRANS_ACC_NO updated");
    }

    public String getTransAccNo(String defaultVal) {
        String transAccNo = prefs.getString("user_trans_acc_no", defaultVal);
        return transAccNo;
    }

    /**
     * Saved asynchronously with apply, but SharedPreferences updates its in-memory copy at once,
     * so an isLoggedIn call right after already sees the new value.
     */
    public void setLoggedIn(boolean isLoggedIn) {
        prefs.edit().putBoolean("isLoggedIn", isLoggedIn).apply();
        Log.d(logTag, "User login session modified!");
    }

    /**
     * Stays false until setLoggedIn(true) is called, and becomes false again after logout.
     */
    public boolean isLoggedIn() {
        return prefs.getBoolean("isLoggedIn", false);
    }

    /**
     * Clears every key in this preferences file, not just session data: language, profile, payment
     * and transfer fields, the login flag and the app version all return to their defaults.
     */
    public void logout() {
        editor.clear();
        editor.commit();
        Log.d(logTag, "User Logout !");
    }

    public void setAppVersion(int version) {
        editor.putInt("appVersion", version);
        editor.commit();
        Log.d(logTag, "Changed Support from version "+getAppVersion()+" to version: "+version);
    }

    /**
     * Returns 1 when no version is stored, which keeps a fresh install out of the constructor's
     * wipe.
     */
    public int getAppVersion() {
        return prefs.getInt("appVersion", defaultVersion);
    }
}
