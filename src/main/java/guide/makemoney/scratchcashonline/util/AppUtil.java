/*
 * Holds the app's persisted game state and ad settings by pairing key constants with getters and
 * setters over AccountPrefs. Objects such as the profile, the cached App and the open-scratch map
 * are stored as Gson JSON strings, and counters and balances are stored as ints or longs. A
 * process-wide singleton also keeps an in-memory appLink list. Static helpers push balance and
 * title changes into the activity-scoped MainViewModel, check connectivity and hold millisecond
 * durations for timed rewards.
 */
package guide.makemoney.scratchcashonline.util;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import guide.makemoney.scratchcashonline.MainViewModel;
import guide.makemoney.scratchcashonline.model.App;
import guide.makemoney.scratchcashonline.model.ObjectWrapper;
import guide.makemoney.scratchcashonline.model.ProfileDTO;
import guide.makemoney.scratchcashonline.model.TypeAdsDTO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtil {
    private static AppUtil instance;
    /**
     * Kept in memory only. setAppLink swaps the list reference, and nothing here writes it to
     * preferences.
     */
    public List<App> appLink = new ArrayList<>();

    public static AppUtil getInstance() {
        if (instance == null)
            instance = new AppUtil();
        return instance;
    }

    public final static String PROFILE = "PROFILE";

    public void setProfile(ProfileDTO profileDTO, Activity activity) {
        String value = new Gson().toJson(profileDTO, ProfileDTO.class);
        AccountPrefs.putStringPref(PROFILE, value, activity);
    }

    public final static String UPDATE_PROFILE = "UPDATE_PROFILE";


    /**
     * With nothing stored, the empty-string default reaches Gson, whose fromJson returns null for
     * empty input, so callers can get null either way.
     */
    public ProfileDTO getProfile(Activity activity) {
        Gson gson = new Gson();
        String value = AccountPrefs.getStringValue(PROFILE, activity, "");
        if (value == null) {
            return null;

        }
        return gson.fromJson(value, ProfileDTO.class);
    }

    //KEY_OPEN_SCRATCH_GAME
    public final static String OPEN_SCRATCH_GAME = "KEY_OPEN_SCRATCH_GAME";

    /**
     * In-memory map built by getOpenScratchGame on first run. It is not refilled from preferences
     * when a stored value already exists.
     */
    public Map<String, Boolean> openScratch;


    /**
     * The map is wrapped in ObjectWrapper before serializing, so getOpenScratchGame can restore it
     * through one generic TypeToken.
     */
    public void setOpenScratchGame(Map<String, Boolean> openScratchGame, Activity activity) {
        if (openScratch == null) {
            openScratch = new HashMap<>();
        }
        Gson gson = new Gson();
        ObjectWrapper objectWrapper = new ObjectWrapper(openScratchGame);
        String value = gson.toJson(objectWrapper);
        AccountPrefs.putStringPref(OPEN_SCRATCH_GAME, value, activity);
    }

    public Map<String, Boolean> getOpenScratchGame(Activity activity) {
        // TypeToken keeps the Map<String, Boolean> type that erasure would drop, so Gson rebuilds
        // Boolean values instead of generic objects.
        final Type objectType = new TypeToken<ObjectWrapper<Map<String, Boolean>>>() {
        }.getType();

        String value = AccountPrefs.getStringValue(OPEN_SCRATCH_GAME, activity, "");


        // First run, with no stored value: records the current time as TIME_BONUS_SCRATCH, seeds
        // keys 1 to 4 as false and persists them, so later calls take the Gson path. A fresh
        // install returns {1=false, 2=false, 3=false, 4=false}.
        if (TextUtils.isEmpty(value)) {
            Date date = new Date();
            long timeShowBonus = date.getTime();
            AccountPrefs.putLongValue(AccountPrefs.TIME_BONUS_SCRATCH, timeShowBonus, activity);
            openScratch = new HashMap<>();
            openScratch.put("1", false);
            openScratch.put("2", false);
            openScratch.put("3", false);
            openScratch.put("4", false);
            setOpenScratchGame(openScratch, activity);
            return openScratch;
        }
        Gson gson = new Gson();
        ObjectWrapper<Map<String, Boolean>> wrapper = gson.fromJson(value, objectType);
        return wrapper.getObject();
    }

    public final static String APP_CACHE = "APP_CACHE";

    public void setApp(App app, Activity activity) {
        Gson gson = new Gson();
        String value = gson.toJson(app);
        AccountPrefs.putStringPref(APP_CACHE, value, activity);
    }

    /**
     * Returns an empty App instead of null when nothing is cached, so getTypeAdsDTO can call into
     * it directly. The ad helpers still null-check the TypeAdsDTO it yields.
     */
    public App getAppData(Activity activity) {
        Gson gson = new Gson();
        String value = AccountPrefs.getStringValue(APP_CACHE, activity, "");
        if (TextUtils.isEmpty(value)) {
            return new App();
        }
        return gson.fromJson(value, App.class);
    }


    /**
     * Default ad interval when SHOW_ADS_Pref was never written. With 4, the ad helpers show an
     * interstitial on every fourth counted call.
     */
    public static int SHOW_ADS_COUNT = 4;
    public final static String SHOW_ADS_Pref = "SHOW_ADS_Pref";

    public void setShowAdsSequence(int showAdsCount, Activity activity) {
        AccountPrefs.putIntValue(SHOW_ADS_Pref, showAdsCount, activity);
    }

    public int getShowAdsSequence(Activity activity) {
        return AccountPrefs.getIntValue(SHOW_ADS_Pref, activity, SHOW_ADS_COUNT);

    }

    public TypeAdsDTO getTypeAdsDTO(Activity activity) {
        return getAppData(activity).getTypeAdsDTO();

    }

    public static int SHOW_BONUS = 0;
    public final static String SHOW_BONUS_Pref = "SHOW_BONUS_Pref";

    /**
     * Also updates the static, which getShowBonus uses as its default. If the preference is
     * absent, a read in the same process falls back to the last value set.
     */
    public void setShowBonus(int showBonus, Activity activity) {
        SHOW_BONUS = showBonus;
        AccountPrefs.putIntValue(SHOW_BONUS_Pref, showBonus, activity);
    }

    public int getShowBonus(Activity activity) {
        return AccountPrefs.getIntValue(SHOW_BONUS_Pref, activity, SHOW_BONUS);

    }


    /**
     * Read-add-write on the stored coin total: a stored 100 plus an amount of 25 stores 125, and a
     * negative amount subtracts. It does not notify observers; postBalance does that separately.
     */
    public void updateBalance(long amount, FragmentActivity activity) {

        long total = getAmount(activity) + amount;
        setAmount(activity, total);
    }


    /**
     * postValue may be called off the main thread. The ViewModel is scoped to the activity, so its
     * fragments that fetch the same ViewModel observe the change.
     */
    public static void postBalance(long currentBalance, FragmentActivity activity) {
        MainViewModel viewModel = ViewModelProviders.of(activity).get(MainViewModel.class);
        viewModel.balance.postValue(currentBalance);
    }

    public static void postTitle(String title, FragmentActivity activity) {
        MainViewModel viewModel = ViewModelProviders.of(activity).get(MainViewModel.class);
        viewModel.title.postValue(title);
    }

    public static long getAmount(Activity activity) {
        return AccountPrefs.getLongValue(AccountPrefs.AMOUNT_Coin, activity, 0);
    }


    public static void setAmount(Activity activity, long amount) {

        AccountPrefs.putLongValue(AccountPrefs.AMOUNT_Coin, amount, activity);
    }

    /**
     * Same read-add-write as updateBalance, but on the AMOUNT_SPIN key: 3 stored plus 1 gives 4.
     */
    public void updateTicket(long ticket, FragmentActivity activity) {

        long total = getAmountTicket(activity) + ticket;
        setTicket(activity, total);

    }

    public static void setTicket(Activity activity, long ticket) {

        AccountPrefs.putLongValue(AccountPrefs.AMOUNT_SPIN, ticket, activity);
    }

    public static long getAmountTicket(Activity activity) {
        return AccountPrefs.getLongValue(AccountPrefs.AMOUNT_SPIN, activity, 0);
    }

    public final static String CONTENT_RATE_PREF = "CONTENT_RATE_PREF";
    public static String CONTENT_RATE = "G";


    public void setContentRate(String contentRate, Activity activity) {
        AccountPrefs.putStringPref(CONTENT_RATE_PREF, contentRate, activity);
    }

    /**
     * Writes the flag 1. checkUpdateProfile returns its default 0 until this has run once.
     */
    public void setUpdateProfile(Activity activity) {
        AccountPrefs.putIntValue(UPDATE_PROFILE, 1, activity);
    }

    public int checkUpdateProfile(Activity activity) {
        return AccountPrefs.getIntValue(UPDATE_PROFILE, activity, 0);
    }

    public String getContentRate(Activity activity) {
        return AccountPrefs.getStringValue(CONTENT_RATE_PREF, activity, CONTENT_RATE);

    }

    public static int SHOW_DES_RATE = 0;

    public final static String SHOW_DES_Pref = "SHOW_DES_Pref";

    /**
     * Same pattern as setShowBonus: the static becomes getDesRate's fallback in this process.
     */
    public void setDesRate(int desRate, Activity activity) {
        SHOW_DES_RATE = desRate;
        AccountPrefs.putIntValue(SHOW_DES_Pref, desRate, activity);
    }

    public int getDesRate(Activity activity) {
        return AccountPrefs.getIntValue(SHOW_DES_Pref, activity, SHOW_DES_RATE);

    }

    public List<App> getAppLink() {
        return appLink;
    }

    public void setAppLink(List<App> appLink) {
        this.appLink = appLink;
    }


    public final static String FIRST_BONUS_SPIN = "FIRST_BONUS_SPIN";

    public final static String KEY_APP_LINK = "KEY_APP_LINK";

    public final static String KEY_PAYMENT = "KEY_PAYMENT";

    /**
     * Does nothing when online. When offline it shows a dialog that cannot be cancelled, and its
     * only button finishes the activity, so the screen cannot be used without a connection.
     */
    public static void checkNetwork(Activity activity) {
        if (!isOnline(activity)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setMessage("No internet connection.")
                    .setTitle("")
                    .setCancelable(false)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    activity.finish();
                                }
                            }
                    );

            AlertDialog alertDialog = alertDialogBuilder.create();

            // show alert
            alertDialog.show();
        }


    }


    // check internet connection
    public static boolean isOnline(Activity activity) {
        ConnectivityManager connManager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // A network that is still connecting counts as online. A null NetworkInfo, meaning no
        // active network, counts as offline.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Durations in milliseconds: 24 h = 86,400,000; WATCH_VIDEO_TIME 3 min = 180,000;
     * DAILY_BONUS_TICKET 5 h = 18,000,000. The long factor comes last, after int products that fit
     * easily.
     */
    public static long DAILY_TIME_REWARD = 24 * 60 * 60 * 1000L;


    public static long WATCH_VIDEO_TIME = 3 * 60 * 1000L;

    public static long DAILY_BONUS_TICKET = 5 * 60 * 60 * 1000L;
}
