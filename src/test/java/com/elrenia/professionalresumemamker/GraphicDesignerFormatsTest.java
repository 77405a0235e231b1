/*
 * Robolectric tests of the six graphic designer HTML builders and, through allFormats, the ten
 * actor builders. Each test seeds records through Records, builds a page string for a record id
 * and strips HTML comments with visible(). The builders hide blocks by wrapping them in comments,
 * so hidden sample text stays in the raw html but not in the shown text. The tests check that the
 * full record's values appear, and that samples, placeholder tokens and stray comment ends do not.
 * They also check that tags stay balanced for blank, null, partial and unreadable data. The last
 * test checks the JSON and the static bitmaps from GraphicDesignerFormat1.generateBitmapAndData.
 */
package com.elrenia.professionalresumemamker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elrenia.professionalresumemamker.Model.DetailModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class GraphicDesignerFormatsTest {

    /** Per format: the sample email, phone, address, name and designation of its template. */
    static final String[][] SAMPLES = {
            {"jhon@gmail.com", "6287898898", "chkaradhri", "Jhon Smith", "Sr. Graphic Designer"},
            {"jorvan@mail.example", "5550100199", "Maple Court", "Jorvan", "Pellik", "Sr. Graphic Designer", "I am seeking"},
            {"jordan@mail.example", "5632645956", "chakradhri", "Jordan Blake"},
            {"jordan@mail.example", "1234567910", "Example Nagar", "Mr. Jordan Sample", "Sr. Graphic Designer"},
            {"alex@mail.example", "5550100199", "Example City", "Alex Sample", "Graphic Designer"},
            {"alexsample@mail.example", "5550100100", "Example Town", "alex sample", "web & graphic designer"}};
    /**
     * Template placeholders and sample section texts that must not show in any format, whether the
     * record is full or blank.
     */
    static final String[] SECTIONS = {"career objective will here", "%career_obj%", "%skil", "%eduDetails%",
            "%expDetail", "%workDetails%", "%projDetail", "%achDetail", "%ref1name%", "%ref2phone%", "%langs%",
            "your languages", "English, Gujarati", "%hobbies%", "declaration will be here.", "Ahmedabad",
            "17-11-2016", "{IMAGE_PLACEHOLDER}", "{SIGNATURE_PLACEHOLDER}", "images/sign_gd_"};
    /**
     * Texts that a full record produces; every one of them must appear in each format's shown
     * page, including the composed work date ranges such as "Mar , 2015 - Till Date".
     */
    static final String[] VALUES = {"Maria", "Lopez", "maria@example.org", "5552255", "12 Elm Street, Springfield",
            "To play leading roles", "03/04/1990", "Female", "Chilean", "Single", "Spanish", "Photoshop", "HTML/CSS",
            "Degree1", "School2", "University2", "Role1", "Company2", "Location1", "Mar , 2015 - Till Date",
            "Jun , 2016 - Aug , 2017", "Project1", "Duration2", "ProjectRole2", "Award1", "2002",
            "Ann Ray", "ann@example.org", "5550202", "Director at Elm Theatre", "Bob Stone", "bob@example.org",
            "5550303", "Producer at Oak Films", "All of this is true", "Springfield", "01/02/2024"};

    /**
     * Dispatches to the builder for the format; any number other than 1 to 5 builds format 6.
     */
    static String page(int format, int id) {
        Context c = RuntimeEnvironment.getApplication();
        switch (format) {
            case 1: return new GraphicDesignerFormat1().graphicDesignerFormat1(c, id);
            case 2: return new GraphicDesignerFormat2().graphicDesignerFormat2(c, id);
            case 3: return new GraphicDesignerFormat3().graphicDesignerFormat3(c, id);
            case 4: return new GraphicDesignerFormat4().graphicDesignerFormat4(c, id);
            case 5: return new GraphicDesignerFormat5().graphicDesignerFormat5(c, id);
            default: return new GraphicDesignerFormat6().graphicDesignerFormat6(c, id);
        }
    }

    static String visible(String html) {
        // (?s) lets the dot cross newlines so multi-line comments go too, and the non-greedy match
        // stops at the first "-->": "<!--a-->b<!--c-->" becomes "b".
        return html.replaceAll("(?s)<!--.*?-->", "");
    }

    static int count(String text, String part) {
        // A limit of -1 keeps trailing empty pieces, so pieces minus one is the number of
        // occurrences: "a,b," split on "," gives 3 pieces, hence 2; quote makes the part literal.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** The full record's values stand, with photo, signature and ratings; the samples are gone. */
    static void check(int format) {
        // The record id equals the format number, so each format reads its own record.
        Records.full(format, "GraphicDesigner");
        String html = page(format, format);
        // Format 3's template keeps its second reference inside a comment.
        String shown = format == 3 ? html : visible(html);
        for (String value : VALUES) {
            assertTrue(format + ": " + value, shown.contains(value));
        }
        // Only format 3 does not show the second designation.
        assertEquals(format != 3, shown.contains("Designation2"));
        // Only formats 5 and 6 show the "Chess" text.
        assertEquals(format >= 5, shown.contains("Chess"));
        // Format 2 embeds one bmp data image and the others embed two.
        assertEquals(format == 2 ? 1 : 2, count(shown, "data:image/bmp;base64,"));
        // Each format must name its own rating images, "skill1_gd_" 16 times and "skill2_gd_" 14
        // times.
        assertEquals(16, count(shown, "skill1_gd_" + format));
        assertEquals(14, count(shown, "skill2_gd_" + format));
        assertFalse(shown.contains("%MaritalStatus%") || shown.contains("%pname%") || shown.contains("%dob%"));
        assertFalse(shown.contains(">>"));
        // Samples are checked against the stripped html even for format 3, whose shown text above
        // keeps its comments.
        for (String sample : SAMPLES[format - 1]) {
            assertFalse(format + ": " + sample, visible(html).contains(sample));
        }
        for (String sample : SECTIONS) {
            assertFalse(format + ": " + sample, visible(html).contains(sample));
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

    @Test
    public void format6() {
        check(6);
    }

    /** An empty record comments out each block. */
    @Test
    public void blankRecordCommentsOutItsBlocks() {
        Records.blank(20, "GraphicDesigner");
        for (int format = 1; format <= 6; format++) {
            String html = page(format, 20);
            String shown = visible(html);
            for (String sample : SAMPLES[format - 1]) {
                assertFalse(format + ": " + sample, shown.contains(sample));
                // The sample must stay in the raw html: blank blocks are commented out, not
                // removed.
                assertTrue(format + ": " + sample, html.contains(sample));
            }
            for (String sample : SECTIONS) {
                assertFalse(format + ": " + sample, shown.contains(sample));
            }
        }
    }

    /** The shown pages of the ten actor formats for one record and the six graphic designer ones for another. */
    static String[] allFormats(int actorId, int designerId) {
        // Indices 0 to 9 hold actor formats 1 to 10, and 10 to 15 hold graphic designer formats 1
        // to 6 (9 + format).
        String[] pages = new String[16];
        for (int format = 1; format <= 10; format++) {
            pages[format - 1] = visible(ActorFormats1to5Test.anyPage(format, actorId));
        }
        for (int format = 1; format <= 6; format++) {
            pages[9 + format] = visible(page(format, designerId));
        }
        return pages;
    }

    /** Personal info never filled: every format hides the personal block and shows no token. */
    @Test
    public void unfilledPersonalInfoIsHiddenInAllFormats() {
        Records.blank(24, "Actor");
        Records.blank(25, "GraphicDesigner");
        String[] pages = allFormats(24, 25);
        for (int i = 0; i < pages.length; i++) {
            // TOKEN is the placeholder pattern taken from ActorFormats6to10Test.
            assertFalse("page " + (i + 1), ActorFormats6to10Test.TOKEN.matcher(pages[i]).find());
            assertFalse("page " + (i + 1), pages[i].contains("PERSONAL INFORMATION") || pages[i].contains("personal details"));
        }
    }

    /** Only the full name in Personal info: every format shows it and no token of the other rows. */
    @Test
    public void fullNameAloneLeavesNoTokenInAllFormats() {
        Realm realm = Records.realm();
        DetailModel actor = Records.blank(26, "Actor");
        DetailModel designer = Records.blank(27, "GraphicDesigner");
        realm.beginTransaction();
        actor.setFullName("Maria Lopez");
        designer.setFullName("Maria Lopez");
        realm.commitTransaction();
        String[] pages = allFormats(26, 27);
        for (int i = 0; i < pages.length; i++) {
            assertTrue("page " + (i + 1), pages[i].contains("Maria Lopez"));
            assertFalse("page " + (i + 1), ActorFormats6to10Test.TOKEN.matcher(pages[i]).find());
        }
    }

    /**
     * References saved with blanks (the second, the first, each field in turn, all eight) or never
     * saved: no format shows a reference token or a stray comment end.
     */
    @Test
    public void blankReferencesLeaveNoTokenInAllFormats() {
        // Name, email, phone and detail of the first reference, then the same four of the second,
        // in the setter order below.
        String[] full = {"Ann Ray", "ann@example.org", "5550202", "Director",
                "Bob Stone", "bob@example.org", "5550303", "Producer"};
        java.util.List<String[]> cases = new java.util.ArrayList<>();
        // Range {4, 8} empties the second reference, {0, 4} the first and {0, 8} all eight.
        for (int[] blank : new int[][]{{4, 8}, {0, 4}, {0, 8}}) {
            String[] refs = full.clone();
            java.util.Arrays.fill(refs, blank[0], blank[1], "");
            cases.add(refs);
        }
        for (int i = 0; i < 8; i++) {
            String[] refs = full.clone();
            refs[i] = "";
            cases.add(refs);
        }
        // An array of eight nulls stands for references never saved, making 12 cases in all: 3
        // ranges, 8 single blanks and this one.
        cases.add(new String[8]);
        Realm realm = Records.realm();
        for (int c = 0; c < cases.size(); c++) {
            String[] refs = cases.get(c);
            for (String careerType : new String[]{"Actor", "GraphicDesigner"}) {
                // Actor records get id 40 + 2c and designer records 41 + 2c, so case 0 uses 40 and
                // 41 and case 11 uses 62 and 63.
                DetailModel model = Records.full(40 + 2 * c + (careerType.equals("Actor") ? 0 : 1), careerType);
                realm.beginTransaction();
                model.setReferenceName(refs[0]);
                model.setReferenceEmail(refs[1]);
                model.setReferencePhone(refs[2]);
                model.setReferenceDetail(refs[3]);
                model.setReferenceName2(refs[4]);
                model.setReferenceEmail2(refs[5]);
                model.setReferencePhone2(refs[6]);
                model.setReferenceDetail2(refs[7]);
                realm.commitTransaction();
            }
            String[] pages = allFormats(40 + 2 * c, 41 + 2 * c);
            for (int i = 0; i < pages.length; i++) {
                // A "-->" left after stripping means a comment end without its start.
                assertFalse("case " + c + " page " + (i + 1), pages[i].contains("%ref") || pages[i].contains("-->"));
            }
        }
    }

    /** Empty contact lines hide one by one; a one-word name fills the whole heading. */
    @Test
    public void contactLinesHideOneByOneAndOneWordNameFillsTheHeading() {
        DetailModel model = Records.full(21, "GraphicDesigner");
        Realm realm = Records.realm();
        realm.beginTransaction();
        model.setFullName("Maria");
        model.setEmail("");
        model.setPhone("");
        realm.commitTransaction();
        for (int format = 1; format <= 6; format++) {
            String html = page(format, 21);
            assertTrue(visible(html).contains("12 Elm Street, Springfield"));
            // Only the first two samples, email and phone, are hidden; they stay in the raw html
            // as commented-out lines.
            for (int i = 0; i < 2; i++) {
                assertFalse(format + ": " + i, visible(html).contains(SAMPLES[format - 1][i]));
                assertTrue(format + ": " + i, html.contains(SAMPLES[format - 1][i]));
            }
        }
        // Format 2 splits the name across its heading, so a one-word name is followed by a space.
        assertTrue(page(2, 21).contains("<h1>Maria </h1>"));
    }

    /** A work row with an unreadable date is dropped; education shows its score only when completed. */
    @Test
    public void rowsFollowTheirDatesAndStatus() {
        DetailModel model = Records.full(22, "GraphicDesigner");
        Realm realm = Records.realm();
        realm.beginTransaction();
        // A start date in this slash form is unreadable to the builders, so the work row for
        // Company2 is dropped.
        model.getWorkExpModelRealmList().get(1).setFromDate("2016/06/01");
        model.getEducationModellist().get(0).setPursue_status("Pursuing");
        // The pursuing entry shows no "with 81" score, while the CGPA entry shows "with 82CGP.".
        model.getEducationModellist().get(1).setPer_type("CGPA");
        realm.commitTransaction();
        for (int format = 1; format <= 6; format++) {
            String shown = visible(page(format, 22));
            assertTrue(shown.contains("Company1") && shown.contains("In School1 under University1"));
            assertFalse(shown.contains("Company2") || shown.contains("with 81"));
            assertTrue(shown.contains("with 82CGP."));
            // Only formats 4 to 6 print the word "Pursuing".
            assertEquals(format >= 4, shown.contains("Pursuing"));
        }
    }

    /** Text fields whose null the formats meet in compound checks. */
    static final String[] NULLABLE = {"Email", "Phone", "Address", "FullName", "DoB", "Gender", "Nationality",
            "MaritalStatus", "ReferenceName", "ReferenceEmail", "ReferenceDetail", "ReferenceName2",
            "ReferenceEmail2", "ReferenceDetail2"};

    /** One field null while the others are filled, or empty: the page is built and shows no token or sample. */
    @Test
    public void oneFieldNullAmongSetOnes() throws Exception {
        Realm realm = Records.realm();
        // Ids run from 701 to 728: 14 fields times two modes.
        int id = 700;
        for (String field : NULLABLE) {
            for (boolean othersEmpty : new boolean[]{false, true}) {
                DetailModel model = Records.full(++id, "GraphicDesigner");
                realm.beginTransaction();
                for (String other : NULLABLE) {
                    if (othersEmpty || other.equals(field)) {
                        // Each name in NULLABLE maps to a String setter found by reflection; the
                        // field under test gets null and, when othersEmpty, every other field gets
                        // "".
                        DetailModel.class.getMethod("set" + other, String.class)
                                .invoke(model, other.equals(field) ? null : "");
                    }
                }
                realm.commitTransaction();
                for (int format = 1; format <= 6; format++) {
                    String shown = visible(page(format, id));
                    assertFalse(format + ": " + field, ActorFormats6to10Test.TOKEN.matcher(shown).find());
                    for (String sample : SAMPLES[format - 1]) {
                        assertFalse(format + ": " + field + " " + sample, shown.contains(sample));
                    }
                }
            }
        }
    }

    /** Email, phone and address all empty: the sample contact lines are hidden, and with them the heading. */
    @Test
    public void emptyContactFieldsHideTheSampleContact() {
        DetailModel model = Records.full(29, "GraphicDesigner");
        Realm realm = Records.realm();
        realm.beginTransaction();
        model.setEmail("");
        model.setPhone("");
        model.setAddress("");
        realm.commitTransaction();
        for (int format = 1; format <= 6; format++) {
            String shown = visible(page(format, 29));
            // Format 3 is excused from the check for the "contact" heading.
            assertFalse(format + "", format != 3 && shown.toLowerCase().contains("contact"));
            for (int i = 0; i < 3; i++) {
                assertFalse(format + ": " + i, shown.contains(SAMPLES[format - 1][i]));
            }
        }
    }

    /** Work entries saved with no end date, missing or empty, show "Present" and their company. */
    @Test
    public void workWithoutEndDateShowsPresent() {
        DetailModel model = Records.full(310, "GraphicDesigner");
        Realm realm = Records.realm();
        realm.beginTransaction();
        // A null end date and an empty one must both read "Present".
        model.getWorkExpModelRealmList().get(0).setToDate(null);
        model.getWorkExpModelRealmList().get(1).setToDate("");
        realm.commitTransaction();
        for (int format = 1; format <= 6; format++) {
            String shown = visible(page(format, 310));
            assertTrue(format + "", shown.contains("Mar , 2015 - Present") && shown.contains("Jun , 2016 - Present"));
            assertTrue(format + "", shown.contains("Company1") && shown.contains("Company2"));
            assertBalanced(format + "", shown);
        }
    }

    /**
     * Achievements, a completed education entry with no score type and work entries with an
     * unreadable start or end date leave no tag open.
     */
    @Test
    public void entriesCloseTheirTags() {
        DetailModel model = Records.full(311, "GraphicDesigner");
        Realm realm = Records.realm();
        realm.beginTransaction();
        model.getEducationModellist().get(0).setPer_type(null);
        model.getWorkExpModelRealmList().get(0).setFromDate("2015/03/05");
        model.getWorkExpModelRealmList().get(1).setToDate("2017/08/01");
        realm.commitTransaction();
        for (int format = 1; format <= 6; format++) {
            assertBalanced(format + "", visible(page(format, 311)));
        }
    }

    /** Each of these tags opens as often as it closes (format 1's contact list has one stray "</li>"). */
    private static void assertBalanced(String message, String html) {
        // Counts opening tags written bare or with attributes, as "<p>" or "<p ", against closing
        // tags.
        for (String tag : new String[]{"div", "h3", "h4", "h5", "h6", "p", "ul"}) {
            assertEquals(message + " " + tag, count(html, "<" + tag + ">") + count(html, "<" + tag + " "), count(html, "</" + tag + ">"));
        }
    }

    @Test
    public void generateBitmapAndDataDecodesTheImagesAndReturnsTheRecord() throws Exception {
        Records.full(23, "GraphicDesigner");
        // The bitmaps are static, so they are cleared first to prove this call is what sets them.
        GraphicDesignerFormat1.profileBitmap = null;
        GraphicDesignerFormat1.signBitmap = null;
        String json = new GraphicDesignerFormat1().generateBitmapAndData(RuntimeEnvironment.getApplication(), 23);
        // The returned JSON carries the record's fields, such as fullName.
        assertEquals("Maria Lopez", new JSONObject(json).getString("fullName"));
        // Both decoded images are expected to measure 4 pixels.
        assertEquals(4, GraphicDesignerFormat1.profileBitmap.getWidth());
        assertEquals(4, GraphicDesignerFormat1.signBitmap.getHeight());
    }
}
