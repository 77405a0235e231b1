/*
 * Exercises four editor tabs by opening HomeActivity at a page, typing into and clicking the
 * page's views, and reading the record back from Realm: skills (page 1), personal info (2),
 * references (7) and other details (8). The helpers all look up views in the static `tab`. For
 * that reason `open`, or a direct assignment to `tab`, must come before them, and must be repeated
 * after the activity is rebuilt or the pager moves. When a tab's checks pass, Next stores the
 * values and moves the pager one page on. When they fail, it shows an alert and stays put, or it
 * returns to an earlier tab whose static flag is false.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import io.realm.Realm;

/** The skills, personal info, references and other details tabs in the editor. */
@RunWith(RobolectricTestRunner.class)
public class InfoTabsTest {

    /**
     * Root view of the last page shown; every lookup in the helpers below goes through it.
     */
    private static View tab;

    private static View open(int id, int page) {
        HomeActivityTest.open(id);
        return tab = HomeActivityTest.page(page).getView();
    }

    /**
     * Reads the record fresh from Realm each time, so it reflects what the tab has just written.
     * Realm's `findFirst` gives null when no record has that id.
     */
    private static DetailModel stored(int id) {
        return Records.realm().where(DetailModel.class).equalTo("id", id).findFirst();
    }

    private static void type(int id, String text) {
        ((TextView) tab.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click lets dialogs, page changes and other posted work finish before the
     * test inspects anything.
     */
    private static void click(int id) {
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the message text of the newest dialog, so it must follow the click that raised the
     * alert.
     */
    private static String alert() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Answers the prompt that the view opens. */
    private static void prompt(int id, String text) {
        // The clicked view opens an AlertDialog with a text input. The answer is typed into that
        // input and confirmed with the positive button, then the looper is idled so the new bubble
        // or alert is in place.
        click(id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editTextDialogUserInput)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int bubbles(int id) {
        TextView view = tab.findViewById(id);
        // Each bubble is an ImageSpan over its text, so counting the spans across the whole text
        // counts the bubbles.
        return view.getEditableText().getSpans(0, view.length(), ImageSpan.class).length;
    }

    private static DetailModel withSkills(int id, String careerType) {
        DetailModel model = Records.blank(id, careerType);
        Realm realm = Records.realm();
        realm.beginTransaction();
        // Gives the record a non-empty skills list in the same comma-terminated form the skills
        // tab stores.
        model.setSkills("Acting,");
        realm.commitTransaction();
        return model;
    }

    /** Everything a Technical record's personal info needs, but the name. */
    private static void fillPersonal() {
        type(R.id.edt_email, "ana@example.org");
        type(R.id.edt_address, "4 Oak Road");
        type(R.id.edt_phone, "5550404");
        type(R.id.edt_nation, "Portuguese");
        click(R.id.rb_female);
        click(R.id.rb_married);
        click(R.id.edt_birthdate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month index is zero-based, so 1990, 2, 5 is 5 March 1990, which the tab stores as
        // "5/3/1990" (day/month/year).
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void skillsTypedAsBubblesAreStoredAndReloadAsBubbles() {
        Records.blank(1, "Technical");
        open(1, 1);
        // Skills can be added two ways: typed into the field and added with the Add button, or
        // entered through the prompt button. Three entries give three bubbles.
        type(R.id.skil, "Java");
        click(R.id.Add);
        prompt(R.id.buttonPrompt, "SQL");
        prompt(R.id.buttonPrompt, "Go");
        assertEquals(3, bubbles(R.id.edt_tech_skills));

        // A tap on the last bubble removes it with its comma.
        BubbleEditText skills = tab.findViewById(R.id.edt_tech_skills);
        // The text is now "Java,SQL,Go,", where offsets 9 to 11 hold "Go". The midpoint of those
        // two character positions, shifted by the left padding, puts x inside the last bubble. y
        // sits two pixels above the first line's baseline.
        float x = skills.getTotalPaddingLeft() + (skills.getLayout().getPrimaryHorizontal(9) + skills.getLayout().getPrimaryHorizontal(11)) / 2;
        float y = skills.getTotalPaddingTop() + skills.getLayout().getLineBaseline(0) - 2;
        // A down followed by an up at the same point is what the bubble field treats as a tap.
        skills.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        skills.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        click(R.id.btn_next);
        // Next stores the remaining skills with their trailing commas and moves on to the personal
        // tab.
        assertEquals("Java,SQL,", stored(1).getSkills());
        assertEquals(2, HomeActivity.pager.getCurrentItem());

        // Reopening rebuilds the tab from the stored record, and the comma-separated text turns
        // back into two bubbles.
        open(1, 1);
        assertEquals("Java,SQL,", ((TextView) tab.findViewById(R.id.edt_tech_skills)).getText().toString());
        assertEquals(2, bubbles(R.id.edt_tech_skills));
    }

    @Test
    public void skillsChecks() {
        Records.blank(2, "Technical");
        open(2, 1);
        // With no skills, Next shows the enter-skill alert, clears the flag and stays on page 1.
        click(R.id.btn_next);
        assertEquals(tab.getContext().getString(R.string.enter_skill), alert());
        assertFalse(HomeActivity.skill_valid);
        assertEquals(1, HomeActivity.pager.getCurrentItem());

        // Once the career flag is false, Next goes back to the career tab at page 0, even though
        // the skills are still empty.
        HomeActivity.career_valid = false;
        click(R.id.btn_next);
        assertEquals(0, HomeActivity.pager.getCurrentItem());
    }

    @Test
    public void personalInfoIsStoredAfterItsChecks() {
        withSkills(3, "Technical");
        open(3, 2);
        fillPersonal();
        // Languages and hobbies are entered through their own prompts and stored as
        // comma-terminated lists.
        prompt(R.id.buttonPromptlan, "English");
        prompt(R.id.buttonPromptlan, "French");
        prompt(R.id.buttonPrompthobby, "Chess");
        assertEquals(2, bubbles(R.id.edt_language));
        // Everything but the name is set, so Next stops at the name alert and the pager stays on
        // page 2.
        click(R.id.btn_next);
        assertEquals(tab.getContext().getString(R.string.enter_name), alert());
        assertEquals(2, HomeActivity.pager.getCurrentItem());

        type(R.id.edt_fullName, "Ana Silva");
        click(R.id.btn_next);
        DetailModel model = stored(3);
        assertEquals(Arrays.asList("Ana Silva", "ana@example.org", "4 Oak Road", "5550404", "Portuguese", "Female", "Married",
                        "5/3/1990", "English,French,", "Chess,"),
                Arrays.asList(model.getFullName(), model.getEmail(), model.getAddress(), model.getPhone(), model.getNationality(),
                        model.getGender(), model.getMaritalStatus(), model.getDoB(), model.getLanguage(), model.getHobbies()));
        assertTrue(HomeActivity.personal_valid);
        assertEquals(3, HomeActivity.pager.getCurrentItem());

        // Reloaded, the languages show as bubbles again.
        open(3, 2);
        assertEquals(2, bubbles(R.id.edt_language));
    }

    @Test
    public void personalInfoChecks() {
        withSkills(4, "Technical");
        HomeActivity home = HomeActivityTest.open(4);
        tab = HomeActivityTest.page(2).getView();
        // A whitespace-only language is refused with the skill error, and no bubble is added.
        prompt(R.id.buttonPromptlan, "  ");
        assertEquals(tab.getContext().getString(R.string.skill_err), alert());
        assertEquals(0, bubbles(R.id.edt_language));

        fillPersonal();
        type(R.id.edt_fullName, "Ana Silva");
        // An address lacking the part after the domain dot is refused by Next.
        type(R.id.edt_email, "ana@example");
        click(R.id.btn_next);
        assertEquals(tab.getContext().getString(R.string.enter_valid_email), alert());
        // Save checks the same and keeps the user on the page.
        click(R.id.btn_save);
        assertEquals(tab.getContext().getString(R.string.enter_valid_email), alert());
        // On a failed check, Save neither stores nor leaves the activity.
        assertFalse(home.isFinishing());
        type(R.id.edt_email, "ana@example.org");
        // Emptying the birth date gives the date error. None of the failed attempts stored
        // anything, so the name is still null.
        type(R.id.edt_birthdate, "");
        click(R.id.btn_next);
        assertEquals(tab.getContext().getString(R.string.error_date), alert());
        assertEquals(null, stored(4).getFullName());
    }

    @Test
    public void skillsOfAnotherCareerTypeOrOfAnUnstoredResumeAreStoredUnderItsId() {
        // Id 10 has a stored record of career type Other, while id 11 has no record at all. In
        // both cases Next stores "Java," under that id, so `stored(id)` finds it afterwards.
        Records.blank(10, "Other");
        HomeActivity.career_valid = true;
        for (int id : new int[]{10, 11}) {
            open(id, 1);
            type(R.id.skil, "Java");
            click(R.id.Add);
            click(R.id.btn_next);
            assertEquals("Java,", stored(id).getSkills());
        }
    }

    @Test
    public void personalInfoAndOtherDetailsOfAnUnstoredResumeAreStoredUnderItsId() {
        HomeActivity.career_valid = HomeActivity.skill_valid = true;
        // Id 12 has no stored record; the personal tab still writes its values under that id and
        // moves to page 3.
        open(12, 2);
        fillPersonal();
        type(R.id.edt_fullName, "Ana Silva");
        click(R.id.btn_next);
        assertEquals("Ana Silva", stored(12).getFullName());
        assertEquals(3, HomeActivity.pager.getCurrentItem());

        HomeActivity.education_valid = HomeActivity.reference_valid = true;
        // The other-details tab of unstored id 13 also stores its value under that id.
        open(13, 8);
        type(R.id.edt_PAN, "PAN-1");
        click(R.id.btn_next);
        assertEquals("PAN-1", stored(13).getPAN());
    }

    @Test
    public void actorPersonalInfoStoresAgeRangeHeightWeightAndColours() {
        withSkills(5, "Actor");
        open(5, 2);
        // Actor records show an extra block of fields, and Next demands a height before anything
        // else is checked.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_actor_statics).getVisibility());
        fillPersonal();
        type(R.id.edt_fullName, "Ana Silva");
        click(R.id.btn_next);
        assertEquals(tab.getContext().getString(R.string.error_height), alert());

        type(R.id.edt_height_feet, "5");
        type(R.id.edt_height_inc, "6");
        type(R.id.edt_weight_lbs, "120");
        type(R.id.edt_play_age_start_yr, "20");
        type(R.id.edt_play_age_end_yr, "30");
        type(R.id.edt_eye_color, "Brown");
        type(R.id.edt_hair_color, "Black");
        click(R.id.btn_next);
        DetailModel model = stored(5);
        // The actor fields are stored as the strings typed into them.
        assertEquals(Arrays.asList("5", "6", "120", "20", "30", "Brown", "Black"),
                Arrays.asList(model.getHeightFeet(), model.getHeightInch(), model.getWeight(), model.getPlay_age_st_yr(),
                        model.getPlay_age_end_yr(), model.getEyeColor(), model.getHairColor()));
        assertEquals(3, HomeActivity.pager.getCurrentItem());
    }

    @Test
    public void twoReferencesAreStoredAndTheFirstDecidesTheFlag() {
        Records.full(6, "Technical");
        open(6, 7);
        // The first reference's fields are emptied and the second's filled. Next stores both, with
        // the emptied name kept as "" rather than null, and moves on to page 8.
        type(R.id.edt_refName, "");
        type(R.id.edt_refDetail, "");
        type(R.id.edt_refEmail, "");
        type(R.id.edt_refPhone, "");
        type(R.id.edt_refName_2, "Cy Hale");
        type(R.id.edt_refDetail_2, "Lead at Pine Labs");
        type(R.id.edt_refEmail_2, "cy@example.org");
        type(R.id.edt_refPhone_2, "5550505");
        click(R.id.btn_next);
        DetailModel model = stored(6);
        assertEquals(Arrays.asList("", "Cy Hale", "Lead at Pine Labs", "cy@example.org", "5550505"),
                Arrays.asList(model.getReferenceName(), model.getReferenceName2(), model.getReferenceDetail2(),
                        model.getReferenceEmail2(), model.getReferencePhone2()));
        assertEquals(8, HomeActivity.pager.getCurrentItem());

        // With the first reference empty the editor counts references as missing.
        open(6, 7);
        assertFalse(HomeActivity.reference_valid);
    }

    @Test
    public void referencesNeedEducation() {
        DetailModel model = Records.full(7, "Technical");
        Realm realm = Records.realm();
        realm.beginTransaction();
        // With the education list emptied, Next on the references tab goes to the education tab at
        // page 3. The typed name is not stored, and the record keeps the reference name it already
        // had.
        model.getEducationModellist().clear();
        realm.commitTransaction();
        open(7, 7);
        type(R.id.edt_refName, "Dee Moss");
        click(R.id.btn_next);
        assertEquals(3, HomeActivity.pager.getCurrentItem());
        assertEquals("Ann Ray", stored(7).getReferenceName());
    }

    @Test
    public void otherDetailsAreStoredByNextAndBySave() {
        Records.full(8, "Technical");
        open(8, 8);
        type(R.id.edt_drivingLic, "DL-1");
        type(R.id.edt_passport, "P-1");
        type(R.id.edt_PAN, "PAN-1");
        // Next stores all three fields and moves to page 9.
        click(R.id.btn_next);
        assertEquals(Arrays.asList("DL-1", "P-1", "PAN-1"),
                Arrays.asList(stored(8).getDrivingLicence(), stored(8).getPassport(), stored(8).getPAN()));
        assertEquals(9, HomeActivity.pager.getCurrentItem());

        // A fresh activity shows the stored values. Save then stores the change, starts ResumeList
        // and finishes the editor.
        HomeActivity home = HomeActivityTest.open(8);
        tab = HomeActivityTest.page(8).getView();
        assertEquals("DL-1", ((TextView) tab.findViewById(R.id.edt_drivingLic)).getText().toString());
        type(R.id.edt_PAN, "PAN-2");
        click(R.id.btn_save);
        assertEquals("PAN-2", stored(8).getPAN());
        assertEquals(ResumeList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void otherDetailsNeedTheEarlierTabs() {
        DetailModel model = Records.full(9, "Technical");
        Realm realm = Records.realm();
        realm.beginTransaction();
        // Clearing the first reference makes the references flag false, so Next on other details
        // goes back to page 7 without storing the PAN.
        model.setReferenceName("");
        model.setReferenceDetail("");
        model.setReferenceEmail("");
        model.setReferencePhone("");
        realm.commitTransaction();
        HomeActivity home = HomeActivityTest.open(9);
        tab = HomeActivityTest.page(8).getView();
        type(R.id.edt_PAN, "PAN-3");
        click(R.id.btn_next);
        assertEquals(7, HomeActivity.pager.getCurrentItem());
        assertEquals(null, stored(9).getPAN());

        // `tab` is read from page 8 again because the pager moved away from it. With the personal
        // flag false, Save still stores nothing but does leave the activity.
        tab = HomeActivityTest.page(8).getView();
        HomeActivity.personal_valid = false;
        click(R.id.btn_save);
        assertEquals(null, stored(9).getPAN());
        assertTrue(home.isFinishing());
    }
}
