package com.elrenia.professionalresumemamker;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Small shared helpers of the editor tabs.
 */
public class AppUtils {

    /**
     * Shows a tab's help text in a dialog.
     */
    public static void open(Context context, String text) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.help_title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
