/*
 * Robolectric tests of the declaration tab's next button. For a full GraphicDesigner record, the
 * declaration, place and date typed on tab 8 are stored in Realm and the pager moves to 9. For an
 * Actor record the same tab sits at page 9, and with the static reference_valid flag false the
 * next button moves the pager back to 8. Both tests open records through the Records and
 * HomeActivityTest helpers.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeclarationFragmentTest {

    @Test
    public void nextStoresDeclarationPlaceAndDate() {
        Records.full(6, "GraphicDesigner");
        HomeActivityTest.open(6);
        // For a GraphicDesigner record the declaration tab is page 8.
        View tab = HomeActivityTest.page(8).getView();
        ((EditText) tab.findViewById(R.id.edt_declaration)).setText("All of this is true.");
        ((EditText) tab.findViewById(R.id.edt_place)).setText("Lisbon");
        ((EditText) tab.findViewById(R.id.edt_date)).setText("17-11-2024");
        tab.findViewById(R.id.btn_next).performClick();
        // Idling the main looper lets the save and the page change finish before the stored record
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        DetailModel model = Records.realm().where(DetailModel.class).equalTo("id", 6).findFirst();
        assertEquals("All of this is true.", model.getDeclaration());
        assertEquals("Lisbon", model.getPlace());
        assertEquals("17-11-2024", model.getDate());
        assertEquals(9, HomeActivity.pager.getCurrentItem());
    }

    @Test
    public void nextGoesBackToTheActorReferencesWhenInvalid() {
        Records.full(7, "Actor");
        HomeActivityTest.open(7);
        // For an Actor record the declaration tab is page 9, one later than for a GraphicDesigner.
        View tab = HomeActivityTest.page(9).getView();
        // reference_valid is a static flag on HomeActivity; setting it false makes next send the
        // pager back to page 8 instead of going forward.
        HomeActivity.reference_valid = false;
        tab.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, HomeActivity.pager.getCurrentItem());
    }
}
