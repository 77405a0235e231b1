/*
 * Loads and shows one full-screen ad per tab, choosing the network by
 * AdsContoller.Interstital_status both when built and when shown: 1 StartApp with no preload, 2
 * AdMob, 3 Facebook. show does nothing when the chosen ad has not loaded yet, or when its object
 * is null because the status differed at construction.
 */
package com.elrenia.professionalresumemamker.Fragments;

import android.content.Context;

import com.elrenia.professionalresumemamker.AdsContoller;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * The interstitial of the network AdsContoller.Interstital_status names, for the career objective,
 * declaration and signature tabs: loaded when the tab is built, shown on Next, Save or Previous.
 */
class TabInterstitial {

    /**
     * Set only when the status was 2 at construction.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Set only when the status was 3 at construction.
     */
    com.facebook.ads.InterstitialAd mInterstitialAd1;

    TabInterstitial(Context context) {
        if (AdsContoller.Interstital_status == 2) {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(AdsContoller.InterstitalAdunitID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloading after close keeps an AdMob ad ready for the next press.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        } else if (AdsContoller.Interstital_status == 3) {
            mInterstitialAd1 = new com.facebook.ads.InterstitialAd(context, AdsContoller.fbInterstitalAdunitID);
            // Loaded once; nothing here reloads it after it has been shown.
            mInterstitialAd1.loadAd();
        }
    }

    void show(Context context) {
        if (AdsContoller.Interstital_status == 1) {
            // Shown directly, with no object loaded beforehand.
            StartAppAd.showAd(context);
        } else if (AdsContoller.Interstital_status == 2) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        } else if (AdsContoller.Interstital_status == 3) {
            if (mInterstitialAd1 != null && mInterstitialAd1.isAdLoaded()) {
                mInterstitialAd1.show();
            }
        }
    }
}
