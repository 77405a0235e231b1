/*
 * Builds one actor resume as a single HTML string from two bundled assets, a page template and a
 * stylesheet, filled with one user's data. actorFormat5 first calls the inherited getUserData. It
 * then reads the template, inlines the stylesheet and fills the sections in a fixed order, reading
 * fields and lists inherited from UserData. For each section it does one of two things. If the
 * data is null or empty, it wraps the sample markup in an HTML comment. Otherwise it swaps English
 * labels for localized strings and sample text or %name% placeholders for the user's values. Every
 * edit is a literal, global String.replace over the whole document, so each one needs its exact
 * template text to still be present when it runs. encodeTobase64 turns the stored signature and
 * profile picture bytes into inline image data.
 */
package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Declares no fields of its own; every value written into the template comes from members
 * inherited from UserData, and actorFormat5 reads them only after its call to getUserData.
 */
public class ActorFormat5 extends UserData {

    /**
     * Compresses the bitmap to PNG in memory and returns the bytes as Base64 text. PNG is
     * lossless, so the quality argument of 100 has no effect on the output. A null image throws a
     * NullPointerException at compress.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The PNG bytes pass through the stream's own buffer and are then copied out by
        // toByteArray, so the encoded image is briefly held in memory more than once.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // Base64.DEFAULT wraps the output into lines of 76 characters and ends it with a newline;
        // callers place this text directly after a data URI header.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    /**
     * Returns the filled HTML for the given user id. It returns null when either asset cannot be
     * opened or read, because only IOException is caught and that path falls through to the final
     * return. Any other exception passes to the caller. Each label or placeholder is gone once
     * replaced, so a later step that still looks for the English text would no longer match. The
     * order of the steps below therefore matters.
     */
    public String actorFormat5(final Context context, final int UserId) {

        // Everything below runs inside this one try, so a failure reading either asset skips all
        // filling and the method ends at the return of null.
        try {

            // Called before anything else; every inherited field and list read in the rest of the
            // method is read after this call, and no value from it is used here.
            getUserData(context, UserId);

            //load html file
            InputStream inputStreamhtml = context.getAssets().open("actor_resume_index5.html");
            // The buffer is sized from available() and filled by a single read call, so the
            // template text is exactly what that one read delivers.
            int size = inputStreamhtml.available();
            byte[] bufferhtml = new byte[size];
            inputStreamhtml.read(bufferhtml);
            inputStreamhtml.close();
            // new String without a charset decodes with the platform default charset, UTF-8 on
            // Android, so characters such as the typographic quote in the height sample match only
            // if the file is UTF-8.
            String strhtml = new String(bufferhtml);

            //load css file
            InputStream inputStreamcss = context.getAssets().open("actor_resume_style5.css");
            // Read the same way as the template: one buffer sized by available() and one read.
            int sizecss = inputStreamcss.available();
            byte[] buffercss = new byte[sizecss];
            inputStreamcss.read(buffercss);
            inputStreamcss.close();
            String strcss = new String(buffercss);

            //combile both html and css
            strcss = "<style>" + strcss + "</style>";
            // Inlines the stylesheet by replacing the exact link tag. If the template's tag
            // differs in any character, nothing is replaced and the style is not embedded. From
            // here on the CSS text is part of strhtml, so every later global replace also runs
            // over it.
            strhtml = strhtml.replace("<link href=\"actor_resume_style5.css\" rel=\"stylesheet\" type=\"text/css\">", strcss);

            //FULL_NAME
            if (st_full_name == null) {
                // Null and empty names both hide the heading by wrapping it in an HTML comment.
                // Null is tested first so equals is never called on null, and the same pair of
                // checks repeats for most single fields below.
                strhtml = strhtml.replace("<h1>Jane Sample</h1>", "<!--<h1>Jane Sample</h1>-->");
            } else {
                if (st_full_name.equals("")) {
                    strhtml = strhtml.replace("<h1>Jane Sample</h1>", "<!--<h1>Jane Sample</h1>-->");
                } else {

                    // Writes the full name to the debug log under the tag "Tag" each time a resume
                    // with a name is built.
                    Log.d("Tag", st_full_name);
                    final String[] split = st_full_name.split(" ");
                    // Replaces every occurrence of the sample name, not only the heading, so any
                    // other place the template prints it also gets the user's name.
                    strhtml = strhtml.replace("Jane Sample", st_full_name);
                }
            }

            //HAD_LINE: p tag
            strhtml = strhtml.replace("<p>Actor</p>", "<p>" + context.getString(R.string.actor) + "</p>");

            //CONTACT:
            if (st_email == null && st_contact_number == null && st_address == null) {
                // The whole contact block is commented out only when all three contact fields are
                // null. The match must equal the template's block character for character,
                // including the sample address, phone and email with their inline styles.
                strhtml = strhtml.replace("<div class=\"common contact\"><h2>CONTACT</h2> <span></span><div class=\"address-fixed\"><div class=\"address\" style=\"background:url(images/location_act_r_5.png) no-repeat left; padding-left: 30px;line-height: 21px;\"> 12 Sample Street, Sample Town, Sample State</div></div><ul><li style=\"background:url(images/call_act_r_5.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_5.png) no-repeat left\">jane.sample@mail.example</li></ul></div>", "<!--<div class=\"common contact\"><h2>CONTACT</h2> <span></span><div class=\"address-fixed\"><div class=\"address\" style=\"background:url(images/location_act_r_5.png) no-repeat left; padding-left: 30px;line-height: 21px;\"> 12 Sample Street, Sample Town, Sample State</div></div><ul><li style=\"background:url(images/call_act_r_5.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_5.png) no-repeat left\">jane.sample@mail.example</li></ul></div>-->");
            } else {
                // The literal comes first in each equals, so a null field gives false instead of
                // throwing. For example, with email null and the other two empty, neither
                // full-block test holds. The else branch then keeps the heading and hides each
                // line one by one.
                if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {
                    strhtml = strhtml.replace("<div class=\"common contact\"><h2>CONTACT</h2> <span></span><div class=\"address-fixed\"><div class=\"address\" style=\"background:url(images/location_act_r_5.png) no-repeat left; padding-left: 30px;line-height: 21px;\"> 12 Sample Street, Sample Town, Sample State</div></div><ul><li style=\"background:url(images/call_act_r_5.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_5.png) no-repeat left\">jane.sample@mail.example</li></ul></div>", "<!--<div class=\"common contact\"><h2>CONTACT</h2> <span></span><div class=\"address-fixed\"><div class=\"address\" style=\"background:url(images/location_act_r_5.png) no-repeat left; padding-left: 30px;line-height: 21px;\"> 12 Sample Street, Sample Town, Sample State</div></div><ul><li style=\"background:url(images/call_act_r_5.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_5.png) no-repeat left\">jane.sample@mail.example</li></ul></div>-->");
                } else {
                    // Localizes the heading before the per-line edits; none of the line patterns
                    // below contain CONTACT, so this order leaves them matchable. The replace is
                    // global and so also hits any other CONTACT text, including the inlined style.
                    strhtml = strhtml.replace("CONTACT", context.getString(R.string.contact));

                    if (st_email == null) {

                        // Hides only the email list item; the match includes the sample email, so
                        // it must run before that sample is replaced anywhere.
                        strhtml = strhtml.replace("<li style=\"background:url(images/email_act_r_5.png) no-repeat left\">jane.sample@mail.example</li>", "<!--<li style=\"background:url(images/email_act_r_5.png) no-repeat left\">jane.sample@mail.example</li>-->");
                    } else {
                        if (st_email.equals("")) {

                            strhtml = strhtml.replace("<li style=\"background:url(images/email_act_r_5.png) no-repeat left\">jane.sample@mail.example</li>", "<!--<li style=\"background:url(images/email_act_r_5.png) no-repeat left\">jane.sample@mail.example</li>-->");
                        } else {

                            // Every copy of the sample email in the document, not only the list
                            // item, becomes the user's email.
                            strhtml = strhtml.replace("jane.sample@mail.example", st_email);
                        }
                    }

                    if (st_contact_number == null) {

                        strhtml = strhtml.replace("<li style=\"background:url(images/call_act_r_5.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>", "<!--<li style=\"background:url(images/call_act_r_5.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>-->");
                    } else {

                        if (st_contact_number.equals("")) {

                            strhtml = strhtml.replace("<li style=\"background:url(images/call_act_r_5.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>", "<!--<li style=\"background:url(images/call_act_r_5.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>-->");
                        } else {

                            // The sample holds two numbers joined by " - "; the whole pair is
                            // replaced by the single stored contact number.
                            strhtml = strhtml.replace("+000-1234-5678 - +000-1234-5678", st_contact_number);
                        }
                    }

                    if (st_address == null) {

                        // The match spans the opening address-fixed div through the end of the
                        // inner address div, so the sample address text must still be in place for
                        // the address to be hidden.
                        strhtml = strhtml.replace("<div class=\"address-fixed\"><div class=\"address\" style=\"background:url(images/location_act_r_5.png) no-repeat left; padding-left: 30px;line-height: 21px;\"> 12 Sample Street, Sample Town, Sample State</div>", "<!--<div class=\"address-fixed\"><div class=\"address\" style=\"background:url(images/location_act_r_5.png) no-repeat left; padding-left: 30px;line-height: 21px;\"> 12 Sample Street, Sample Town, Sample State</div>-->");
                    } else {

                        if (st_address.equals("")) {

                            strhtml = strhtml.replace("<div class=\"address-fixed\"><div class=\"address\" style=\"background:url(images/location_act_r_5.png) no-repeat left; padding-left: 30px;line-height: 21px;\"> 12 Sample Street, Sample Town, Sample State</div>", "<!--<div class=\"address-fixed\"><div class=\"address\" style=\"background:url(images/location_act_r_5.png) no-repeat left; padding-left: 30px;line-height: 21px;\"> 12 Sample Street, Sample Town, Sample State</div>-->");
                        } else {

                            // Replaces the word Address case-sensitively wherever it appears; the
                            // lowercase class names address and address-fixed are not touched.
                            strhtml = strhtml.replace("Address", context.getString(R.string.add));
                            // The sample street, town and state string becomes the stored address
                            // in every place it occurs.
                            strhtml = strhtml.replace("12 Sample Street, Sample Town, Sample State", st_address);
                        }
                    }

                }
            }


            //CAREER_OBJECTIVE_HEAD: h2 tag
            if (st_career_obj == null) {

                // Hides the whole career objective block, heading and placeholder sentence
                // together, when the field is null.
                strhtml = strhtml.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>", "<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>-->");
            } else {

                if (st_career_obj.equals("")) {

                    strhtml = strhtml.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>", "<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>-->");
                } else {

                    // The heading is localized first; its text does not occur in the placeholder
                    // sentence, so the next replace still finds that sentence.
                    strhtml = strhtml.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective));
                    // The placeholder sentence is replaced with the stored objective exactly as
                    // entered, line breaks and all.
                    strhtml = strhtml.replace("career objective will here", st_career_obj);
                }
            }

