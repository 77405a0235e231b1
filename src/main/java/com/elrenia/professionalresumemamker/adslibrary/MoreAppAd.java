package com.elrenia.professionalresumemamker.adslibrary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The maker's other apps from the list Ads_init loads (asset myapps.json): a row each with name
 * and description; a tap opens the app in the store.
 */
public class MoreAppAd extends LinearLayout {

    private static final long WAIT_MILLIS = 100;

    private final Runnable loadWhenReady = new Runnable() {
        @Override
        public void run() {
            if (Ads_init.isMoreAppsLoaded()) {
                load();
            } else {
                postDelayed(this, WAIT_MILLIS);
            }
        }
    };

    public MoreAppAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the apps of the list Ads_init has loaded. */
    public void load() {
        removeAllViews();
        try {
            JSONArray apps = new JSONArray(Ads_init.getMoreapps_response());
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                final String packageName = app.getString("package");
                View row = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, this, false);
                ((TextView) row.findViewById(android.R.id.text1)).setText(app.getString("name"));
                ((TextView) row.findViewById(android.R.id.text2)).setText(app.getString("description"));
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                });
                addView(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Has Ads_init load the list, then shows it as soon as it is there. */
    public void requestandload(Context context) {
        new Ads_init().loadMoreAppsAds(context);
        post(loadWhenReady);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loadWhenReady);
        super.onDetachedFromWindow();
    }
}
