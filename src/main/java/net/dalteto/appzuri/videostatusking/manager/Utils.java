/*
 * Stateless static helpers: date parsing and relative-time formatting, keyboard hiding, Base64
 * text decoding, device identifiers, fragment swapping in R.id.fragment_container, and snackbars.
 * getTimeAgo hands older times to formatToYesterdayOrToday by formatting a date to text, which
 * that method then parses back with the same pattern.
 */
package net.dalteto.appzuri.videostatusking.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.dalteto.appzuri.videostatusking.R;

import org.ocpsoft.prettytime.PrettyTime;

public class Utils {


    public static long getMilisecond(String dateStr) {
        Date d = null;
        // Interprets the text as yyyy-MM-dd HH:mm:ss in the device's default time zone and locale.
        // Text in another form gives 0.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            d = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0 is also the epoch, so callers cannot tell an unparseable string from 1970-01-01
        // 00:00:00 UTC.
        return d == null ? 0 : d.getTime();
    }

    public static void hiddenKeyboard(Activity activity, View view) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case nothing happens; flag 0 hides the
        // keyboard with no extra conditions.
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getText(String text) {
        byte[] data = null;
        try {
            // DEFAULT accepts standard Base64, including line breaks. Malformed input makes decode
            // throw IllegalArgumentException, which is not caught here.
            data = Base64.decode(text, Base64.DEFAULT);
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 charset name is rejected.
        return null;
    }

    public static String getDeviceId(Activity activity){
        // Returns the platform's per-device ANDROID_ID setting, which needs no runtime permission.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    /**
     * getDeviceId needs READ_PHONE_STATE at runtime, but the lint warning is suppressed, so
     * callers should first pass HandlePermission.checkReadStatePermission. Without the permission
     * a SecurityException is thrown; without a telephony service the method returns null.
     */
    @SuppressLint("MissingPermission")
    public static String getImeiNumber(Activity activity) {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String number = null;
        if (telephonyManager != null) {
            number = telephonyManager.getDeviceId();
        }

        return number;
    }

    public static void replaceFragment(Activity activity, Fragment fragment, boolean sharedElement) {
        // The class name serves as both tag and back-stack name, so a stacked entry for a fragment
        // class can be found again.
        String fragmentTag = fragment.getClass().getName();
        FragmentManager fragmentManager = activity.getFragmentManager();
        // Flag 0 pops everything above the named entry but keeps it, and returns true if the entry
        // was found. The existing fragment is then shown and the new instance is dropped. Example:
        // with A then B stacked, calling with another A pops B and shows the first A.
        if (!fragmentManager.popBackStackImmediate(fragmentTag, 0)) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment1 = fragmentManager.findFragmentById(R.id.fragment_container);
            // An empty container gets a plain add without the tag; a later lookup relies on the
            // back-stack name instead.
            if (fragment1 == null) {
                fragmentTransaction.add(R.id.fragment_container, fragment);

            } else {
                fragmentTransaction.replace(R.id.fragment_container, fragment, fragmentTag);
            }

            // With false the transaction is not recorded, so Back cannot undo it and a later call
            // for this class will not find it.
            if (sharedElement) {
                fragmentTransaction.addToBackStack(fragmentTag);
            } else {
                fragmentTransaction.disallowAddToBackStack();
            }
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // commit is asynchronous and throws IllegalStateException if the activity has already
            // saved its state.
            fragmentTransaction.commit();
        }
    }

    public static void showSnakeBar(View view, String message) {
        // A null view is silently ignored.
        if (view != null) {
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    public static String getTimeAgo(long timeInMillis) {
        // The pattern has minute precision; this text is used only by the else branch.
        String lastDate= new SimpleDateFormat("EEE hh:mma MMM d, yyyy").format(new Date(timeInMillis));
        // A future timestamp gives a negative value, so it also takes the PrettyTime branch.
        long timeInMillis1=System.currentTimeMillis()-timeInMillis;
        // 1000*60*60*24 = 86,400,000 ms, one day. Example: 3 hours ago gives a relative PrettyTime
        // phrase, while 26 hours ago goes to formatToYesterdayOrToday.
        if (timeInMillis1<1000*60*60*24){
            PrettyTime prettyTime = new PrettyTime();
            lastDate= prettyTime.format(new Date(timeInMillis));
        }else {
            lastDate=formatToYesterdayOrToday(lastDate);
        }
        return lastDate;
    }
    public static String formatToYesterdayOrToday(String dateStr) {
        Date date = null;
        try {
            // Same pattern that getTimeAgo formats with; text in another form leaves date null.
            date = new SimpleDateFormat("EEE hh:mma MMM d, yyyy").parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // add(DATE, -1) rolls across month and year, so on 1 January a 31 December date still
        // matches by year and day of year. Example: now is 10:00 on the 5th and the input is 08:00
        // on the 4th, giving "Yesterday 08:00 AM".
        yesterday.add(Calendar.DATE, -1);

        DateFormat timeFormatter = new SimpleDateFormat("hh:mm a");

        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return "Today " + timeFormatter.format(date);
        } else if (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday " + timeFormatter.format(date);
        } else {
            // Anything older than yesterday is returned exactly as passed in, still in the EEE
            // hh:mma MMM d, yyyy form.
            return dateStr;
        }
    }
}
