/*
 * Shows one app picked at random from the JSON list held by Ads_init, with its name and
 * description. The install button opens that app's store page and then closes; the close button
 * and back only close. Closing always tells the listener kept in Ads_init's static field, if one
 * is set, passing this activity, and then finishes.
 */
package com.elrenia.professionalresumemamker.adslibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

/**
 * The in-house interstitial: shows one app of the list Ads_init has loaded, offers it in the
 * store, and on close hands itself to the OnAddClose set by setCustomClickListener.
 */
public class InterstitialAd extends Activity implements View.OnClickListener {

    /**
     * Package of the app on screen, set in onCreate and appended to the store link when install is
     * pressed.
     */
    private String packageName;

    /**
     * Static, so one listener serves every interstitial; a later call replaces the earlier one.
     */
    public static void setCustomClickListener(Ads_init.OnAddClose onAddClose) {
        Ads_init.onAddClose = onAddClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interstitial_ad);
        findViewById(R.id.btn_install).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        try {
            // Each entry must have "package", "name" and "description", or the JSONException path
            // runs.
            JSONArray apps = new JSONArray(Ads_init.getInterstitial_response());
            // Picks an index from 0 to length minus one, e.g. 0, 1 or 2 for three apps.
            JSONObject app = apps.getJSONObject(new Random().nextInt(apps.length()));
            packageName = app.getString("package");
            ((TextView) findViewById(R.id.tv_app_name)).setText(app.getString("name"));
            ((TextView) findViewById(R.id.tv_app_description)).setText(app.getString("description"));
        } catch (JSONException e) {
            e.printStackTrace();
            // A list that can't be read closes the ad at once, and the listener is still told.
            close();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_install) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Both buttons end the ad; install first starts the store page.
        close();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        if (Ads_init.onAddClose != null) {
            Ads_init.onAddClose.onCustomClick(this);
        }
        finish();
    }
}
