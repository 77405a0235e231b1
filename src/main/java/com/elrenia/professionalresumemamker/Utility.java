package com.elrenia.professionalresumemamker;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.anjlab.android.iab.v3.SkuDetails;

import java.util.List;

/**
 * Runtime permissions for the photo, and the store's product details once they are read.
 */
public class Utility {

    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 122;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    public static List<SkuDetails> mSkuDetail;
    public static String price;

    /** True when the camera may be used; otherwise asks for it with request code 122. */
    public static boolean checkPermissionCamara(Activity activity) {
        return check(activity, android.Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CAMERA);
    }

    /** True when pictures may be read; otherwise asks for it with request code 123. */
    public static boolean checkPermissionGalary(Activity activity) {
        return check(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
    }

    private static boolean check(Activity activity, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
