/*
 * Chooses the ad network for an interstitial from the cached TypeAdsDTO type. GAMOD delegates to
 * GaMod, and START_APP uses StartAppAd with the same every-Nth-call counter under its own key.
 */
package guide.makemoney.scratchcashonline.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

import guide.makemoney.scratchcashonline.model.TypeAds;
import guide.makemoney.scratchcashonline.model.TypeAdsDTO;

public class StartAppUtil {


    public final static String SHOW_INTER_START_APP = "SHOW_INTER_START_APP";

    public static void showAdsInterstitial(Activity activity) {

        int interval = AppUtil.getInstance().getShowAdsSequence(activity);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Its counter key is separate from GaMod's, so each network counts its own calls.
        int count = prefs.getInt(SHOW_INTER_START_APP, 0);

        SharedPreferences.Editor editor = prefs.edit();
        count++;
        Log.i("LCOUNT", "" + count);
        editor.putInt(SHOW_INTER_START_APP, count);
        editor.apply();

        // With the default interval 4, StartAppAd.showAd runs on counts 4, 8, 12 and so on, and
        // the interval must be non-zero.
        if (count % interval == 0) {
            Log.i("adstype", "show inter admodddddddddddddddddddddddddd");
            StartAppAd.showAd(activity);
        }
    }

    public static void showCustomInter(Activity activity) {
        TypeAdsDTO typeAdsDTO= AppUtil.getInstance().getTypeAdsDTO(activity);
        if(typeAdsDTO== null) {
            return;
        }
        // The type is compared case-insensitively with the TypeAds names, and a type matching
        // neither shows nothing.
        if(typeAdsDTO.getType().equalsIgnoreCase(TypeAds.GAMOD.toString())) {
            GaMod.getInstance(activity).showAdsInterstitial();
        } else if(typeAdsDTO.getType().equalsIgnoreCase(TypeAds.START_APP.toString())) {
            StartAppUtil.showAdsInterstitial(activity);
        }
    }
}
