/*
 * Stand-in for the AdColony SDK, which no registry here serves: an ad network is not rebuilt. It
 * lets the app's code run: a request is filled at once, and showing the video rewards it.
 */
package com.adcolony.sdk;

public class AdColonyAppOptions {

    public AdColonyAppOptions setUserID(String userId) {
        return this;
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
