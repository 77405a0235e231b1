/*
 * Builds one résumé as a single HTML string from stored user data. The work is done by the method
 * that takes a Context and an id. It first loads the inherited fields for that id, then reads the
 * resume3.html template and the resume3.css stylesheet from the app assets and inlines the
 * stylesheet. Next it goes through the page section by section: header, contact, career objective,
 * skills, date and place, physical statistics, education, work entries, theater, film,
 * achievements, personal details, references, signature, photo and declaration. Each part either
 * gets the user's values and translated headings, or its template block is wrapped in an HTML
 * comment so it does not render. The static helper turns stored image bytes into Base64 text for
 * inline data URIs. The result is the finished page, or null if reading an asset throws an
 * IOException.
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

public class ActorFormat9 extends UserData {
    /**
     * Compresses the bitmap as PNG into an in-memory stream and returns the bytes as Base64 text.
     * PNG is lossless, so the quality argument of 100 has no effect on the output. The image must
     * be non-null, because compress is called on it directly. Both the signature and profile-photo
     * branches call this with a bitmap decoded from stored bytes.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output, so the returned text spans several
        // lines for any image of real size.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    /**
     * Returns the finished page for the record with this id, or null when an IOException is
     * thrown. Each step reassigns html with the result of String.replace, which changes every
     * occurrence of the search text in the whole page, not only the first one. Only IOException is
     * caught here. Any other exception thrown while filling the page, such as from a null list or
     * a null status, goes to the caller.
     */
    public String actorFormat9(Context context, int id) {
        try {
            String html;
            // Runs before any field below is read, so every value on the page comes after this
            // call for the given id.
            getUserData(context, id);
            // The template is read into a buffer sized by available(), filled by one read call,
            // and decoded with the platform default charset.
            InputStream in = context.getAssets().open("resume3.html");
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            html = new String(buffer);
            // The stylesheet is read the same way and kept as raw text so it can be placed inside
            // a style element.
            InputStream inc = context.getAssets().open("resume3.css");
            int sizecss = inc.available();
            byte[] buffercss = new byte[sizecss];
            inc.read(buffercss);
            inc.close();
            // The link element is swapped for an inline style block, so the returned string
            // carries its own styles. The match is exact: if the link tag in resume3.html differs
            // by even one character, nothing is inlined and the link stays. This runs first, so
            // every later replace also scans the stylesheet text.
            html = html.replace("<link rel=\"stylesheet\" href=\"css/resume3.css\">", "<style>" + new String(buffercss) + "</style>");
            // A null or empty name hides the heading by turning it into an HTML comment. The null
            // check must come before the equals call, which would throw on null.
            if (st_full_name == null) {
                html = html.replace("<h1>Jordan Blake Ellison</h1>", "<!--<h1>John Anderson</h1>-->");
            } else if (st_full_name.equals("")) {
                html = html.replace("<h1>Jordan Blake Ellison</h1>", "<!--<h1>John Anderson</h1>-->");
            } else {
                // Logs the name at debug level under the tag "Tag" each time a name is present.
                Log.d("Tag", st_full_name);
                // Replaces the sample name wherever it appears in the page, not only inside the
                // heading, because the search text has no tags around it.
                html = html.replace("Jordan Blake Ellison", st_full_name);
            }

            // The subtitle is always set to the translated actor string, whatever the user entered
            // elsewhere.
            html = html.replace("<small>Actor | Director</small>", "<small>" + context.getString(R.string.actor) + "</small>");
            // The contact block is hidden as a whole only when all three fields are null, or, in
            // the next branch, when all three are empty. A mix, such as a null email with an empty
            // phone and an empty address, falls through to the per-field branch. That branch hides
            // each row but leaves the contact heading visible. The search text must match the
            // template's tabs and newlines exactly to find the block.
            if (st_email == null && st_contact_number == null && st_address == null) {
                html = html.replace("<div class=\"contact\">\n\t\t\t\t\t\t<h3>contact</h3>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 1234 5678 90</p>\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"email\">\n\t\t\t\t\t\t\t<h4>email</h4>\n\t\t\t\t\t\t\t<p>hello@company.example</p>\n\t\t\t\t\t\t</div>",
                        "<!--<div class=\"contact\">\n\t\t\t\t\t\t<h3>contact</h3>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 1234 5678 90</p>\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"email\">\n\t\t\t\t\t\t\t<h4>email</h4>\n\t\t\t\t\t\t\t<p>hello@company.example</p>\n\t\t\t\t\t\t</div>-->");
            } else if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {
                // Same block as above, written as joined lines. It applies when every field exists
                // but none holds text.
                html = html.replace("<div class=\"contact\">\n" +
                                "\t\t\t\t\t\t<h3>contact</h3>\n" +
                                "\t\t\t\t\t</div>\n" +
                                "\t\t\t\t\t<div class=\"address\">\n" +
                                "\n" +
                                "\t\t\t\t\t\t<h4>address</h4>\n" +
                                "\t\t\t\t\t\t<p>123 Street Name, Cityname,\n" +
                                "\t\t\t\t\t\t\t<br>State Name</p>\n" +
                                "\n" +
                                "\t\t\t\t\t\t</div>\n" +
                                "\t\t\t\t\t\t<div class=\"phone\">\n" +
                                "\t\t\t\t\t\t\t<h4>phone</h4>\n" +
                                "\t\t\t\t\t\t\t<p>+00 1234 5678 90</p>\n" +
                                "\t\t\t\t\t\t</div>\n" +
                                "\t\t\t\t\t\t<div class=\"email\">\n" +
                                "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                                "\t\t\t\t\t\t\t<p>hello@company.example</p>\n" +
                                "\t\t\t\t\t\t</div>",
                        "<!--<div class=\"contact\">\n" +
                                "\t\t\t\t\t\t<h3>contact</h3>\n" +
                                "\t\t\t\t\t</div>\n" +
                                "\t\t\t\t\t<div class=\"address\">\n" +
                                "\n" +
                                "\t\t\t\t\t\t<h4>address</h4>\n" +
                                "\t\t\t\t\t\t<p>123 Street Name, Cityname,\n" +
                                "\t\t\t\t\t\t\t<br>State Name</p>\n" +
                                "\n" +
                                "\t\t\t\t\t\t</div>\n" +
                                "\t\t\t\t\t\t<div class=\"phone\">\n" +
                                "\t\t\t\t\t\t\t<h4>phone</h4>\n" +
                                "\t\t\t\t\t\t\t<p>+00 1234 5678 90</p>\n" +
                                "\t\t\t\t\t\t</div>\n" +
                                "\t\t\t\t\t\t<div class=\"email\">\n" +
                                "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                                "\t\t\t\t\t\t\t<p>hello@company.example</p>\n" +
                                "\t\t\t\t\t\t</div>-->");
            } else {
                // Each contact row is handled on its own here. A null or empty value hides only
                // its row, and any text replaces the sample value inside the row.
                if (st_email == null) {
                    html = html.replace("<div class=\"email\">\n" +
                            "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                            "\t\t\t\t\t\t\t<p>hello@company.example</p>\n" +
                            "\t\t\t\t\t\t</div>", "<!--<div class=\"email\">\n" +
                            "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                            "\t\t\t\t\t\t\t<p>hello@company.example</p>\n" +
                            "\t\t\t\t\t\t</div>-->");
                } else if (st_email.equals("")) {
                    html = html.replace("<div class=\"email\">\n" +
                            "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                            "\t\t\t\t\t\t\t<p>hello@company.example</p>\n" +
                            "\t\t\t\t\t\t</div>", "<!--<div class=\"email\">\n" +
                            "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                            "\t\t\t\t\t\t\t<p>hello@company.example</p>\n" +
                            "\t\t\t\t\t\t</div>-->");

                } else {
                    // Every occurrence of the sample email address in the page is replaced,
                    // including any outside the contact block.
                    html = html.replace("hello@company.example", st_email);
                }

                if (st_contact_number == null) {

                    // Hides only the phone row. The pattern includes the row's own div, so the
                    // tags inside the comment stay balanced.
                    html = html.replace("<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 1234 5678 90</p>\n\t\t\t\t\t\t</div>",
                            "<!--<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 1234 5678 90</p>\n\t\t\t\t\t\t</div>-->");
                } else if (st_contact_number.equals("")) {
                    html = html.replace("<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 1234 5678 90</p>\n\t\t\t\t\t\t</div>",
                            "<!--<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 1234 5678 90</p>\n\t\t\t\t\t\t</div>-->");
                } else {
                    // The whole sample number is one placeholder, so the user's number replaces
                    // all of it.
                    html = html.replace("+00 1234 5678 90", st_contact_number);
                }
                if (st_address == null) {

                    // The address pattern has a blank line after the opening div and another
                    // before its closing tag, matching the template's layout exactly.
                    html = html.replace("<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>",
                            "<!--<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>-->");
                } else if (st_address.equals("")) {
                    html = html.replace("<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>",
                            "<!--<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>-->");
                } else {
                    // The match covers both lines of the sample address.
                    html = html.replace("123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name", st_address);
                }


            }
            // The hide patterns search for the untranslated heading, so a heading is translated
            // only in the branch that fills its section. Translating it first would stop the hide
            // pattern from matching and leave an empty section on the page. Every section below
            // keeps this same order.
            if (st_career_obj == null) {
                html = html.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>",
                        "<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>-->");
            } else if (st_career_obj.equals("")) {
                html = html.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>",
                        "<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>-->");
            } else {
                // Any other uppercase "CAREER OBJECTIVE" in the page is translated too, since
                // replace works on the whole string.
                html = html.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective));
                html = html.replace("%careerObj%", st_career_obj);
            }


            if (st_skill == null) {
                html = html.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>",
                        "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>-->");
            } else if (st_skill.equals("")) {
                html = html.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>",
                        "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>-->");
            } else {
                // Skills are split on commas and each part is trimmed into its own list item. For
                // example, "Acting, Dance ,Singing" becomes three items: Acting, Dance and
                // Singing. A doubled comma such as "a,,b" gives an empty item between the two.
                // Commas at the very end give none, because split drops trailing empty strings.
                String skillArr[] = st_skill.split(",");
                if (skillArr.length > 1) {
                    // data added in array
                } else {
                    skillArr = st_skill.split(",");
                }
                String skillList = "<ul class=\"skill-left\">";
                for (String skill : skillArr) {
                    skillList = skillList + "<li>" + skill.trim() + "</li>";
                }
                skillList = skillList + "</ul>";
                // The heading swap changes every uppercase SKILLS in the page and runs only after
                // the section is known to have content.
                html = html.replace("SKILLS", context.getString(R.string.skill_head));
                html = html.replace("%skillDetails%", skillList);
            }

            // Date and place each need a non-null, non-empty value. The null test comes first, so
            // equals is never called on null.
            if (st_date != null && (!st_date.equals(""))) {
                // Only the uppercase word DATE is swapped. The lowercase %date% placeholder is
                // untouched by this call and is filled by the next one.
                html = html.replace("DATE", context.getString(R.string.signature_date_hint));
                html = html.replace("%date%", st_date);
            } else {
                html = html.replace("<p><strong>DATE :</strong>%date%</p>", "<!--<p><strong>DATE :</strong>%date%</p>-->");
            }

            if (st_place != null && !st_place.equals("")) {
                // The translated label is given back its trailing " :" so the row keeps the
                // template's layout.
                html = html.replace("PLACE :", context.getString(R.string.signature_place_hint) + " :");
                html = html.replace("%place%", st_place);
            } else {
                html = html.replace("<p><strong>PLACE :</strong>%place%</p>", "<!--<p><strong>PLACE :</strong>%place%</p>-->");
            }


            // The statistics heading is always translated, even when every row under it ends up
            // hidden.
            html = html.replace("STATISTISC", context.getString(R.string.statistic));
            // Height needs both parts. With feet "5" and inches "7", the row reads 5"7, with a
            // double quote between the two numbers. If either part is null or empty, the whole row
            // is hidden.
            if (stHeightInch == null || stHeightFeet == null) {
                html = html.replace("<li><strong>Height </strong> %ht%</li>", "<!--<li><strong>Height :</strong> 5”5</li>-->");
            } else if (stHeightFeet.equals("") || stHeightInch.equals("")) {
                html = html.replace("<li><strong>Height </strong> %ht%</li>", "<!--<li><strong>Height :</strong> 5”5</li>-->");
            } else {
                html = html.replace("%ht%", stHeightFeet + "\"" + stHeightInch);
                // This runs after user text is already in the page, so the word Height is also
                // translated inside any earlier value that contains it with that exact case. The
                // same holds for each label swap that follows a fill below.
                html = html.replace("Height", context.getString(R.string.height_info));
            }
            // Weight, hair colour and eye colour each follow one rule. A null or empty value hides
            // the row. Otherwise the value fills the placeholder and the label is translated.
            if (stWeight == null) {
                html = html.replace("<li><strong>Weight </strong> %wt%</li>", "<!--<li><strong>Weight :</strong> 55</li>-->");
            } else if (stWeight.equals("")) {
                html = html.replace("<li><strong>Weight </strong> %wt%</li>", "<!--<li><strong>Weight :</strong> 55</li>-->");
            } else {
                html = html.replace("%wt%", stWeight);
                html = html.replace("Weight", context.getString(R.string.weight_info));
            }
            if (stHairColor == null) {
                html = html.replace("<li><strong>Hair Color </strong> %hc%</li>", "<!--<li><strong>Hair Color :</strong> Brown</li>-->");
            } else if (stHairColor.equals("")) {
                html = html.replace("<li><strong>Hair Color </strong> %hc%</li>", "<!--<li><strong>Hair Color :</strong> Brown</li>-->");
            } else {
                html = html.replace("%hc%", stHairColor);
                html = html.replace("Hair Color", context.getString(R.string.hair_color_info));
            }
            if (stEyeColor == null) {
                html = html.replace("<li><strong>Eye Colour </strong> %ec%</li>", "<!--<li><strong>Eye Colour :</strong> Black</li>-->");
            } else if (stEyeColor.equals("")) {
                html = html.replace("<li><strong>Eye Colour </strong> %ec%</li>", "<!--<li><strong>Eye Colour :</strong> Black</li>-->");
            } else {
                html = html.replace("%ec%", stEyeColor);
                html = html.replace("Eye Colour", context.getString(R.string.eye_color_info));
            }

            // Playing age needs both bounds. With 20 and 25 it reads "20 to 25", and the joining
            // word here is fixed in English.
            if (stAgeStartYr == null || stAgeEndYr == null) {
                html = html.replace("<li><strong>Playing Age </strong> %age%</li>", "<!--<li><strong>Playing Age :</strong> 22</li>-->");
            } else if (stAgeStartYr.equals("") || stAgeEndYr.equals("")) {
                html = html.replace("<li><strong>Playing Age </strong> %age%</li>", "<!--<li><strong>Playing Age :</strong> 22</li>-->");
            } else {
                html = html.replace("%age%", stAgeStartYr + " to " + stAgeEndYr);
                html = html.replace("Playing Age", context.getString(R.string.playing_age_info));
            }

            // Education rows come from the inherited list, which must be non-null because size is
            // called on it. An empty list hides the section.
            if (educationModellist.size() != 0) {
                html = html.replace("EDUCATION", context.getString(R.string.edu_tag));
                String EduDetails = "";
                for (int i = 0; i < educationModellist.size(); i++) {
                    // Each entry becomes one row, with the passing year in the left column and the
                    // degree, school and university in the right column. The paragraph is left
                    // open so that a score can be added before it is closed below.
                    EduDetails = EduDetails + "<div class=\"common\">" +
                            "<div class=\"left01\">" +
                            "<p>" + educationModellist.get(i).getPassingYear() + "</p>" +
                            "</div>" +
                            "<div class=\"right01\">" +
                            "<h4>" + educationModellist.get(i).getDegree() + "</h4>" +
                            "<p> In" + educationModellist.get(i).getSchool() + " under " + educationModellist.get(i).getUniversity();
                    // Only the exact, case-sensitive status "Completed" with a score type adds a
                    // score. Any other row closes without one.
                    if (!educationModellist.get(i).getPursue_status().equals("Completed")) {
                        // Each status must be non-null, because equals is called on it directly.
                        EduDetails = EduDetails + "</p></div></div>";
                    } else {
                        // A completed entry with no score type closes the paragraph without a
                        // score.
                        if (educationModellist.get(i).getPer_type() != null) {
                            // The type "Percentage" adds a percent sign, so 85 reads "with 85%.".
                            // Any other non-null type, such as "CGPA" with 8.5, reads "with
                            // 8.5CGP.".
                            if (educationModellist.get(i).getPer_type().equals("Percentage")) {
                                EduDetails = EduDetails + " with " + educationModellist.get(i).getPercentage() + "%.</p></div></div>";
                            } else {
                                EduDetails = EduDetails + " with " + educationModellist.get(i).getPercentage() + "CGP.</p></div></div>";
                            }
                        } else {
                            EduDetails = EduDetails + "</p></div></div>";
                        }
                    }

                }
                // The joined rows replace the single placeholder inside the education section.
                html = html.replace("%eduDetails%", EduDetails);
            } else {
                html = html.replace("<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>",
                        "<!--<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>-->");
            }

            // Work entries fill the training section. Its heading is translated only when at least
            // one entry exists.
            if (workexperienceModellist.size() != 0) {
                String WorkDetails = "";
                for (int i = 0; i < workexperienceModellist.size(); i++) {
                    // Holds the formatted start date. It is reset for each entry, so nothing
                    // carries over from the row before.
                    String month = "";
                    WorkDetails = WorkDetails + "<div class=\"common\">" +
                            "<div class=\"left01\">" +
                            "<p>";
                    String date = workexperienceModellist.get(i).getFromDate();
                    // Dates are stored as day-month-year with dashes. SimpleDateFormat is lenient
                    // by default, so an out-of-range value such as 32-01-2019 rolls over to
                    // 01-02-2019 instead of failing.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    Date convertedDate = null;
                    try {
                        // A null or unparseable start date throws here and goes straight to the
                        // catch below.
                        convertedDate = formatter.parse(date);
                        Calendar mCal = Calendar.getInstance(TimeZone.getDefault());
                        mCal.setTime(convertedDate);
                        SimpleDateFormat monthDate = new SimpleDateFormat("MMM");
                        // Gives a short month name in the default locale, then a spaced comma,
                        // then the year. For example, 15-03-2019 becomes "Mar , 2019".
                        month = monthDate.format(mCal.getTime()) + " , " + mCal.get(Calendar.YEAR);

                        /* end date */
                        String DefaultTodate = workexperienceModellist.get(i).getToDate();
                        String defToDate = "";
                        // The literal "Till Date" is never parsed. It marks an ongoing entry and
                        // is later shown as "Present", as is an empty or missing end date.
                        if (DefaultTodate != null && !DefaultTodate.equals("") && !DefaultTodate.equals("Till Date")) {
                            // An end date that is set and is not "Till Date" is parsed with the
                            // same pattern. A failure here also goes to the catch, after the start
                            // text was computed but before any of it was added.
                            Date enddate = formatter.parse(DefaultTodate);
                            Calendar mtoCal = Calendar.getInstance(TimeZone.getDefault());
                            mtoCal.setTime(enddate);
                            SimpleDateFormat monthToDate = new SimpleDateFormat("MMM");
                            defToDate = monthToDate.format(mtoCal.getTime()) + " , " + mtoCal.get(Calendar.YEAR);

                        } else {
                            // Here the raw value is null, empty or "Till Date", and it is carried
                            // over unchanged for the check below.
                            defToDate = workexperienceModellist.get(i).getToDate();
                        }

                        // The translated joining word sits between the two dates. If that string
                        // reads "to", an ongoing entry gives "Mar , 2019 to Present".
                        if (defToDate == null || defToDate.equals("") || (defToDate.equals("Till Date"))) {
                            WorkDetails = WorkDetails + month + " " + context.getString(R.string.actor_play_age_to) + " Present</p>";
                        } else {
                            // A parsed end date uses the same format, giving for example "Mar ,
                            // 2019 to Jun , 2021" when the joining string reads "to".
                            WorkDetails = WorkDetails + month + " " + context.getString(R.string.actor_play_age_to) + " " + defToDate + "</p>";
                        }


                        // The right column takes the company name as its heading and the role
                        // below it, then closes both columns and the row.
                        WorkDetails = WorkDetails + "</div>" +
                                "<div class=\"right01\">" +
                                "<h4>" + workexperienceModellist.get(i).getCompanyName() + "</h4>" +
                                "<p>" + workexperienceModellist.get(i).getRole() + "</p></div></div>";
                    } catch (Exception e) {
                        // A parse failure in either date ends this entry early. The opening row
                        // markup has already been appended, but the date text, institute and
                        // role are not, so the opened tags are closed here. The loop then
                        // continues with the next entry.
                        e.printStackTrace();
                        WorkDetails = WorkDetails + "</p></div></div>";
                    }
                }
                // Both replacements run after the loop, so the section receives all entries at
                // once, in list order.
                html = html.replace("TRAINING", context.getString(R.string.training_label));
                html = html.replace("%training%", WorkDetails);
            } else {
                html = html.replace("<div class=\"common\"><h2>TRAINING  </h2> <span></span>%training%</div>",
                        "<!--<div class=\"common\"><h2>TRAINING  </h2> <span></span>%training%</div>-->");
            }
            // Projects fill the theater section, each as its own list of four labelled rows: role,
            // title, the expertise field under the director label, and duration under the year
            // label.
            if (projectModelRealmList.size() != 0) {
                String theaterdetail = "";
                for (int i = 0; i < projectModelRealmList.size(); i++) {
                    theaterdetail = theaterdetail + "<ul style=\"margin-left:-10px;\" class=\"li-fidex\">" +
                            "<li><strong>" +
                            context.getString(R.string.film_role_info) +
                            " : </strong>" +
                            "" + projectModelRealmList.get(i).getRole() +
                            "</li><li><strong>" +
                            context.getString(R.string.theater_info) +
                            " : </strong>" +
                            projectModelRealmList.get(i).getTitle() +
                            "</li><li><strong>" +
                            context.getString(R.string.director_info) +
                            " : </strong>" +
                            projectModelRealmList.get(i).getExpertize() +
                            "</li><li><strong>" +
                            context.getString(R.string.year_info) +
                            " : </strong>" +
                            projectModelRealmList.get(i).getDuration() +
                            "</li>" +
                            "</ul>";
                }
                // The heading is translated only when there is at least one project, so the hide
                // pattern below can still find the untranslated text.
                html = html.replace("THEATER", context.getString(R.string.theater_info_label));
                html = html.replace("%theater%", theaterdetail);
            } else {
                html = html.replace("<div class=\"common\"><h2>THEATER  </h2> <span></span>%theater%</div>",
                        "<!--<div class=\"common\"><h2>THEATER  </h2> <span></span>%theater%</div>-->");
            }
            // Films use the same four-row layout as projects, but with the film-name label and the
            // entry's own director field.
            if (filmsModelRealmList.size() != 0) {
                String FilmDetails = "";
                for (int i = 0; i < filmsModelRealmList.size(); i++) {
                    FilmDetails = FilmDetails + "<ul style=\"margin-left:-10px;\" class=\"li-fidex\">" +
                            "<li><strong>" +
                            context.getString(R.string.film_role_info) +
                            " : </strong>" +
                            "" + filmsModelRealmList.get(i).getRole() +
                            "</li><li><strong>" +
                            context.getString(R.string.film_name_info) +
                            " : </strong>" +
                            filmsModelRealmList.get(i).getTitle() +
                            "</li><li><strong>" +
                            context.getString(R.string.director_info) +
                            " : </strong>" +
                            filmsModelRealmList.get(i).getDirector() +
                            "</li><li><strong>" +
                            context.getString(R.string.year_info) +
                            " : </strong>" +
                            filmsModelRealmList.get(i).getDuration() +
                            "</li>" +
                            "</ul>";
                }
                // Replaces every uppercase FILM in the page, so any other text holding that exact
                // word, including values inserted earlier, changes as well.
                html = html.replace("FILM", context.getString(R.string.film_info_label));
                html = html.replace("%filmdetails%", FilmDetails);
            } else {
                html = html.replace("<div class=\"common\"><h2>FILM </h2> <span></span>%filmdetails%</div>",
                        "<!--<div class=\"common\"><h2>FILM </h2> <span></span>%filmdetails%</div>-->");
            }
            // Each achievement becomes a bold "name | year" line, followed by a fixed English
            // sentence opening and the detail text.
            if (achivementModelRealmList.size() != 0) {
                String achDetails = "";
                for (int i = 0; i < achivementModelRealmList.size(); i++) {
                    achDetails = achDetails + "<div><p><strong>" + achivementModelRealmList.get(i).getAchivement_name() + " | " +
                            achivementModelRealmList.get(i).getAchivement_year() + "</strong></p>" +
                            "<p>I Have Achieved " + achivementModelRealmList.get(i).getAchivement_detail() + "</p></div>";
                }
                html = html.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag));
                html = html.replace("%achDetails%", achDetails);
            } else {
                html = html.replace("<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>",
                        "<!--<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>-->");
            }
            // The whole-section match only succeeds while every row inside it is still in its
            // template form, so the Language and Hobies rows are handled in the last branch.
            if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {
                // When all five core fields are null, the whole section is hidden, including the
                // language and hobbies rows even if those hold text. The next branch does the same
                // when all five are empty strings.
                html = html.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>",
                        "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>-->");
            } else if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {

                html = html.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>",
                        "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>-->");
            } else {
                // The heading is translated only here, after both whole-section patterns have had
                // their chance to match.
                html = html.replace("PERSONAL INFORMATION", context.getString(R.string.personal_detail));
                // The name row, like each row below, is hidden by its own pattern when its value
                // is null or empty. The rows around it are unaffected.
                if (st_full_name == null) {
                    html = html.replace("<li><strong>Name :</strong> %pname%</li>", "<!--<li><strong>Name :</strong> %pname%</li>-->");
                } else if (st_full_name.equals("")) {
                    html = html.replace("<li><strong>Name :</strong> %pname%</li>", "<!--<li><strong>Name :</strong> %pname%</li>-->");
                } else {
                    // Only the "Name :" label is swapped, so the reference labels "Name1" and
                    // "Name2" keep the text their patterns below look for.
                    html = html.replace("Name :", context.getString(R.string.Name) + " :");
                    html = html.replace("%pname%", st_full_name);
                }
                if (st_gender == null) {
                    html = html.replace("<li><strong>Gender :</strong> %gender%</li>", "<!--<li><strong>Gender :</strong> %gender%</li>-->");
                } else if (st_gender.equals("")) {
                    html = html.replace("<li><strong>Gender :</strong> %gender%</li>", "<!--<li><strong>Gender :</strong> %gender%</li>-->");
                } else {
                    // Gender, birth date, nationality and marital status follow the same order:
                    // the label is translated first, then the placeholder is filled. Each label
                    // swap changes every occurrence of that word, with that exact case, in the
                    // page.
                    html = html.replace("Gender", context.getString(R.string.gender));
                    html = html.replace("%gender%", st_gender);
                }
                if (st_birthdate == null) {
                    html = html.replace("<li><strong>Birth Date :</strong> %dob%</li>",
                            "<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                } else if (st_birthdate.equals("")) {
                    html = html.replace("<li><strong>Birth Date :</strong> %dob%</li>",
                            "<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                } else {
                    html = html.replace("Birth Date", context.getString(R.string.bod));
                    html = html.replace("%dob%", st_birthdate);
                }
                if (st_nationality == null) {
                    html = html.replace("<li><strong>Nationality :</strong> %nationality%</li>",
                            "<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                } else if (st_nationality.equals("")) {
                    html = html.replace("<li><strong>Nationality :</strong> %nationality%</li>",
                            "<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                } else {
                    html = html.replace("Nationality", context.getString(R.string.nationality));
                    html = html.replace("%nationality%", st_nationality);
                }
                if (st_status == null) {
                    html = html.replace("<li><strong>Marital Status :</strong> %maritalstatus%</li>",
                            "<!--<li><strong>Marital Status :</strong> %maritalstatus%</li>-->");
                } else if (st_status.equals("")) {
                    html = html.replace("<li><strong>Marital Status :</strong> %maritalstatus%</li>",
                            "<!--<li><strong>Marital Status :</strong> %maritalstatus%</li>-->");
                } else {
                    html = html.replace("Marital Status", context.getString(R.string.marital_status));
                    html = html.replace("%maritalstatus%", st_status);
                }
                if (st_language == null) {
                    html = html.replace("<li><strong>Language :</strong>%language%</li>",
                            "<!--<li><strong>Language :</strong>%language%</li>-->");
                } else if (st_language.equals("")) {
                    html = html.replace("<li><strong>Language :</strong>%language%</li>",
                            "<!--<li><strong>Language :</strong>%language%</li>-->");
                } else {
                    // The label is translated before the value goes in, so the inserted language
                    // text is not touched by this replace.
                    html = html.replace("Language", context.getString(R.string.languages));
                    // A closing separator of the stored language text is dropped.
                    // "English,Hindi," becomes "English,Hindi".
                    html = html.replace("%language%", st_language.replaceAll(",$", ""));
                }
                // A null or empty hobbies value hides only its own row, because the section itself
                // was kept by the fields tested above.
                if (st_hobbies == null) {
                    html = html.replace("<li><strong>Hobies :</strong>%hobbies%</li>", "<!--<li><strong>Hobies :</strong>%hobbies%</li>-->");
                } else if (st_hobbies.equals("")) {
                    html = html.replace("<li><strong>Hobies :</strong>%hobbies%</li>", "<!--<li><strong>Hobies :</strong>%hobbies%</li>-->");
                } else {
                    st_hobbies.split("\n");
                    html = html.replace("Hobies", context.getString(R.string.personal_hobby_hint));
                    // Hobbies are inserted exactly as stored, without being split into list items.
                    html = html.replace("%hobbies%", st_hobbies);
                }
            }
            // The whole reference section is hidden only when all six name, email and detail
            // fields are null, or, in the next branch, when all six are empty. The two phone
            // fields are not part of this test, so a phone number alone does not keep the section.
            if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                html = html.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>",
                        "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>-->");

            } else if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                html = html.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>",
                        "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>-->");
            } else {
                // The heading is translated once for both reference lists, after the whole-section
                // patterns above have been tried.
                html = html.replace("REFERENCE", context.getString(R.string.reference_header));
                // The first list is hidden when its name, email and detail are all null or all
                // empty. Otherwise each of its four rows is handled on its own.
                if (ref_name == null && ref_email == null && ref_detail == null) {
                    html = html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>",
                            "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>-->");
                } else if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {
                    html = html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>",
                            "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>-->");
                } else {
                    if (ref_name == null) {
                        html = html.replace("<li><strong>Name1 :</strong> %ref_name%</li>", "<!--<li><strong>Name1 :</strong> %ref_name%</li>-->");
                    } else if (ref_name.equals("")) {
                        html = html.replace("<li><strong>Name1 :</strong> %ref_name%</li>", "<!--<li><strong>Name1 :</strong> %ref_name%</li>-->");
                    } else {
                        html = html.replace("%ref_name%", ref_name);
                        // The label swap comes after the placeholder is filled. The row's hide
                        // pattern is no longer needed once the value is present.
                        html = html.replace("Name1", context.getString(R.string.reference_name_pdf));
                    }
                    if (ref_email == null) {
                        html = html.replace("<li><strong>Email1 :</strong> %ref_email%</li>",
                                "<!--<li><strong>Email1 :</strong> %ref_email%</li>-->");
                    } else if (ref_email.equals("")) {
                        html = html.replace("<li><strong>Email1 :</strong> %ref_email%</li>",
                                "<!--<li><strong>Email1 :</strong> %ref_email%</li>-->");
                    } else {
                        html = html.replace("%ref_email%", ref_email);
                        html = html.replace("Email1", context.getString(R.string.reference_email_pdf));
                    }
                    // The phone row follows the per-row rule even though the phone took no part in
                    // the list-level test above.
                    if (ref_phone == null) {
                        html = html.replace("<li><strong>Mobile1 :</strong> %ref_mobile%</li>",
                                "<!--<li><strong>Mobile1 :</strong> %ref_mobile%</li>-->");
                    } else if (ref_phone.equals("")) {
                        html = html.replace("<li><strong>Mobile1 :</strong> %ref_mobile%</li>",
                                "<!--<li><strong>Mobile1 :</strong> %ref_mobile%</li>-->");
                    } else {
                        html = html.replace("%ref_mobile%", ref_phone);
                        html = html.replace("Mobile1", context.getString(R.string.reference_phone_pdf));
                    }
                    if (ref_detail == null) {
                        html = html.replace("<li><strong>Detail1 :</strong> %ref_details%</li>",
                                "<!--<li><strong>Detail1 :</strong> %ref_details%</li>-->");
                    } else if (ref_detail.equals("")) {
                        html = html.replace("<li><strong>Detail1 :</strong> %ref_details%</li>",
                                "<!--<li><strong>Detail1 :</strong> %ref_details%</li>-->");
                    } else {
                        html = html.replace("%ref_details%", ref_detail);
                        html = html.replace("Detail1", context.getString(R.string.reference_detail_pdf));
                    }
                }
                // The second reference uses the same rules as the first, with its own fields and
                // the labels ending in 2.
                if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                    html = html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>",
                            "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>-->");
                } else if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                    html = html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>",
                            "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>-->");
                } else {
                    if (ref_name2 == null) {
                        html = html.replace("<li><strong>Name2 :</strong> %ref2name%</li>", "<!--<li><strong>Name2 :</strong> %ref2name%</li>-->");
                    } else if (ref_name2.equals("")) {
                        html = html.replace("<li><strong>Name2 :</strong> %ref2name%</li>", "<!--<li><strong>Name2 :</strong> %ref2name%</li>-->");
                    } else {
                        html = html.replace("%ref2name%", ref_name2);
                        html = html.replace("Name2", context.getString(R.string.reference_name_pdf));
                    }
                    if (ref_email2 == null) {
                        html = html.replace("<li><strong>Email2 :</strong> %ref2email%</li>",
                                "<!--<li><strong>Email2 :</strong> %ref2email%</li>-->");
                    } else if (ref_email2.equals("")) {
                        html = html.replace("<li><strong>Email2 :</strong> %ref2email%</li>",
                                "<!--<li><strong>Email2 :</strong> %ref2email%</li>-->");
                    } else {
                        html = html.replace("%ref2email%", ref_email2);
                        html = html.replace("Email2", context.getString(R.string.reference_email_pdf));
                    }
                    if (ref_phone2 == null) {
                        html = html.replace("<li><strong>Mobile2 :</strong> %ref2phone%</li>",
                                "<!--<li><strong>Mobile2 :</strong> %ref2phone%</li>-->");
                    } else if (ref_phone2.equals("")) {
                        html = html.replace("<li><strong>Mobile2 :</strong> %ref2phone%</li>",
                                "<!--<li><strong>Mobile2 :</strong> %ref2phone%</li>-->");
                    } else {
                        html = html.replace("%ref2phone%", ref_phone2);
                        html = html.replace("Mobile2", context.getString(R.string.reference_phone_pdf));
                    }
                    if (ref_detail2 == null) {
                        html = html.replace("<li><strong>Detail2 :</strong> %ref2detail%</li>",
                                "<!--<li><strong>Detail2 :</strong> %ref2detail%</li>-->");
                    } else if (ref_detail2.equals("")) {
                        html = html.replace("<li><strong>Detail2 :</strong> %ref2detail%</li>",
                                "<!--<li><strong>Detail2 :</strong> %ref2detail%</li>-->");
                    } else {
                        html = html.replace("%ref2detail%", ref_detail2);
                        html = html.replace("Detail2", context.getString(R.string.reference_detail_pdf));
                    }
                }
            }
            // A stored signature is decoded to a bitmap, re-encoded as PNG Base64 text, and put in
            // place of the image path as a data URI. The bytes must form an image that
            // decodeByteArray can read, because its result goes straight to compress.
            if (byteArraysign != null) {
                // The SIGNATURE heading is translated only when an image exists, so the hide
                // pattern in the other branch can still find the untranslated text.
                html = html.replace("SIGNATURE", context.getString(R.string.signature_tag));
                html = html.replace("images/sign.png", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(
                                byteArraysign,
                                0,
                                byteArraysign.length)
                        )
                );
            } else {
                html = html.replace("<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"images/sign.png\" alt=\"\"/></p></div>",
                        "<!--<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"images/sign.png\" alt=\"\"/></p></div>-->");
            }

            // The profile photo follows the signature path: the bytes are decoded, re-encoded as
            // Base64, and the result replaces the placeholder in the img source. With no bytes,
            // the photo div is hidden.
            if (byteArrayprofile != null) {
                html = html.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(
                                byteArrayprofile,
                                0,
                                byteArrayprofile.length)
                        )
                );
            } else {
                html = html.replace("<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>",
                        "<!--<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>-->");
            }
            // Replacing "Declaration" also changes any other occurrence of that word with exactly
            // that capitalisation, including inside values inserted earlier.
            if (st_declaration == null) {
                html = html.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>",
                        "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            } else if (st_declaration.equals("")) {
                html = html.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>",
                        "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            } else {
                html = html.replace("Declaration", context.getString(R.string.declaration_hint));
                html = html.replace("declaration will be here.", st_declaration);
            }

            // At this point every section has been filled or hidden, and the page carries its
            // stylesheet and any images inline.
            return html;
        } catch (IOException ex) {
            // An IOException, such as a missing template asset, prints the stack trace, logs the
            // message and returns null, so callers must handle a null page.
            ex.printStackTrace();
            Log.e("EXCEPTION", "===" + ex.getMessage());
            return null;
        }

    }


}
