/*
 * Stand-in for the AdColony SDK, which no registry here serves: an ad network is not rebuilt. It
 * lets the app's code run: a request is filled at once, and showing the video rewards it.
 */
package com.adcolony.sdk;

public interface AdColonyInterstitialListener {
    void onRequestFilled(AdColonyInterstitial ad);

    void onRequestNotFilled(AdColonyZone zone);

    void onOpened(AdColonyInterstitial ad);

    void onClosed(AdColonyInterstitial ad);

    void onExpiring(AdColonyInterstitial ad);
}
