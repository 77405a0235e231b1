/*
 * Stand-in for StartApp's StartAppAd, with no network: there is never an ad to show.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
