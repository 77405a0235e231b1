package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * State shared between screens: the template tap counter, the editor's page layout flag and the
 * current page.
 */
public class Constant {

    public static int count;
    public static int flag;
    public static int page;

    /**
     * Decodes the picture at uri so that it fits within maxWidth by maxHeight, keeping its aspect
     * ratio: first subsampled by a whole factor, then scaled down to the bounds if still larger.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri, float maxWidth, float maxHeight) throws IOException {
        int max = (int) Math.min(maxWidth, maxHeight);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream is = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(is, null, bounds);
        is.close();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = ImageUtils.getClosestResampleSize(bounds.outWidth, bounds.outHeight, max);
        is = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        is.close();

        if (bitmap != null && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            BitmapFactory.Options size = ImageUtils.getResampling(bitmap.getWidth(), bitmap.getHeight(), max);
            bitmap = Bitmap.createScaledBitmap(bitmap, size.outWidth, size.outHeight, true);
        }
        return bitmap;
    }
}
