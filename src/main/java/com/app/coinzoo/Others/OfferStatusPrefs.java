/*
 * Remembers, in private shared preferences, the calendar day an offer was last completed;
 * isOfferCompletedToday returns true only on the same local date as the last
 * setOfferCompletedToday call, and clearOfferStatus removes it.
 */
package com.app.coinzoo.Others;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OfferStatusPrefs {
    private static final String PREF_NAME = "AppPrefs";
    private static final String KEY_LAST_OFFER_DATE = "lastOfferDate";

    public static void setOfferCompletedToday(Context context) {
        String today = getTodayDate();
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_LAST_OFFER_DATE, today).apply();
    }

    public static boolean isOfferCompletedToday(Context context) {
        String today = getTodayDate();
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing key yields the empty string, which never equals a formatted date, so the
        // answer stays false until the first set.
        String savedDate = prefs.getString(KEY_LAST_OFFER_DATE, "");
        return today.equals(savedDate);
    }

    private static String getTodayDate() {
        // Formats yyyy-MM-dd in the device's default time zone, so the stored day rolls over at
        // local midnight and a clock or zone change shifts it.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
    public static void clearOfferStatus(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().remove(KEY_LAST_OFFER_DATE).apply();
    }
}
