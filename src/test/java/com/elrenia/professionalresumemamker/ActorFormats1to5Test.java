/*
 * Robolectric tests of the HTML that actor formats 1 to 5 build from a resume record that Records
 * stores under an id and the category "Actor". check renders a full record and requires every
 * value, no %token% and none of the format's sample texts outside HTML comments; it then renders a
 * blank record and requires those samples to survive only inside comments. The other tests change
 * single fields inside a Realm transaction before rendering, some across all ten actor formats
 * through anyPage, which reaches formats 6 to 10 via ActorFormats6to10Test.FORMATS. translated()
 * supplies a context whose strings all gain an "X" prefix, used to show that label lookups still
 * fill the page.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


@RunWith(RobolectricTestRunner.class)
public class ActorFormats1to5Test {

    /** Per format: sample name, email, address and signature of its template. */
    static final String[][] SAMPLES = {
            {"john", "mymail", "Hind Super", "images/sign_act_r_1.png"},
            {"JOHN ANDERSON", "sample.user@mail.example", "Hind Super", "{SIGNATURE_PLACEHOLDER}"},
            {"John Doe", "info@michael johnson.com", "Hind Super", "{SIGNATURE_PLACEHOLDER}"},
            {"JOHN ANDERSON", "jhon.anderson@icloud.com", "Hind Super", "{SIGNATURE_PLACEHOLDER}"},
            {"Jane Sample", "jane.sample@mail.example", "12 Sample Street",
                    "{SIGNATURE_PLACEHOLDER}"}};
    /**
     * Sample texts and %tokens% common to the five templates: a full record must replace every
     * one, while a blank record must keep them only inside comments.
     */
    static final String[] SECTIONS = {"+000-1234-5678", "career objective will here", "%skils%",
            "%eduDetails%", "%expDetail%", "%projDetails%", "%filmDetails%", "%achDetails%",
            "%ref1name%", "%ref2phone%", "declaration will be here.", "Ahmedabad", "17-11-2016",
            "{IMAGE_PLACEHOLDER}"};
    /**
     * Text check requires on every filled page; Records.full must store these values.
     */
    static final String[] VALUES = {"Maria Lopez", "maria@example.org", "5552255", "12 Elm Street",
            "To play leading roles", "Dancing", "Singing", "Spanish", "Chess", "5\"7", "61",
            "Auburn", "Green", "Degree1", "University2", "Company1", "Role2", "ProjectRole1",
            "Project2", "Expertise2", "Film1", "Director2", "FilmYear2", "Award1", "2002", "Ann Ray", "ann@example.org", "5550202", "Director at Elm Theatre", "Bob Stone",
            "bob@example.org", "5550303", "Producer at Oak Films", "All of this is true",
            "Springfield", "01/02/2024"};

    /**
     * Renders with the Robolectric application as context.
     */
    static String page(int format, int id) {
        return page(RuntimeEnvironment.getApplication(), format, id);
    }

    /**
     * Any number other than 1 to 4, including 0 or 6, renders format 5.
     */
    static String page(Context c, int format, int id) {
        switch (format) {
            case 1: return new ActorFormat1().actorFormat1(c, id);
            case 2: return new ActorFormat2().actorFormat2(c, id);
            case 3: return new ActorFormat3().actorFormat3(c, id);
            case 4: return new ActorFormat4().actorFormat4(c, id);
            default: return new ActorFormat5().actorFormat5(c, id);
        }
    }

    /**
     * Drops HTML comments lazily and across lines, leaving what a browser shows:
     * "a<!--x-->b<!--y-->" gives "ab".
     */
    static String visible(String html) {
        return html.replaceAll("(?s)<!--.*?-->", "");
    }

    /** A full record's values stand, its samples are gone; a blank's come back commented. */
    static void check(int format) {
        // The full record's id equals the format, so each format reads its own record; the blank
        // one below uses 10 plus the format, e.g. 13 for format 3.
        Records.full(format, "Actor");
        String full = visible(page(format, format));
        for (String value : VALUES) {
            assertTrue(format + ": " + value, full.contains(value));
        }
        // n markers split the text into n+1 parts, since text follows each marker, so 3 means two
        // embedded bmp images.
        assertEquals(3, full.split("data:image/bmp;base64,").length);
        // With (?s) the whole page is matched, so any leftover %word% token anywhere fails.
        assertFalse(full, full.matches("(?s).*%\\w+%.*"));
        // All four samples of the format, its signature path included, must be gone.
        for (String sample : SAMPLES[format - 1]) {
            assertFalse(format + ": " + sample, full.contains(sample));
        }
        for (String sample : SECTIONS) {
            assertFalse(format + ": " + sample, full.contains(sample));
        }

        // The raw blank page is checked for the samples, and its visible part for their absence.
        Records.blank(10 + format, "Actor");
        String blank = page(format, 10 + format);
        String shown = visible(blank);
        for (String sample : SECTIONS) {
            assertTrue(format + ": " + sample, blank.contains(sample) && !shown.contains(sample));
        }
        // Only the name, address and signature samples are checked here, not the email.
        for (int i : new int[]{0, 2, 3}) {
            String sample = SAMPLES[format - 1][i];
            assertTrue(format + ": " + sample, blank.contains(sample) && !shown.contains(sample));
        }
    }

    @Test
    public void format1() {
        check(1);
    }

    @Test
    public void format2() {
        check(2);
    }

    @Test
    public void format3() {
        check(3);
    }

    @Test
    public void format4() {
        check(4);
    }

    @Test
    public void format5() {
        check(5);
    }

    /**
     * The check also rejects lowercase "anderson", so no part of the sample name may survive
     * beside the real one.
     */
    @Test
    public void oneWordNameReplacesTheSampleName() {
        DetailModel model = Records.full(20, "Actor");
        Records.realm().beginTransaction();
        model.setFullName("Cher");
        Records.realm().commitTransaction();
        // The same one-word record is rendered by all five formats.
        for (int format = 1; format <= 5; format++) {
            String page = visible(page(format, 20));
            assertTrue(page.contains("Cher"));
            assertFalse(page, page.contains(SAMPLES[format - 1][0]) || page.contains("anderson"));
        }
    }

    @Test
    public void emptyContactsAndDeclarationHideTheirBlocks() {
        DetailModel model = Records.full(21, "Actor");
        Records.realm().beginTransaction();
        model.setEmail("");
        model.setPhone("");
        model.setAddress("");
        model.setDeclaration("");
        Records.realm().commitTransaction();
        for (int format = 1; format <= 5; format++) {
            String page = page(format, 21);
            String shown = visible(page);
            // The sample phone stays in the source but only inside a comment.
            assertTrue(page.contains("+000-1234-5678") && !shown.contains("+000-1234-5678"));
            assertFalse(format + "", shown.contains(SAMPLES[format - 1][2]));
            assertFalse(format + "", shown.contains("declaration will be here"));
        }
    }

    @Test
    public void trainingDatesShowMonthAndYearAndUnparsedRowsDrop() {
        DetailModel model = Records.full(22, "Actor");
        Records.realm().beginTransaction();
        model.getWorkExpModelRealmList().get(1).setFromDate("01/06/2016");
        Records.realm().commitTransaction();
        for (int format : new int[]{1, 2, 4, 5}) {
            String page = page(format, 22);
            // The first entry's stored date prints as month and year here, "Mar , 2015", while
            // format 3 prints it as "5-3-2015".
            assertTrue(format + "", page.contains("Mar , 2015") && page.contains("Present"));
            assertTrue(page.contains("Company1") && !page.contains("Company2"));
        }
        // Format 3 prints the stored dates as they are.
        String page = page(3, 22);
        assertTrue(page.contains("5-3-2015") && page.contains("Till Date"));
        assertTrue(page.contains("01/06/2016") && page.contains("Company2"));
    }

    /**
     * Formats 6 to 10 map onto FORMATS from index 0: format 7 uses index 1, F7.
     */
    static String anyPage(int format, int id) {
        return format <= 5 ? page(format, id)
                : ActorFormats6to10Test.FORMATS[format - 6].page(RuntimeEnvironment.getApplication(), id);
    }

    /** A training entry saved without an end date, null or empty, shows its company and "Present". */
    @Test
    public void trainingWithoutEndDateShowsPresent() {
        // One end date null and the other empty, to cover both kinds of missing value.
        DetailModel model = Records.full(54, "Actor");
        Records.realm().beginTransaction();
        model.getWorkExpModelRealmList().get(0).setToDate(null);
        model.getWorkExpModelRealmList().get(1).setToDate("");
        Records.realm().commitTransaction();
        for (int format = 1; format <= 10; format++) {
            String shown = visible(anyPage(format, 54));
            assertTrue(format + "", shown.contains("Company1") && shown.contains("Company2"));
            // Format 3 prints the stored dates as they are.
            assertTrue(format + "", format == 3 || shown.split("Present", -1).length == 3);
        }
    }

    /**
     * Each entry closes the tags it opens: a completed education entry without a score type, a
     * training entry whose dates can't be read, the achievements.
     */
    @Test
    public void entriesCloseTheirTags() {
        DetailModel model = Records.full(55, "Actor");
        Records.realm().beginTransaction();
        // A missing score type and an unreadable from date both exercise the less common branches.
        model.getEducationModellist().get(0).setPer_type(null);
        model.getWorkExpModelRealmList().get(0).setFromDate("01/06/2016");
        Records.realm().commitTransaction();
        for (int format = 1; format <= 10; format++) {
            String shown = visible(anyPage(format, 55));
            assertTrue(shown.contains("University1"));
            // "<p[ >]" counts "<p " and "<p>" but not "<pre>", so only real openings are matched
            // against "</p>".
            for (String tag : new String[]{"div", "p", "span", "td"}) {
                assertEquals(format + ": " + tag, shown.split("<" + tag + "[ >]", -1).length,
                        shown.split("</" + tag + ">", -1).length);
            }
        }
    }

    /** The editor stores an actor's training institute as the entry's company name. */
    @Test
    public void trainingInstitutesShowInAllTenFormats() {
        // The full record alone supplies both training companies, with no edits.
        Records.full(23, "Actor");
        for (int format = 1; format <= 10; format++) {
            String page = visible(anyPage(format, 23));
            assertTrue(format + "", page.contains("Company1") && page.contains("Company2"));
        }
    }

    /** Every images/ file that a page of the sixteen formats names, filled or blank, is an asset. */
    @Test
    public void everyImageAPageNamesIsAnAsset() throws Exception {
        Records.full(24, "Actor");
        Records.blank(25, "Actor");
        Records.full(26, "GraphicDesigner");
        Records.blank(27, "GraphicDesigner");
        // Filled and blank pages of all sixteen formats are joined so one scan covers them.
        StringBuilder pages = new StringBuilder();
        for (int format = 1; format <= 10; format++) {
            pages.append(anyPage(format, 24)).append(anyPage(format, 25));
        }
        for (int format = 1; format <= 6; format++) {
            pages.append(GraphicDesignerFormatsTest.page(format, 26)).append(GraphicDesignerFormatsTest.page(format, 27));
        }
        // Lazy matching stops at the first .png or .jpg after "images/".
        Matcher image = Pattern.compile("images/[\\w.-]+?\\.(png|jpg)").matcher(pages);
        int count = 0;
        for (; image.find(); count++) {
            // Opening a missing asset throws, which fails the test.
            RuntimeEnvironment.getApplication().getAssets().open(image.group()).close();
        }
        // Guards against a pattern that finds nothing and passes without checking anything.
        assertTrue(count > 0);
    }

    /** The application with its strings read as another language gives them: "X" before each. */
    static Context translated() {
        Context app = RuntimeEnvironment.getApplication();
        Resources r = app.getResources();
        // Same assets, metrics and configuration; only getString is overridden, so a label such as
        // "PLACE" comes back as "XPLACE".
        Resources other = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
            @Override
            public String getString(int id) {
                return "X" + super.getString(id);
            }
        };
        // Every resource lookup through this context gets the prefixed strings.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return other;
            }
        };
    }

    /** A contact, personal or reference field never saved among saved ones: no token or sample shows. */
    @Test
    public void oneFieldNullAmongSetOnes() {
        // Fourteen setters; setter i gets record 30 plus i, so ids 30 to 43 are used.
        List<BiConsumer<DetailModel, String>> setters = Arrays.asList(DetailModel::setEmail,
                DetailModel::setPhone, DetailModel::setAddress, DetailModel::setFullName, DetailModel::setDoB,
                DetailModel::setGender, DetailModel::setNationality, DetailModel::setMaritalStatus,
                DetailModel::setReferenceName, DetailModel::setReferenceEmail, DetailModel::setReferenceDetail,
                DetailModel::setReferenceName2, DetailModel::setReferenceEmail2, DetailModel::setReferenceDetail2);
        for (int i = 0; i < setters.size(); i++) {
            DetailModel model = Records.full(30 + i, "Actor");
            Records.realm().beginTransaction();
            // Only this one field is null; the record's other fields keep their full values.
            setters.get(i).accept(model, null);
            Records.realm().commitTransaction();
            for (int format = 1; format <= 5; format++) {
                String shown = visible(page(format, 30 + i));
                // Neither a token nor the sample phone may show, whichever field is null.
                assertFalse(format + ": " + i, shown.matches("(?s).*%\\w+%.*") || shown.contains("+000-1234-5678"));
                for (String sample : SAMPLES[format - 1]) {
                    assertFalse(format + ": " + i + " " + sample, shown.contains(sample));
                }
            }
        }
    }

    /** An empty address beside a set email and phone hides the sample address alone. */
    @Test
    public void emptyAddressBesideSetContactsHidesTheSampleAddress() {
        DetailModel model = Records.full(49, "Actor");
        Records.realm().beginTransaction();
        model.setAddress("");
        Records.realm().commitTransaction();
        for (int format = 1; format <= 5; format++) {
            String shown = visible(page(format, 49));
            assertTrue(shown.contains("maria@example.org"));
            // Index 2 is each format's sample address.
            assertFalse(format + "", shown.contains(SAMPLES[format - 1][2]));
        }
    }

    /** In another language the name and place labels change alone: references and images still fill. */
    @Test
    public void translatedNameAndPlaceLabelsLeaveOtherLabelsAlone() {
        DetailModel model = Records.full(51, "Actor");
        Records.realm().beginTransaction();
        // The whole second reference is cleared so its rows must hide even under translated
        // labels.
        model.setReferenceName2("");
        model.setReferenceEmail2("");
        model.setReferencePhone2("");
        model.setReferenceDetail2("");
        Records.realm().commitTransaction();
        for (int format = 1; format <= 5; format++) {
            String shown = visible(page(translated(), format, 51));
            assertFalse(format + "", shown.contains("%ref") || shown.contains("PLACEHOLDER"));
            // Both images are still embedded under the translated labels.
            assertEquals(format + "", 3, shown.split("data:image/bmp;base64,").length);
            assertTrue(shown.contains("XPLACE") && shown.contains("Maria Lopez"));
        }
    }

    /** Format 1's heading keeps every word of a three-word name. */
    @Test
    public void threeWordNameKeepsItsLastWordInFormat1Heading() {
        DetailModel model = Records.full(52, "Actor");
        Records.realm().beginTransaction();
        model.setFullName("Mary Ann Lee");
        Records.realm().commitTransaction();
        // The first word goes in h1 and the rest in h3, each followed by a space.
        assertTrue(page(1, 52).contains("<h1>Mary </h1><h3>Ann Lee </h3>"));
    }

    /** Languages and hobbies saved again from the editor have no closing comma: no letter is cut, in any format. */
    @Test
    public void resavedLanguagesAndHobbiesKeepTheirLastLetter() {
        DetailModel actor = Records.full(53, "Actor");
        DetailModel designer = Records.full(54, "GraphicDesigner");
        Records.realm().beginTransaction();
        // The languages are stored without a trailing comma, so a step that cuts the last
        // character would lose the final "h".
        actor.setLanguage("Spanish,English");
        designer.setLanguage("Spanish,English");
        Records.realm().commitTransaction();
        for (int format = 1; format <= 10; format++) {
            String shown = visible(anyPage(format, 53));
            // "Sailing" comes from the full record's hobbies, which end the same way.
            assertTrue(format + "", shown.contains("English") && shown.contains("Sailing"));
        }
        // The six graphic designer formats are checked for the languages alone.
        for (int format = 1; format <= 6; format++) {
            assertTrue("GD " + format, visible(GraphicDesignerFormatsTest.page(format, 54)).contains("English"));
        }
    }
}