            //SKILL_HEAD: h2 tag
            //replace %skils% with the comma separated skills as a list
            if (st_skill == null) {

                // Hides the skills block; the template heading is "SKILLS " with a trailing space,
                // which this pattern and the empty-value one below both include.
                strhtml = strhtml.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>", "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>-->");
            } else {

                if (st_skill.equals("")) {

                    strhtml = strhtml.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>", "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>-->");
                } else {

                    // Splits on commas. Java's split drops trailing empty strings, so "Singing,
                    // Dance," gives two items. A leading comma as in ",Dance" yields an empty
                    // first item, which still becomes an empty list entry.
                    final String[] split = st_skill.split(",");
                    if (split.length <= 1) {

                        final String[] split1 = st_skill.split(",");
                    }

                    String skills = "";
                    int length = split.length;
                    // Builds one unordered list with a bullet image per skill. Each item is
                    // trimmed, so "Singing, Dance" produces the items Singing and Dance with no
                    // surrounding spaces.
                    skills = "<ul class=\"skill-left\">";
                    for (int iout = 0; iout < length; iout++) {
                        skills += "<li style=\"background:url(images/curcle_act_r_5.png) no-repeat left;\">" + split[iout].trim() + "</li>";
                    }
                    skills += "</ul>";
                    // The label replace targets SKILLS without the trailing space, so it localizes
                    // the heading and leaves the space before the closing h2 in place.
                    strhtml = strhtml.replace("SKILLS", context.getString(R.string.skill_head));
                    // The built list takes the place of the %skils% placeholder inside the skills
                    // div.
                    strhtml = strhtml.replace("%skils%", skills);
                }
            }


