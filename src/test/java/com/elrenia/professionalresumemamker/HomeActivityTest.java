/*
 * Drives HomeActivity under Robolectric and checks the tabs and the static validity flags it
 * derives from a stored resume record. `open` builds and fully sets up the activity from an intent
 * carrying the resume id and name. `page` and `title` then read the static `HomeActivity.pager`,
 * so they only make sense after an `open`. Each later `open` replaces the pager and recomputes the
 * flags that the previous one left.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * `setup()` runs the activity through create, start and resume, so `onCreate` has already read
     * both extras when this returns. For id 1 the intent carries "resume_id" 1 and "resume_name"
     * "CV 1".
     */
    static HomeActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("resume_id", id).putExtra("resume_name", "CV " + id);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Shows tab page of the open HomeActivity and returns its fragment. */
    static Fragment page(int page) {
        // Switching without smooth scrolling and then idling the main looper runs the work the
        // page change queued before the adapter is asked for that page's fragment.
        HomeActivity.pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerItemAdapter) HomeActivity.pager.getAdapter()).getPage(page);
    }

    static String title(int page) {
        return HomeActivity.pager.getAdapter().getPageTitle(page).toString();
    }

    @Test
    public void eachCareerTypeGetsItsTabsAndFlags() {
        // The tab set depends on the stored career type: Actor and Technical records get 11 tabs,
        // GraphicDesigner gets 10, and the title at a given index differs between types.
        Records.full(1, "Actor");
        open(1);
        assertEquals(11, HomeActivity.pager.getAdapter().getCount());
        assertEquals("Films", title(6));
        assertEquals("Training", title(4));
        assertTrue(HomeActivity.career_valid && HomeActivity.skill_valid && HomeActivity.personal_valid
                && HomeActivity.education_valid && HomeActivity.reference_valid && HomeActivity.declaration_valid);

        Records.full(2, "GraphicDesigner");
        open(2);
        assertEquals(10, HomeActivity.pager.getAdapter().getCount());
        assertEquals("References", title(7));
        assertEquals("Signature", title(9));

        Records.full(3, "Technical");
        open(3);
        assertEquals(11, HomeActivity.pager.getAdapter().getCount());
        assertEquals("Other Details", title(8));
    }

    @Test
    public void flagRulesOfEmptySections() {
        // On a blank Technical record, only the career flag starts out true.
        DetailModel model = Records.blank(4, "Technical");
        open(4);
        // No career objective yet counts as valid; personal info with every field null doesn't.
        assertTrue(HomeActivity.career_valid);
        assertFalse(HomeActivity.personal_valid || HomeActivity.skill_valid || HomeActivity.education_valid
                || HomeActivity.reference_valid || HomeActivity.declaration_valid);

        // `model` is the stored object, so edits made in a transaction are what the next `open`
        // reads. After the edits, every personal field is an empty string, and an empty career
        // objective makes the career flag false where null did not.
        Realm realm = Records.realm();
        realm.beginTransaction();
        model.setCareerObj("");
        model.setFullName("");
        model.setAddress("");
        model.setDoB("");
        model.setPhone("");
        model.setEmail("");
        model.setGender("");
        model.setLanguage("");
        model.setMaritalStatus("");
        realm.commitTransaction();
        open(4);
        assertFalse(HomeActivity.career_valid || HomeActivity.personal_valid);

        // Setting the phone alone is enough to make personal info count as present.
        realm.beginTransaction();
        model.setPhone("5550101");
        realm.commitTransaction();
        open(4);
        assertTrue(HomeActivity.personal_valid);

        // A null field beside set ones: the set ones count.
        realm.beginTransaction();
        // A null full name next to a set phone leaves personal info valid. A reference phone by
        // itself makes the references flag true.
        model.setFullName(null);
        model.setReferencePhone("5550202");
        realm.commitTransaction();
        open(4);
        assertTrue(HomeActivity.personal_valid && HomeActivity.reference_valid);
    }
}
