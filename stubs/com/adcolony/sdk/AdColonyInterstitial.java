/*
 * Stand-in for the AdColony SDK, which no registry here serves: an ad network is not rebuilt. It
 * lets the app's code run: a request is filled at once, and showing the video rewards it.
 */
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the video, rewards it and closes it; a video shows once, then it has expired.
     */
    public boolean show() {
        if (expired) return false;
        expired = true;
        listener.onOpened(this);
        if (AdColony.rewardListener != null) AdColony.rewardListener.onReward(new AdColonyReward());
        listener.onClosed(this);
        return true;
    }

    public boolean isExpired() {
        return expired;
    }
}