            //DATE: p tag
            if (st_date == null || st_date.equals("")) {
                // A null or empty date hides the date paragraph. Both checks share one condition,
                // with the null test first to guard equals.
                strhtml = strhtml.replace("<p><strong>DATE :</strong>17-11-2016</p>", "<!--<p><strong>DATE :</strong>17-11-2016</p>-->");
            } else {

                // The DATE label is replaced before the sample date value; both replaces are
                // global.
                strhtml = strhtml.replace("DATE", context.getString(R.string.signature_date_hint));
                strhtml = strhtml.replace("17-11-2016", st_date);
            }

            //PLACE: p tag
            if (st_place == null || st_place.equals("")) {

                // Hides the place paragraph when the place is null or empty; the match includes
                // the sample city, so it must run before that sample is replaced.
                strhtml = strhtml.replace("<p><strong>PLACE :</strong>Ahmedabad</p>", "<!--<p><strong>PLACE :</strong>Ahmedabad</p>-->");
            } else {

                // Matches "PLACE " with its trailing space so that {SIGNATURE_PLACEHOLDER} and
                // {IMAGE_PLACEHOLDER}, where PLACE is followed by H, survive for the image steps
                // below. The space is added back after the localized label.
                strhtml = strhtml.replace("PLACE ", context.getString(R.string.signature_place_hint) + " ");
                // The sample city is replaced in every occurrence with the stored place.
                strhtml = strhtml.replace("Ahmedabad", st_place);
            }

            //STATISTISC: h2 tag
            strhtml = strhtml.replace("STATISTISC", context.getString(R.string.statistic));

            //HEIGHT: li
            if (stHeightFeet == null || stHeightInch == null) {

                // Height needs both parts, so either one null hides the row. The hidden copy is
                // written with " : ", which differs from the matched text but sits inside a
                // comment.
                strhtml = strhtml.replace("<li><strong>Height</strong>  5”5</li>", "<!--<li><strong>Height</strong> : 5”5</li>-->");
            } else {
                // Either part empty also hides the row, so a value of feet without inches is never
                // shown.
                if (stHeightFeet.equals("") || stHeightInch.equals("")) {
                    strhtml = strhtml.replace("<li><strong>Height</strong>  5”5</li>", "<!--<li><strong>Height</strong> : 5”5</li>-->");
                } else {

                    // Joins feet and inches with an ASCII double quote; for example 5 and 7 give
                    // 5"7 in place of the sample written with a typographic quote. The value is
                    // placed before the Height label is localized.
                    strhtml = strhtml.replace("5”5", stHeightFeet + "\"" + stHeightInch);
                    strhtml = strhtml.replace("Height", context.getString(R.string.height_info));
                }
            }

            //WEIGHT: li
            if (stWeight == null) {

                // Hides the weight row when the field is null; the match includes the sample value
                // 55 and the two spaces after the label.
                strhtml = strhtml.replace("<li><strong>Weight</strong>  55</li>", "<!--<li><strong>Weight</strong> : 55</li>-->");
            } else {
                if (stWeight.equals("")) {
                    strhtml = strhtml.replace("<li><strong>Weight</strong>  55</li>", "<!--<li><strong>Weight</strong> : 55</li>-->");
                } else {
                    // Matches the tail of the row rather than the label, finding it by its sample
                    // value; for example stWeight 60 gives </strong>  60</li>. The Weight label is
                    // localized only afterwards.
                    strhtml = strhtml.replace("</strong>  55</li>", "</strong>  " + stWeight + "</li>");
                    strhtml = strhtml.replace("Weight", context.getString(R.string.weight_info));
                }
            }

            //HAIR_COLOR: li tag
            if (stHairColor == null) {

                // Hides the hair color row; %hc% is a placeholder used only in that row.
                strhtml = strhtml.replace("<li><strong>Hair Color</strong>  %hc%</li>", "<!--<li><strong>Hair Color</strong> : Brown</li>-->");
            } else {
                if (stHairColor.equals("")) {

                    strhtml = strhtml.replace("<li><strong>Hair Color</strong>  %hc%</li>", "<!--<li><strong>Hair Color</strong> : Brown</li>-->");
                } else {
                    // Inserts the stored hair color before the Hair Color label is localized, so
                    // the hide pattern above and this placeholder both still match the English
                    // template.
                    strhtml = strhtml.replace("%hc%", stHairColor);
                    strhtml = strhtml.replace("Hair Color", context.getString(R.string.hair_color_info));
                }
            }

            //EYE_COLOR: li tag
            if (stEyeColor == null) {

                // Hides the eye color row; the template spells the label Eye Colour, and this
                // pattern must match that spelling.
                strhtml = strhtml.replace("<li><strong>Eye Colour</strong>  %ec%</li>", "<!--<li><strong>Eye Colour</strong> : Black</li>-->");
            } else {
                if (stEyeColor.equals("")) {

                    strhtml = strhtml.replace("<li><strong>Eye Colour</strong>  %ec%</li>", "<!--<li><strong>Eye Colour</strong> : Black</li>-->");
                } else {
                    // Inserts the stored eye color into %ec% before the label is localized.
                    strhtml = strhtml.replace("%ec%", stEyeColor);
                    strhtml = strhtml.replace("Eye Colour", context.getString(R.string.eye_color_info));
                }
            }

