/*
 * Stand-in for Google Mobile Ads, which no registry here serves: an ad network is not rebuilt. It
 * lets the app's code run: a banner is a plain strip that says Ad, and a shown interstitial logs
 * that it showed.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
