package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Ad unit ids and the interstitial network in use: 1 StartApp, 2 AdMob, 3 Facebook.
 */
public class AdsContoller {

    public static String InterstitalAdunitID = "interstitial";
    public static String fbInterstitalAdunitID = "fb_interstitial";
    public static String fbNativeUnitID = "fb_native";
    public static int Interstital_status = 2;

    /** The banner to put in a screen's ad_view; it stays empty while no ad has loaded. */
    public static View getAppBannerAds(Context context) {
        return new FrameLayout(context);
    }
}