            //PLAYING_AGE: li tag
            //ex: 18 to 21
            if (stAgeStartYr == null || stAgeEndYr == null) {

                // Playing age needs both a start and an end; either one null hides the row.
                strhtml = strhtml.replace("<li><strong>Playing Age</strong>  22</li>", "<!--<li><strong>Playing Age</strong> : 22</li>-->");
            } else {
                if (stAgeStartYr.equals("") || stAgeEndYr.equals("")) {

                    strhtml = strhtml.replace("<li><strong>Playing Age</strong>  22</li>", "<!--<li><strong>Playing Age</strong> : 22</li>-->");
                } else {
                    // Example: start "18" and end "21" give "18 to 21".
                    strhtml = strhtml.replace("</strong>  22</li>", "</strong>  " + stAgeStartYr + " to " + stAgeEndYr + "</li>");
                    // The English label is localized after the value is written; the hide patterns
                    // above need it unchanged.
                    strhtml = strhtml.replace("Playing Age", context.getString(R.string.playing_age_info));
                }
            }

            // Education entries are concatenated into one string that replaces %eduDetails%; an
            // empty list hides the section instead.
            String eduDetails = "";
            // size is called without a null check, so the list must exist even when it has no
            // entries.
            if (educationModellist.size() != 0) {

                // EDUCATION is localized only in the non-empty branch, so the hide pattern in the
                // else branch still finds the English heading.
                strhtml = strhtml.replace("EDUCATION", context.getString(R.string.edu_tag));
                for (int i = 0; i < educationModellist.size(); i++) {

                    // Completed entries with a score type show a score. Percentage appends %, and
                    // any other type appends CGP. Entries that are not completed, or have no score
                    // type, show only year, degree, school and university.
                    if (educationModellist.get(i).getPursue_status().equals("Completed") && educationModellist.get(i).getPer_type() != null) {
                        if (educationModellist.get(i).getPer_type().equals("Percentage")) {
                            // For example year 2015, degree BA and 72 give a left cell with 2015
                            // and a right cell with BA in a heading, followed by the school, "
                            // under " and the university, ending in " with 72%.".
                            eduDetails += "<div class=\"common\"><div class=\"left01\"><p>" + educationModellist.get(i).getPassingYear() + "</p></div><div class=\"right01\"><h4>" + educationModellist.get(i).getDegree() + "</h4><p> In" + educationModellist.get(i).getSchool() + " under " + educationModellist.get(i).getUniversity() + " with " + educationModellist.get(i).getPercentage() + "%.</p></div></div>";
                        } else {

                            // Any score type other than Percentage, including an empty string, is
                            // labelled CGP, as in " with 8.2CGP.".
                            eduDetails += "<div class=\"common\"><div class=\"left01\"><p>" + educationModellist.get(i).getPassingYear() + "</p></div><div class=\"right01\"><h4>" + educationModellist.get(i).getDegree() + "</h4><p> In" + educationModellist.get(i).getSchool() + " under " + educationModellist.get(i).getUniversity() + " with " + educationModellist.get(i).getPercentage() + "CGP.</p></div></div>";
                        }
                    } else {

                        // Entries without a score end right after the university name.
                        eduDetails += "<div class=\"common\"><div class=\"left01\"><p>" + educationModellist.get(i).getPassingYear() + "</p></div><div class=\"right01\"><h4>" + educationModellist.get(i).getDegree() + "</h4><p> In" + educationModellist.get(i).getSchool() + " under " + educationModellist.get(i).getUniversity() + "</p></div></div>";
                    }
                }
                strhtml = strhtml.replace("%eduDetails%", eduDetails);
            } else {

                // Hides the education block when the list is empty; the template must contain the
                // heading EDUCATION followed by two spaces.
                strhtml = strhtml.replace("<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>", "<!--<div class=\"right\"><div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>-->");
            }

