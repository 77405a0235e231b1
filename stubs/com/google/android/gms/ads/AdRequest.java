/*
 * Stand-in for Google Mobile Ads (AdMob) AdRequest: the app only builds one to pass to loadAd.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
