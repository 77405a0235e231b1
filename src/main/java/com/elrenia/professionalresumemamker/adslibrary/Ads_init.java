/*
 * Caches two process-wide strings, one for interstitial ads and one for more-apps content, and
 * reports their readiness through isLoaded and isMoreAppsLoaded. Each load method starts an
 * AsyncTask that reads the string from ImageUtils.loadJSONFromAsset off the main thread, then
 * stores it in the static field from onPostExecute. Until a task finishes, or if its read throws,
 * the field stays null and the matching check returns false. showInterstitialAd opens the
 * InterstitialAd activity.
 */
package com.elrenia.professionalresumemamker.adslibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.elrenia.professionalresumemamker.ImageUtils;

public class Ads_init {


    /**
     * One static listener shared by all callers; each assignment replaces the previous one.
     */
    public static OnAddClose onAddClose ;
    static String interstitial_response, moreapps_response;


    public static boolean isLoaded() {
        if (interstitial_response == null) {
            return false;
        } else
            return true;
    }

    public static void showInterstitialAd(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets the launch work when context is not an Activity.
        context.startActivity(new Intent(context, InterstitialAd.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @SuppressLint("StaticFieldLeak")
    class InterstitialAsyncTask extends AsyncTask<Context, String, Void> {
        String response = null;

        @Override
        protected Void doInBackground(Context... contexts) {
            try {
                response = ImageUtils.loadJSONFromAsset(contexts[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread; a caught exception leaves response null, and null is
            // stored.
            setInterstitial_response(response);
        }
    }

    public static String getInterstitial_response() {
        return interstitial_response;
    }

    public void setInterstitial_response(String interstitial_response) {
        Ads_init.interstitial_response = interstitial_response;
    }

    public static boolean isMoreAppsLoaded() {
        if (moreapps_response == null) {
            return false;
        } else
            return true;
    }

    public static String getMoreapps_response() {
        return moreapps_response;
    }

    public static void setMoreapps_response(String moreapps_response) {
        Ads_init.moreapps_response = moreapps_response;
    }

    public void loadInterstitialAds(Context context) {
        new  InterstitialAsyncTask().execute(context);

    }

    public void loadMoreAppsAds(Context context) {

        new MoreAppsAsyncTask().execute(context);
    }

    @SuppressLint("StaticFieldLeak")
    class MoreAppsAsyncTask extends AsyncTask<Context, String, Void> {
        String response = null;

        @Override
        protected Void doInBackground(Context... contexts) {
            try {
                response = ImageUtils.loadJSONFromAsset(contexts[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setMoreapps_response(response);
        }
    }
    public interface OnAddClose{
        void onCustomClick( Activity activity);

    }
}
