/*
 * Lets the user name a resume and attach a profile photo, loading an existing DetailModel whose id
 * arrives in the intent and writing both back to Realm. The photo comes from a four-item dialog:
 * camera, gallery, remove or cancel. Camera and gallery first run a permission check. When a check
 * returns false, onRequestPermissionsResult uses userChoosenTask to decide what to launch.
 * Returned images are decoded, resized and PNG-encoded into byteArray, which holds the current
 * photo, with null meaning none. The home and save buttons both need a non-blank name and a photo,
 * write the record in one Realm transaction, may show an interstitial, then open the next screen
 * and finish this one.
 */
package com.elrenia.professionalresumemamker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.adslibrary.Ads_init;
import com.elrenia.professionalresumemamker.adslibrary.InterstitialAd;

import eu.janmuller.android.simplecropimage.CropImage;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InitialPageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Name of the crop input file; onCreate places it at the external storage root when storage is
     * mounted, otherwise in the app's internal files directory.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "crop_image.jpg";
    /**
     * The three request codes let onActivityResult tell gallery, camera and crop results apart;
     * they must stay distinct.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    /**
     * Set to true only once a crop result has been decoded in onActivityResult.
     */
    Boolean isUpdateImage = false;
    /**
     * PNG bytes of the photo currently shown; null means no photo, and both save paths refuse to
     * continue while it is null.
     */
    byte[] byteArray;
    AlertDialog.Builder add_alert;
    /**
     * Dialog choice (0 camera, 1 gallery) kept so that a later permission grant can run the action
     * the user picked.
     */
    int userChoosenTask;
    /**
     * Hidden file at the external storage root that the camera app writes the full-size picture
     * into; the camera result is read back from here.
     */
    File cameraFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
    /**
     * Id of the DetailModel being edited; it stays at its default 0 unless the intent carries
     * "id", and a save replaces it with a fresh key when no record matches.
     */
    int next_id;
    public Realm realm;
    Bitmap photoBitmap;
    /**
     * Crop source path, taken from mFileTemp when a crop result arrives.
     */
    String path = "";
    String st_resume_name = "";
    /**
     * Crop input file chosen in onCreate; startCropImage passes its path to CropImage.
     */
    private File mFileTemp;
    /**
     * Photo-source dialog built once at the end of onCreate and reused by both profile image
     * views.
     */
    private AlertDialog dialogs;
    private RoundedImageView img_profile_default;
    private ImageView img_profile_camera;
    private EditText edt_name;
    private Button img_home;
    private Button img_save;
    private Context context;
    private FirebaseAnalytics mFirebaseAnalytics;
    private RelativeLayout adLayout;
    private RealmConfiguration realmConfiguration;
    /**
     * Career type from the intent; it is only written when a new record is created, never onto an
     * existing one.
     */
    private String choosenCareerType;
    AlertDialogManager alertDialogManager;
    private Camera mCamera = null;
    public static final int PICK_FROM_CAMERA = 0;

    /**
     * Copies all bytes from is to os in 1024-byte chunks until end of stream; neither stream is
     * closed here.
     */
    public static void copyStream(InputStream is, OutputStream os)
            throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            // read returns -1 at end of stream and may fill only part of the buffer, so only count
            // bytes are written each pass.
            int count = is.read(buffer);
            if (count == -1)
                break;
            os.write(buffer, 0, count);
        }
    }

    @Override

    public void onPause() {
        // Releases a held camera handle and clears the field, so a later pause does not release it
        // twice.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        super.onPause();
    }

    @Override

    public void onResume() {
        super.onResume();
        // Posting defers the focus request and keyboard until the view is attached and laid out;
        // calling showSoftInput earlier may have no effect.
        edt_name.post(new Runnable() {
            @Override
            public void run() {
                edt_name.requestFocus();
                InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.showSoftInput(edt_name, InputMethodManager.SHOW_IMPLICIT);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_initial);

        Constant.page = 1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        context = InitialPageActivity.this;
        alertDialogManager = new AlertDialogManager();

        // Logs a SELECT_CONTENT analytics event that identifies this screen each time it is
        // created.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ResumeNamePage");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ResumeNamePage");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        if (realmConfiguration != null) {
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
            realm = Realm.getInstance(realmConfiguration);
        } else {
            realm = Realm.getDefaultInstance();
        }

        Intent intent = getIntent();
        if (intent != null) {
            // If "id" is absent, next_id keeps its current value (0 on a fresh instance);
            // choosenCareerType becomes null when its extra is absent.
            next_id = intent.getIntExtra("id", next_id);
            choosenCareerType = getIntent().getStringExtra("choosenCareerType");
        }

        // The banner view is always added, but it is shown only when the stored ads flag is false
        // and hidden (GONE) otherwise.
        adLayout = (RelativeLayout) findViewById(R.id.ad_view);
        adLayout.addView(AdsContoller.getAppBannerAds(this));
        if (!Pref.loadBooleanAdsshow(context)) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }

        img_profile_camera = (ImageView) findViewById(R.id.img_profile_camera);
        img_profile_camera.setOnClickListener(this);
        img_profile_default = (RoundedImageView) findViewById(R.id.img_profile_default);
        img_profile_default.setOnClickListener(this);
        img_home = (Button) findViewById(R.id.img_home);
        img_home.setOnClickListener(this);
        img_save = (Button) findViewById(R.id.img_save);
        img_save.setOnClickListener(this);

        edt_name = (EditText) findViewById(R.id.edt_name);
        edt_name.setSelection(edt_name.getText().length());

        // Must run after the views above are bound, because it fills edt_name and the two image
        // views; any failure is only logged.
        try {
            GetDataFromRealm();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When external storage is not mounted, the crop file falls back to internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(),
                    TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        add_alert = new AlertDialog.Builder(InitialPageActivity.this);
        add_alert.setTitle(getResources().getString(R.string.photo));
        // The order of these items fixes the "which" indices handled below: 0 camera, 1 gallery, 2
        // remove photo, 3 cancel.
        String[] items = new String[]{getResources().getString(R.string.camera),
                getResources().getString(R.string.photo_album),
                getResources().getString(R.string.remove_photo),
                getResources().getString(R.string.btn_cancel)};
        add_alert.setItems(items,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == 0) {

                            // The choice is recorded even when the check fails, so the permission
                            // callback can launch the right action after a grant.
                            boolean result = Utility.checkPermissionCamara(InitialPageActivity.this);
                            userChoosenTask = 0;
                            dialogs.cancel();
                            if (result)
                                onCameraButtonClick();

                        } else if (which == 1) {

                            boolean result = Utility.checkPermissionGalary(InitialPageActivity.this);
                            userChoosenTask = 1;
                            dialogs.cancel();
                            if (result)
                                onGalleryButtonClick();

                        } else if (which == 2) {

                            // Removing clears the in-memory photo and also writes null to the
                            // stored record at once, without waiting for a save.
                            img_profile_default.setVisibility(View.GONE);
                            img_profile_camera.setVisibility(View.VISIBLE);
                            byteArray = null;

                            // The transaction is committed even when no record matches next_id,
                            // leaving storage unchanged in that case.
                            realm.beginTransaction();
                            DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", next_id).findFirst();
                            if (detailModel != null) {
                                detailModel.setProfile_pic(byteArray);
                            }
                            realm.commitTransaction();
                            dialogs.cancel();

                        } else if (which == 3) {
                            dialogs.cancel();
                        }
                    }
                });

        // Built last; the item listener reads dialogs only when an item is clicked, which happens
        // after this assignment.
        dialogs = add_alert.create();

    }

    /**
     * Loads the record matching next_id into the name field and photo views. When no record
     * matches, the fields and views are left as the layout defines them.
     */
    private void GetDataFromRealm() {
        try {
            DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", next_id).findFirst();
            if (detailModel != null) {
                st_resume_name = detailModel.getResume_name();
                byteArray = detailModel.getProfile_pic();

                edt_name.setText(st_resume_name);
                edt_name.setSelection(edt_name.getText().length());

                // A stored photo swaps the camera placeholder for the rounded image; a null photo
                // shows the placeholder instead.
                if (byteArray != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    img_profile_camera.setVisibility(View.GONE);
                    img_profile_default.setVisibility(View.VISIBLE);
                    img_profile_default.setImageBitmap(bitmap);
                } else {
                    img_profile_camera.setVisibility(View.VISIBLE);
                    img_profile_default.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks a camera app to capture a photo into cameraFile; because EXTRA_OUTPUT is set, the image
     * is read from that file rather than from the result intent.
     */
    public void onCameraButtonClick() {
        final Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The same hidden path is reused on every capture, so each new photo overwrites the
        // previous one.
        cameraFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));

        startActivityForResult(cameraIntent, REQUEST_CODE_TAKE_PICTURE);
    }

    /**
     * Opens a chooser over apps that can pick any image type; the picked content Uri arrives in
     * onActivityResult.
     */
    public void onGalleryButtonClick() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);

        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), REQUEST_CODE_GALLERY);
    }

    /**
     * Launches the CropImage activity on mFileTemp with scaling enabled and a 2:2 (square) aspect,
     * returning under REQUEST_CODE_CROP_IMAGE.
     */
    private void startCropImage() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        Intent intent = new Intent(InitialPageActivity.this, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());
        intent.putExtra(CropImage.SCALE, true);

        intent.putExtra(CropImage.ASPECT_X, 2);
        intent.putExtra(CropImage.ASPECT_Y, 2);

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are processed; a cancelled or failed result leaves the current
        // photo unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_GALLERY:
                    Uri uri = data.getData();

                    try {
                        // Decoding is bounded to 512 by 512 before the resize below; gallery and
                        // camera images are only held in byteArray, not stored in Realm, until a
                        // save button is pressed.
                        photoBitmap = Constant.getBitmapFromUri(InitialPageActivity.this, uri, 512f, 512f);

                        photoBitmap = ImageUtils.resizeBitmap(photoBitmap, 512, 512);

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byteArray = stream.toByteArray();

                        img_profile_default.setVisibility(View.VISIBLE);
                        img_profile_default.setImageBitmap(photoBitmap);
                        img_profile_camera.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case REQUEST_CODE_TAKE_PICTURE:
                    // The camera wrote into cameraFile because of EXTRA_OUTPUT, so the image is
                    // read from that file and not from data.
                    Uri uri_camera = Uri.fromFile(cameraFile);

                    try {
                        // Camera pictures use a smaller 250 by 250 bound than the gallery's 512.
                        photoBitmap = Constant.getBitmapFromUri(InitialPageActivity.this, uri_camera, 250f, 250f);
                        photoBitmap = ImageUtils.resizeBitmap(photoBitmap, 250, 250);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byteArray = stream.toByteArray();

                        img_profile_default.setVisibility(View.VISIBLE);
                        img_profile_default.setImageBitmap(photoBitmap);
                        img_profile_camera.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This case returns rather than breaks, so super.onActivityResult is not
                    // called for camera results.
                    return;

                case REQUEST_CODE_CROP_IMAGE:

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                    }

                    path = mFileTemp.getPath();

                    if (path == null) {
                        img_profile_default.setVisibility(View.GONE);
                        img_profile_camera.setVisibility(View.VISIBLE);
                        byteArray = null;
                        return;

                    } else {
                        isUpdateImage = true;
                        Bitmap croppedBitmap = BitmapFactory.decodeFile(path);
                        // The stream's initial capacity is width times height bytes of the decoded
                        // crop, which is only a size hint.
                        ByteArrayOutputStream stream = new ByteArrayOutputStream(croppedBitmap.getWidth() * croppedBitmap.getHeight());

                        // Scaled to exactly 512 by 512; the 2:2 crop aspect keeps this from
                        // stretching the image.
                        croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, 512, 512, true);
                        croppedBitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        options.inSampleSize = 8;

                        // A copy of the PNG bytes goes to a timestamp-named file at the storage
                        // root; write failures are only logged and do not stop the steps below.
                        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                        try {
                            file.createNewFile();
                            FileOutputStream fos = new FileOutputStream(file);
                            fos.write(stream.toByteArray());
                            fos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        img_profile_default.setImageBitmap(croppedBitmap);
                        img_profile_default.setVisibility(View.VISIBLE);
                        img_profile_camera.setVisibility(View.GONE);

                        // Unlike the gallery and camera cases, a cropped photo is written to the
                        // matching Realm record right away.
                        byteArray = stream.toByteArray();
                        realm.beginTransaction();
                        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", next_id).findFirst();
                        if (detailModel != null) {
                            detailModel.setProfile_pic(byteArray);
                        }
                        realm.commitTransaction();
                    }

                    break;
            }
            // Reached only for the gallery and crop cases, after their break.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // After a grant for the camera request the camera is launched, but only if the gallery
            // permission check also passes.
            case Utility.MY_PERMISSIONS_REQUEST_CAMERA: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The camera is resumed only when the dialog choice was camera, and only if
                    // the gallery check also returns true.
                    if (userChoosenTask == 0) {
                        boolean gallery = Utility.checkPermissionGalary(InitialPageActivity.this);
                        if (gallery)
                            onCameraButtonClick();
                    }
                }
                break;
            }

            // After a grant for the gallery request, the action recorded in userChoosenTask from the
            // photo dialog is resumed.
            case Utility.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Choices other than 0 or 1 do nothing after a grant.
                    if (userChoosenTask == 0) {
                        onCameraButtonClick();
                    } else if (userChoosenTask == 1) {
                        onGalleryButtonClick();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Both profile image views open the same photo dialog; the home and save buttons share
        // validation and storage logic and differ only in the next screen and ad preload.
        switch (v.getId()) {
            case R.id.img_profile_default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                dialogs.show();
                break;

            case R.id.img_profile_camera:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                dialogs.show();
                break;

            case R.id.img_home:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }

                // Validation order: a blank or whitespace-only name is reported first, then a
                // missing photo; nothing is written unless both pass.
                if (edt_name.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(InitialPageActivity.this,
                            getString(R.string.resume_name), getString(R.string.resume_name_err), true);

                } else if (byteArray == null) {
                    alertDialogManager.showAlertDialog(InitialPageActivity.this,
                            getString(R.string.Image_name), getString(R.string.Image_name_err), true);

                } else {

                    realm.beginTransaction();
                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", next_id).findFirst();
                    // With no record for next_id, a new one is created and given a fresh key; the
                    // key query runs after createObject, so it already sees the new object.
                    if (detailModel == null) {
                        final DetailModel details = realm.createObject(DetailModel.class);

                        next_id = getNextKey();
                        details.setId(next_id);
                        details.setCareer_type(choosenCareerType);
                        details.setResume_name(edt_name.getText().toString());
                        details.setProfile_pic(byteArray);
                    } else {
                        // An existing record keeps its career type; only the name and photo
                        // change, and the id is rewritten with the same value.
                        detailModel.setId(next_id);
                        detailModel.setResume_name(edt_name.getText().toString());
                        detailModel.setProfile_pic(byteArray);
                    }
                    realm.commitTransaction();

                    // With ads enabled and an interstitial loaded, navigation waits for the ad's
                    // close callback; otherwise HomeActivity opens at once and the next
                    // interstitial is requested.
                    if (!Pref.loadBooleanAdsshow(context)) {
                        if (Ads_init.isLoaded()) {
                            Ads_init.showInterstitialAd(getApplicationContext());
                            // The callback finishes the activity it is given and then opens
                            // HomeActivity with the saved id and name.
                            InterstitialAd.setCustomClickListener(new Ads_init.OnAddClose() {
                                @Override
                                public void onCustomClick(Activity activity) {

                                    if (activity != null) {
                                        activity.finish();
                                        Intent intent = new Intent(InitialPageActivity.this, HomeActivity.class);
                                        intent.putExtra("resume_id", next_id);
                                        intent.putExtra("resume_name", edt_name.getText().toString());
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            Intent intent = new Intent(InitialPageActivity.this, HomeActivity.class);
                            intent.putExtra("resume_id", next_id);
                            intent.putExtra("resume_name", edt_name.getText().toString());
                            startActivity(intent);
                            new Ads_init().loadInterstitialAds(getApplicationContext());
                        }
                    } else {
                        Intent intent = new Intent(InitialPageActivity.this, HomeActivity.class);
                        intent.putExtra("resume_id", next_id);
                        intent.putExtra("resume_name", edt_name.getText().toString());
                        startActivity(intent);
                        new Ads_init().loadInterstitialAds(getApplicationContext());
                    }
                    // Runs right after the branch above in every case, so this screen finishes
                    // even while an interstitial is still showing.
                    finish();
                }

                break;

            case R.id.img_save:
                // Same checks and Realm write as img_home, but it leads to ResumeList and does not
                // request a new interstitial.
                if (edt_name.getText().toString().trim().equals("")) {
                    alertDialogManager.showAlertDialog(InitialPageActivity.this,
                            getString(R.string.resume_name), getString(R.string.resume_name_err), true);

                } else if (byteArray == null) {
                    alertDialogManager.showAlertDialog(InitialPageActivity.this,
                            getString(R.string.Image_name), getString(R.string.Image_name_err), true);

                } else {

                    realm.beginTransaction();
                    DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", next_id).findFirst();
                    if (detailModel == null) {
                        final DetailModel details = realm.createObject(DetailModel.class);

                        next_id = getNextKey();
                        details.setId(next_id);
                        details.setCareer_type(choosenCareerType);
                        details.setResume_name(edt_name.getText().toString());
                        details.setProfile_pic(byteArray);
                    } else {
                        detailModel.setId(next_id);
                        detailModel.setResume_name(edt_name.getText().toString());
                        detailModel.setProfile_pic(byteArray);
                    }
                    realm.commitTransaction();

                    if (!Pref.loadBooleanAdsshow(context)) {
                        if (Ads_init.isLoaded()) {
                            Ads_init.showInterstitialAd(getApplicationContext());

                            InterstitialAd.setCustomClickListener(new Ads_init.OnAddClose() {
                                @Override
                                public void onCustomClick(Activity activity) {

                                    if (activity != null) {
                                        activity.finish();
                                        Intent intent = new Intent(InitialPageActivity.this, ResumeList.class);
                                        intent.putExtra("resume_id", next_id);
                                        intent.putExtra("resume_name", edt_name.getText().toString());
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            Intent intent = new Intent(InitialPageActivity.this, ResumeList.class);
                            intent.putExtra("resume_id", next_id);
                            intent.putExtra("resume_name", edt_name.getText().toString());
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(InitialPageActivity.this, ResumeList.class);
                        intent.putExtra("resume_id", next_id);
                        intent.putExtra("resume_name", edt_name.getText().toString());
                        startActivity(intent);
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * Returns one more than the largest stored id; for example, with ids 1, 2 and 3 stored, max is
     * 3 and the result is 4.
     */
    public int getNextKey() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        return realm.where(DetailModel.class).max("id").intValue() + 1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes to ResumeList when at least one resume is stored and otherwise just finishes;
        // if realm is null, nothing extra happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (realm != null) {
                final RealmResults<DetailModel> resumes = realm.where(DetailModel.class).findAll();

                if (resumes != null && resumes.size() > 0) {
                    startActivity(new Intent(InitialPageActivity.this, ResumeList.class));
                    finish();

                } else {
                    finish();
                }
            }
        }
        // The key event is still passed on to the superclass after the handling above.
        return super.onKeyDown(keyCode, event);
    }
}
