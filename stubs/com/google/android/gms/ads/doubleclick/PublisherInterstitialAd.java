/*
 * Stand-in for Google Mobile Ads, which no registry here serves: an ad network is not rebuilt. It
 * lets the app's code run: a banner is a plain strip that says Ad, and a shown interstitial logs
 * that it showed.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;

public class PublisherInterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(PublisherAdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("PublisherInterstitialAd", "shown " + adUnitId);
    }
}
