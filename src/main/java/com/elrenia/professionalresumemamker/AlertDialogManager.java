package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Shows a message with an OK button that closes it.
 */
public class AlertDialogManager {

    /** status is taken for the callers' sake; the dialog looks the same either way. */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
