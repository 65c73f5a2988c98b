/*
 * Wraps one shared interstitial ad for the whole process. getInstance rebinds the activity on each
 * call. createAds builds the ad with the unit id from the cached app data and starts loading it.
 * showAdsInterstitial counts calls in the default preferences and shows the ad on every Nth one.
 * When no ad exists or it is not loaded yet, displayInterstitial creates or reloads it instead, so
 * a later call can show it.
 */
package guide.makemoney.scratchcashonline.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import guide.makemoney.scratchcashonline.model.TypeAdsDTO;

public class GaMod {
    /**
     * Shared across activities. The ad made in createAds stays bound to whichever activity was
     * current when it was built.
     */
    public static GaMod gamod;
    private PublisherInterstitialAd mPublisherInterstitialAd;
    Activity activity;
    public static final String SHOW_ADMOD_INTER = "Show Ads Interstitial";

    public static GaMod getInstance(Activity activity) {
        if(gamod==null) {
            gamod = new GaMod();
        }
        gamod.setActivity(activity);
        return gamod;
    }

    public void createAds() {
        // Any setup exception is swallowed, leaving no loaded ad.
        try {
            mPublisherInterstitialAd = new PublisherInterstitialAd(activity);

            TypeAdsDTO typeAdsDTO = AppUtil.getInstance().getTypeAdsDTO(activity);
            // Without cached ad config, the ad object exists but gets no unit id and nothing
            // loads.
            if (typeAdsDTO != null) {
                mPublisherInterstitialAd.setAdUnitId(typeAdsDTO.getData().getGamod_inter());
                requestNewInterstitial();
            }
        } catch (Exception e) {

        }
    }

    public void showAdsInterstitial() {

        // The interval must be non-zero because the modulo divides by it. With interval 4 and a
        // stored count of 7, the count becomes 8 and 8 % 4 == 0, so the ad shows; counts 5, 6 and
        // 7 show none.
        int interval = AppUtil.getInstance().getShowAdsSequence(activity);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The counter lives in the default shared preferences, not AccountPrefs' file, and
        // survives restarts.
        int count = prefs.getInt(SHOW_ADMOD_INTER, 0);

        SharedPreferences.Editor editor = prefs.edit();
        count++;
        Log.i("LCOUNT", "" + count);
        editor.putInt(SHOW_ADMOD_INTER, count);
        editor.apply();

        if (count % interval == 0) {
            Log.i("adstype", "show inter admodddddddddddddddddddddddddd");
            displayInterstitial();
        }
    }

    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .build();

        mPublisherInterstitialAd.loadAd(adRequest);
    }

    /**
     * If the ad is not made or loaded yet, nothing shows and a new load starts for a later call.
     */
    private void displayInterstitial() {
        if (mPublisherInterstitialAd == null) {
            createAds();
        } else if (mPublisherInterstitialAd.isLoaded()) {
            mPublisherInterstitialAd.show();
        } else {
            requestNewInterstitial();

        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


}
