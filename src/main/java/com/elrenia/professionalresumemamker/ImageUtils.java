/*
 * Static helpers for images and assets. They read a bundled JSON asset into a string, work out
 * scaled sizes or sample factors so a picture fits a maximum side, and turn a content Uri into a
 * file path. They also resize a Bitmap to fit a box. The methods keep no state and do not call one
 * another.
 */
package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Reads the whole of myapps.json in one read into a buffer sized by available(), and decodes
     * it as UTF-8; returns null on IOException.
     */
    public static String loadJSONFromAsset(Context context) {
        String json = null;
        try {

            InputStream is = context.getAssets().open("myapps.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Scales both sides by max divided by the longer side (cx when square), rounding to nearest
     * through +0.5 and truncation. Example: 4000x3000 with max 1000 gives scaler 0.25, so outWidth
     * is 1000 and outHeight is 750. Only those two fields are set on the returned options.
     */
    public static BitmapFactory.Options getResampling(final int cx, final int cy, final int max) {
        final float scaler;
        if (cx > cy) {
            scaler = ((float) max) / cx;
        } else if (cy > cx) {
            scaler = ((float) max) / cy;
        } else {
            scaler = ((float) max) / cx;
        }
        final BitmapFactory.Options rtn = new BitmapFactory.Options();
        rtn.outWidth = (int) (cx * scaler + 0.5f);
        rtn.outHeight = (int) (cy * scaler + 0.5f);
        return rtn;
    }

    /**
     * Returns the largest whole n with n*max not above the longer side, never below 1. Example:
     * 4000x3000 with max 1000 stops at pass 5 (5000 > 4000), giving 4. A 500-pixel image with max
     * 1000 stops at pass 1, giving 0, which becomes 1.
     */
    public static int getClosestResampleSize(final int cx, final int cy, final int max) {
        final int largestDimension = Math.max(cx, cy);
        // stays at the loop bound if no pass exceeds the largest dimension
        int rtn = Integer.MAX_VALUE;
        for (int pass = 1; pass < Integer.MAX_VALUE; pass++) {
            if (pass * max > largestDimension) {
                rtn = pass - 1;
                break;
            }
        }
        return rtn > 0 ? rtn : 1;
    }

    /**
     * Returns the DATA column of the first row the content resolver gives for the Uri. A null
     * cursor gives the Uri's path instead, and any exception gives the whole Uri string.
     */
    public static String getRealPathFromURI(Uri contentUri, Context context) {
        try {
            Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
            if(cursor == null) {
                return contentUri.getPath();
            } else {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String filepath = cursor.getString(idx);
                cursor.close();
                return filepath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return contentUri.toString();
        }
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int newMaxWidth,
                                      int newMaxHeight) {
        // check for null
        if (bitmap == null) {
            return null;
        }
        float newWidth = newMaxWidth;
        float newHeight = newMaxHeight;
        // original dimensions
        float originalWidth = bitmap.getWidth();
        float originalHeight = bitmap.getHeight();
        float originalRatio = originalWidth / originalHeight;
        float inverseRatio = originalHeight / originalWidth;
        // either fit the width and derive the height, or fit the height and derive the width,
        // shrinking the other side when the derived one exceeds its maximum
        boolean fitToWidth;
        // The first two cases fit whichever side is over its maximum, width first. When both sides
        // fit, only an image more than 1.5 times taller than wide is fitted to height, so a
        // smaller image is enlarged too.
        if (originalWidth > newWidth) {
            fitToWidth = true;
        } else if (originalHeight > newHeight) {
            fitToWidth = false;
        } else if (originalRatio > 0.75f) {
            fitToWidth = true;
        } else if (!(inverseRatio > 1.5f)) {
            fitToWidth = true;
        } else {
            fitToWidth = false;
        }
        // Example: 2000x1000 into 800x800 fits width, scaledHeight is 400, and the result is
        // 800x400. 600x1200 fits height, scaledWidth is 400, and the result is 400x800.
        if (fitToWidth) {
            float scaledHeight = newWidth * inverseRatio;
            if (scaledHeight > newHeight) {
                newWidth = newHeight * originalRatio;
            } else {
                newHeight = scaledHeight;
            }
        } else {
            float scaledWidth = newHeight * originalRatio;
            if (scaledWidth > newWidth) {
                newHeight = newWidth * inverseRatio;
            } else {
                newWidth = scaledWidth;
            }
        }
        // Both sizes are truncated to ints, and filtering is turned off for the scaled copy.
        return Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, false);
    }

}
