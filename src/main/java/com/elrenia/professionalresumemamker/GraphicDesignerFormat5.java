/*
 * Builds one résumé page as a single HTML string by loading an HTML template and its stylesheet
 * from the app assets and filling them with the user's data. That data sits in fields and lists
 * inherited from UserData, and getUserData is called with the given context and key before any of
 * them is read. Each page section is then either filled or hidden. A filled section has its sample
 * text or %name% placeholders replaced with values and localized labels. A hidden section has its
 * exact template markup wrapped in HTML comment markers. The stylesheet is inlined, and the
 * profile photo and signature become base64 data URIs made by encodeTobase64, so those parts need
 * no separate files.
 */
package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.content.res.AssetManager;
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
 * Gets the st_, ref_ and byteArray fields and the model lists from UserData. The class itself adds
 * just two methods: the page builder and the static image encoder.
 */
public class GraphicDesignerFormat5 extends UserData {


    /**
     * Returns the finished HTML, or null when either asset cannot be opened or read. The key is
     * used only to call getUserData. Only IOException is caught. Anything else raised while
     * filling the page reaches the caller, such as a NumberFormatException from a skill rating.
     */
    public String graphicDesignerFormat5(Context context,int key) {

        try {
           // Runs before any inherited field is read. Every decision below depends on the field
           // values present once this call returns.
           getUserData(context,key);
            // Both assets are looked up by file name in the assets folder. The stylesheet name
            // also appears in the link tag matched below, so renaming the file means changing both
            // places.
            AssetManager assetManager = context.getAssets();

            //index
            InputStream indexStream = assetManager.open("gd_resume_index5.html");
            // The buffer is sized from available() and filled by a single read call, so the
            // template text is whatever that one read returns.
            int indexSize = indexStream.available();
            byte[] indexBuffer = new byte[indexSize];
            indexStream.read(indexBuffer);
            indexStream.close();

            // Decodes the bytes with the platform default charset, and the stylesheet below is
            // decoded the same way.
            String indexString = new String(indexBuffer);


            //css
            InputStream cssStream = assetManager.open("gd_resume_style5.css");
            int cssSize = cssStream.available();
            byte[] cssBuffer = new byte[cssSize];
            cssStream.read(cssBuffer);
            cssStream.close();

            String cssString = new String(cssBuffer);
            // Wrapping the CSS in a style element lets it stand in for the link tag, so the page
            // carries its own styles.
            cssString = "<style>" + cssString + "</style>";

            // Matches only this exact link tag. If the template's tag differs by even one
            // character, String.replace finds nothing and the page keeps the external link.
            indexString = indexString.replace("<link href=\"gd_resume_style5.css\" rel=\"stylesheet\">", cssString);

            // The photo bytes are decoded to a Bitmap and re-encoded as base64 PNG text. Every
            // {IMAGE_PLACEHOLDER} in the page receives the same data URI.
            if (byteArrayprofile != null) {
                indexString = indexString.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length)));

            } else {
                // With no photo bytes, the whole left image block becomes an HTML comment instead
                // of being deleted. Every hide in this method works this way, except the reference
                // lines further down, so the quoted markup must match the template character for
                // character.
                indexString = indexString.replace("<div class=\"left\"><div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div></div>","<!--<div class=\"left\"><div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div></div>-->");

            }


            // A null name and an empty name both hide the heading. Most sections below treat null
            // and empty the same way, using a nested null check and then an equals check.
            if (st_full_name == null) {
                indexString = indexString.replace("<h1>Alex Sample</h1>", "<!--<h1>Alex Sample</h1>-->");
            } else {
                if (st_full_name.equals("")) {
                    indexString = indexString.replace("<h1>Alex Sample</h1>", "<!--<h1>Alex Sample</h1>-->");
                } else {
                    Log.d("Tag", st_full_name);
                    String[] nameSplit = st_full_name.split(" ");
                    // Replaces every occurrence of the sample name anywhere in the page, not only
                    // the one inside the heading.
                    indexString = indexString.replace("Alex Sample", st_full_name);

                }
            }

            // The title under the name comes from the last entry of the work list, so the order of
            // that list decides which designation is shown. Every occurrence of the sample title
            // text in the page is replaced.
            if (workexperienceModellist.size() != 0) {
                indexString = indexString.replace("Graphic Designer", workexperienceModellist.get(workexperienceModellist.size() - 1).getDesignation());
            } else {
                indexString = indexString.replace("<h2>Graphic Designer</h2>", "<!--<h2>Graphic Designer</h2>-->");


            }


                // The contact block is hidden when all three fields are null, or, by the inner
                // check, when all three are empty. A mix such as an empty email with a null phone
                // and address passes both checks and reaches the per-line handling, where each of
                // those three lines is then hidden separately.
                if (st_email == null && st_contact_number == null && st_address == null) {
                    indexString = indexString.replace("<div class=\"common\"><h2>contact</h2><ul><li style=\"background:url(images/call_gd_5.png) no-repeat left; padding-left:50px;\">+ 5550100199</li><li style=\"background:url(images/mail_gd_5.png) no-repeat left; padding-left:50px;\">alex@mail.example</li><li style=\"background:url(images/location_gd_5.png) no-repeat left; padding-left:50px;\">1, Sample Street, Example City.</li></ul></div>", "<!--<div class=\"common\"><h2>contact</h2><ul><li style=\"background:url(images/call_gd_5.png) no-repeat left; padding-left:50px;\">+ 5550100199</li><li style=\"background:url(images/mail_gd_5.png) no-repeat left; padding-left:50px;\">alex@mail.example</li><li style=\"background:url(images/location_gd_5.png) no-repeat left; padding-left:50px;\">1, Sample Street, Example City.</li></ul></div>-->");


                } else {

                    indexString = indexString.replace("Contact", context.getString(R.string.contact));
                    if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {

                        indexString = indexString.replace("<div class=\"common\"><h2>contact</h2><ul><li style=\"background:url(images/call_gd_5.png) no-repeat left; padding-left:50px;\">+ 5550100199</li><li style=\"background:url(images/mail_gd_5.png) no-repeat left; padding-left:50px;\">alex@mail.example</li><li style=\"background:url(images/location_gd_5.png) no-repeat left; padding-left:50px;\">1, Sample Street, Example City.</li></ul></div>", "<!--<div class=\"common\"><h2>contact</h2><ul><li style=\"background:url(images/call_gd_5.png) no-repeat left; padding-left:50px;\">+ 5550100199</li><li style=\"background:url(images/mail_gd_5.png) no-repeat left; padding-left:50px;\">alex@mail.example</li><li style=\"background:url(images/location_gd_5.png) no-repeat left; padding-left:50px;\">1, Sample Street, Example City.</li></ul></div>-->");

                    } else {
                        // Each contact line is decided on its own. A null or empty value comments
                        // out only that list item. Otherwise the sample text is swapped for the
                        // value wherever it appears in the page.
                        if (st_email == null) {
                            indexString = indexString.replace("<li style=\"background:url(images/mail_gd_5.png) no-repeat left; padding-left:50px;\">alex@mail.example</li>", "<!--<li style=\"background:url(images/mail_gd_5.png) no-repeat left; padding-left:50px;\">alex@mail.example</li>-->");
                        } else {
                            if (st_email.equals("")) {
                                indexString = indexString.replace("<li style=\"background:url(images/mail_gd_5.png) no-repeat left; padding-left:50px;\">alex@mail.example</li>", "<!--<li style=\"background:url(images/mail_gd_5.png) no-repeat left; padding-left:50px;\">alex@mail.example</li>-->");
                            } else {
                                indexString = indexString.replace("alex@mail.example", st_email);

                            }
                        }

                        if (st_contact_number == null) {
                            indexString = indexString.replace("<li style=\"background:url(images/call_gd_5.png) no-repeat left; padding-left:50px;\">+ 5550100199</li>", "<!--<li style=\"background:url(images/call_gd_5.png) no-repeat left; padding-left:50px;\">+ 5550100199</li>-->");
                        } else {
                            if (st_contact_number.equals("")) {
                                indexString = indexString.replace("<li style=\"background:url(images/call_gd_5.png) no-repeat left; padding-left:50px;\">+ 5550100199</li>", "<!--<li style=\"background:url(images/call_gd_5.png) no-repeat left; padding-left:50px;\">+ 5550100199</li>-->");
                            } else {
                                indexString = indexString.replace("+ 5550100199", st_contact_number);
                            }
                        }

                        if (st_address == null) {
                            indexString = indexString.replace("<li style=\"background:url(images/location_gd_5.png) no-repeat left; padding-left:50px;\">1, Sample Street, Example City.</li>", "<!--<li style=\"background:url(images/location_gd_5.png) no-repeat left; padding-left:50px;\">1, Sample Street, Example City.</li>-->");
                        } else {
                            if (st_address.equals("")) {
                                indexString = indexString.replace("<li style=\"background:url(images/location_gd_5.png) no-repeat left; padding-left:50px;\">1, Sample Street, Example City.</li>", "<!--<li style=\"background:url(images/location_gd_5.png) no-repeat left; padding-left:50px;\">1, Sample Street, Example City.</li>-->");
                            } else {
                                indexString = indexString.replace("1, Sample Street, Example City.", st_address);
                            }
                        }
                    }
                }

                // The objective block is hidden for null or empty text. Otherwise the heading
                // label is localized first and the user's text is inserted afterwards, so the
                // label replace never touches the objective itself.
                if (st_career_obj == null) {
                    indexString = indexString.replace("<div class=\"left\"><div class=\"common\"><h2>CAREER OBJECTIVE </h2><p>career objective will here</p></div>", "<!--<div class=\"left\"><div class=\"common\"><h2>CAREER OBJECTIVE </h2><p> </p></div>-->");
                } else {
                    if (st_career_obj.equals("")) {
                        indexString = indexString.replace("<div class=\"left\"><div class=\"common\"><h2>CAREER OBJECTIVE </h2><p>career objective will here</p></div>", "<!--<div class=\"left\"><div class=\"common\"><h2>CAREER OBJECTIVE </h2><p> </p></div>-->");
                    } else {
                        indexString = indexString.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective)).replace("career objective will here", st_career_obj);
                    }
                }


                if (st_skill == null) {

                    indexString = indexString.replace("<div class=\"common\"> <h2>SKILLS</h2> %skils% </div>", "<!--<div class=\"common\"> <h2>SKILLS</h2> %skils% </div>-->");
                } else {

                    if (st_skill.equals("")) {
                        indexString = indexString.replace("<div class=\"common\"> <h2>SKILLS</h2> %skils% </div>", "<!--<div class=\"common\"> <h2>SKILLS</h2> %skils% </div>-->");
                    } else {
                        // Ratings are read by position. The first value rates the skill labelled
                        // by R.string.skill_photoshop, the second the one labelled by
                        // R.string.skill_illustrator, and so on through the sixth,
                        // R.string.skill_html_css. A seventh or later value is skipped by the
                        // branches below. Fewer values simply produce fewer list items.
                        String[] skills = st_skill.split(",");
                        if (skills.length <= 1) {
                            skills = st_skill.split(",");
                        }
                        String skillData = "";
                        skillData = "<ul>";
                        // Each branch writes one list item: a fixed localized label in the left
                        // div and five rating images in the right div.
                        for (int skill = 0; skill < skills.length; skill++) {
                            if (skill == 0) {
                                skillData += "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_photoshop) + "</div><div class=\"skill-right\">";
                                // Draws five markers, filled while the counter is below the
                                // rating. A rating of 3 fills markers 0, 1 and 2 and leaves 3 and
                                // 4 empty. A rating of 2.5 also fills three, because 2 < 2.5. Zero
                                // or less fills none, and 5 or more fills all five. A value with
                                // surrounding spaces or letters makes parseFloat throw.
                                for (float i = 0; i < 5; i++) {
                                    if (i < Float.parseFloat(skills[0])) {
                                        skillData += "<img alt=\"\" src=\"images/skill1_gd_5.png\">";
                                    } else {
                                        skillData += "<img alt=\"\" src=\"images/skill2_gd_5.png\">";
                                    }
                                }
                                skillData += "</div></li>";
                            } else if (skill == 1) {
                                skillData += "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_illustrator) + "</div><div class=\"skill-right\">";
                                for (float i = 0; i < 5; i++) {
                                    if (i < Float.parseFloat(skills[1])) {
                                        skillData += "<img alt=\"\" src=\"images/skill1_gd_5.png\">";
                                    } else {
                                        skillData += "<img alt=\"\" src=\"images/skill2_gd_5.png\">";
                                    }
                                }
                                skillData += "</div></li>";
                            } else if (skill == 2) {
                                skillData += "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_indesign) + "</div><div class=\"skill-right\">";
                                for (float i = 0; i < 5; i++) {
                                    if (i < Float.parseFloat(skills[2])) {
                                        skillData += "<img alt=\"\" src=\"images/skill1_gd_5.png\">";
                                    } else {
                                        skillData += "<img alt=\"\" src=\"images/skill2_gd_5.png\">";
                                    }
                                }
                                skillData += "</div></li>";
                            } else if (skill == 3) {
                                skillData += "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_dream_viewer) + "</div><div class=\"skill-right\">";
                                for (float i = 0; i < 5; i++) {
                                    if (i < Float.parseFloat(skills[3])) {
                                        skillData += "<img alt=\"\" src=\"images/skill1_gd_5.png\">";
                                    } else {
                                        skillData += "<img alt=\"\" src=\"images/skill2_gd_5.png\">";
                                    }
                                }
                                skillData += "</div></li>";
                            } else if (skill == 4) {
                                skillData += "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_ui_ux) + "</div><div class=\"skill-right\">";
                                for (float i = 0; i < 5; i++) {
                                    if (i < Float.parseFloat(skills[4])) {
                                        skillData += "<img alt=\"\" src=\"images/skill1_gd_5.png\">";
                                    } else {
                                        skillData += "<img alt=\"\" src=\"images/skill2_gd_5.png\">";
                                    }
                                }
                                skillData += "</div></li>";
                            } else if (skill == 5) {
                                skillData += "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_html_css) + "</div><div class=\"skill-right\">";
                                for (float i = 0; i < 5; i++) {
                                    if (i < Float.parseFloat(skills[5])) {
                                        skillData += "<img alt=\"\" src=\"images/skill1_gd_5.png\">";
                                    } else {
                                        skillData += "<img alt=\"\" src=\"images/skill2_gd_5.png\">";
                                    }
                                }
                                skillData += "</div></li>";
                            }

                        }
                        // The list is closed after the loop and spliced into %skils%. The heading
                        // label is swapped before that, so rating markup is unaffected by it.
                        indexString = indexString.replace("SKILLS", context.getString(R.string.skill_head)).replace("%skils%", skillData + "</ul>");
                    }
                }

                // With signature bytes, the heading label is localized and the sample image path
                // becomes a base64 data URI. Without them, the whole signature box is commented
                // out. An empty byte array counts as present here.
                if (byteArraysign != null) {

                    indexString = indexString.replace("SIGNATURE", context.getString(R.string.signature_tag)).replace("images/sign_gd_5.png", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length)));

                } else {


                    indexString=indexString.replace("<div class=\"lastfooter_right\"><p><b>SIGNATURE</b></p><p><img src=\"images/sign_gd_5.png\" alt=\"\"/></p></div>","<!--<div class=\"lastfooter_right\"><p><b>SIGNATURE</b></p><p><img src=\"images/sign_gd_5.png\" alt=\"\"/></p></div>-->");
                }


                // Date and place are each shown only when non-null and non-empty. Each replace
                // localizes the label first and then swaps the sample value for the user's text.
                if (st_date != null && !st_date.equals("")) {

                    indexString = indexString.replace("DATE :", context.getString(R.string.signature_date_hint) + " :").replace("17-11-2016", st_date);
                } else {

                    indexString = indexString.replace("<p><span>DATE :</span>17-11-2016</p>", "<!--<p><span>DATE :</span>17-11-2016</p>-->");
                }

                if (st_place != null && !st_place.equals("")) {

                    indexString = indexString.replace("PLACE :", context.getString(R.string.signature_place_hint) + " :").replace("Ahmedabad", st_place);
                } else {

                    indexString = indexString.replace("<p><span>PLACE :</span>Ahmedabad</p>", "<!--<p><span>PLACE :</span>Ahmedabad</p>-->");
                }
                if (st_language == null) {
                    indexString = indexString.replace("<div class=\"common\"> <h2>Language </h2> <ul> %langs% </ul> </div>", "<!--<div class=\"common\"> <h2>Language </h2> <ul> %langs% </ul> </div>-->");
                } else {
                    if (st_language.equals("")) {
                        indexString = indexString.replace("<div class=\"common\"> <h2>Language </h2> <ul> %langs% </ul> </div>", "<!--<div class=\"common\"> <h2>Language </h2> <ul> %langs% </ul> </div>-->");
                    } else {
                        // The regex ",$" strips one trailing comma, so "A,B," becomes "A,B" while
                        // inner commas stay. The result goes straight inside the list element as
                        // one piece of text, without being split into items.
                        indexString = indexString
                                .replace("Language", context.getString(R.string.languages))
                                .replace("%langs%", st_language.replaceAll(",$", ""));
                    }
                }


                // Replacing the lowercase word in the whole page happens before the entries are
                // inserted, so degree or school text containing that word is not altered by this
                // pass.
                if (educationModellist.size() != 0) {
                    indexString = indexString.replace("education", context.getString(R.string.edu_tag));
                    String eduDetails = "";
                    for (int edu = 0; edu < educationModellist.size(); edu++) {

                        // Each entry becomes one experience-main block: year and degree on the
                        // left, school and university on the right. The right-hand heading is left
                        // open for the status branch below to finish.
                        eduDetails += "<div class=\"experience-main\">" +
                                "<div class=\"experience-main-left\">" +
                                "<h4 style=\"background:url(images/arrow_gd_5.png) no-repeat left\">" + educationModellist.get(edu).getPassingYear() + " </h4><h4>" + educationModellist.get(edu).getDegree() + "</h4>" +
                                "</div>" +
                                "<div class=\"experience-main-right\"><h4>" + "In " + educationModellist.get(edu).getSchool() + " under " + educationModellist.get(edu).getUniversity();
                        // Any status other than exactly "Completed", matched case-sensitively, is
                        // shown as pursuing, and no score is printed for it.
                        if (!educationModellist.get(edu).getPursue_status().equals("Completed")) {

                            eduDetails += "</h4>" +
                                    "<p>" + context.getString(R.string.pursuing) + "</p></div>" +
                                    "</div>";

                        } else {
                            if (educationModellist.get(edu).getPer_type() != null) {
                                // The type "Percentage" appends a percent sign, and any other
                                // non-null type appends "CGP". A score of 78.5 gives " with
                                // 78.5%." or " with 78.5CGP.". When the type is null, no score is
                                // shown.
                                if (educationModellist.get(edu).getPer_type().equals("Percentage")) {
                                    eduDetails += " with " + educationModellist.get(edu).getPercentage() + "%.</h4>" +
                                            "<p>" + context.getString(R.string.completed) + "</p></div>" +

                                            "</div>";
                                } else {
                                    eduDetails += " with " + educationModellist.get(edu).getPercentage() + "CGP.</h4>" +
                                            "<p>" + context.getString(R.string.completed) + "</p></div>" +
                                            "</div>";

                                }
                            } else {
                                // A completed entry with no score type just closes the heading and
                                // adds the completed label.
                                eduDetails += "</h4><p>" + context.getString(R.string.completed) + "</p></div></div>";
                            }
                        }


                    }


                    indexString = indexString.replace("%eduDetails%", eduDetails);
                } else {


                    // With no education entries the section stays in the page only as an HTML
                    // comment.
                    indexString = indexString.replace("<div class=\"common\"> <h2>education</h2> %eduDetails% </div>", "<!--<div class=\"common\"> <h2>education</h2> %eduDetails% </div>-->");
                }


                // Each work entry opens its left-column heading before the dates are handled. Both
                // the normal path and the catch block therefore have to close it.
                if (workexperienceModellist.size() != 0) {
                    String expDetails = "";
                    for (int exp = 0; exp < workexperienceModellist.size(); exp++) {

                        expDetails += "<div class=\"experience-main\">" +
                                "<div class=\"experience-main-left\">" +
                                "<h4 style=\"background:url(images/arrow_gd_5.png) no-repeat left\">";

                        String startDate = workexperienceModellist.get(exp).getFromDate();
                        // Dates must be day-month-year with dashes. They are shown as the
                        // abbreviated month name in the default locale, then a space, a comma, a
                        // space and the year. A start date in March shows as "Mar , " followed by
                        // its year. Parsing is lenient by default, so an out-of-range day rolls
                        // into the next month instead of failing.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            Date stDate = formatter.parse(startDate);
                            // The Calendar is used only to read the year. The month name is
                            // formatted from the same instant.
                            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                            cal.setTime(stDate);

                            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                            String month_name1 = month_date.format(cal.getTime());
                            startDate = month_name1 + " , " + cal.get(Calendar.YEAR);

                            String endDate = workexperienceModellist.get(exp).getToDate();

                            // "Till Date" is kept word for word, a missing or empty end date
                            // shows as Present, and only a real date is reformatted.
                            if (endDate != null && !endDate.equals("") && !endDate.equals("Till Date")) {
                                // Reformatted exactly like the start date. A malformed end date
                                // throws here and sends the whole entry to the catch block, even
                                // though the start date parsed.
                                Date edDate = formatter.parse(endDate);
                                Calendar cal1 = Calendar.getInstance(TimeZone.getDefault());
                                cal1.setTime(edDate);

                                SimpleDateFormat month_date1 = new SimpleDateFormat("MMM");
                                String month_name2 = month_date1.format(cal1.getTime());
                                endDate = month_name2 + " , " + cal1.get(Calendar.YEAR);

                            }
                            if (endDate != null && !endDate.equals("")) {
                                expDetails += startDate + " - " + endDate + "</h4>";

                            } else {
                                expDetails += startDate + " - " + "Present" + "</h4>";
                            }


                            // The company goes under the dates in the left column. Role and
                            // location fill the right column, with a period always added after the
                            // location.
                            expDetails += "<h4>" + workexperienceModellist.get(exp).getCompanyName() + "</h4></div>" +
                                    "<div class=\"experience-main-right\">" +
                                    "<h4>" + workexperienceModellist.get(exp).getRole() + "</h4>" +
                                    "<p>" + workexperienceModellist.get(exp).getLocation() + "." + "</p></div>" +
                                    "</div>";


                        } catch (Exception e) {
                            // A parse failure is printed, and the company, role and location of
                            // this entry are left out, its open tags closed. The loop then
                            // continues with the next entry.
                            e.printStackTrace();
                            expDetails += "</h4></div></div>";
                        }

                    }

                    // The section label is localized before the entries are spliced in, so company
                    // or role text is not changed by that replace.
                    indexString = indexString.replace("EXPERIENCE", context.getString(R.string.exp_tag)).replace("%expDetails%", expDetails);

                } else {


                    indexString = indexString.replace("<div class=\"common\"> <h2>EXPERIENCE</h2> %expDetails% </div>", "<!--<div class=\"common\"> <h2>EXPERIENCE</h2> %expDetails% </div>-->");
                }
                // Each project is written as its own list of three lines: title, duration and
                // role, each labelled from a string resource.
                if (projectModelRealmList.size() != 0) {
                    String projDetails = "";
                    for (int proj = 0; proj < projectModelRealmList.size(); proj++) {

                        projDetails += "<ul><li><span>" + context.getString(R.string.project_name) + "  :</span> " + projectModelRealmList.get(proj).getTitle() + "</li>" +
                                "<li><span>" + context.getString(R.string.duration) + "  :</span> " + projectModelRealmList.get(proj).getDuration() + "</li>" +
                                "<li><span>" + context.getString(R.string.role) + " : </span> " + projectModelRealmList.get(proj).getRole() + "</li></ul>";
                    }


                    indexString = indexString.replace("PROJECTS", context.getString(R.string.project_tag)).replace("%projDetails%", projDetails);
                } else {


                    indexString = indexString.replace("<div class=\"common\"> <h2>PROJECTS</h2> %projDetails% </div>", "<!--<div class=\"common\"> <h2>PROJECTS</h2> %projDetails% </div>-->");
                }
                if (achivementModelRealmList.size() != 0) {

                    String achivedetail = "";
                    for (int achieve = 0; achieve < achivementModelRealmList.size(); achieve++) {
                        // Each achievement becomes one paragraph: name and year in a span, then
                        // the detail after a fixed English phrase that is not taken from a string
                        // resource.
                        achivedetail += "<p> <span>" + achivementModelRealmList.get(achieve).getAchivement_name() + " | " + achivementModelRealmList.get(achieve).getAchivement_year() + "</span>I Have Achieved " + achivementModelRealmList.get(achieve).getAchivement_detail() + "</p>";
                    }

                    indexString = indexString.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag)).replace("%achDetails%", achivedetail);
                } else {


                    indexString = indexString.replace("<div class=\"common\"> <h2>ACHIEVEMENTS</h2> %achDetails% </div>", "<!--<div class=\"common\"> <h2>ACHIEVEMENTS</h2> %achDetails% </div>-->");
                }

                // The personal block is hidden when name, birth date, gender, nationality and
                // status are all null, or all empty. Hobbies are in neither check, so a hobbies
                // value alone never keeps the block visible.
                if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {

                    indexString = indexString.replace("<div class=\"common\"><h2>personal details</h2><ul><li><span>Name :</span> %pname% </li><li><span>Date Of Birth :</span> %dob%</li><li><span>Gender :</span>%gender% </li><li><span>Nationality :</span> %nationality%</li><li><span>Marital Status :</span>%MaritalStatus%</li><li><span>Hobbies    :</span>%hobbies%</li></ul></div>", "<!--<div class=\"common\"><h2>personal details</h2><ul><li><span>Name :</span> %pname% </li><li><span>Date Of Birth :</span> %dob%</li><li><span>Gender :</span>%gender% </li><li><span>Nationality :</span> %nationality%</li><li><span>Marital Status :</span>%MaritalStatus%</li><li><span>Hobbies    :</span>%hobbies%</li></ul></div>-->");

                } else {
                    if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {

                        indexString = indexString.replace("<div class=\"common\"><h2>personal details</h2><ul><li><span>Name :</span> %pname% </li><li><span>Date Of Birth :</span> %dob%</li><li><span>Gender :</span>%gender% </li><li><span>Nationality :</span> %nationality%</li><li><span>Marital Status :</span>%MaritalStatus%</li><li><span>Hobbies    :</span>%hobbies%</li></ul></div>", "<!--<div class=\"common\"><h2>personal details</h2><ul><li><span>Name :</span> %pname% </li><li><span>Date Of Birth :</span> %dob%</li><li><span>Gender :</span>%gender% </li><li><span>Nationality :</span> %nationality%</li><li><span>Marital Status :</span>%MaritalStatus%</li><li><span>Hobbies    :</span>%hobbies%</li></ul></div>-->");

                    } else {
                        // From here each line is decided separately, with the same null-or-empty
                        // rule as the contact lines. The name line reuses the same full-name field
                        // as the page heading.
                        indexString = indexString.replace("personal details", context.getString(R.string.personal_detail));

                        if (st_full_name == null) {

                            indexString = indexString.replace("<li><span>Name :</span> %pname% </li>", "<!--<li><span>Name :</span> %pname% </li>-->");
                        } else {
                            if (st_full_name.equals("")) {
                                indexString = indexString.replace("<li><span>Name :</span> %pname% </li>", "<!--<li><span>Name :</span> %pname% </li>-->");
                            } else {
                                indexString = indexString.replace("Name :", context.getString(R.string.Name) + " :").replace("%pname%", st_full_name);
                            }
                        }
                        if (st_gender == null) {
                            indexString = indexString.replace("<li><span>Gender :</span>%gender% </li>", "<!--<li><span>Gender :</span>%gender% </li>-->");
                        } else {
                            if (st_gender.equals("")) {
                                indexString = indexString.replace("<li><span>Gender :</span>%gender% </li>", "<!--<li><span>Gender :</span>%gender% </li>-->");
                            } else {
                                // Like the birth date, nationality, status and hobbies labels
                                // below, this replace acts on the whole page and not only on this
                                // one line.
                                indexString = indexString.replace("Gender", context.getString(R.string.gender)).replace("%gender%", st_gender);
                            }
                        }
                        if (st_birthdate == null) {
                            indexString = indexString.replace("<li><span>Date Of Birth :</span> %dob%</li>", "<!--<li><span>Date Of Birth :</span> %dob%</li>-->");
                        } else {
                            if (st_birthdate.equals("")) {
                                indexString = indexString.replace("<li><span>Date Of Birth :</span> %dob%</li>", "<!--<li><span>Date Of Birth :</span> %dob%</li>-->");
                            } else {
                                indexString = indexString.replace("Date Of Birth", context.getString(R.string.bod)).replace("%dob%", st_birthdate);

                            }
                        }
                        if (st_nationality == null) {
                            indexString = indexString.replace("<li><span>Nationality :</span> %nationality%</li>", "<!--<li><span>Nationality :</span> %nationality%</li>-->");
                        } else {
                            if (st_nationality.equals("")) {
                                indexString = indexString.replace("<li><span>Nationality :</span> %nationality%</li>", "<!--<li><span>Nationality :</span> %nationality%</li>-->");
                            } else {
                                indexString = indexString.replace("Nationality", context.getString(R.string.nationality)).replace("%nationality%", st_nationality);
                            }
                        }
                        if (st_status == null) {
                            indexString = indexString.replace("<li><span>Marital Status :</span>%MaritalStatus%</li>", "<!--<li><span>Marital Status :</span>%MaritalStatus%</li>-->");
                        } else {
                            if (st_status.equals("")) {
                                indexString = indexString.replace("<li><span>Marital Status :</span>%MaritalStatus%</li>", "<!--<li><span>Marital Status :</span>%MaritalStatus%</li>-->");
                            } else {
                                indexString = indexString.replace("Marital Status", context.getString(R.string.marital_status)).replace("%MaritalStatus%", st_status);
                            }
                        }

                        if (st_hobbies == null) {
                            indexString = indexString.replace("<li><span>Hobbies    :</span>%hobbies%</li>", "<!--<li><span>Hobbies    :</span>%hobbies%</li>-->");
                        } else {
                            if (st_hobbies.equals("")) {
                                indexString = indexString.replace("<li><span>Hobbies    :</span>%hobbies%</li>", "<!--<li><span>Hobbies    :</span>%hobbies%</li>-->");
                            } else {
                                // Replaces every "Hobbies" in the page.
                                indexString = indexString.replace("Hobbies", context.getString(R.string.personal_hobby_hint)).replace("%hobbies%", st_hobbies);

                            }
                        }
                    }
            }

                // The reference block is hidden when the names, emails and details of both
                // references are all null, or all empty. The phone fields are in neither check, so
                // a reference with only a phone number does not keep the block.
                if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                    indexString = indexString.replace("<div class=\"common\"><h2>REFERENCE</h2><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>", "<!--<div class=\"common\"><h2>REFERENCE</h2><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>-->");
                    
                } else {
                    if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                        indexString = indexString.replace("<div class=\"common\"><h2>REFERENCE</h2><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>", "<!--<div class=\"common\"><h2>REFERENCE</h2><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>-->");
                    } else {
                        indexString = indexString.replace("Reference Details", context.getString(R.string.reference_header));

                        // Each reference list is hidden as a whole by the same all-null or
                        // all-empty test over its name, email and detail only.
                        if (ref_name == null && ref_email == null && ref_detail == null) {
                            indexString = indexString.replace("<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>", "<!--<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>-->");

                        } else {
                            if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {
                                indexString = indexString.replace("<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>", "<!--<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>-->");

                            } else {

                                // Inside a shown reference, an absent line is deleted outright
                                // rather than commented out. For a present line the value is
                                // inserted first, and then the label text, such as Name1, is
                                // replaced wherever it occurs.
                                if (ref_name != null) {
                                    if (ref_name.equals("")) {
                                        indexString = indexString.replace("<li><span>Name1 \t:</span>%ref1name%</li>", "");

                                    } else {

                                        indexString = indexString.replace("%ref1name%", ref_name).replace("Name1", context.getString(R.string.reference_name_pdf));
                                    }
                                } else {
                                    indexString = indexString.replace("<li><span>Name1 \t:</span>%ref1name%</li>", "");

                                }

                                if (ref_email != null) {
                                    if (ref_email.equals("")) {
                                        indexString = indexString.replace("<li><span>Email1     :</span>%ref1email%</li>", "");

                                    } else {

                                        indexString = indexString.replace("%ref1email%", ref_email).replace("Email1", context.getString(R.string.reference_email_pdf));
                                    }
                                } else {
                                    indexString = indexString.replace("<li><span>Email1     :</span>%ref1email%</li>", "");
                                }

                                // The phone is checked only at this per-line level, so within a
                                // visible list a null or empty phone removes just the mobile line.
                                if (ref_phone != null) {

                                    if (ref_phone.equals("")) {
                                        indexString = indexString.replace("<li><span>Mobile1     :</span>%ref1phone%</li>", "");

                                    } else {


                                        indexString = indexString.replace("%ref1phone%", ref_phone).replace("Mobile1", context.getString(R.string.reference_phone_pdf));

                                    }
                                } else {
                                    indexString = indexString.replace("<li><span>Mobile1     :</span>%ref1phone%</li>", "");
                                }
                                if (ref_detail != null) {
                                    if (ref_detail.equals("")) {
                                        indexString = indexString.replace("<li><span>Detail1     :</span>%ref1detail%</li>", "");

                                    } else {


                                        indexString = indexString.replace("%ref1detail%", ref_detail).replace("Detail1", context.getString(R.string.reference_detail_pdf));

                                    }
                                } else {
                                    indexString = indexString.replace("<li><span>Detail1     :</span>%ref1detail%</li>", "");
                                }
                            }
                        }
                        // The second reference mirrors the first step for step, using its own
                        // fields and its own placeholders ending in 2.
                        if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                            indexString = indexString.replace("<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>", "<!--<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>-->");

                        } else {
                            if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                                indexString = indexString.replace("<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>", "<!--<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>-->");

                            } else {

                                if (ref_name2 != null) {
                                    if (ref_name2.equals("")) {
                                        indexString = indexString.replace("<li><span>Name2 \t:</span>%ref2name%</li>", "");

                                    } else {

                                        indexString = indexString.replace("%ref2name%", ref_name2).replace("Name2", context.getString(R.string.reference_name_pdf));
                                    }
                                } else {
                                    indexString = indexString.replace("<li><span>Name2 \t:</span>%ref2name%</li>", "");

                                }

                                if (ref_email2 != null) {
                                    if (ref_email2.equals("")) {
                                        indexString = indexString.replace("<li><span>Email2     :</span>%ref2email%</li>", "");

                                    } else {

                                        indexString = indexString.replace("%ref2email%", ref_email2).replace("Email2", context.getString(R.string.reference_email_pdf));
                                    }
                                } else {
                                    indexString = indexString.replace("<li><span>Email2     :</span>%ref2email%</li>", "");
                                }

                                if (ref_phone2 != null) {

                                    if (ref_phone2.equals("")) {
                                        indexString = indexString.replace("<li><span>Mobile2     :</span>%ref2phone%</li>", "");

                                    } else {


                                        indexString = indexString.replace("%ref2phone%", ref_phone2).replace("Mobile2", context.getString(R.string.reference_phone_pdf));

                                    }
                                } else {
                                    indexString = indexString.replace("<li><span>Mobile2     :</span>%ref2phone%</li>", "");
                                }
                                if (ref_detail2 != null) {
                                    if (ref_detail2.equals("")) {
                                        indexString = indexString.replace("<li><span>Detail2     :</span>%ref2detail%</li>", "");

                                    } else {


                                        indexString = indexString.replace("%ref2detail%", ref_detail2).replace("Detail2", context.getString(R.string.reference_detail_pdf));

                                    }
                                } else {
                                    indexString = indexString.replace("<li><span>Detail2     :</span>%ref2detail%</li>", "");
                                }
                            }
                        }
                    }
                }
                // The declaration block is hidden for null or empty text. Otherwise the label is
                // localized before the sample sentence is replaced with the user's text.
                if (st_declaration == null) {
                    indexString = indexString.replace("<h2>Declaration</h2><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration</h2><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");

                } else {

                    if (st_declaration.equals("")) {
                        indexString = indexString.replace("<h2>Declaration</h2><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration</h2><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");

                    } else {
                        indexString = indexString.replace("Declaration", context.getString(R.string.declaration_hint)).replace("declaration will be here.", st_declaration);
                    }
                }

                // Reached only when both assets were read. Hidden sections remain in the returned
                // string as HTML comments.
                return indexString;


        } catch (IOException e) {
            // An IOException from opening or reading either asset lands here. The stack trace is
            // printed and execution falls through to return null, so callers must handle a null
            // page.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns a bitmap into base64 text of its PNG encoding, and is used for both the profile photo
     * and the signature. PNG is lossless, so the quality argument of 100 has no effect.
     * Base64.DEFAULT inserts line breaks into the output. The image must be non-null:
     * decodeByteArray returns null for bytes it cannot decode, and calling compress on null
     * throws.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();

        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }


}
