/*
 * Covers the screen where a resume gets its name and photo before the editor opens. That screen is
 * reached from ResumeList through the new-resume menu or by tapping a stored resume. Tests start
 * each activity with Robolectric and answer dialogs through ShadowDialog. They read the next
 * started activity from the application's shadow and check the stored DetailModel in Realm.
 * `setUp` clears the interstitial response, so the home button goes straight to HomeActivity; only
 * the last test sets a response, from the asset JSON. The file also checks `getNextKey` and the
 * bounds scaling in `Constant.getBitmapFromUri`.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.adslibrary.Ads_init;
import com.elrenia.professionalresumemamker.adslibrary.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class InitialPageActivityTest {

    Application app;
    Realm realm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        realm = Records.realm();
        // The response is set through a fresh Ads_init, yet it reaches the activity, so it acts as
        // shared state across tests. Null means no in-house interstitial is shown.
        new Ads_init().setInterstitial_response(null);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pops the next intent started through the application, or gives null when nothing was
     * started.
     */
    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    static String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks the list entry at the given index in the newest support AlertDialog.
     */
    static void chooseInDialog(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    /**
     * Writes a solid red PNG of the given size to the cache directory under a fixed name, so each
     * call overwrites the last one, and returns its file URI.
     */
    Uri pictureFile(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void newResumeFromListWithNameAndGalleryPhotoOpensEditor() throws Exception {
        // With id 4 the largest stored, the new resume gets id 5. Entry 2 of the career dialog
        // stores career type "Actor".
        Records.blank(4, "Technical");
        ResumeList list = start(ResumeList.class, new Intent());
        shadowOf(list).clickMenuItem(R.id.action_new_resume);
        chooseInDialog(2);
        InitialPageActivity activity = start(InitialPageActivity.class, nextStarted());

        ((EditText) activity.findViewById(R.id.edt_name)).setText("Stage CV");
        // Read permission is granted so that entry 1 of the photo dialog launches the gallery
        // pick. Its result is then fed back as a 600×300 picture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.img_profile_camera).performClick();
        chooseInDialog(1);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(pictureFile(600, 300)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_profile_default).getVisibility());
        activity.findViewById(R.id.img_home).performClick();

        DetailModel stored = realm.where(DetailModel.class).equalTo("id", 5).findFirst();
        assertEquals("Stage CV", stored.getResume_name());
        assertEquals("Actor", stored.getCareer_type());
        assertNotNull(stored.getProfile_pic());
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(5, home.getIntExtra("resume_id", 0));
        assertEquals("Stage CV", home.getStringExtra("resume_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedResumeOpensWithItsNameAndPhotoAndSaveReturnsToList() {
        Records.full(3, "Technical");
        ResumeList list = start(ResumeList.class, new Intent());
        ListView listView = list.findViewById(R.id.lv_resumes);
        // Measuring and laying out the list creates its child views, so there is a row to click.
        listView.measure(0, 0);
        listView.layout(0, 0, 480, 800);
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        InitialPageActivity activity = start(InitialPageActivity.class, nextStarted());

        EditText name = activity.findViewById(R.id.edt_name);
        assertEquals("CV 3", name.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_profile_default).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_profile_camera).getVisibility());
        name.setText("Renamed CV");
        activity.findViewById(R.id.img_save).performClick();

        // Saving renames the existing record instead of adding a second one.
        assertEquals(1, realm.where(DetailModel.class).findAll().size());
        assertEquals("Renamed CV", realm.where(DetailModel.class).equalTo("id", 3).findFirst().getResume_name());
        assertEquals(ResumeList.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The camera's picture reaches a screen that was built again while the camera was open. */
    @Test
    public void cameraPhotoReachesARebuiltScreen() throws Exception {
        Records.blank(3, "Actor");
        InitialPageActivity activity = start(InitialPageActivity.class, new Intent().putExtra("id", 3));
        // The camera result is read from ".temp.jpg" in external storage rather than from the
        // result intent. Copying a picture there and delivering the result with null data stands
        // for a screen rebuilt while the camera was open.
        File photo = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
        photo.getParentFile().mkdirs();
        Files.copy(new File(pictureFile(300, 300).getPath()).toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).callOnActivityResult(InitialPageActivity.REQUEST_CODE_TAKE_PICTURE, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_profile_default).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_profile_camera).getVisibility());
    }

    @Test
    public void removePhotoClearsTheStoredPhoto() {
        Records.full(3, "Actor");
        InitialPageActivity activity = start(InitialPageActivity.class, new Intent().putExtra("id", 3));
        activity.findViewById(R.id.img_profile_default).performClick();
        // Entry 2 of the photo dialog removes the photo from the record and brings back the camera
        // placeholder.
        chooseInDialog(2);

        assertNull(realm.where(DetailModel.class).equalTo("id", 3).findFirst().getProfile_pic());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_profile_camera).getVisibility());
    }

    @Test
    public void emptyNameThenMissingPhotoAlertAndStoreNothing() {
        InitialPageActivity activity = start(InitialPageActivity.class, new Intent().putExtra("choosenCareerType", "Technical"));
        ((EditText) activity.findViewById(R.id.edt_name)).setText("   ");
        activity.findViewById(R.id.img_home).performClick();
        assertEquals(activity.getString(R.string.resume_name_err), alertMessage());

        ((EditText) activity.findViewById(R.id.edt_name)).setText("My CV");
        activity.findViewById(R.id.img_save).performClick();
        assertEquals(activity.getString(R.string.Image_name_err), alertMessage());
        assertEquals(0, realm.where(DetailModel.class).findAll().size());
        assertNull(nextStarted());
    }

    @Test
    public void nextKeyIsOneAboveTheLargestStoredId() {
        // The stored ids are 1, 7 and 4; the next key is the largest plus one, 8, whatever the
        // insertion order.
        for (int id : new int[]{1, 7, 4}) {
            Records.blank(id, "Technical");
        }
        InitialPageActivity activity = start(InitialPageActivity.class, new Intent());
        assertEquals(8, activity.getNextKey());
    }

    @Test
    public void bitmapFromUriFitsWithinTheBoundsAndKeepsItsShape() throws Exception {
        // A 1200×600 picture bounded by 512×512 is scaled by 512/1200 to 512×256. A 200×100
        // picture already fits and keeps its size rather than being enlarged.
        Bitmap large = Constant.getBitmapFromUri(app, pictureFile(1200, 600), 512f, 512f);
        assertArrayEquals(new int[]{512, 256}, new int[]{large.getWidth(), large.getHeight()});
        Bitmap small = Constant.getBitmapFromUri(app, pictureFile(200, 100), 512f, 512f);
        assertArrayEquals(new int[]{200, 100}, new int[]{small.getWidth(), small.getHeight()});
    }

    @Test
    public void loadedInHouseInterstitialOpensEditorWhenClosed() {
        Records.full(3, "Technical");
        // With the asset JSON as the response, the home button first starts InterstitialAd. That
        // screen shows an app name taken from the JSON. Closing it finishes the ad and starts the
        // editor for resume 3.
        new Ads_init().setInterstitial_response(ImageUtils.loadJSONFromAsset(app));
        InitialPageActivity activity = start(InitialPageActivity.class, new Intent().putExtra("id", 3));
        activity.findViewById(R.id.img_home).performClick();
        Intent shown = nextStarted();
        assertEquals(InterstitialAd.class.getName(), shown.getComponent().getClassName());

        InterstitialAd ad = start(InterstitialAd.class, shown);
        String appName = ((TextView) ad.findViewById(R.id.tv_app_name)).getText().toString();
        assertTrue(appName.length() > 0 && ImageUtils.loadJSONFromAsset(app).contains("\"" + appName + "\""));
        ad.findViewById(R.id.btn_close).performClick();
        assertTrue(ad.isFinishing());
        assertEquals(3, nextStarted().getIntExtra("resume_id", 0));
    }
}
