/*
 * Reaches the MoreApps screen the way a user does, through the ResumeList menu. It checks that the
 * MoreAppAd view shows one row per entry of the JSON array from ImageUtils.loadJSONFromAsset, with
 * name in text1 and description in text2. Tapping the first row must start an ACTION_VIEW intent
 * whose data ends with that entry's package id. The two tests differ only in whether Ads_init's
 * static response is preset or null beforehand, and both must end with the same rows.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.adslibrary.Ads_init;
import com.elrenia.professionalresumemamker.adslibrary.MoreAppAd;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * Clicks the list's more-apps menu item and builds MoreApps from the intent it started, so the
     * screen gets whatever extras the real route passes.
     */
    static MoreApps moreAppsFromList() {
        ResumeList list = Robolectric.buildActivity(ResumeList.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_more_apps);
        return Robolectric.buildActivity(MoreApps.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    static void assertShowsMyApps(MoreApps screen) throws Exception {
        MoreAppAd apps = screen.findViewById(R.id.moreAppAd);
        // Polls up to 100 rounds, each sleeping 10 ms and advancing the main looper by 100 ms, and
        // stops as soon as any row appears, so rows added by later posted work have time to
        // arrive.
        for (int i = 0; i < 100 && apps.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The expected rows are read from the same asset, so the count and texts are compared
        // entry by entry in array order.
        JSONArray myApps = new JSONArray(ImageUtils.loadJSONFromAsset(screen));
        assertEquals(myApps.length(), apps.getChildCount());
        for (int i = 0; i < myApps.length(); i++) {
            assertEquals(myApps.getJSONObject(i).getString("name"),
                    ((TextView) apps.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
            assertEquals(myApps.getJSONObject(i).getString("description"),
                    ((TextView) apps.getChildAt(i).findViewById(android.R.id.text2)).getText().toString());
        }
        apps.getChildAt(0).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the first entry's package is checked, as the suffix "?id=<package>" of the started
        // intent's data.
        assertTrue(store.getDataString().endsWith("?id=" + myApps.getJSONObject(0).getString("package")));
    }

    @Test
    public void showsTheAppsAdsInitHasLoadedAndTheUpArrowCloses() throws Exception {
        // Presets the static response with the asset JSON, the same data the assertions compare
        // against.
        Ads_init.setMoreapps_response(ImageUtils.loadJSONFromAsset(RuntimeEnvironment.getApplication()));
        MoreApps screen = moreAppsFromList();
        assertShowsMyApps(screen);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loadsTheAppsWhenAdsInitHasNot() throws Exception {
        // With the static response cleared, the rows can only come from the screen's own loading.
        Ads_init.setMoreapps_response(null);
        assertShowsMyApps(moreAppsFromList());
    }
}
