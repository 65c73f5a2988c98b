/*
 * Static typed get/put helpers over one private preference file, reopened from the given Activity
 * on every call. Puts use apply, so the disk write happens in the background, while later reads in
 * the same process see the new value at once. Callers must pair getters with the putter of the
 * same type for each key.
 */
package guide.makemoney.scratchcashonline.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every value lives in one SharedPreferences file named by MY_PRE and opened in private mode,
 * so all keys below share one namespace.
 */
public class AccountPrefs {

    /**
     * Several key strings begin with a space, and the stored key includes it, so callers should
     * use these constants rather than retyping the text.
     */
    public static String AMOUNT_Coin = " Coin";
    public static String WATCH_VIDEO = " WATCH_VIDEO";
    public static String AMOUNT_SPIN = " SPIN";
    public static String MY_PRE = " MY_PRE";
    public static String TIME_BONUS_SCRATCH = "BONUS_SCRATCH";
    public static String LAST_TIME_GENERATE = "LAST_TIME_GEN";
    public static String BONUS_TICKET = "BONUS_TICKET";
    public static String DAILY_TIME_BONUS_coin = "DAILY_BONUS";
    public static String TIME_WATCH_DELAY = "TIME_WATCH_DELAY";
    public static String TRANSACTION_LIST = "TXT";


    public static void putStringPref(String key, String value, Activity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(MY_PRE, Context.MODE_PRIVATE).edit();
        if (editor != null) {

            editor.putString(key, value);
            editor.apply();
        }
    }

    public static String getStringValue(String key, Activity activity, String defaultValue) {

        return activity.getSharedPreferences(MY_PRE, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putIntValue(String key, int value, Activity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(MY_PRE, Context.MODE_PRIVATE).edit();
        if (editor != null) {

            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static int getIntValue(String key, Activity activity, int defaultValue) {

        return activity.getSharedPreferences(MY_PRE, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putLongValue(String key, long value, Activity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(MY_PRE, Context.MODE_PRIVATE).edit();
        if (editor != null) {

            editor.putLong(key, value);

            editor.apply();
        }
    }

    /**
     * The int default widens to long. A key written with putIntValue cannot be read here, because
     * SharedPreferences.getLong throws ClassCastException on an int entry.
     */
    public static long getLongValue(String key, Activity activity, int defaultValue) {

        return activity.getSharedPreferences(MY_PRE, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }
}
