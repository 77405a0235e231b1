/*
 * Runs InAppPurchageClass's setup, subscription check and cancellation against the Robolectric
 * application, where no billing store answers, and expects the static weekly and yearly SKU
 * details to stay null.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchageClassTest {

    @Test
    public void withoutAStoreNothingIsBoughtOrListed() {
        InAppPurchageClass purchase = new InAppPurchageClass(RuntimeEnvironment.getApplication());
        purchase.initPurchage();
        // Lets any callbacks posted by `initPurchage` run before the later calls.
        ShadowLooper.idleMainLooper();
        purchase.isSubscribeOrNot();
        purchase.cancelSubscriptions();

        assertNull(InAppPurchageClass.skuDetailsWeek);
        assertNull(InAppPurchageClass.skuDetailsYear);
    }
}
