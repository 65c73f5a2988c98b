/*
 * Stand-in for the StartApp SDK, which no registry here serves: an ad network is not rebuilt. It
 * lets the app's code run: a banner is a plain strip that says Ad, and a shown interstitial logs
 * that it showed.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {

    public Banner(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFB3E5FC);
        setTextColor(0xFF212121);
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (320 * density));
        setMinHeight((int) (50 * density));
    }
}
