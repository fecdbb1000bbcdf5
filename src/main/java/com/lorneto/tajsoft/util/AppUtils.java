/*
 * Static helpers shared across the app: rounding, colour and screen lookups with API-level
 * fallbacks, date and string formatting, fragment navigation, network and permission checks, store
 * links and toasts. Two static fields carry state between calls. addedFragments records each
 * fragment added by showFragment or showFragmentAnimated, so clearFragments can remove them. toast
 * holds the last toast, so each new one cancels it first.
 */
package com.lorneto.tajsoft.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.lorneto.tajsoft.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class AppUtils {

    /**
     * Rounds half up to the given number of decimal places. It goes through Double.toString, so
     * the printed decimal is rounded rather than the binary value: 2.675 with 2 places gives 2.68.
     * Negative places throw IllegalArgumentException.
     */
    public static double roundDouble(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static int getHalfScreenWidth(Activity activity){
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Subtracts 10 pixels before halving and then rounds; a 1080-pixel-wide display gives
        // (1080 - 10) / 2 = 535.
        return Math.round((metrics.widthPixels - 10) * 1.0F / 2.0F);
    }

    public static final int getColor(Context context, int id){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * Formats a millisecond timestamp as local wall time. A date of 0 means now, and an empty
     * format means yyyy/MM/dd HH:mm:ss. An invalid pattern is caught and yields an empty string.
     */
    public static String formatDate(long date, String format){
        Calendar cal = Calendar.getInstance();
        if(date == 0) date = cal.getTimeInMillis();
        if(format.equalsIgnoreCase("")) format = "yyyy/MM/dd HH:mm:ss";
        try{
            TimeZone tz = TimeZone.getDefault();
            cal.setTimeInMillis(date);
            // Shifts the instant forward by the default zone's offset at that instant, daylight
            // saving included, and formats it in UTC, which gives the local wall time.
            cal.add(Calendar.MILLISECOND, tz.getOffset(cal.getTimeInMillis()));
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(cal.getTime());
        } catch (Exception e){
            return "";
        }
    }

    public static String getFileExtension(String path){
        String extension = "";

        int i = path.lastIndexOf(".");
        // Requiring i > 0 treats a leading dot as having no extension: ".hidden" gives "", while
        // "Photo.JPG" gives "jpg".
        if (i > 0) {
            extension = path.substring(i + 1);
    		extension = extension.toLowerCase();
        }

        return extension;
    }

    /**
     * Joins chunks of separateWhenLength characters with separator, and the last chunk may be
     * shorter; "1234567" with "-" and 3 gives "123-456-7". A length of 0 throws
     * ArithmeticException in the capacity estimate.
     */
    public static String insertSeparator(String source, String separator, int separateWhenLength){
	    StringBuilder result = new StringBuilder(source.length() + separator.length() * (source.length() / separateWhenLength) + 1);
	    int index = 0;
	    String sep = "";
	    while (index < source.length()) {
	        result.append(sep);
	        result.append(source.substring(index, Math.min(index + separateWhenLength, source.length())));
	        index += separateWhenLength;
	        sep = separator;
	    }
	    return result.toString();
	}

    /**
     * color is a colour resource id. Below API 21 the window is left unchanged.
     */
    public static void setStatusBarColor(Activity activity, int color){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }

    /**
     * Fragments added through the show helpers; as a static list it outlives any one activity
     * until clearFragments empties it.
     */
    private static List<Fragment> addedFragments = new ArrayList<>();

    /**
     * Adds newFragment into flContaier and hides oldFragment rather than removing it, both under
     * one back-stack entry named by the fragment's simple class name. Pressing back reverses the
     * entry with the pop animations and shows oldFragment again.
     */
    public static void showFragment(Activity currentActivity, Fragment newFragment, Fragment oldFragment){
        FragmentTransaction ft= currentActivity.getFragmentManager().beginTransaction();
        addedFragments.add(newFragment);
        ft.setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit);
        ft.add(R.id.flContaier, newFragment, newFragment.getClass().getSimpleName());
        ft.hide(oldFragment);
        ft.addToBackStack(newFragment.getClass().getSimpleName());
        ft.commit();
    }

    public static void showFragmentAnimated(Activity currentActivity, Fragment newFragment, Fragment oldFragment, boolean enableAnimations){
        FragmentTransaction ft= currentActivity.getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit);
        addedFragments.add(newFragment);
        ft.add(R.id.flContaier, newFragment, newFragment.getClass().getSimpleName());
        ft.hide(oldFragment);
        ft.addToBackStack(newFragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Below API 21 the background's current drawable is multiplied by the colour, which requires
     * the view to have a background.
     */
    public static void setTintColor(View view, Context context, int id){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(id)));
        } else {
            Drawable selectedDrawable = view.getBackground().getCurrent();
            PorterDuffColorFilter filter = new PorterDuffColorFilter(context.getResources().getColor(id), PorterDuff.Mode.MULTIPLY);
            selectedDrawable.setColorFilter(filter);
        }
    }

    public static void scrollToView(NestedScrollView scrollViewParent, View view){
        // Posting runs the ScrollToBottom runnable later on the UI thread, after already-queued
        // work such as layout, instead of immediately.
        scrollViewParent.post(new ScrollToBottom(scrollViewParent, view));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * Runtime permissions start at API 23, so on API 22 and below every permission counts as
     * granted.
     */
    public static boolean hasPermission(Context context, String perm){
        if (Build.VERSION.SDK_INT > 22) {
            int result = ContextCompat.checkSelfPermission(context, perm);
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            // Pre-Marshmallow
            return true;
        }
    }

    public static Intent createViewIntent(String url){
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static void alwaysHideSoftInput(Activity activity){
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void openDeveloperPage(Context context){
        Uri uri = Uri.parse("market://search?q=ExampleDeveloper");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles market: URIs, the web store page is opened instead;
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=%E2%81%A0%E2%81%A0%E2%81%A0ExampleDeveloper")));
        }
    }

    /**
     * The last toast shown, cancelled before the next so rapid calls replace it rather than queue
     * behind it.
     */
    private static Toast toast;

    public static void showToast(Context context, int message){
        if (toast != null){
            toast.cancel();
            toast = null;
        }
        // The old toast is cancelled first, so a null context only dismisses the current toast.
        if(context == null) return;
        toast = Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, String message){
        if (toast != null){
            toast.cancel();
            toast = null;
        }

        if(context == null) return;
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void clearFragments(Activity activity){
        // popBackStackImmediate pops synchronously, so the count drops on each pass; the recorded
        // fragments are then removed in one transaction.
        while (activity.getFragmentManager().getBackStackEntryCount() > 0){
            activity.getFragmentManager().popBackStackImmediate();
        }

        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        for(Fragment fragment : addedFragments){
            ft.remove(fragment);
        }
        addedFragments.clear();
        ft.commit();
    }

    public static void openAppPage(Context context){
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The store opens as a new document task that is not kept in history; without a market:
        // handler, the http listing is used.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    private static long lastClickTime = 0;

    public static void setLightStatusBar(Activity activity){
        // Adds the light-status-bar flag to the content view's existing flags, so status bar icons
        // draw dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = activity.findViewById(android.R.id.content);
            view.setSystemUiVisibility(view.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
