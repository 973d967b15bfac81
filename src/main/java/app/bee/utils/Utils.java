/*
 * Static helpers for reading the stored signed-in user, snackbars, keyboard and status bar
 * handling, date strings, a coordinate bounds check and a foreground check.
 */
package app.bee.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.bee.network.AuthUserBean;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    public static AuthUserBean.ResultBean getUserInfo() {
        // Parses the JSON stored under Constants.USERINFO as an AuthUserBean and returns its first
        // result, so at least one entry must be stored; a new Gson is built on each call.
        return new Gson().fromJson(PrefManager.getString(Constants.USERINFO), AuthUserBean.class).getResult().get(0);
    }

    public static void showSnack(Activity activity, String message) {
        // Anchored to the content root, so it works whatever the activity's layout.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public static void hideKeyboardFrom(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    //status bar drawn by the layout: the fake view takes the status bar's height
    public static void changeStatusBarColor(Activity activity, View view) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (view != null) {
            // Looks up the platform status bar height resource by name; if it is absent, id is 0
            // and the view collapses to zero height. The view must already carry LayoutParams.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            view.setLayoutParams(params);
        }
    }

    public static float[] getRadius(float radius) {
        // Eight equal values, the layout of a corner-radii array: an x and a y radius for each of
        // four corners.
        return new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    public static String formatDate(String date) {
        try {
            // Reads dd-MM-yyyy and rewrites it in the device locale, e.g. "02-01-2000" becomes "02
            // Jan 2000" in English; text that fails to parse comes back unchanged.
            return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    //same rectangle as the places autocomplete restriction
    public static boolean isServiceAvailable(LatLng latLng, Context context) {
        // Both bounds are inclusive on each axis: latitude 4.0483 passes, while 4.2 fails whatever
        // the longitude.
        return latLng.latitude >= 3.9578412 && latLng.latitude <= 4.1139663
                && latLng.longitude >= 9.664492599999999 && latLng.longitude <= 19.8191167;
    }

    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list gives true, as does finding this package only in processes that are
        // not in the foreground.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
