/*
 * A Robolectric test of the career objective tab: it seeds a blank Technical record, opens it in
 * HomeActivity through the HomeActivityTest helpers and presses next twice. A whitespace-only
 * objective raises a dialog and keeps the pager on tab 0. Real text is stored in Realm and the
 * pager moves to tab 1.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CareerObjFragmentTest {

    @Test
    public void nextStoresTheObjectiveAndGoesToSkills() {
        Records.blank(5, "Technical");
        HomeActivityTest.open(5);
        View tab = HomeActivityTest.page(0).getView();
        EditText objective = tab.findViewById(R.id.edt_career_obj);

        // Two spaces count as empty: the click must raise an alert and leave career_valid false.
        objective.setText("  ");
        tab.findViewById(R.id.btn_next).performClick();
        // Runs the work posted on the main looper, so the dialog and the page change exist before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(HomeActivity.career_valid);
        assertEquals(0, HomeActivity.pager.getCurrentItem());

        objective.setText("To build reliable software");
        tab.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeActivity.career_valid);
        assertEquals(1, HomeActivity.pager.getCurrentItem());
        // Reads the stored record id 5 back to prove the text was written, not only accepted.
        assertEquals("To build reliable software", Records.realm().where(DetailModel.class)
                .equalTo("id", 5).findFirst().getCareerObj());
    }
}
