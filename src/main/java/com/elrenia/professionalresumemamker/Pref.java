package com.elrenia.professionalresumemamker;

import android.content.Context;

/**
 * Reads the stored purchase flags; each is false until a purchase has stored it.
 */
public class Pref {

    static final String PREF_NAME = "resume_pref";
    static final String KEY_ALL_TEMPLATES = "all_templates";
    static final String KEY_ADS_REMOVED = "ads_removed";

    /** True when every template is unlocked. */
    public static boolean loadBoolean(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ALL_TEMPLATES, false);
    }

    /** True when ads are removed, so no banner or interstitial is shown. */
    public static boolean loadBooleanAdsshow(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ADS_REMOVED, false);
    }
}
