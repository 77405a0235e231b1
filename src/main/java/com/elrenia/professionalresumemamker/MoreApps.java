/*
 * Shows a more-apps ad list under a toolbar with an up arrow, loading ad content directly when it
 * is already loaded and requesting it otherwise; pressing the up arrow closes the screen.
 */
package com.elrenia.professionalresumemamker;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.elrenia.professionalresumemamker.adslibrary.Ads_init;
import com.elrenia.professionalresumemamker.adslibrary.MoreAppAd;

public class MoreApps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_more_apps));
        ActionBar ab = getSupportActionBar();
        // The toolbar becomes the action bar, and its home button shows a back arrow handled in
        // onOptionsItemSelected.
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        ab.setDisplayHomeAsUpEnabled(true);

        MoreAppAd ad = findViewById(R.id.moreAppAd);
        // Content that is already loaded is shown directly; otherwise it is requested and loaded
        // using the application context.
        if (Ads_init.isMoreAppsLoaded()) {
            ad.load();
        } else {
            ad.requestandload(getApplicationContext());
        }
   }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item goes straight to the superclass; the home item finishes this screen and
        // reports it as handled.
        if (item == null) {
            return super.onOptionsItemSelected(item);
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
