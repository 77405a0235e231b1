/*
 * Wraps an anjlab BillingProcessor for Google Play subscriptions under six fixed product ids.
 * initPurchage creates the processor, and bp is null until then, so isSubscribeOrNot and
 * cancelSubscriptions need it called first. When billing finishes initialising, the callback fills
 * the six static SkuDetails fields, which every instance shares. Each billing callback shows a
 * long Toast in the context given to the constructor.
 */
package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import javax.annotation.Nullable;

public class InAppPurchageClass {

    Context context;

    /**
     * Static and filled only in onBillingInitialized, so they stay null until some instance's
     * processor has initialised.
     */
    public static SkuDetails skuDetailsWeek;
    public static SkuDetails skuDetails1month;
    public static SkuDetails skuDetails3month;
    public static SkuDetails skuDetails6month;
    public static SkuDetails skuDetailsYear;
    public static SkuDetails skuDetailsOfferYear;

    /**
     * Product ids passed to the processor; each SkuDetails field above is looked up with the id of
     * the same period.
     */
    public static String sub_str_week = "resumesubweek";
    public static String sub_str_1month = "resumesub1month";
    public static String sub_str_3month = "resumesub3month";
    public static String sub_str_6month = "resumesub6month";
    public static String sub_str_year = "resumesub1year";
    public static String sub_str_offer_year = "resumesub1yearoffer";


    private BillingProcessor bp;
    /**
     * Passed to the BillingProcessor constructor as its license key.
     */
    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";

    public InAppPurchageClass(Context context) {
        this.context = context;
    }

    private void showToast(final String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void initPurchage() {
        // The handler is an anonymous inner class of this object, so showToast uses the context
        // saved by the constructor.
        bp = new BillingProcessor(context, LICENSE_KEY, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
                showToast("onProductPurchased: " + productId);
            }

            @Override
            public void onBillingError(int errorCode, @Nullable Throwable error) {
                showToast("error" + Integer.toString(errorCode));
            }

            @Override
            public void onBillingInitialized() {
                showToast("onBillingInitialized");
                skuDetailsWeek = bp.getSubscriptionListingDetails(sub_str_week);
                skuDetails1month = bp.getSubscriptionListingDetails(sub_str_1month);
                skuDetails3month = bp.getSubscriptionListingDetails(sub_str_3month);
                skuDetails6month = bp.getSubscriptionListingDetails(sub_str_6month);
                skuDetailsYear = bp.getSubscriptionListingDetails(sub_str_year);
                skuDetailsOfferYear = bp.getSubscriptionListingDetails(sub_str_offer_year);
            }

            @Override
            public void onPurchaseHistoryRestored() {
                showToast("onPurchaseHistoryRestored");
                // Only logs what the processor reports as owned, first managed products and then
                // subscriptions; nothing is stored.
                for (String sku : bp.listOwnedProducts()) {
                    Log.d("saleActivity", "Owned Managed Product: " + sku);
                }
                for (String sku : bp.listOwnedSubscriptions()) {
                    Log.d("saleActivity", "Owned Subscription: " + sku);
                }
            }
        });
    }

    /**
     * Logs, at error level, whether the processor reports each of the six ids as subscribed;
     * returns nothing.
     */
    public void isSubscribeOrNot() {

        Log.e("sub_str_week", "==" + bp.isSubscribed(sub_str_week));
        Log.e("sub_str_1month", "==" + bp.isSubscribed(sub_str_1month));
        Log.e("sub_str_3month", "==" + bp.isSubscribed(sub_str_3month));
        Log.e("sub_str_6month", "==" + bp.isSubscribed(sub_str_6month));
        Log.e("sub_str_year", "==" + bp.isSubscribed(sub_str_year));
        Log.e("sub_str_offer_year", "==" + bp.isSubscribed(sub_str_offer_year));
    }

    /**
     * Fetches transaction details for each subscription id and drops the results, then asks the
     * processor to reload owned purchases from Google Play.
     */
    public void cancelSubscriptions() {
        bp.getSubscriptionTransactionDetails(sub_str_offer_year);
        bp.getSubscriptionTransactionDetails(sub_str_week);
        bp.getSubscriptionTransactionDetails(sub_str_1month);
        bp.getSubscriptionTransactionDetails(sub_str_3month);
        bp.getSubscriptionTransactionDetails(sub_str_6month);
        bp.getSubscriptionTransactionDetails(sub_str_year);
        bp.getSubscriptionTransactionDetails(sub_str_offer_year);
        bp.loadOwnedPurchasesFromGoogle();
    }

}