            // Work entries are concatenated into expDetail, which replaces %expDetail% once the
            // loop ends.
            String expDetail = "";
            if (workexperienceModellist.size() != 0) {

                // TRAINING is localized before the entries are built, and only in the non-empty
                // branch, leaving the else branch's hide pattern intact.
                strhtml = strhtml.replace("TRAINING", context.getString(R.string.training_label));
                for (int i = 0; i < workexperienceModellist.size(); i++) {

                    // This opening markup is appended before the try block, so it is already in
                    // expDetail if parsing below throws, and the catch closes it.
                    expDetail += "<div class=\"common\"><div class=\"left01\">" + "<p>";
                    // The start date is expected in dd-MM-yyyy form, for example 05-03-2018.
                    String date = workexperienceModellist.get(i).getFromDate();
                    // A new formatter is made per entry. SimpleDateFormat is lenient by default,
                    // so an out-of-range day such as 31-02-2018 rolls over into March instead of
                    // failing.
                    final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                    // any failure here drops the rest of this entry
                    try {

                        // A start date that cannot be parsed throws ParseException, which the
                        // catch below handles.
                        final Date datetime = sdf.parse(date);
                        final Calendar calendar;
                        // The calendar uses the device's default time zone, the same zone the
                        // formatter parsed in, so the month and year read back match the entered
                        // date.
                        calendar = Calendar.getInstance(TimeZone.getDefault());
                        calendar.setTime(datetime);
                        // MMM uses the default locale. In an English locale 05-03-2018 gives Mar,
                        // and finalDate becomes "Mar , 2018" with a space before the comma.
                        final String month_name = new SimpleDateFormat("MMM").format(calendar.getTime());
                        String finalDate = month_name + " , " + calendar.get(Calendar.YEAR);

                        // The end date may hold a date in the same pattern or one of the
                        // open-ended values checked next.
                        String todate = workexperienceModellist.get(i).getToDate();
                        // "Till Date" is a sentinel, not a date. It skips parsing here and is
                        // shown as Present below, as is an empty or missing end date.
                        if (todate != null && !todate.equals("") && !todate.equals("Till Date")) {
                            // An end date that does not parse throws here, so the start date
                            // already formatted above is dropped along with the rest of the entry.
                            Date todatetime = sdf.parse(todate);
                            Calendar tocalendar;
                            tocalendar = Calendar.getInstance(TimeZone.getDefault());
                            tocalendar.setTime(todatetime);
                            String tomonth_name = new SimpleDateFormat("MMM").format(tocalendar.getTime());

                            // Overwrites todate with the formatted text, for example 20-08-2019
                            // becomes "Aug , 2019". That text is never empty or "Till Date", so
                            // the check below sees it as a real end date.
                            todate = tomonth_name + " , " + tocalendar.get(Calendar.YEAR);
                        }

                        String s1 = "";

                        // After the conversion todate is either formatted text or one of the three
                        // open-ended values, and all three open-ended values print Present.
                        if (todate == null || todate.equals("") || todate.equals("Till Date")) {
                            // The localized actor_play_age_to string sits between the two dates;
                            // Present is always English and is preceded by a space.
                            s1 += finalDate + context.getString(R.string.actor_play_age_to) + " Present</p>";
                        } else {

                            // A closed range prints both dates, as in "Mar , 2018" then the
                            // localized separator then "Aug , 2019".
                            s1 += finalDate + context.getString(R.string.actor_play_age_to) + todate + "</p>";
                        }


                        // Closes the left date cell, then adds the right cell with the company in
                        // a heading and the role in a paragraph, and closes the entry div opened
                        // before the try.
                        s1 += "</div><div class=\"right01\"><h4>" + workexperienceModellist.get(i).getCompanyName() + "</h4><p>" + workexperienceModellist.get(i).getRole() + "</p></div></div>";
                        expDetail += s1;
                    } catch (Exception e) {
                        // The failure is only printed; the loop continues with the next entry.
                        e.printStackTrace();
                        expDetail += "</p></div></div>";
                    }
                }

                // Entries whose dates failed to parse add only their opening markup, closed in
                // the catch.
                strhtml = strhtml.replace("%expDetail%", expDetail);
            } else {

                // Hides the training block when the list is empty; the heading text must be
                // TRAINING followed by two spaces.
                strhtml = strhtml.replace("<div class=\"common\"><h2>TRAINING  </h2> <span></span>%expDetail%</div>", "<!--<div class=\"common\"><h2>TRAINING  </h2> <span></span>%expDetail%</div>-->");
            }

            //THEATER_HEAD:
            String projDetails = "";
            // Theater entries are built into projDetails, which replaces %projDetails% after the
            // loop.
            if (projectModelRealmList.size() != 0) {

                // THEATER is localized only in the non-empty branch, so the hide pattern in the
                // else branch still finds the English heading.
                strhtml = strhtml.replace("THEATER", context.getString(R.string.theater_info_label));
                for (int k = 0; k < projectModelRealmList.size(); k++) {

                    // role, theater title, director (stored as expertize), year
                    // Each theater entry becomes its own list with localized labels for role,
                    // title, director and year, in that order.
                    projDetails += "<ul style=\"margin-left:-10px;\"><li><strong>" + context.getString(R.string.film_role_info) + " : </strong>" + projectModelRealmList.get(k).getRole() + "</li><li><strong>" + context.getString(R.string.theater_info) + " : </strong>" + projectModelRealmList.get(k).getTitle() + "</li><li><strong>" + context.getString(R.string.director_info) + " : </strong>" + projectModelRealmList.get(k).getExpertize() + "</li><li><strong>" + context.getString(R.string.year_info) + " : </strong>" + projectModelRealmList.get(k).getDuration() + "</li></ul>";
                }
                // All theater lists are inserted together where %projDetails% stood.
                strhtml = strhtml.replace("%projDetails%", projDetails);
            } else {

                // Hides the theater block when the list is empty.
                strhtml = strhtml.replace("<div class=\"common\"><h2>THEATER  </h2> <span></span>%projDetails%</div>", "<!--<div class=\"common\"><h2>THEATER  </h2> <span></span>%projDetails%</div>-->");
            }

            //FILM_HEAD:
            String filmDetails = "";
            // Film entries are built into filmDetails, which replaces %filmDetails% after the
            // loop.
            if (filmsModelRealmList.size() != 0) {

                // FILM is replaced everywhere in the document, including the inlined style and any
                // text inserted by earlier steps.
                strhtml = strhtml.replace("FILM", context.getString(R.string.film_info_label));
                for (int k = 0; k < filmsModelRealmList.size(); k++) {

                    // Same layout as the theater entries, but with the film title label and the
                    // director taken from getDirector.
                    filmDetails += "<ul style=\"margin-left:-10px;\"><li><strong>" + context.getString(R.string.film_role_info) + " : </strong>" + filmsModelRealmList.get(k).getRole() + "</li><li><strong>" + context.getString(R.string.film_name_info) + " : </strong>" + filmsModelRealmList.get(k).getTitle() + "</li><li><strong>" + context.getString(R.string.director_info) + " : </strong>" + filmsModelRealmList.get(k).getDirector() + "</li><li><strong>" + context.getString(R.string.year_info) + " : </strong>" + filmsModelRealmList.get(k).getDuration() + "</li></ul>";

                }
                strhtml = strhtml.replace("%filmDetails%", filmDetails);
            } else {

                // Hides the film block; its heading in the template is FILM followed by one space.
                strhtml = strhtml.replace("<div class=\"common\"><h2>FILM </h2> <span></span>%filmDetails%</div>", "<!--<div class=\"common\"><h2>FILM </h2> <span></span>%filmDetails%</div>-->");
            }

