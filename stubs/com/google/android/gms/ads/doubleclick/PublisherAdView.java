/*
 * Stand-in for Google Mobile Ads, which no registry here serves: an ad network is not rebuilt. It
 * lets the app's code run: a banner is a plain strip that says Ad, and a shown interstitial logs
 * that it showed.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends TextView {

    public PublisherAdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFF59D);
        setTextColor(0xFF212121);
    }

    public void setAdSizes(AdSize... sizes) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (sizes[0].getWidth() * density));
        setMinHeight((int) (sizes[0].getHeight() * density));
    }

    public void setAdUnitId(String adUnitId) {
        setContentDescription(adUnitId);
    }

    public void loadAd(PublisherAdRequest request) {
    }
}
