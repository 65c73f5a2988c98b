/*
 * Stand-in for Google Mobile Ads, which no registry here serves: an ad network is not rebuilt. It
 * lets the app's code run: a banner is a plain strip that says Ad, and a shown interstitial logs
 * that it showed.
 */
package com.google.android.gms.ads;

public class AdSize {
    /** 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
