/*
 * Stand-in for Google Mobile Ads (AdMob) AdListener: the callbacks the app overrides or hears.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
