/*
 * Builds one actor resume as a single HTML string from two bundled assets: an HTML template and
 * its stylesheet. It uses the profile fields and lists that the inherited user data holds for one
 * record id. The stylesheet is inlined first. The template is then rewritten section by section
 * with literal string replacements: sample text becomes the user's values, English headings become
 * localized resource strings, and a section or row with no data is wrapped in an HTML comment, so
 * it stays in the markup but does not render. Lists are expanded into repeated markup, and stored
 * signature and profile image bytes become Base64 data URIs through the static encoder. Each step
 * finds its target by exact template text, so the order of the replacements matters wherever one
 * label is part of another string.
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
 * Every field read below, such as st_full_name, the ref_ fields, the model lists and the two image
 * byte arrays, is inherited from UserData. The class declares no fields of its own, so all state
 * one call needs comes from the getUserData load at the start of actorFormat4.
 */
public class ActorFormat4 extends UserData {
    public ActorFormat4() {
    }

    /**
     * Converts a bitmap into Base64 text of its PNG bytes. PNG is lossless, so the quality
     * argument of 100 does not change the output. The bitmap must be non-null, because compress is
     * called on it directly. The method reads no instance state, and it is used here for both the
     * signature and the profile image.
     */
    public static String encodeTobase64(Bitmap image) {
        // Holds the whole compressed image in memory before it is copied out as one byte array.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // With Base64.DEFAULT, Android wraps the encoded text with line breaks, so long images
        // produce multi-line Base64.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    // Fills the actor resume HTML template with the user's data; sections without data are commented out.
    public String actorFormat4(Context context, int id) {

        // Acts as the working copy of the document. Java strings are immutable, so every step
        // below reassigns it with the result of another replace.
        String propertyHtml;
        try {
            // Must run before any field is read. Until it runs, the inherited fields do not yet
            // hold this user's data for the given id.
            getUserData(context, id);
            // Both the template and the stylesheet come from the app's assets. If opening or
            // reading either one throws IOException, the catch at the end returns null instead of
            // a document.
            AssetManager assetManager = context.getAssets();
            InputStream propertyStream = assetManager.open("actor_resume_index4.html");
            // The buffer is sized from available() and filled by one read call. The bytes become
            // text with the platform's default charset.
            int size = propertyStream.available();
            byte[] buffer = new byte[size];
            propertyStream.read(buffer);
            propertyStream.close();
            propertyHtml = new String(buffer);

            // The stylesheet is read in the same way as the template, so that its text can be
            // embedded in the page.
            InputStream stylePropertyStream = assetManager.open("actor_resume_style4.css");
            int stylePropertysize = stylePropertyStream.available();
            byte[] stylePropertybuffer = new byte[stylePropertysize];
            stylePropertyStream.read(stylePropertybuffer);
            stylePropertyStream.close();

            String style = new String(stylePropertybuffer);
            // Wrapping the CSS in a style element puts the rules inside the returned string, so
            // the page keeps its styling without the separate stylesheet file beside it.
            String internalCss = "<style>" + style + "</style>";
            // The link tag must match the template character for character. If it differs, replace
            // finds nothing and the template keeps its external stylesheet link.
            propertyHtml = propertyHtml.replace("<link href=\"actor_resume_style4.css\" rel=\"stylesheet\" type=\"text/css\">", internalCss);

            // A null name and an empty name take the same path: the h1 heading is wrapped in an
            // HTML comment. The null check comes first so that equals is never called on null.
            // Most fields below repeat this null-then-empty pattern.
            if (st_full_name == null) {
                propertyHtml = propertyHtml.replace("<h1>JOHN ANDERSON</h1>", "<!--<h1>JOHN ANDERSON</h1>-->");
            } else if (st_full_name.equals("")) {
                propertyHtml = propertyHtml.replace("<h1>JOHN ANDERSON</h1>", "<!--<h1>JOHN ANDERSON</h1>-->");
            } else {
                Log.d("Tag", st_full_name);
                String[] list = st_full_name.split(" ");
                // Replaces every occurrence of the sample name in the template, not only the one
                // in the heading.
                propertyHtml = propertyHtml.replace("JOHN ANDERSON", st_full_name);
            }

            // This runs for every record, whatever data exists: the role heading always becomes
            // the localized actor string.
            propertyHtml = propertyHtml.replace("<h4>Actor</h4>", "<h4>" + context.getString(R.string.actor) + "</h4>");

            // The whole contact block is hidden here only if all three values are null. Any other
            // combination, such as a null email together with a stored phone number, moves on to
            // the else branch.
            if (st_email == null && st_contact_number == null && st_address == null) {

                // The target is the full contact block, so it hides the address, phone and email
                // rows together. It matches only if no earlier replacement has changed any of its
                // text.
                propertyHtml = propertyHtml.replace("<div class=\"text01\"><div class=\"address_add\"><div class=\"common contact\"><div class=\"add-title\"><strong style=\"background:url(images/location_act_4.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</div></div><ul><li style=\"background:url(images/call_act_4.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_4.png) no-repeat left\">jhon.anderson@icloud.com</li></ul></div></div></div>",
                        "<!--<div class=\"text01\"><div class=\"address_add\"><div class=\"common contact\"><div class=\"add-title\"><strong style=\"background:url(images/location_act_4.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</div></div><ul><li style=\"background:url(images/call_act_4.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_4.png) no-repeat left\">jhon.anderson@icloud.com</li></ul></div></div></div>-->");

            } else {
                // The Contact label is localized before the inner checks, so it is changed even
                // when the block is then commented out for having three empty values.
                propertyHtml = propertyHtml.replace("Contact", context.getString(R.string.contact));

                // "".equals is used so that a null field gives false instead of throwing. The
                // block is hidden here only when all three values are empty. A mix of null and
                // empty, for example a null email with an empty phone and an empty address, fails
                // both whole-block tests, and each row is then hidden by its own check below.
                if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {
                    propertyHtml = propertyHtml.replace("<div class=\"text01\"><div class=\"address_add\"><div class=\"common contact\"><div class=\"add-title\"><strong style=\"background:url(images/location_act_4.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</div></div><ul><li style=\"background:url(images/call_act_4.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_4.png) no-repeat left\">jhon.anderson@icloud.com</li></ul></div></div></div>",
                            "<!--<div class=\"text01\"><div class=\"address_add\"><div class=\"common contact\"><div class=\"add-title\"><strong style=\"background:url(images/location_act_4.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</div></div><ul><li style=\"background:url(images/call_act_4.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_4.png) no-repeat left\">jhon.anderson@icloud.com</li></ul></div></div></div>-->");
                } else {
                    // From here on, each contact row is handled on its own: its list item is
                    // commented out, or the sample value is swapped for the stored one. A hidden
                    // row leaves the other rows of the block visible.
                    if (st_email == null) {

                        propertyHtml = propertyHtml.replace("<li style=\"background:url(images/email_act_4.png) no-repeat left\">jhon.anderson@icloud.com</li>",
                                "<!--<li style=\"background:url(images/email.png) no-repeat left\">jhon.anderson@icloud.com</li>-->");
                    } else if (st_email.equals("")) {
                        propertyHtml = propertyHtml.replace("<li style=\"background:url(images/email_act_4.png) no-repeat left\">jhon.anderson@icloud.com</li>",
                                "<!--<li style=\"background:url(images/email.png) no-repeat left\">jhon.anderson@icloud.com</li>-->");
                    } else {
                        // Every occurrence of the sample email address in the document becomes the
                        // stored email.
                        propertyHtml = propertyHtml.replace("jhon.anderson@icloud.com", st_email);

                    }
                    // Phone follows the same rule as email: null or empty hides only the phone
                    // item.
                    if (st_contact_number == null) {
                        propertyHtml = propertyHtml.replace("<li style=\"background:url(images/call_act_4.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>",
                                "<!--<li style=\"background:url(images/call.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>-->");
                    } else if (st_contact_number.equals("")) {
                        propertyHtml = propertyHtml.replace("<li style=\"background:url(images/call_act_4.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>",
                                "<!--<li style=\"background:url(images/call.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>-->");
                    } else {
                        // The sample holds two numbers joined by a dash. The whole pair is
                        // replaced by the single stored contact string, so one stored value fills
                        // the row.
                        propertyHtml = propertyHtml.replace("+000-1234-5678 - +000-1234-5678", st_contact_number);
                    }


                    // The address row is the add-title div that holds both the location icon and
                    // the description. Commenting it out hides both.
                    if (st_address == null) {
                        propertyHtml = propertyHtml.replace("<div class=\"add-title\"><strong style=\"background:url(images/location_act_4.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</div>",
                                "<!--<div class=\"add-title\"><strong style=\"background:url(images/location.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</div>-->");
                    } else if (st_address.equals("")) {
                        propertyHtml = propertyHtml.replace("<div class=\"add-title\"><strong style=\"background:url(images/location_act_4.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</div>",
                                "<!--<div class=\"add-title\"><strong style=\"background:url(images/location.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</div>-->");

                    } else {
                        // Any "Address" text still in the template is swapped for the localized
                        // label, and this happens only on the branch where an address is shown.
                        propertyHtml = propertyHtml.replace("Address", context.getString(R.string.add));

                        // The whole sample address is replaced in one step, because the match is
                        // on the full literal text.
                        propertyHtml = propertyHtml.replace("Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.", st_address);
                    }
                }
            }

            // The career objective section is hidden when the value is null or empty. Otherwise
            // its heading is localized and the sample sentence is replaced with the stored text.
            if (st_career_obj == null) {
                propertyHtml = propertyHtml.replace("<div class=\"common discription mb15\"><h2 class=\"heading-title\">CAREER OBJECTIVE</h2><p>career objective will here</p></div>",
                        "<!--<div class=\"common discription mb15\"><h2 class=\"heading-title\">CAREER OBJECTIVE</h2><p>career objective will here</p></div>-->");
            } else if (st_career_obj.equals("")) {
                propertyHtml = propertyHtml.replace("<div class=\"common discription mb15\"><h2 class=\"heading-title\">CAREER OBJECTIVE</h2><p>career objective will here</p></div>",
                        "<!--<div class=\"common discription mb15\"><h2 class=\"heading-title\">CAREER OBJECTIVE</h2><p>career objective will here</p></div>-->");
            } else {
                propertyHtml = propertyHtml.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective));
                propertyHtml = propertyHtml.replace("career objective will here", st_career_obj);
            }

            // The %skils% placeholder sits inside the section, so hiding comments out the heading
            // and the placeholder together, and the raw token never renders.
            if (st_skill == null) {
                propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">SKILLS </h2>%skils%</div>",
                        "<!--<div class=\"common\"><h2 class=\"heading-title\">SKILLS </h2>%skils%</div>-->");

            } else if (st_skill.equals("")) {
                propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">SKILLS </h2>%skils%</div>",
                        "<!--<div class=\"common\"><h2 class=\"heading-title\">SKILLS </h2>%skils%</div>-->");
            } else {
                // Skills are comma-separated. For example, "Singing, Dancing ,Mime" splits into
                // three parts, and each part is trimmed into one list item with the circle bullet
                // image. Text without any comma makes a single item. Two commas in a row give an
                // empty item, while a trailing comma adds nothing, because split drops trailing
                // empty strings.
                String[] skilllist = st_skill.split(",");

                if (skilllist.length <= 1) {
                    skilllist = st_skill.split(",");
                }
                // The list markup is built by string concatenation and closed after the loop.
                String skilhtml = "<ul class=\"arrow\">";

                for (String skill : skilllist) {
                    skilhtml = skilhtml + "<li style=\"background:url(images/curcle_act_4.png) no-repeat left;\">" + skill.trim() + "</li>";
                }

                skilhtml = skilhtml + "</ul>";
                // The heading is localized before %skils% is filled, so the SKILLS replacement
                // does not reach the skill text inserted afterwards.
                propertyHtml = propertyHtml.replace("SKILLS", context.getString(R.string.skill_head));
                propertyHtml = propertyHtml.replace("%skils%", skilhtml);
            }

            // The date is shown only when it is non-null and non-empty. The && order ensures
            // equals is never reached with null. The DATE label and the sample date are both
            // replaced.
            if (st_date != null && !st_date.equals("")) {
                propertyHtml = propertyHtml.replace("DATE", context.getString(R.string.signature_date_hint));
                propertyHtml = propertyHtml.replace("17-11-2016", st_date);
            } else {
                // Hiding needs the exact paragraph, including "DATE :" and the sample date, to
                // still be present.
                propertyHtml = propertyHtml.replace("<p><strong>DATE :</strong>17-11-2016</p>",
                        "<!--<p><strong>DATE :</strong>17-11-2016</p>-->");
            }

            if (st_place != null && !st_place.equals("")) {
                // The trailing space in "PLACE " is part of the match and is added back after the
                // localized label.
                propertyHtml = propertyHtml.replace("PLACE ", context.getString(R.string.signature_place_hint) + " ");
                // The match is case-sensitive, so it hits only the capitalized sample place. It
                // does not touch the lowercase word inside the sample address text, which is still
                // present when the address row was hidden.
                propertyHtml = propertyHtml.replace("Ahmedabad", st_place);

            } else {
                propertyHtml = propertyHtml.replace("<p><strong>PLACE :</strong>Ahmedabad</p>",
                        "<!--<p><strong>PLACE :</strong>Ahmedabad</p>-->");
            }

            // The statistics heading is always localized, even if every statistic row below ends
            // up hidden.
            propertyHtml = propertyHtml.replace("STATISTISC", context.getString(R.string.statistic));


            // Height needs both parts. If either the feet or the inches value is null, the row is
            // hidden, and the inner check below does the same when either value is empty.
            if (stHeightInch == null || stHeightFeet == null) {
                propertyHtml = propertyHtml.replace("<li><strong>Height</strong>  5”5</li>",
                        "<!--<li><strong>Height</strong> : 5”5</li>-->");

            } else {
                if (stHeightFeet.equals("") || stHeightInch.equals("")) {
                    propertyHtml = propertyHtml.replace("<li><strong>Height</strong>  5”5</li>",
                            "<!--<li><strong>Height</strong> : 5”5</li>-->");

                } else {
                    // Joins feet and inches with a double-quote character. For example, feet "5"
                    // and inches "8" give 5"8 in place of the sample value, and then the Height
                    // label is localized.
                    propertyHtml = propertyHtml.replace("5”5",stHeightFeet+"\""+stHeightInch );
                    propertyHtml = propertyHtml.replace("Height", context.getString(R.string.height_info));
                }
            }


            // Weight is hidden for null or empty. The match includes the two spaces after the
            // strong tag, exactly as they appear in the template row.
            if (stWeight == null) {
                propertyHtml = propertyHtml.replace("<li><strong>Weight</strong>  55</li>",
                        "<!--<li><strong>Weight</strong> : 55</li>-->");

            } else if (stWeight.equals("")) {
                propertyHtml = propertyHtml.replace("<li><strong>Weight</strong>  55</li>",
                        "<!--<li><strong>Weight</strong> : 55</li>-->");

            } else {
                // The match is the row's tail, including the two spaces, rather than the bare 55,
                // so only text ending that way changes. For a stored weight of 62, the tail
                // becomes "</strong>  62</li>".
                propertyHtml = propertyHtml.replace("</strong>  55</li>", "</strong>  " + stWeight + "</li>");
                propertyHtml = propertyHtml.replace("Weight", context.getString(R.string.weight_info));
            }


            // Hair colour uses the %hc% token in its row. A null or empty value comments out the
            // whole row, token included.
            if (stHairColor == null) {
                propertyHtml = propertyHtml.replace("<li><strong>Hair Color</strong>  %hc%</li>",
                        "<!--<li><strong>Hair Color</strong> : Brown</li>-->");

            } else if (stHairColor.equals("")) {
                propertyHtml = propertyHtml.replace("<li><strong>Hair Color</strong>  %hc%</li>",
                        "<!--<li><strong>Hair Color</strong> : Brown</li>-->");

            } else {
                // The token is filled before the label is localized, so the inserted colour text
                // is in place first.
                propertyHtml = propertyHtml.replace("%hc%", stHairColor);
                propertyHtml = propertyHtml.replace("Hair Color", context.getString(R.string.hair_color_info));
            }

            // Eye colour works like hair colour, with its own %ec% token.
            if (stEyeColor == null) {
                propertyHtml = propertyHtml.replace("<li><strong>Eye Colour</strong>  %ec%</li>",
                        "<!--<li><strong>Eye Colour</strong> : Black</li>-->");


            } else if (stEyeColor.equals("")) {
                propertyHtml = propertyHtml.replace("<li><strong>Eye Colour</strong>  %ec%</li>",
                        "<!--<li><strong>Eye Colour</strong> : Black</li>-->");


            } else {
                propertyHtml = propertyHtml.replace("%ec%", stEyeColor);
                propertyHtml = propertyHtml.replace("Eye Colour", context.getString(R.string.eye_color_info));
            }


            // Playing age needs both a start and an end value. If either is null or empty, the row
            // is hidden.
            if (stAgeStartYr == null || stAgeEndYr == null) {
                propertyHtml = propertyHtml.replace("<li><strong>Playing Age</strong> : 22</li>",
                        "<!--<li><strong>Playing Age</strong> : 22</li>-->");

            } else {
                if (stAgeStartYr.equals("") || stAgeEndYr.equals("")) {
                    propertyHtml = propertyHtml.replace("<li><strong>Playing Age</strong> : 22</li>",
                            "<!--<li><strong>Playing Age</strong> : 22</li>-->");

                } else {
                    // The row tail is rewritten as a range. For example, a start of "20" and an
                    // end of "30" give "</strong> : 20 to 30</li>". The " to " joining them is
                    // literal English here.
                    propertyHtml = propertyHtml.replace("</strong> : 22</li>", "</strong> : " + stAgeStartYr+" to "+stAgeEndYr + "</li>");
                    propertyHtml = propertyHtml.replace("Playing Age", context.getString(R.string.playing_age_info));
                }
            }

            // The education section is filled only when the list has entries. An empty list
            // comments out the heading and the %eduDetails% placeholder together.
            if (educationModellist.size() != 0) {
                propertyHtml = propertyHtml.replace("EDUCATION", context.getString(R.string.edu_tag));
                String eduhtml = "";
                for (int i = 0; i < educationModellist.size(); i++) {
                    // Each entry becomes one column: a year badge drawn over the center.jpg
                    // background, the degree in an h4, and a paragraph with the school and the
                    // university. The paragraph stays open until the grade check that follows
                    // closes it.
                    eduhtml = eduhtml + "<div class=\"col-sm-4\"><div class=\"\" style=\"background:url(images/center.jpg) no-repeat left; line-height: 54px; text-align: center; font-size: 16px; color: #6838b0; font-weight: 600; padding-right: 33px; background-size: 100%;\">"
                            + educationModellist.get(i).getPassingYear() + "</div><div class=\"right01\"><h4>" + educationModellist.get(i).getDegree() + "</h4><p> In" + educationModellist.get(i).getSchool() + " under " + educationModellist.get(i).getUniversity();
                    // Only the exact status "Completed" with a grade type adds a grade. Any other
                    // entry closes the paragraph without one.
                    if (!educationModellist.get(i).getPursue_status().equals("Completed") || educationModellist.get(i).getPer_type() == null) {
                        eduhtml = eduhtml + "</p></div></div>";
                    } else {
                        if (educationModellist.get(i).getPer_type() != null) {

                            // The grade suffix depends on the grade type. "Percentage" with a
                            // value of 82 gives " with 82%.", and any other type, for example with
                            // 8.5, gives " with 8.5CGP.".
                            if (educationModellist.get(i).getPer_type().equals("Percentage")) {
                                eduhtml = eduhtml + " with " + educationModellist.get(i).getPercentage() + "%.</p></div></div>";
                            } else {
                                eduhtml = eduhtml + " with " + educationModellist.get(i).getPercentage() + "CGP.</p></div></div>";
                            }
                        }
                    }
                }
                // All entries are inserted in list order in one replacement of the placeholder.
                propertyHtml = propertyHtml.replace("%eduDetails%", eduhtml);
            } else {
                // The whole education section is hidden, because the list is empty.
                propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">EDUCATION </h2><div class=\"col-row\">%eduDetails%</div></div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">EDUCATION </h2><div class=\"col-row\">%eduDetails%</div></div>-->");
            }

            // The TRAINING section is built from the work-experience list. Each entry is a date
            // badge followed by the institute (company name) and role.
            if (workexperienceModellist.size() != 0) {
                // Each row opens a column and its date badge first. The try block below adds the
                // dates and the details, or the catch closes the opened tags.
                String expdetail = "";
                for (int j = 0; j < workexperienceModellist.size(); j++) {
                    expdetail = expdetail + "<div class=\"col-sm-4\"><div class=\"\" style=\"background:url(images/center.jpg) no-repeat left; line-height: 54px; text-align: center; font-size: 16px; color: #6838b0; font-weight: 600; background-size: 100%;\">";
                    String date1 = workexperienceModellist.get(j).getFromDate();
                    // Start dates are stored as day-month-year separated by dashes. For example, a
                    // stored day 05 and month 03 format as "Mar , " followed by the four-digit
                    // year, and the month name follows the default locale.
                    SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        Date d = format1.parse(date1);
                        // A Calendar holds the parsed date so that the year can be read as a
                        // number for the badge text.
                        Calendar c = Calendar.getInstance(TimeZone.getDefault());
                        c.setTime(d);

                        SimpleDateFormat monthDisplayName1 = new SimpleDateFormat("MMM");
                        String outPudate1 = monthDisplayName1.format(c.getTime()) + " , " + c.get(Calendar.YEAR);
                        String toDate = workexperienceModellist.get(j).getToDate();
                        // "Till Date" is the stored marker for a current position. It is never
                        // parsed and later prints as " to Present", as does an empty or missing
                        // end date.
                        if (toDate != null && !toDate.equals("") && !toDate.equals("Till Date")) {
                            // The end date is parsed with the same day-month-year pattern, but
                            // only when it holds a real date.
                            d = format1.parse(toDate);
                            c = Calendar.getInstance(TimeZone.getDefault());
                            c.setTime(d);

                            monthDisplayName1 = new SimpleDateFormat("MMM");
                            toDate = monthDisplayName1.format(c.getTime()) + " , " + c.get(Calendar.YEAR);

                        }

                        // This is checked again after the reformatting. A parsed end date is
                        // printed after the start with the localized "to" string between them.
                        if (toDate != null && !toDate.equals("") && !toDate.equals("Till Date")) {
                            expdetail = expdetail + outPudate1 + context.getString(R.string.actor_play_age_to) + toDate + "</div>";


                        } else {
                            // The literal " to Present" follows the start date for a missing or
                            // empty end date, or for the Till Date marker.
                            expdetail = expdetail + outPudate1 + " to Present" + "</div>";

                        }
                        // The company name goes in the h4 and the role in the paragraph. This
                        // closes the column that was opened at the start of the row.
                        expdetail = expdetail + "<div class=\"right01\"><h4>" + workexperienceModellist.get(j).getCompanyName() + "</h4><p>" + workexperienceModellist.get(j).getRole() + "</p></div></div>";

                    } catch (Exception e) {
                        // A row whose dates cannot be read is left out, its opened tags closed.
                        e.printStackTrace();
                        expdetail = expdetail + "</div></div>";
                    }


                }
                // The TRAINING heading is replaced before the rows are inserted, so row text
                // containing that word is left as entered.
                propertyHtml = propertyHtml.replace("TRAINING", context.getString(R.string.training_label));
                propertyHtml = propertyHtml.replace("%expDetail%", expdetail);
            } else {
                // With no work-experience entries, the whole TRAINING section is commented out,
                // placeholder included.
                propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">TRAINING</h2><div class=\"col-row\">%expDetail%</div></div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">TRAINING</h2><div class=\"col-row\">%expDetail%</div></div>-->");
            }

            // The theater table gets a header row with four localized labels, then one row per
            // project with role, title, expertize and duration. The tbody is closed when the table
            // is inserted.
            if (projectModelRealmList.size() != 0) {
                String projDetail = "<thead><tr><th class=\"comfixes\"><strong>" + context.getString(R.string.film_role_info) + " </strong></th><th class=\"comfixes\"><strong>"
                        + context.getString(R.string.theater_info) + " </strong></th><th class=\"comfixes\"><strong>" + context.getString(R.string.director_info)
                        + " </strong></th><th class=\"comfixes\"><strong>" + context.getString(R.string.year_info) + " </strong></th></tr></thead><tbody>";
                for (int j = 0; j < projectModelRealmList.size(); j++) {
                    projDetail = projDetail + "<tr><td>" + projectModelRealmList.get(j).getRole() + "</td><td>" + projectModelRealmList.get(j).getTitle() + "</td><td>" +
                            projectModelRealmList.get(j).getExpertize() + "</td><td>" + projectModelRealmList.get(j).getDuration() + "</td></tr>";

                }
                // "THEATER" is replaced before the table body goes in, so the project text and the
                // header labels are not rewritten by this replacement.
                propertyHtml = propertyHtml.replace("THEATER", context.getString(R.string.theater_info_label));
                propertyHtml = propertyHtml.replace("%projDetails%", projDetail + "</tbody>");
            } else {
                // With no projects, the theater heading and the table placeholder are commented
                // out together.
                propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">THEATER  </h2><table class=\"thcommon\">%projDetails%</table></div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">THEATER  </h2><table class=\"thcommon\">%projDetails%</table></div>-->");
            }

            // The films table has the same layout as the theater table, except that the third
            // column holds the director instead of expertize.
            if (filmsModelRealmList.size() != 0) {
                String filmDetail = "<thead><tr><th class=\"comfixes\"><strong>" + context.getString(R.string.film_role_info) + " </strong></th><th class=\"comfixes\"><strong>"
                        + context.getString(R.string.film_name_info) + " </strong></th><th class=\"comfixes\"><strong>" + context.getString(R.string.director_info)
                        + " </strong></th><th class=\"comfixes\"><strong>" + context.getString(R.string.year_info) + " </strong></th></tr></thead><tbody>";
                for (int j = 0; j < filmsModelRealmList.size(); j++) {
                    filmDetail = filmDetail + "<tr><td>" + filmsModelRealmList.get(j).getRole() + "</td><td>" + filmsModelRealmList.get(j).getTitle() + "</td><td>" +
                            filmsModelRealmList.get(j).getDirector() + "</td><td>" + filmsModelRealmList.get(j).getDuration() + "</td></tr>";

                }
                // Every "FILM" in the document at this point is localized. This happens before the
                // film rows are inserted, so their text is left as entered.
                propertyHtml = propertyHtml.replace("FILM", context.getString(R.string.film_info_label));
                propertyHtml = propertyHtml.replace("%filmDetails%", filmDetail + "</tbody>");

            } else {
                // With no films, the film section is hidden.
                propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">FILM  </h2><table class=\"thcommon\">%filmDetails%</table></div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">FILM  </h2><table class=\"thcommon\">%filmDetails%</table></div>-->");
            }

            // Each achievement becomes its own small list: the name and year joined by "|" in
            // bold, then a line that starts with "I Have Achieved" followed by the stored detail.
            if (achivementModelRealmList.size() != 0) {
                String achivementDetail = "";
                for (int j = 0; j < achivementModelRealmList.size(); j++) {
                    achivementDetail = achivementDetail + " <ul><li><strong>" + achivementModelRealmList.get(j).getAchivement_name() + "|" + achivementModelRealmList.get(j).getAchivement_year() + "</strong></li><li>I Have Achieved " + achivementModelRealmList.get(j).getAchivement_detail() + "</li></ul>";

                }
                // The heading is localized before the achievement text goes in.
                propertyHtml = propertyHtml.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag));
                propertyHtml = propertyHtml.replace("%achDetails%", achivementDetail);
            } else {
                propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">ACHIEVEMENTS </h2>%achDetails%</div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">ACHIEVEMENTS </h2>%achDetails%</div>-->");
            }

            // The whole personal block is hidden here only when all five of these fields are null.
            // Language and hobbies are not part of this test, and they are filled only on the else
            // path.
            if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {
                propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">PERSONAL INFORMATION   </h2><ul><li><strong>Name   </strong> :  %pname%</li><li><strong>Birth Date   </strong> : %dob%</li><li><strong>Gender    </strong> : %gender%</li><li><strong>Nationality   </strong> : %nationality%</li><li><strong>Marital Status    </strong> : %MaritalStatus%</li><li><strong>Language     </strong> : your languages</li><li><strong>Hobbies     </strong>  your hobies</li></ul></div>",
                        "<!--<div class=\"common\"><h2 class=\"heading-title\">PERSONAL INFORMATION   </h2><ul><li><strong>Name   </strong> :  %pname%</li><li><strong>Birth Date   </strong> : %dob%</li><li><strong>Gender    </strong> : %gender%</li><li><strong>Nationality   </strong> : %nationality%</li><li><strong>Marital Status    </strong> : %MaritalStatus%</li><li><strong>Language     </strong> : your languages</li><li><strong>Hobbies     </strong>  your hobies</li></ul></div>-->");

            } else {

                // The same five fields all being empty also hides the whole block. Any mix of
                // null, empty and stored values goes on to the per-row checks.
                if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {

                    propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">PERSONAL INFORMATION   </h2><ul><li><strong>Name   </strong> :  %pname%</li><li><strong>Birth Date   </strong> : %dob%</li><li><strong>Gender    </strong> : %gender%</li><li><strong>Nationality   </strong> : %nationality%</li><li><strong>Marital Status    </strong> : %MaritalStatus%</li><li><strong>Language     </strong> : your languages</li><li><strong>Hobbies     </strong>  your hobies</li></ul></div>",
                            "<!--<div class=\"common\"><h2 class=\"heading-title\">PERSONAL INFORMATION   </h2><ul><li><strong>Name   </strong> :  %pname%</li><li><strong>Birth Date   </strong> : %dob%</li><li><strong>Gender    </strong> : %gender%</li><li><strong>Nationality   </strong> : %nationality%</li><li><strong>Marital Status    </strong> : %MaritalStatus%</li><li><strong>Language     </strong> : your languages</li><li><strong>Hobbies     </strong>  your hobies</li></ul></div>-->");


                } else {
                    // The section heading is localized, and then each row below is filled or
                    // hidden on its own.
                    propertyHtml = propertyHtml.replace("PERSONAL INFORMATION", context.getString(R.string.personal_detail));

                    if (st_full_name == null) {
                        propertyHtml = propertyHtml.replace("<li><strong>Name   </strong> :  %pname%</li>",
                                "<!--<li><strong>Name   </strong> :  %pname%</li>-->");
                    } else if (st_full_name.equals("")) {
                        propertyHtml = propertyHtml.replace("<li><strong>Name   </strong> :  %pname%</li>",
                                "<!--<li><strong>Name   </strong> :  %pname%</li>-->");
                    } else {

                        // "Name " with its trailing space is replaced throughout the current
                        // document, and the space is put back after the localized label.
                        propertyHtml = propertyHtml.replace("Name ", context.getString(R.string.Name) + " ");
                        propertyHtml = propertyHtml.replace("%pname%", st_full_name);
                    }

                    if (st_gender == null) {
                        propertyHtml = propertyHtml.replace("<li><strong>Gender    </strong> : %gender%</li>",
                                "<!--<li><strong>Gender    </strong> : %gender%</li>-->");

                    } else if (st_gender.equals("")) {
                        propertyHtml = propertyHtml.replace("<li><strong>Gender    </strong> : %gender%</li>",
                                "<!--<li><strong>Gender    </strong> : %gender%</li>-->");
                    } else {
                        // Every "Gender" text still in the document becomes the localized label,
                        // and then %gender% gets the stored value.
                        propertyHtml = propertyHtml.replace("Gender", context.getString(R.string.gender));
                        propertyHtml = propertyHtml.replace("%gender%", st_gender);
                    }

                    if (st_birthdate == null) {
                        propertyHtml = propertyHtml.replace("<li><strong>Birth Date   </strong> : %dob%</li>",
                                "<!--<li><strong>Birth Date   </strong> : %dob%</li>-->");

                    } else if (st_birthdate.equals("")) {
                        propertyHtml = propertyHtml.replace("<li><strong>Birth Date   </strong> : %dob%</li>",
                                "<!--<li><strong>Birth Date   </strong> : %dob%</li>-->");
                    } else {
                        // %dob% receives the birth date exactly as stored, without any date
                        // reformatting.
                        propertyHtml = propertyHtml.replace("Date Of Birth", context.getString(R.string.bod));
                        propertyHtml = propertyHtml.replace("%dob%", st_birthdate);
                    }

                    if (st_nationality == null) {
                        propertyHtml = propertyHtml.replace("<li><strong>Nationality   </strong> : %nationality%</li>",
                                "<!--<li><strong>Nationality   </strong> : %nationality%</li>-->");

                    } else if (st_nationality.equals("")) {
                        propertyHtml = propertyHtml.replace("<li><strong>Nationality   </strong> : %nationality%</li>",
                                "<!--<li><strong>Nationality   </strong> : %nationality%</li>-->");
                    } else {
                        // The nationality label is localized before the stored nationality is
                        // inserted into its token.
                        propertyHtml = propertyHtml.replace("Nationality", context.getString(R.string.nationality));
                        propertyHtml = propertyHtml.replace("%nationality%", st_nationality);
                    }

                    if (st_status == null) {
                        propertyHtml = propertyHtml.replace("<li><strong>Marital Status    </strong> : %MaritalStatus%</li>",
                                "<!--<li><strong>Marital Status    </strong> : %MaritalStatus%</li>-->");

                    } else if (st_status.equals("")) {
                        propertyHtml = propertyHtml.replace("<li><strong>Marital Status    </strong> : %MaritalStatus%</li>",
                                "<!--<li><strong>Marital Status    </strong> : %MaritalStatus%</li>-->");
                    } else {
                        // The marital status label is localized, and then the stored status fills
                        // %MaritalStatus%.
                        propertyHtml = propertyHtml.replace("Marital Status", context.getString(R.string.marital_status));

                        propertyHtml = propertyHtml.replace("%MaritalStatus%", st_status);
                    }

                    if (st_language == null) {
                        propertyHtml = propertyHtml.replace("<li><strong>Language     </strong> : your languages</li>",
                                "<!--<li><strong>Language     </strong> : your languages</li>-->");

                    } else if (st_language.equals("")) {
                        propertyHtml = propertyHtml.replace("<li><strong>Language     </strong> : your languages</li>",
                                "<!--<li><strong>Language     </strong> : your languages</li>-->");
                    } else {
                        // Every "Language" in the current document becomes the localized label
                        // before the language list replaces the sample text.
                        propertyHtml = propertyHtml.replace("Language", context.getString(R.string.languages));
                        // A closing separator of the stored value is dropped. For example,
                        // "English,Hindi," shows as "English,Hindi".
                        propertyHtml = propertyHtml.replace("your languages", st_language.replaceAll(",$", ""));
                    }

                    if (st_hobbies == null) {
                        propertyHtml = propertyHtml.replace("<li><strong>Hobbies     </strong>  your hobies</li>",
                                "<!--<li><strong>Hobbies     </strong> : your hobies</li>-->");

                    } else if (st_hobbies.equals("")) {
                        propertyHtml = propertyHtml.replace("<li><strong>Hobbies     </strong>  your hobies</li>",
                                "<!--<li><strong>Hobbies     </strong> : your hobies</li>-->");

                    } else {
                        String[] hobbyList = st_hobbies.split("\n");


                        propertyHtml = propertyHtml.replace("Hobbies", context.getString(R.string.personal_hobby_hint));
                        // The stored hobbies replace the sample text as they are. Line breaks in
                        // the value are not turned into HTML markup.
                        propertyHtml = propertyHtml.replace("your hobies", st_hobbies);
                    }
                }
            }

            // The reference block is hidden here only when the names, emails and details of both
            // references are all null. The two phone fields are not part of this test.
            if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">REFERENCE  </h2><ul><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>",
                        "<!--<div class=\"common\"><hs2>REFERENCE  </hs2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>-->");

            } else {

                // The same six fields all being empty also hides the whole block, again without
                // looking at the phones.
                if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {


                    propertyHtml = propertyHtml.replace("<div class=\"common\"><h2 class=\"heading-title\">REFERENCE  </h2><ul><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>",
                            "<!--<div class=\"common\"><hs2>REFERENCE  </hs2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>-->");

                } else {
                    // The heading is localized once, and then each of the two references is
                    // handled separately.
                    propertyHtml = propertyHtml.replace("REFERENCE", context.getString(R.string.reference_header));
                    // The first reference list is hidden only when its name, email and detail are
                    // all null, or all empty. A stored phone on its own does not keep the list
                    // visible.
                    if (ref_name == null && ref_email == null && ref_detail == null) {
                        propertyHtml = propertyHtml.replace("<ul><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>",
                                "<!--<ul><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>-->");

                    } else if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {

                        propertyHtml = propertyHtml.replace("<ul><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>",
                                "<!--<ul><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>-->");
                    } else {

                        // Otherwise each row of the first reference is filled or hidden by its own
                        // value. The token is filled before its label is localized.
                        if (ref_name == null) {
                            propertyHtml = propertyHtml.replace("<li><strong>Name1</strong> : %ref1name%</li>",
                                    "<!--<li><strong>Name1</strong> : %ref1name%</li>-->");

                        } else if (ref_name.equals("")) {
                            propertyHtml = propertyHtml.replace("<li><strong>Name1</strong> : %ref1name%</li>",
                                    "<!--<li><strong>Name1</strong> : %ref1name%</li>-->");

                        } else {
                            propertyHtml = propertyHtml.replace("%ref1name%", ref_name);
                            propertyHtml = propertyHtml.replace("Name1", context.getString(R.string.reference_name_pdf));
                        }

                        if (ref_email == null) {
                            propertyHtml = propertyHtml.replace("<li><strong>Email1</strong> : %ref1email%</li>",
                                    "<!--<li><strong>Email1</strong> : %ref1email%</li>-->");

                        } else if (ref_email.equals("")) {
                            propertyHtml = propertyHtml.replace("<li><strong>Email1</strong> : %ref1email%</li>",
                                    "<!--<li><strong>Email1</strong> : %ref1email%</li>-->");

                        } else {
                            propertyHtml = propertyHtml.replace("%ref1email%", ref_email);
                            propertyHtml = propertyHtml.replace("Email1", context.getString(R.string.reference_email_pdf));
                        }

                        // The phone row follows the same null-or-empty rule, even though the phone
                        // did not take part in deciding whether the list is shown.
                        if (ref_phone == null) {
                            propertyHtml = propertyHtml.replace("<li><strong>Mobile1</strong> : %ref1phone%</li>",
                                    "<!--<li><strong>Mobile1</strong> : %ref1phone%</li>-->");

                        } else if (ref_phone.equals("")) {
                            propertyHtml = propertyHtml.replace("<li><strong>Mobile1</strong> : %ref1phone%</li>",
                                    "<!--<li><strong>Mobile1</strong> : %ref1phone%</li>-->");

                        } else {
                            propertyHtml = propertyHtml.replace("%ref1phone%", ref_phone);
                            propertyHtml = propertyHtml.replace("Mobile1", context.getString(R.string.reference_phone_pdf));
                        }

                        if (ref_detail == null) {
                            propertyHtml = propertyHtml.replace("<li><strong>Detail1</strong> : %ref1detail%</li>",
                                    "<!--<li><strong>Detail1</strong> : %ref1detail%</li>-->");

                        } else if (ref_detail.equals("")) {
                            propertyHtml = propertyHtml.replace("<li><strong>Detail1</strong> : %ref1detail%</li>",
                                    "<!--<li><strong>Detail1</strong> : %ref1detail%</li>-->");

                        } else {
                            propertyHtml = propertyHtml.replace("%ref1detail%", ref_detail);
                            propertyHtml = propertyHtml.replace("Detail1", context.getString(R.string.reference_detail_pdf));
                        }
                    }

                    // The second reference uses the same rules as the first, with its own fields
                    // and tokens.
                    if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                        propertyHtml = propertyHtml.replace("<ul><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>",
                                "<!--<ul><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>-->");

                    } else if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {

                        propertyHtml = propertyHtml.replace("<ul><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>",
                                "<!--<ul><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>-->");
                    } else {

                        // Each row of the second reference is filled or hidden independently, and
                        // labels are localized only for the rows that are shown.
                        if (ref_name2 == null) {
                            propertyHtml = propertyHtml.replace("<li><strong>Name2</strong> : %ref2name%</li>",
                                    "<!--<li><strong>Name2</strong> : %ref2name%</li>-->");

                        } else if (ref_name2.equals("")) {
                            propertyHtml = propertyHtml.replace("<li><strong>Name2</strong> : %ref2name%</li>",
                                    "<!--<li><strong>Name2</strong> : %ref2name%</li>-->");

                        } else {
                            propertyHtml = propertyHtml.replace("%ref2name%", ref_name2);
                            propertyHtml = propertyHtml.replace("Name2", context.getString(R.string.reference_name_pdf));
                        }

                        if (ref_email2 == null) {
                            propertyHtml = propertyHtml.replace("<li><strong>Email2</strong> : %ref2email%</li>",
                                    "<!--<li><strong>Email2</strong> : %ref2email%</li>-->");

                        } else if (ref_email2.equals("")) {
                            propertyHtml = propertyHtml.replace("<li><strong>Email2</strong> : %ref2email%</li>",
                                    "<!--<li><strong>Email2</strong> : %ref2email%</li>-->");
                        } else {
                            propertyHtml = propertyHtml.replace("%ref2email%", ref_email2);
                            propertyHtml = propertyHtml.replace("Email2", context.getString(R.string.reference_email_pdf));
                        }

                        if (ref_phone2 == null) {
                            propertyHtml = propertyHtml.replace("<li><strong>Mobile2</strong> : %ref2phone%</li>",
                                    "<!--<li><strong>Mobile2</strong> : %ref2phone%</li>-->");
                        } else if (ref_phone2.equals("")) {
                            propertyHtml = propertyHtml.replace("<li><strong>Mobile2</strong> : %ref2phone%</li>",
                                    "<!--<li><strong>Mobile2</strong> : %ref2phone%</li>-->");
                        } else {
                            propertyHtml = propertyHtml.replace("%ref2phone%", ref_phone2);
                            propertyHtml = propertyHtml.replace("Mobile2", context.getString(R.string.reference_phone_pdf));
                        }

                        if (ref_detail2 == null) {
                            propertyHtml = propertyHtml.replace("<li><strong>Detail2</strong> : %ref2detail%</li>",
                                    "<!--<li><strong>Detail2</strong> : %ref2detail%</li>-->");
                        } else if (ref_detail2.equals("")) {
                            propertyHtml = propertyHtml.replace("<li><strong>Detail2</strong> : %ref2detail%</li>",
                                    "<!--<li><strong>Detail2</strong> : %ref2detail%</li>-->");
                        } else {
                            propertyHtml = propertyHtml.replace("%ref2detail%", ref_detail2);
                            propertyHtml = propertyHtml.replace("Detail2", context.getString(R.string.reference_detail_pdf));
                        }
                    }

                }

            }

            // The stored signature bytes are decoded to a bitmap and re-encoded as PNG Base64
            // inside a data URI. The placeholder must be replaced before the SIGNATURE label,
            // because that label text is part of {SIGNATURE_PLACEHOLDER}. In the other order, the
            // placeholder would be altered and never found.
            if (byteArraysign != null) {
                propertyHtml = propertyHtml.replace("{SIGNATURE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length)));
                propertyHtml = propertyHtml.replace("SIGNATURE", context.getString(R.string.signature_tag));
            } else {
                // Without signature bytes, the whole signature footer is commented out, including
                // its label and image.
                propertyHtml = propertyHtml.replace("<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p></div>",
                        "<!--<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p></div>-->");
            }

            // The profile image is encoded the same way as the signature. It has no heading to
            // localize, so only the placeholder changes.
            if (byteArrayprofile != null) {
                propertyHtml = propertyHtml.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length)));
            } else {
                propertyHtml = propertyHtml.replace("<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>",
                        "<!--<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>-->");
            }

            // The declaration is hidden for null or empty. Otherwise its heading is localized and
            // the sample sentence is replaced.
            if (st_declaration == null) {

                propertyHtml = propertyHtml.replace("<h2 class=\"heading-title\">Declaration </h2><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>",
                        "<!--<h2 class=\"heading-title\">Declaration </h2><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");


            } else {
                if (st_declaration.equals("")) {
                    propertyHtml = propertyHtml.replace("<h2 class=\"heading-title\">Declaration </h2><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>",
                            "<!--<h2 class=\"heading-title\">Declaration </h2><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
                } else {
                    propertyHtml = propertyHtml.replace("Declaration", context.getString(R.string.declaration_hint));
                    propertyHtml = propertyHtml.replace("declaration will be here.", st_declaration);
                }
            }
            // Returns the finished HTML. Callers receive null only when reading an asset throws
            // IOException.
            return propertyHtml;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