            //ACHIEVEMENTS: div tag
            String achDetails = "";
            // Achievements are built into achDetails, which replaces %achDetails% after the loop.
            if (achivementModelRealmList.size() != 0) {

                strhtml = strhtml.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag));
                for (int i = 0; i < achivementModelRealmList.size(); i++) {

                    // Each achievement becomes two paragraphs: name and year joined by | in bold,
                    // for example Best Actor|2017, then the fixed English phrase I Have Achieved
                    // before the detail.
                    achDetails += " <p><strong>" + achivementModelRealmList.get(i).getAchivement_name() + "|" + achivementModelRealmList.get(i).getAchivement_year() + "</strong></p><p>I Have Achieved " + achivementModelRealmList.get(i).getAchivement_detail() + "</p>";
                }

                strhtml = strhtml.replace("%achDetails%", achDetails);
            } else {

                // Hides the achievements block when the list is empty.
                strhtml = strhtml.replace("<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>", "<!--<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>-->");
            }

            //PERSONAL_DETAIL_HEAD: li tag
            if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {
                // The personal block is hidden when name, birth date, gender, nationality and
                // marital status are all null. Language and hobbies are not checked, so the block
                // is hidden in that case even when they hold values.
                strhtml = strhtml.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %MaritalStatus%</li><li><strong>Language :</strong> your languages</li><li><strong>Hobbies :</strong> your hobies</li></ul></div></div>", "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %MaritalStatus%</li><li><strong>Language :</strong> your languages</li><li><strong>Hobbies :</strong> your hobies</li></ul></div></div>-->");
            } else {

                // Also hidden when all five are empty strings. A mix of null and empty reaches the
                // else branch, where each row is hidden on its own.
                if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {
                    strhtml = strhtml.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %MaritalStatus%</li><li><strong>Language :</strong> your languages</li><li><strong>Hobbies :</strong> your hobies</li></ul></div></div>", "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %MaritalStatus%</li><li><strong>Language :</strong> your languages</li><li><strong>Hobbies :</strong> your hobies</li></ul></div></div>-->");
                } else {

                    //PERSONAL_DETAIL_HEAD: h2 tag
                    strhtml = strhtml.replace("PERSONAL INFORMATION", context.getString(R.string.personal_detail));

                    //%pname%
                    if (st_full_name == null) {

                        // The name row keys on %pname%, separate from the heading placeholder
                        // replaced near the top, so both checks on st_full_name run independently.
                        strhtml = strhtml.replace("<li><strong>Name :</strong> %pname%</li>", "<!--<li><strong>Name :</strong> %pname%</li>-->");
                    } else {
                        if (st_full_name.equals("")) {

                            strhtml = strhtml.replace("<li><strong>Name :</strong> %pname%</li>", "<!--<li><strong>Name :</strong> %pname%</li>-->");
                        } else {
                            // Replaces "Name " with a trailing space, so the reference labels
                            // Name1 and Name2, which have no space after Name, are left for their
                            // own replaces below.
                            strhtml = strhtml.replace("Name ", context.getString(R.string.Name) + " ");
                            strhtml = strhtml.replace("%pname%", st_full_name);
                        }
                    }

                    //%gender%
                    if (st_gender == null) {

                        strhtml = strhtml.replace("<li><strong>Gender :</strong> %gender%</li>", "<!--<li><strong>Gender :</strong> %gender%</li>-->");
                    } else {
                        if (st_gender.equals("")) {

                            strhtml = strhtml.replace("<li><strong>Gender :</strong> %gender%</li>", "<!--<li><strong>Gender :</strong> %gender%</li>-->");
                        } else {
                            // The Gender label is replaced before %gender%, and since the hide
                            // patterns above were not used on this path, no later step needs the
                            // English word.
                            strhtml = strhtml.replace("Gender", context.getString(R.string.gender));
                            strhtml = strhtml.replace("%gender%", st_gender);
                        }
                    }

                    //%dob%
                    if (st_birthdate == null) {

                        strhtml = strhtml.replace("<li><strong>Birth Date :</strong> %dob%</li>", "<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                    } else {
                        if (st_birthdate.equals("")) {

                            strhtml = strhtml.replace("<li><strong>Birth Date :</strong> %dob%</li>", "<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                        } else {
                            // Birth Date is localized before the stored date is inserted unchanged
                            // into %dob%; no date parsing or reformatting happens here.
                            strhtml = strhtml.replace("Birth Date", context.getString(R.string.bod));
                            strhtml = strhtml.replace("%dob%", st_birthdate);
                        }
                    }

                    //%nationality%
                    if (st_nationality == null) {

                        strhtml = strhtml.replace("<li><strong>Nationality :</strong> %nationality%</li>", "<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                    } else {
                        if (st_nationality.equals("")) {

                            strhtml = strhtml.replace("<li><strong>Nationality :</strong> %nationality%</li>", "<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                        } else {
                            // Nationality is localized globally, then the stored value fills
                            // %nationality%.
                            strhtml = strhtml.replace("Nationality", context.getString(R.string.nationality));
                            strhtml = strhtml.replace("%nationality%", st_nationality);
                        }
                    }

                    //%MaritalStatus%
                    if (st_status == null) {

                        strhtml = strhtml.replace("<li><strong>Marital Status :</strong> %MaritalStatus%</li>", "<!--<li><strong>Marital Status :</strong> %MaritalStatus%</li>-->");
                    } else {
                        if (st_status.equals("")) {

                            strhtml = strhtml.replace("<li><strong>Marital Status :</strong> %MaritalStatus%</li>", "<!--<li><strong>Marital Status :</strong> %MaritalStatus%</li>-->");
                        } else {
                            // Marital Status is localized globally, then the stored value fills
                            // %MaritalStatus%.
                            strhtml = strhtml.replace("Marital Status", context.getString(R.string.marital_status));
                            strhtml = strhtml.replace("%MaritalStatus%", st_status);
                        }
                    }

                    //LANGUAGES: li
                    if (st_language == null) {
                        // Hides the language row; the match includes the sample text "your
                        // languages", so it must run before that text is replaced.
                        strhtml = strhtml.replace("<li><strong>Language :</strong> your languages</li>", "<!--<li><strong>Language :</strong> your languages</li>-->");
                    } else {
                        if (st_language.equals("")) {
                            strhtml = strhtml.replace("<li><strong>Language :</strong> your languages</li>", "<!--<li><strong>Language :</strong> your languages</li>-->");
                        } else {

                            // Language is replaced globally before the value goes in.
                            strhtml = strhtml.replace("Language", context.getString(R.string.languages));
                            // A closing separator of the stored languages is dropped, so "Hindi, English,"
                            // becomes "Hindi, English".
                            strhtml = strhtml.replace("your languages", st_language.replaceAll(",$", ""));
                        }
                    }

                    //HOBBIES: li tag
                    if (st_hobbies == null) {

                        // Hides the hobbies row; the sample text in the template is spelled "your
                        // hobies", and the pattern must match it exactly.
                        strhtml = strhtml.replace("<li><strong>Hobbies :</strong> your hobies</li>", "<!--<li><strong>Hobbies :</strong> your hobies</li>-->");
                    } else {
                        if (st_hobbies.equals("")) {
                            strhtml = strhtml.replace("<li><strong>Hobbies :</strong> your hobies</li>", "<!--<li><strong>Hobbies :</strong> your hobies</li>-->");
                        } else {
                            final String[] split = st_hobbies.split("\n");

                            strhtml = strhtml.replace("Hobbies", context.getString(R.string.personal_hobby_hint));
                            // Hobbies go in as stored, line breaks included; HTML collapses those
                            // breaks into spaces when rendered.
                            strhtml = strhtml.replace("your hobies", st_hobbies);
                        }
                    }
                }
            }

            //REFERENCE_HEAD: h2 tag
            if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {

                // The whole reference block is hidden when the name, email and detail fields of
                // both references are all null; the phone fields are not part of this check.
                strhtml = strhtml.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>-->");
            } else {

                // Also hidden when all six are empty strings; a mix of null and empty falls
                // through to the per-reference checks.
                if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                    strhtml = strhtml.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>-->");
                } else {

                    //REFERENCE_HEAD: h2 tag
                    strhtml = strhtml.replace("REFERENCE", context.getString(R.string.reference_header));

                    // The first reference's list is hidden when its name, email and detail are all
                    // null, or, in the branch below, all empty; a phone number alone does not keep
                    // the list.
                    if (ref_name == null && ref_email == null && ref_detail == null) {
                        strhtml = strhtml.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>-->");
                    } else {
                        if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {
                            strhtml = strhtml.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>-->");
                        } else {

                            if (ref_name == null) {

                                // Hides only the Name1 row; the other rows of the first reference
                                // are still decided one by one.
                                strhtml = strhtml.replace("<li><strong>Name1</strong> : %ref1name%</li>", "<!--<li><strong>Name1</strong> : %ref1name%</li>-->");
                            } else {
                                if (ref_name.equals("")) {

                                    strhtml = strhtml.replace("<li><strong>Name1</strong> : %ref1name%</li>", "<!--<li><strong>Name1</strong> : %ref1name%</li>-->");
                                } else {
                                    // The value fills the placeholder before the Name1 label is
                                    // localized. Name1 occurs only in the first reference, so the
                                    // second reference's Name2 label is unaffected.
                                    strhtml = strhtml.replace("%ref1name%", ref_name);
                                    strhtml = strhtml.replace("Name1", context.getString(R.string.reference_name_pdf));
                                }
                            }

                            //1st ref email
                            if (ref_email == null) {

                                strhtml = strhtml.replace("<li><strong>Email1</strong> : %ref1email%</li>", "<!--<li><strong>Email1</strong> : %ref1email%</li>-->");
                            } else {
                                if (ref_email.equals("")) {

                                    strhtml = strhtml.replace("<li><strong>Email1</strong> : %ref1email%</li>", "<!--<li><strong>Email1</strong> : %ref1email%</li>-->");
                                } else {
                                    // The first reference's email fills %ref1email% before Email1
                                    // is localized.
                                    strhtml = strhtml.replace("%ref1email%", ref_email);
                                    strhtml = strhtml.replace("Email1", context.getString(R.string.reference_email_pdf));
                                }
                            }

                            //1st ref phone
                            if (ref_phone == null) {

                                // The phone is checked on its own here even though it did not
                                // count toward showing or hiding the whole list above.
                                strhtml = strhtml.replace("<li><strong>Mobile1</strong> : %ref1phone%</li>", "<!--<li><strong>Mobile1</strong> : %ref1phone%</li>-->");
                            } else {
                                if (ref_phone.equals("")) {

                                    strhtml = strhtml.replace("<li><strong>Mobile1</strong> : %ref1phone%</li>", "<!--<li><strong>Mobile1</strong> : %ref1phone%</li>-->");
                                } else {
                                    strhtml = strhtml.replace("%ref1phone%", ref_phone);
                                    strhtml = strhtml.replace("Mobile1", context.getString(R.string.reference_phone_pdf));
                                }
                            }

                            //1st ref detail
                            if (ref_detail == null) {

                                strhtml = strhtml.replace("<li><strong>Detail1</strong> : %ref1detail%</li>", "<!--<li><strong>Detail1</strong> : %ref1detail%</li>-->");
                            } else {
                                if (ref_detail.equals("")) {

                                    strhtml = strhtml.replace("<li><strong>Detail1</strong> : %ref1detail%</li>", "<!--<li><strong>Detail1</strong> : %ref1detail%</li>-->");
                                } else {
                                    // The detail fills %ref1detail% before Detail1 is localized.
                                    strhtml = strhtml.replace("%ref1detail%", ref_detail);
                                    strhtml = strhtml.replace("Detail1", context.getString(R.string.reference_detail_pdf));
                                }
                            }
                        }
                    }

                    //2nd ref
                    if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                        // The second reference's list follows the same rule: hidden when its name,
                        // email and detail are all null or all empty.
                        strhtml = strhtml.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>-->");
                    } else {
                        if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                            strhtml = strhtml.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>-->");
                        } else {

                            //2nd ref name
                            if (ref_name2 == null) {

                                strhtml = strhtml.replace("<li><strong>Name2</strong> : %ref2name%</li>", "<!--<li><strong>Name2</strong> : %ref2name%</li>-->");
                            } else {
                                if (ref_name2.equals("")) {

                                    strhtml = strhtml.replace("<li><strong>Name2</strong> : %ref2name%</li>", "<!--<li><strong>Name2</strong> : %ref2name%</li>-->");
                                } else {
                                    // The value goes in before Name2 is localized, for the same
                                    // reason as the first reference.
                                    strhtml = strhtml.replace("%ref2name%", ref_name2);
                                    strhtml = strhtml.replace("Name2", context.getString(R.string.reference_name_pdf));
                                }
                            }

                            //2nd ref email
                            if (ref_email2 == null) {

                                strhtml = strhtml.replace("<li><strong>Email2</strong> : %ref2email%</li>", "<!--<li><strong>Email2</strong> : %ref2email%</li>-->");
                            } else {
                                if (ref_email2.equals("")) {

                                    strhtml = strhtml.replace("<li><strong>Email2</strong> : %ref2email%</li>", "<!--<li><strong>Email2</strong> : %ref2email%</li>-->");
                                } else {
                                    // The second reference's email fills %ref2email% before Email2
                                    // is localized.
                                    strhtml = strhtml.replace("%ref2email%", ref_email2);
                                    strhtml = strhtml.replace("Email2", context.getString(R.string.reference_email_pdf));
                                }
                            }

                            //2nd ref phone
                            if (ref_phone2 == null) {

                                // As with the first reference, the second phone is checked on its
                                // own and can be hidden while the rest of the list stays.
                                strhtml = strhtml.replace("<li><strong>Mobile2</strong> : %ref2phone%</li>", "<!--<li><strong>Mobile2</strong> : %ref2phone%</li>-->");
                            } else {
                                if (ref_phone2.equals("")) {

                                    strhtml = strhtml.replace("<li><strong>Mobile2</strong> : %ref2phone%</li>", "<!--<li><strong>Mobile2</strong> : %ref2phone%</li>-->");
                                } else {
                                    strhtml = strhtml.replace("%ref2phone%", ref_phone2);
                                    strhtml = strhtml.replace("Mobile2", context.getString(R.string.reference_phone_pdf));
                                }
                            }

                            //2nd ref detail
                            if (ref_detail2 == null) {

                                strhtml = strhtml.replace("<li><strong>Detail2</strong> : %ref2detail%</li>", "<!--<li><strong>Detail2</strong> : %ref2detail%</li>-->");
                            } else {
                                if (ref_detail2.equals("")) {

                                    strhtml = strhtml.replace("<li><strong>Detail2</strong> : %ref2detail%</li>", "<!--<li><strong>Detail2</strong> : %ref2detail%</li>-->");
                                } else {
                                    // The detail fills %ref2detail% before Detail2 is localized.
                                    strhtml = strhtml.replace("%ref2detail%", ref_detail2);
                                    strhtml = strhtml.replace("Detail2", context.getString(R.string.reference_detail_pdf));
                                }
                            }
                        }
                    }

                }
            }


            //SIGNATURE_PLACEHOLDER: img src as base64 data
            if (byteArraysign != null) {

                // Decodes the stored signature bytes into a Bitmap, which encodeTobase64
                // re-encodes as PNG whatever format the bytes were stored in.
                final Bitmap bmp = BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length);
                String image = ActorFormat5.encodeTobase64(bmp);
                // The result becomes an inline data URI used as the img src, so the page needs no
                // separate image file.
                image = "data:image/bmp;base64," + image;

                strhtml = strhtml.replace("{SIGNATURE_PLACEHOLDER}", image);
                // SIGNATURE is replaced after the placeholder because {SIGNATURE_PLACEHOLDER}
                // itself contains SIGNATURE; in the other order the placeholder would be altered
                // and the image would never be inserted.
                strhtml = strhtml.replace("SIGNATURE", context.getString(R.string.signature_tag));
            } else {

                // With no signature, the whole signature footer, label and empty image, is
                // commented out.
                strhtml = strhtml.replace("<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p></div>", "<!--<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p></div>-->");
            }

            //IMAGE_PLACEHOLDER: img src as base64 data
            if (byteArrayprofile != null) {

                // The profile picture goes through the same decode and PNG re-encode as the
                // signature.
                final Bitmap bmp1 = BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length);
                String imagebase = ActorFormat5.encodeTobase64(bmp1);
                imagebase = "data:image/bmp;base64," + imagebase;

                // Fills the profile img src; this section has no label to localize.
                strhtml = strhtml.replace("{IMAGE_PLACEHOLDER}", imagebase);
            } else {

                // With no profile picture, the image div is commented out.
                strhtml = strhtml.replace("<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>", "<!--<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>-->");
            }

            //DECLARATION:
            if (st_declaration == null) {
                // Hides the declaration heading and text together when the field is null.
                strhtml = strhtml.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            } else {
                if (st_declaration.equals("")) {
                    strhtml = strhtml.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
                } else {
                    // Replaces only the capitalized word Declaration. The placeholder sentence
                    // starts with lowercase declaration, so it is untouched here and replaced
                    // next.
                    strhtml = strhtml.replace("Declaration", context.getString(R.string.declaration_hint));
                    strhtml = strhtml.replace("declaration will be here.", st_declaration);
                }
            }

            // Returns the finished document, with every hidden section still present as HTML
            // comments.
            return strhtml;

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException from opening or reading an asset; callers get null
        // rather than partial HTML.
        return null;
    }

}
