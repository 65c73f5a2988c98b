/*
 * Stand-in for the AdColony SDK, which no registry here serves: an ad network is not rebuilt. It
 * lets the app's code run: a request is filled at once, and showing the video rewards it.
 */
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {
    static AdColonyRewardListener rewardListener;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    /**
     * Answers onRequestFilled with a new video on the main thread.
     */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, Object options) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestFilled(new AdColonyInterstitial(listener)));
        return true;
    }
}
