/*
 * Runs with native graphics so that drawing on the signature pad produces real pixels. Both tests
 * use page 10 of the editor opened through HomeActivityTest for a record that Records.full stored.
 * One test clears the pad, draws a horizontal stroke, saves and decodes the bytes stored in the
 * record's signature field. The other clears and saves without drawing and expects that field to
 * be null.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureViewActivityTest {

    /**
     * Builds a single-pointer event at (x, y) with zero times and meta state and dispatches it
     * straight to the pad view.
     */
    static void touch(View pad, int action, float x, float y) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Queries the record again by id; if no record has that id, findFirst returns null and the
     * getter call throws.
     */
    static byte[] stored(int id) {
        return Records.realm().where(DetailModel.class).equalTo("id", id).findFirst().getBSignature();
    }

    @Test
    public void aDrawnSignatureIsStoredAsPng() {
        Records.full(8, "Technical");
        HomeActivityTest.open(8);
        View tab = HomeActivityTest.page(10).getView();
        // The drawing view is taken as the first child of the fl_signature container.
        View pad = ((ViewGroup) tab.findViewById(R.id.fl_signature)).getChildAt(0);
        // Clearing first drops the signature that Records.full stored, so the saved image holds
        // only the stroke drawn below.
        tab.findViewById(R.id.btn_clear).performClick();
        touch(pad, MotionEvent.ACTION_DOWN, 10, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 60, 20);
        touch(pad, MotionEvent.ACTION_UP, 60, 20);
        tab.findViewById(R.id.btn_save).performClick();
        // Runs the work posted to the main looper so that saving has finished before the Realm is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        byte[] png = stored(8);
        // 0x89 followed by 'P' are the first two bytes of every PNG file.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(pad.getWidth(), bitmap.getWidth());
        // The stroke runs along y = 20 from x 10 to x 60, so (35, 20) lies on it and must be
        // opaque black, while (35, 60) lies off it and must be fully transparent.
        assertEquals(Color.BLACK, bitmap.getPixel(35, 20));
        assertEquals(0, Color.alpha(bitmap.getPixel(35, 60)));
        // After saving, the screen is expected to start ResumeList.
        assertEquals(ResumeList.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClearedPadRemovesTheSignature() {
        Records.full(9, "Actor");
        HomeActivityTest.open(9);
        View tab = HomeActivityTest.page(10).getView();
        tab.findViewById(R.id.btn_clear).performClick();
        tab.findViewById(R.id.btn_save).performClick();
        assertNull(stored(9));
    }
}
