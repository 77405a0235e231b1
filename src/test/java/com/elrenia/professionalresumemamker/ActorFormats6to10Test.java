/*
 * Robolectric tests of actor formats 6 to 10, each wrapped as a Format lambda so one check serves
 * all five classes; FORMATS is also used by ActorFormats1to5Test. check renders a full record
 * under one id and a blank record under the next id, requiring every USER value and two images on
 * the first and no token or format sample on the visible part of the second. The other tests set
 * or clear single fields inside a Realm transaction on records from Records and render all five
 * formats, requiring the set rows to show and the samples to stay hidden.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Pattern;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ActorFormats6to10Test {

    /**
     * Lets five classes whose methods have different names be called alike.
     */
    interface Format {
        String page(Context context, int id);
    }

    static final Format F6 = (c, id) -> new ActorFormat6().actorFormat6(c, id);
    static final Format F7 = (c, id) -> new ActorFormat7().actorFormat7(c, id);
    static final Format F8 = (c, id) -> new ActorFormat8().actorFormat8(c, id);
    static final Format F9 = (c, id) -> new ActorFormat9().actorFormat9(c, id);
    static final Format F10 = (c, id) -> new ActorFormat10().actorFormat10(c, id);
    /**
     * Order matters: index 0 to 4 stands for format 6 to 10.
     */
    static final Format[] FORMATS = {F6, F7, F8, F9, F10};

    /**
     * "Spanish,English<" requires the languages to end right before a tag, with no letter cut and
     * no trailing comma.
     */
    static final String[] USER = {"Maria Lopez", "maria@example.org", "5552255", "12 Elm Street, Springfield",
            "To play leading roles", "<li>Dancing</li><li>Singing</li>", "01/02/2024", "Springfield", "Spanish,English<",
            "5\"7", "61", "Auburn", "Green", "25 to 35", "03/04/1990", "Female", "Chilean", "Single",
            "2011", "Degree2", "School1", "University2", "81%.", "Mar , 2015 to Present", "Jun , 2016 to Aug , 2017",
            "Company1", "Role2", "ProjectRole1", "Project2", "Expertise1", "Duration2",
            "FilmRole2", "Film1", "Director2", "FilmYear1", "Award1 | 2001", "Award2 | 2002",
            "Ann Ray", "ann@example.org", "5550202", "Director at Elm Theatre",
            "Bob Stone", "bob@example.org", "5550303", "Producer at Oak Films", "All of this is true"};
    /**
     * A letter or underscore must follow the first %, so "%ref1name%" matches but "81%." or "81%
     * and 90%" don't.
     */
    static final Pattern TOKEN = Pattern.compile("%[A-Za-z_]\\w*%");

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static String shown(String page) {
        return page.replaceAll("(?s)<!--.*?-->", "");
    }

    /**
     * With no samples given, only the token check runs.
     */
    static void assertNoSample(String page, String... samples) {
        assertFalse(page, TOKEN.matcher(page).find());
        for (String sample : samples) {
            assertFalse(sample, page.contains(sample));
        }
    }

    /** The filled page holds every user value and no sample; the blank one shows no section. */
    static String check(Format format, int id, String... samples) {
        Records.full(id, "Actor");
        String page = format.page(context(), id);
        for (String value : USER) {
            // The browser shows runs of spaces as one.
            assertTrue(value, page.replaceAll("\\s+", " ").contains(value));
        }
        // The count of markers is parts minus one: exactly two embedded images.
        assertEquals(2, page.split("data:image/bmp;base64,").length - 1);
        assertNoSample(page, samples);

        // The blank record takes the next id, e.g. 61 when the full one is 60.
        Records.blank(id + 1, "Actor");
        String blank = format.page(context(), id + 1);
        // Checked on the raw page: the career objective section must be commented out, not
        // removed.
        assertTrue(blank.contains("<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2>"));
        // Only the visible part must lack the samples.
        assertNoSample(shown(blank), samples);
        return page;
    }

    @Test
    public void format6() {
        // Format 6's own sample texts, including placeholder starts and its sample height and
        // figures.
        check(F6, 60, "John Anderson", "michael johnson", "+000-1234-5678", "Sample Plaza",
                "career objective will here", "17-11-2016", "Ahmedabad", "your languages", "5”5",
                "</strong> 55<", "</strong> 22<", "images/sign.png", "{IMAGE_", "declaration will be here.");
    }

    @Test
    public void format7() {
        // Formats 7 to 10 also require the hobbies on the raw page.
        String page = check(F7, 70, "Ravi Kumar Patel", "123 Street Name", "State Name", "+91 0000 0000 00",
                "hello@resume.example", "{IMAGE_", "{SIGNATURE_", "declaration will be here.");
        assertTrue(page.contains("Chess,Sailing"));
    }

    @Test
    public void format8() {
        String page = check(F8, 80, "123 Street Name", "State Name", "+00 0000 0000 00", "hello@sample.example",
                "images/sign.png", "{IMAGE_", "declaration will be here.", "THEATER");
        assertTrue(page.contains("Chess,Sailing"));
    }

    @Test
    public void format9() {
        String page = check(F9, 90, "Jordan Blake Ellison", "123 Street Name", "State Name", "+00 1234 5678 90",
                "hello@company.example", "images/sign.png", "{IMAGE_", "declaration will be here.");
        assertTrue(page.contains("Chess,Sailing"));
    }

    @Test
    public void format10() {
        String page = check(F10, 100, "Jordan Avery Blake", "123 Street Name", "State Name", "+00 0000 0000 00",
                "hello@resume.example", "images/sign.png", "{IMAGE_", "declaration will be here.");
        assertTrue(page.contains("Chess,Sailing"));
    }

    /** Contact rows are hidden one by one, and all three as a block when all are empty. */
    @Test
    public void contactHidesRowByRowAndAsABlock() {
        Realm realm = Records.realm();
        // onlyEmail keeps an email with an empty phone; empty has all three contact fields empty.
        DetailModel onlyEmail = Records.blank(1, "Actor");
        DetailModel empty = Records.blank(2, "Actor");
        realm.beginTransaction();
        onlyEmail.setEmail("maria@example.org");
        onlyEmail.setPhone("");
        empty.setEmail("");
        empty.setPhone("");
        empty.setAddress("");
        realm.commitTransaction();
        // Sample contact texts from the five templates, checked on both pages.
        String[] samples = {"Sample Plaza", "+000-1234-5678", "123 Street Name", "State Name", "+91 0000", "+00 "};
        for (Format format : FORMATS) {
            String page = shown(format.page(context(), 1));
            assertTrue(page.contains("maria@example.org"));
            assertNoSample(page, samples);
            page = shown(format.page(context(), 2));
            // No "@" at all means no email row of any kind is shown.
            assertFalse(page, page.contains("@"));
            assertNoSample(page, samples);
        }
    }

    /** A reference with only a name shows its name row alone; the second reference is hidden. */
    @Test
    public void referenceRowsHideOneByOne() {
        // A blank record whose only reference field is the first name.
        DetailModel model = Records.blank(3, "Actor");
        Realm realm = Records.realm();
        realm.beginTransaction();
        model.setReferenceName("Ann Ray");
        realm.commitTransaction();
        for (Format format : FORMATS) {
            String page = shown(format.page(context(), 3));
            assertTrue(page.contains("Ann Ray"));
            // None of these texts may show on the visible page.
            assertFalse(page, page.contains("Email1") || page.contains("Mobile1") || page.contains("Detail1")
                    || page.contains("Name2"));
            assertNoSample(page);
        }
    }

    /** Format 6 fills its hobbies row from the record, and hides it when they are empty or null. */
    @Test
    public void format6FillsOrHidesItsHobbiesRow() {
        // The full record's hobbies row must be filled, without the template's prompt text.
        DetailModel model = Records.full(4, "Actor");
        String page = shown(F6.page(context(), 4));
        assertTrue(page, page.contains("<strong>Hobbies :</strong> Chess,Sailing</li>"));
        assertFalse(page.contains("your hobbies"));
        Realm realm = Records.realm();
        // Empty and null are each tried on the same record.
        for (String hobbies : new String[]{"", null}) {
            realm.beginTransaction();
            model.setHobbies(hobbies);
            realm.commitTransaction();
            page = shown(F6.page(context(), 4));
            // Both spellings are checked, so no hobbies label survives.
            assertFalse(page, page.contains("Hobies") || page.contains("Hobbies") || page.contains("your hobbies"));
            // The languages row beside it must stay.
            assertTrue(page.contains("Spanish,English"));
        }
    }

    /** A field null beside set ones of its group, or empty: no crash, the set rows shown. */
    @Test
    public void oneFieldNullAmongSetOnes() {
        Realm realm = Records.realm();
        // nulls gets three fields set among others left as the blank record has them; empties
        // mixes empty strings with set values.
        DetailModel nulls = Records.blank(5, "Actor");
        DetailModel empties = Records.blank(6, "Actor");
        // Records 7 and 8 set only one reference email each, to test each reference alone.
        DetailModel email1 = Records.blank(7, "Actor");
        DetailModel email2 = Records.blank(8, "Actor");
        realm.beginTransaction();
        nulls.setPhone("5552255");
        nulls.setDoB("03/04/1990");
        nulls.setReferenceName2("Bob Stone");
        empties.setEmail("");
        empties.setAddress("12 Elm Street");
        empties.setFullName("");
        empties.setMaritalStatus("Single");
        empties.setReferenceName("");
        empties.setReferenceDetail("Director at Elm Theatre");
        empties.setReferenceName2("");
        empties.setReferenceDetail2("Producer at Oak Films");
        email1.setReferenceEmail("ann@example.org");
        email2.setReferenceEmail2("bob@example.org");
        realm.commitTransaction();
        String[] samples = {"Sample Plaza", "+000-1234-5678", "michael johnson", "123 Street Name", "+91 0000",
                "hello@"};
        for (Format format : FORMATS) {
            String page = shown(format.page(context(), 5));
            assertTrue(page.contains("5552255") && page.contains("03/04/1990") && page.contains("Bob Stone"));
            assertNoSample(page, samples);
            page = shown(format.page(context(), 6));
            assertTrue(page.contains("12 Elm Street") && page.contains("Single")
                    && page.contains("Director at Elm Theatre") && page.contains("Producer at Oak Films"));
            assertNoSample(page, samples);
            for (int id = 7; id <= 8; id++) {
                page = shown(format.page(context(), id));
                assertTrue(page.contains(id == 7 ? "ann@example.org" : "bob@example.org"));
                // With only an email set, the reference samples and contact samples must stay
                // hidden.
                assertNoSample(page, "Name1", "Name2", "Sample Plaza", "123 Street Name", "hello@");
            }
        }
    }

    /** In another language the name and place labels change alone: the blank second reference and the images still find their markup. */
    @Test
    public void translatedLabelsLeaveOtherLabelsAndImages() {
        // Full record 9 with its second reference cleared, rendered under the prefixed labels.
        DetailModel model = Records.full(9, "Actor");
        Realm realm = Records.realm();
        realm.beginTransaction();
        model.setReferenceName2("");
        model.setReferenceEmail2("");
        model.setReferencePhone2("");
        model.setReferenceDetail2("");
        realm.commitTransaction();
        for (Format format : FORMATS) {
            // Uses the context whose strings all start with "X".
            String page = format.page(ActorFormats1to5Test.translated(), 9);
            assertNoSample(shown(page), "PLACEHOLDER");
            // Checked on the raw page: the translated label and the first reference both show.
            assertTrue(page.contains("XPLACE") && page.contains("Ann Ray"));
            assertEquals(2, page.split("data:image/bmp;base64,").length - 1);
        }
    }
}
