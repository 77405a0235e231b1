/*
 * Builds the HTML for one resume layout. It reads an HTML template and a stylesheet from the app
 * assets, puts the stylesheet inline, and then fills in or hides each resume section with literal
 * string replacements, using data loaded into inherited fields by getUserData. Profile and
 * signature images are placed in the page as base64 data URIs made by encodeTobase64. A section is
 * hidden by wrapping its exact template markup in an HTML comment, and its labels are swapped for
 * localized string resources. A hide pattern only matches while its labels are still in template
 * form, so the order of replacements matters. The result is the finished HTML string, or null when
 * an asset cannot be read.
 */
package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Declares no fields of its own. Every st_, ref_ and byteArray field and every model list read
 * below is inherited from UserData.
 */
public class GraphicDesignerFormat6 extends UserData {


    /**
     * Turns a bitmap into base64 text so it can sit inside an img src data URI. The profile photo
     * and the signature both go through here. A null bitmap fails at the compress call.
     */
    public static String encodeTobase64(Bitmap image)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // PNG is lossless, so the quality argument of 100 has no effect on the output bytes.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] b = baos.toByteArray();

        // Base64.DEFAULT wraps the output with line breaks. The text is placed directly after the
        // data URI prefix with no further processing.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);


        return imageEncoded;
    }

    /**
     * Returns the resume HTML for userId. Each section is filled in or hidden by String.replace
     * calls on one growing string, str. Only IOException from the asset reads is caught, and it
     * yields null. Any other exception, such as NumberFormatException from a skill rating or
     * NullPointerException from a null model list, leaves the method uncaught.
     */
    public String graphicDesignerFormat6(Context context, int userId) {
        String str = null;

        // Must run before anything below, because every later branch reads the inherited fields
        // for this userId.
        getUserData(context, userId);
        InputStream is = null;
        try {
            is = context.getAssets().open("gd_resume_index6.html");
            // The buffer is sized from available() and filled by a single read call. The template
            // is therefore taken as whatever that one read returns.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decodes the bytes with the platform default charset.
            str = new String(buffer);


            InputStream _is = null;
            // The stylesheet is read the same way as the template, into its own buffer.
            _is = context.getAssets().open("gd_resume_style6.css");
            int _size = _is.available();
            byte[] _buffer = new byte[_size];
            _is.read(_buffer);
            _is.close();
            String style = new String(_buffer);

            // inline the stylesheet so the page renders without external assets
            str = str.replace("<link href=\"gd_resume_style6.css\" rel=\"stylesheet\">", "<style>" + style + "</style>");


            // With no profile bytes, the whole left image column is hidden instead of leaving the
            // placeholder in an img tag.
            if (byteArrayprofile != null) {
                // The stored bytes are decoded to a Bitmap and then re-encoded as PNG by
                // encodeTobase64 before they are embedded.
                String imageEncoded = encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length));
                str = str.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64," + imageEncoded);
            } else {

                // The pattern must match the template character for character. If it does not,
                // replace does nothing and the img keeps the literal {IMAGE_PLACEHOLDER} source.
                str = str.replace("<div class=\"left\"><div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div></div>", "<!--<div class=\"left\"><div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div></div>-->");

            }

            // A null name and an empty name have the same effect: the h1 heading is commented out.
            if (st_full_name == null) {
                str = str.replace("<h1>alex sample </h1>", "<!--<h1>alex sample </h1>-->");
            } else if (st_full_name.equals("")) {
                str = str.replace("<h1>alex sample </h1>", "<!--<h1>alex sample </h1>-->");
            } else {
                st_full_name.split(" ");
                // Replaces every occurrence of the sample name in the page, not only the one
                // inside the h1.
                str = str.replace("alex sample", st_full_name);
            }


            // The title under the name comes from the last entry of the work experience list. For
            // example, with three entries it is the designation at index 2. The list must not be
            // null, because size() is called on it.
            if (workexperienceModellist.size() != 0) {
                str = str.replace("web & graphic designer", workexperienceModellist.get(workexperienceModellist.size() -1).getDesignation());
            } else {
                str = str.replace("<h2>web & graphic designer</h2>", "<!--<h2>web & graphic designer</h2>-->");
            }


            // The whole contact block is hidden only when all three values are null, or all three
            // are empty. Otherwise each row is decided on its own, null and empty alike.
            if (st_email == null && st_contact_number == null && st_address == null) {
                // The commented-out block stays in the HTML source but is not rendered. The sample
                // address, number and email inside it are never replaced.
                str = str.replace("<div class=\"main-text\"><h3>CONTACT</h3><ul><li><span>Address\t:</span><div class=\"address\">12, Sample Lane, Example Town </div></li><li><span>Mobile Number :</span> 5550100100</li><li><span>Email ID :</span> alexsample@mail.example</li></ul></div>", "<!--<div class=\"main-text\"><h3>CONTACT</h3><ul><li><span>Address\t:</span><div class=\"address\">12, Sample Lane, Example Town </div></li><li><span>Mobile Number :</span> 5550100100</li><li><span>Email ID :</span> alexsample@mail.example</li></ul></div>-->");
            } else {
                // Writing "".equals with the literal first avoids a NullPointerException when some
                // of the three values are null and others are empty. Such a mix falls through to
                // the per-row branch.
                if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {
                    str = str.replace("<div class=\"main-text\"><h3>CONTACT</h3><ul><li><span>Address\t:</span><div class=\"address\">12, Sample Lane, Example Town </div></li><li><span>Mobile Number :</span> 5550100100</li><li><span>Email ID :</span> alexsample@mail.example</li></ul></div>", "<!--<div class=\"main-text\"><h3>CONTACT</h3><ul><li><span>Address\t:</span><div class=\"address\">12, Sample Lane, Example Town </div></li><li><span>Mobile Number :</span> 5550100100</li><li><span>Email ID :</span> alexsample@mail.example</li></ul></div>-->");
                } else {
                    // The heading is translated only once the block is kept, so the pattern above
                    // still meets it as the template spells it.
                    str = str.replace("CONTACT", context.getString(R.string.contact));
                    // Null and empty email both comment out only the email row.
                    if (st_email == null) {
                        str = str.replace("<li><span>Email ID :</span> alexsample@mail.example</li>", "<!--<li><span>Email ID :</span> alexsample@mail.example</li>-->");
                    } else if (st_email.equals("")) {
                        str = str.replace("<li><span>Email ID :</span> alexsample@mail.example</li>", "<!--<li><span>Email ID :</span> alexsample@mail.example</li>-->");
                    } else {
                        // The label is swapped before the value. Both replacements act on the
                        // whole page, not only the contact block.
                        str = str.replace("Email ID", context.getString(R.string.email_id));
                        str = str.replace("alexsample@mail.example", st_email);
                    }

                    // The mobile row follows the same rule as the email row, and is decided
                    // independently of it.
                    if (st_contact_number == null) {
                        str = str.replace("<li><span>Mobile Number :</span> 5550100100</li>", "<!--<li><span>Mobile Number :</span> 5550100100</li>-->");
                    } else if (st_contact_number.equals("")) {
                        str = str.replace("<li><span>Mobile Number :</span> 5550100100</li>", "<!--<li><span>Mobile Number :</span> 5550100100</li>-->");
                    } else {
                        // The sample number is replaced wherever it appears in the page.
                        str = str.replace("Mobile Number", context.getString(R.string.mobile_no));
                        str = str.replace("5550100100", st_contact_number);
                    }

                    // The address row pattern includes the tab after "Address", so the template
                    // must keep that exact whitespace for the row to be hidden.
                    if (st_address == null) {
                        str = str.replace("<li><span>Address\t:</span><div class=\"address\">12, Sample Lane, Example Town </div></li>", "<!--<li><span>Address\t:</span><div class=\"address\">12, Sample Lane, Example Town </div></li>-->");
                    } else if (st_address.equals("")) {
                        str = str.replace("<li><span>Address\t:</span><div class=\"address\">12, Sample Lane, Example Town </div></li>", "<!--<li><span>Address\t:</span><div class=\"address\">12, Sample Lane, Example Town </div></li>-->");
                    } else {
                        // Replacement is case-sensitive. The lowercase address class on the div is
                        // left untouched, and only the capitalized label text changes.
                        str = str.replace("Address", context.getString(R.string.add));
                        str = str.replace("12, Sample Lane, Example Town", st_address);
                    }

                }
            }

            // Null and empty objectives both hide the whole career objective block, heading
            // included.
            if (st_career_obj == null) {
                str = str.replace("<div class=\"main-text\"><h3>CAREER OBJECTIVE </h3><p>career objective will here</p></div>", "<!--<div class=\"main-text\"><h3>CAREER OBJECTIVE </h3><p>career objective will here</p></div>-->");
            } else if (st_career_obj.equals("")) {
                str = str.replace("<div class=\"main-text\"><h3>CAREER OBJECTIVE </h3><p>career objective will here</p></div>", "<!--<div class=\"main-text\"><h3>CAREER OBJECTIVE </h3><p>career objective will here</p></div>-->");
            } else {
                // The heading is translated only in the kept branch, so the hide pattern above
                // still sees it in template form.
                str = str.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective));
                str = str.replace("career objective will here", st_career_obj);
            }

            // st_skill holds comma-separated numeric ratings. The label for each rating is fixed
            // by its position in the list, not by anything stored with it.
            if (st_skill == null) {
                str = str.replace("<div class=\"main-text\"> <h3>PERSONAL SKILLS </h3> %skils% </div>", "<!--<div class=\"main-text\"> <h3>PERSONAL SKILLS </h3> %skils% </div>-->");
            } else if (st_skill.equals("")) {
                str = str.replace("<div class=\"main-text\"> <h3>PERSONAL SKILLS </h3> %skils% </div>", "<!--<div class=\"main-text\"> <h3>PERSONAL SKILLS </h3> %skils% </div>-->");
            } else {

                // String.split drops trailing empty strings. For example, "4,3," gives two
                // entries, while "4,,3" gives an empty middle entry that later fails in
                // Float.parseFloat.
                String[] sk_array = st_skill.split(",");
                if (sk_array.length <= 1) {
                    sk_array = st_skill.split(",");
                }

                // each skill value is a rating out of five, drawn as filled/empty images
                String values = "<ul>";

                // Positions 0 to 5 each map to one fixed skill label resource. Any entries beyond
                // the sixth are ignored, and fewer entries simply produce fewer rows.
                for (int i = 0; i < sk_array.length; i++) {

                    if (i == 0) {


                        values = values + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_photoshop) + "</div><div class=\"skill-right\">";
                        // Draws five images per skill. Position r gets the filled image while r is
                        // below the rating. A rating of 3 gives three filled and two empty images,
                        // 2.5 gives three filled, since 2 < 2.5, and 0 or less gives none filled.
                        for (float r = 0; r < 5; r++) {
                            // Float.parseFloat trims surrounding whitespace, so " 4" parses. A
                            // non-numeric entry throws NumberFormatException, which the
                            // IOException handler does not catch.
                            if (r < Float.parseFloat(sk_array[0])) {
                                values = values + "<img src=\"images/skill1_gd_6.png\" alt=\"\" />";
                            } else {
                                values = values + "<img src=\"images/skill2_gd_6.png\" alt=\"\" />";
                            }

                        }
                        values = values + "</div></li>";

                    } else if (i == 1) {

                        // Uses the same five-image rating rule as the first position, with the
                        // label resource for the second.
                        values = values + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_illustrator) + "</div><div class=\"skill-right\">";
                        for (float r = 0; r < 5; r++) {
                            if (r < Float.parseFloat(sk_array[1])) {
                                values = values + "<img src=\"images/skill1_gd_6.png\" alt=\"\" />";
                            } else {
                                values = values + "<img src=\"images/skill2_gd_6.png\" alt=\"\" />";
                            }

                        }
                        values = values + "</div></li>";
                    } else if (i == 2) {

                        // Third position, using the same rating rule.
                        values = values + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_indesign) + "</div><div class=\"skill-right\">";
                        for (float r = 0; r < 5; r++) {
                            if (r < Float.parseFloat(sk_array[2])) {
                                values = values + "<img src=\"images/skill1_gd_6.png\" alt=\"\" />";
                            } else {
                                values = values + "<img src=\"images/skill2_gd_6.png\" alt=\"\" />";
                            }

                        }
                        values = values + "</div></li>";
                    } else if (i == 3) {

                        // Fourth position, using the same rating rule.
                        values = values + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_dream_viewer) + "</div><div class=\"skill-right\">";
                        for (float r = 0; r < 5; r++) {
                            if (r < Float.parseFloat(sk_array[3])) {
                                values = values + "<img src=\"images/skill1_gd_6.png\" alt=\"\" />";
                            } else {
                                values = values + "<img src=\"images/skill2_gd_6.png\" alt=\"\" />";
                            }

                        }
                        values = values + "</div></li>";
                    } else if (i == 4) {

                        // Fifth position, using the same rating rule.
                        values = values + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_ui_ux) + "</div><div class=\"skill-right\">";
                        for (float r = 0; r < 5; r++) {
                            if (r < Float.parseFloat(sk_array[4])) {
                                values = values + "<img src=\"images/skill1_gd_6.png\" alt=\"\" />";
                            } else {
                                values = values + "<img src=\"images/skill2_gd_6.png\" alt=\"\" />";
                            }

                        }
                        values = values + "</div></li>";
                    } else if (i == 5) {

                        // Sixth and last position that is rendered.
                        values = values + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_html_css) + "</div><div class=\"skill-right\">";
                        for (float r = 0; r < 5; r++) {
                            if (r < Float.parseFloat(sk_array[5])) {
                                values = values + "<img src=\"images/skill1_gd_6.png\" alt=\"\" />";
                            } else {
                                values = values + "<img src=\"images/skill2_gd_6.png\" alt=\"\" />";
                            }

                        }
                        values = values + "</div></li>";
                    }
                }

                // The heading is translated after the hide check above. When the block is hidden,
                // the PERSONAL SKILLS text inside the comment stays in template form.
                str = str.replace("PERSONAL SKILLS", context.getString(R.string.skill_head));
                // The list opened as "<ul>" before the loop is closed here, and the whole list
                // replaces the %skils% placeholder.
                str = str.replace("%skils%",  values + "</ul>");

            }

            // With signature bytes present, the label is localized and the asset image path is
            // swapped for an inline data URI.
            if (byteArraysign != null) {


                str = str.replace("SIGNATURE", context.getString(R.string.signature_tag));

                // Every occurrence of the image path in the page is replaced, not only the one in
                // the footer.
                str = str.replace("images/sign_gd_6.png", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length)));
            } else {

                // Without a signature, the whole right footer block, label and image, is commented
                // out.
                str = str.replace("<div class=\"lastfooter_right\"><p><b>SIGNATURE</b></p><p><img src=\"images/sign_gd_6.png\" alt=\"\"/></p></div>", "<!--<div class=\"lastfooter_right\"><p><b>SIGNATURE</b></p><p><img src=\"images/sign_gd_6.png\" alt=\"\"/></p></div>-->");
            }




            // One combined condition here has the same effect as the separate null and empty
            // branches used elsewhere.
            if (st_date == null || st_date.equals("")) {

                str = str.replace("<p><span>DATE :</span>17-11-2016</p>", "<!--<p><span>DATE :</span>17-11-2016</p>-->");
            } else {

                // The replacement keeps the " :" separator after the localized label.
                str = str.replace("DATE :", context.getString(R.string.signature_date_hint) + " :");
                // The sample date text is replaced wherever it appears in the page.
                str = str.replace("17-11-2016", st_date);
            }

            // The place row follows the same null-or-empty rule as the date row.
            if(st_place == null || st_place.equals("")){

                str = str.replace("<p><span>PLACE :</span>Ahmedabad</p>", "<!--<p><span>PLACE :</span>Ahmedabad</p>-->");
            }else{

                str = str.replace("PLACE :",context.getString(R.string.signature_place_hint) + " :");
                // Replaces every occurrence of the sample place name in the page.
                str=str.replace("Ahmedabad",st_place);
            }


            // An empty list hides the whole education block. Otherwise each entry becomes one
            // common div, in list order.
            if (educationModellist.size() != 0) {

                // The heading is translated only here, so the hide pattern in the else branch
                // still matches "EDUCATION " as the template spells it.
                str = str.replace("EDUCATION", context.getString(R.string.edu_tag));
                String values = "";
                for (int i = 0; i < educationModellist.size(); i++) {

                    // Starts an entry: the year in the left column, then the degree, school and
                    // university in the right column. The h6 is left open so the score text can
                    // follow before it closes.
                    values = values + "<div class=\"common\"><div class=\"left01\"><p>" + educationModellist.get(i).getPassingYear() + "</p></div><div class=\"right01\"><h4>" + educationModellist.get(i).getDegree() + "</h4><h6>In " + educationModellist.get(i).getSchool() + " under " + educationModellist.get(i).getUniversity();

                    // Only the exact text "Completed" counts as finished. Any other status shows
                    // the pursuing text, and a null status throws NullPointerException.
                    if (educationModellist.get(i).getPursue_status().equals("Completed")) {

                        if (educationModellist.get(i).getPer_type() != null) {
                            // A type of exactly "Percentage" shows, for example, " with 78%." for
                            // a percentage of 78.
                            if (educationModellist.get(i).getPer_type().equals("Percentage")) {

                                values = values + " with " + educationModellist.get(i).getPercentage() + "%.</h6><p>" + context.getString(R.string.completed) + "</p></div></div>";

                            } else {
                                // Any other non-null type uses the "CGP." suffix. For example, 8.2
                                // shows as " with 8.2CGP.".
                                values = values + " with " + educationModellist.get(i).getPercentage() + "CGP.</h6><p>" + context.getString(R.string.completed) + "</p></div></div>";

                            }
                        } else {
                            // With no score type, the h6 closes right after the university and no
                            // score is shown.
                            values = values + "</h6><p>" + context.getString(R.string.completed) + "</p></div></div>";
                        }


                    } else {

                        // Entries that are not completed never show a score, whatever their score
                        // type.
                        values = values + "</h6><p>" + context.getString(R.string.pursuing) + "</p></div></div>";
                    }


                }

                // The built entries replace the %eduDetails% placeholder.
                str = str.replace("%eduDetails%", values);

            } else {
                // The commented-out block still contains the literal %eduDetails% placeholder,
                // which is never filled.
                str = str.replace("<div class=\"main-text\"> <h3>EDUCATION </h3> %eduDetails% </div>", "<!--<div class=\"main-text\"> <h3>EDUCATION </h3> %eduDetails% </div>-->");
            }

            // Each work entry becomes one common div: a left column with the date range and a
            // right column with the role, company and location.
            if (workexperienceModellist.size() != 0) {

                String values = "";
                for (int i = 0; i < workexperienceModellist.size(); i++) {

                    values = values + "<div class=\"common\"><div class=\"left01\"><p>";

                    // The from date is expected in dd-MM-yyyy form. Parsing it is the first step
                    // inside the try, so a bad value skips the whole entry body.
                    String originalFormat = workexperienceModellist.get(i).getFromDate();

                    // SimpleDateFormat is lenient by default, so out-of-range days roll over. For
                    // example, "31-02-2021" parses as 3 March 2021.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = null;
                    try {
                        date = simpleDateFormat.parse(originalFormat);

                        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                        cal.setTime(date);
                        // MMM gives the short month name in the device default locale, so the text
                        // changes with the device language.
                        String month_name = new SimpleDateFormat("MMM").format(cal.getTime());
                        String year = String.valueOf(cal.get(Calendar.YEAR));

                        // For example, "15-03-2019" becomes "Mar , 2019", with the space before
                        // the comma as written.
                        String from = month_name + " , " + year;
                        String to = "";

                        SimpleDateFormat simpleDateFormat_to = new SimpleDateFormat("dd-MM-yyyy");
                        originalFormat = workexperienceModellist.get(i).getToDate();
                        Date date_to;
                        String month_name_2;
                        String year_2;
                        // "Till Date" must match exactly, case included, and is shown as is, and a
                        // missing or empty value shows as Present. Any other value must parse as
                        // dd-MM-yyyy.
                        if (originalFormat == null || originalFormat.equals("") || originalFormat.equals("Till Date")) {

                            // For these three cases the to value is the raw stored text, including
                            // null. The check below turns null or empty into Present.
                            to = originalFormat;

                        } else {


                            // Uses the same dd-MM-yyyy pattern as the from date. A ParseException
                            // here is handled by the catch below.
                            date_to = simpleDateFormat_to.parse(originalFormat);
                            Calendar cal_to = Calendar.getInstance(TimeZone.getDefault());
                            cal_to.setTime(date_to);
                            month_name_2 = new SimpleDateFormat("MMM").format(cal_to.getTime());
                            year_2 = String.valueOf(cal_to.get(Calendar.YEAR));

                            to = month_name_2 + " , " + year_2;
                        }

                        // For example, from "15-03-2019" to "01-07-2021" shows "Mar , 2019 - Jul ,
                        // 2021".
                        if (to != null && !to.equals("")) {
                            values = values + from + " - " + to + "</p></div>";
                        } else {

                            values = values + from + " - Present" + "</p></div>";
                        }
                        // String concatenation turns a null role, company or location into the
                        // text "null" rather than throwing.
                        values = values + "<div class=\"right01\"><h4>" + workexperienceModellist.get(i).getRole() + "</h4><h6>" + workexperienceModellist.get(i).getCompanyName() + "</h6><p>" + workexperienceModellist.get(i).getLocation() + ".</p></div></div>";

                    } catch (Exception e) {

                        // Any failure in this entry, such as a parse error, skips the rest of the
                        // entry and closes its open tags. Later entries are still processed.
                        e.printStackTrace();
                        values = values + "</p></div></div>";
                    }
                }


                // The heading is translated after the loop. In the empty-list branch the hide
                // pattern still sees the template heading.
                str = str.replace("EXPERIENCE", context.getString(R.string.exp_tag));
                str = str.replace("%expDetails%", values);

            } else {
                str = str.replace("<div class=\"main-text\"> <h3>EXPERIENCE </h3> %expDetails% </div>", "<!--<div class=\"main-text\"> <h3>EXPERIENCE </h3> %expDetails% </div>-->");
            }
            // Each project becomes its own ul with three rows: name, duration and role, using
            // localized labels.
            if (projectModelRealmList.size() != 0) {

                String values = "";
                for (int i = 0; i < projectModelRealmList.size(); i++) {
                    // Null title, duration or role values appear as the text "null".
                    values = values + "<ul><li><span>" + context.getString(R.string.project_name) + "  :</span> " + projectModelRealmList.get(i).getTitle() + "</li><li><span>" + context.getString(R.string.duration) + "  :</span> " + projectModelRealmList.get(i).getDuration() + "</li><li><span>" + context.getString(R.string.role) + " : </span> " + projectModelRealmList.get(i).getRole() + "</li></ul>";
                }

                // Replaces every occurrence of "PROJECTS" in the page with the localized heading.
                str = str.replace("PROJECTS", context.getString(R.string.project_tag));
                str = str.replace("%projDetails%", values);


            } else {
                // The hidden block keeps the unfilled %projDetails% placeholder inside the
                // comment.
                str = str.replace("<div class=\"main-text\"> <h3>PROJECTS </h3> %projDetails% </div>", "<!--<div class=\"main-text\"> <h3>PROJECTS </h3> %projDetails% </div>-->");
            }

            // Each achievement becomes one paragraph, in list order.
            if (achivementModelRealmList.size() != 0) {

                String values = "";
                for (int i = 0; i < achivementModelRealmList.size(); i++) {
                    // The name and year go in a span separated by " | ", followed by the fixed
                    // English phrase "I Have Achieved " and the detail text.
                    values = values + "<p> <span>" + achivementModelRealmList.get(i).getAchivement_name() + " | " + achivementModelRealmList.get(i).getAchivement_year() + "</span>I Have Achieved " + achivementModelRealmList.get(i).getAchivement_detail() + "</p>";
                }

                // The heading is translated only when the list is non-empty, so the hide pattern
                // in the else branch still matches it.
                str = str.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag));
                str = str.replace("%achDetails%", values);


            } else {
                str = str.replace("<div class=\"main-text\"> <h3>ACHIEVEMENTS </h3> %achDetails% </div>", "<!--<div class=\"main-text\"> <h3>ACHIEVEMENTS </h3> %achDetails% </div>-->");
            }


            // The full-block patterns here still contain the Language and Hobbies rows in their
            // template form; those rows are edited only in the last branch. The block hides when
            // all five fields are null, or all five are empty; otherwise each row is decided on
            // its own.
            if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {

                // The pattern must match the whole block exactly, including the tab in the Name
                // row and the runs of spaces after each label.
                str = str.replace("<div class=\"main-text\"><h3>PERSONAL INFORMATION </h3><ul><li><span> Name \t:</span>%pname%</li><li><span>Birth Date   :</span>%dob%</li><li><span>Gender    :</span>%gender%</li><li><span>Nationality    :</span>%nationality%</li><li><span>Marital Status    :</span>%MaritalStatus%</li><li><span>Language    :</span>%langs%</li><li><span>Hobbies    :</span>%hobbies%</li></ul></div>", "<!--<div class=\"main-text\"><h3>PERSONAL INFORMATION </h3><ul><li><span> Name \t:</span>%pname%</li><li><span>Birth Date   :</span>%dob%</li><li><span>Gender    :</span>%gender%</li><li><span>Nationality    :</span>%nationality%</li><li><span>Marital Status    :</span>%MaritalStatus%</li><li><span>Language    :</span>%langs%</li><li><span>Hobbies    :</span>%hobbies%</li></ul></div>-->");

            } else if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {

                str = str.replace("<div class=\"main-text\"><h3>PERSONAL INFORMATION </h3><ul><li><span> Name \t:</span>%pname%</li><li><span>Birth Date   :</span>%dob%</li><li><span>Gender    :</span>%gender%</li><li><span>Nationality    :</span>%nationality%</li><li><span>Marital Status    :</span>%MaritalStatus%</li><li><span>Language    :</span>%langs%</li><li><span>Hobbies    :</span>%hobbies%</li></ul></div>", "<!--<div class=\"main-text\"><h3>PERSONAL INFORMATION </h3><ul><li><span> Name \t:</span>%pname%</li><li><span>Birth Date   :</span>%dob%</li><li><span>Gender    :</span>%gender%</li><li><span>Nationality    :</span>%nationality%</li><li><span>Marital Status    :</span>%MaritalStatus%</li><li><span>Language    :</span>%langs%</li><li><span>Hobbies    :</span>%hobbies%</li></ul></div>-->");

            } else {
                // Replaces only that exact lowercase text, wherever it occurs in the page.
                str = str.replace("personal details", context.getString(R.string.personal_detail));

                // The name row uses st_full_name, the same value that filled the h1 heading near
                // the top.
                if (st_full_name == null) {

                    str = str.replace("<li><span> Name \t:</span>%pname%</li>", "<!--<li><span> Name \t:</span>%pname%</li>-->");

                } else if (st_full_name.equals("")) {

                    str = str.replace("<li><span> Name \t:</span>%pname%</li>", "<!--<li><span> Name \t:</span>%pname%</li>-->");

                } else {

                    // Only the "Name" label of this row is swapped, so the reference labels Name1
                    // and Name2 keep the text their patterns below look for.
                    str = str.replace("Name \t:", context.getString(R.string.Name) + " \t:");
                    str = str.replace("%pname%", st_full_name);
                }

                // Null and empty gender both comment out just this row.
                if (st_gender == null) {

                    str = str.replace("<li><span>Gender    :</span>%gender%</li>", "<!--<li><span>Gender    :</span>%gender%</li>-->");

                } else if (st_gender.equals("")) {

                    str = str.replace("<li><span>Gender    :</span>%gender%</li>", "<!--<li><span>Gender    :</span>%gender%</li>-->");

                } else {

                    // Replaces every occurrence of "Gender" in the page with the localized label.
                    str = str.replace("Gender", context.getString(R.string.gender));
                    str = str.replace("%gender%", st_gender);
                }
                // The birth date row follows the same null-or-empty rule as the other personal
                // rows.
                if (st_birthdate == null) {

                    str = str.replace("<li><span>Birth Date   :</span>%dob%</li>", "<!--<li><span>Birth Date   :</span>%dob%</li>-->");

                } else if (st_birthdate.equals("")) {

                    str = str.replace("<li><span>Birth Date   :</span>%dob%</li>", "<!--<li><span>Birth Date   :</span>%dob%</li>-->");


                } else {


                    str = str.replace("Date Of Birth", context.getString(R.string.bod));
                    // The stored birth date text is placed in the row as it is, with no date
                    // parsing.
                    str = str.replace("%dob%", st_birthdate);
                }

                // The nationality row is decided independently of the other personal rows.
                if (st_nationality == null) {

                    str = str.replace("<li><span>Nationality    :</span>%nationality%</li>", "<!--<li><span>Nationality    :</span>%nationality%</li>-->");

                } else if (st_nationality.equals("")) {

                    str = str.replace("<li><span>Nationality    :</span>%nationality%</li>", "<!--<li><span>Nationality    :</span>%nationality%</li>-->");

                } else {

                    // Replaces every occurrence of "Nationality" in the page with the localized
                    // label.
                    str = str.replace("Nationality", context.getString(R.string.nationality));
                    str = str.replace("%nationality%", st_nationality);
                }


                // The marital status row follows the same null-or-empty rule.
                if (st_status == null) {

                    str = str.replace("<li><span>Marital Status    :</span>%MaritalStatus%</li>", "<!--<li><span>Marital Status    :</span>%MaritalStatus%</li>-->");

                } else if (st_status.equals("")) {

                    str = str.replace("<li><span>Marital Status    :</span>%MaritalStatus%</li>", "<!--<li><span>Marital Status    :</span>%MaritalStatus%</li>-->");

                } else {

                    // Replaces every occurrence of "Marital Status" in the page with the localized
                    // label.
                    str = str.replace("Marital Status", context.getString(R.string.marital_status));
                    str = str.replace("%MaritalStatus%", st_status);
                }

                // The Language and Hobbies rows sit inside the personal-information block, so they are
                // edited here, after that block's own checks above.
                if (st_language == null) {

                    // Null and empty language values both comment out only this row.
                    str = str.replace("<li><span>Language    :</span>%langs%</li>", "<!--<li><span>Language    :</span>%langs%</li>-->");

                } else if (st_language.equals("")) {

                    str = str.replace("<li><span>Language    :</span>%langs%</li>", "<!--<li><span>Language    :</span>%langs%</li>-->");

                } else {

                    // Replaces every occurrence of "Language" in the page. The row pattern above
                    // was already applied, so it was matched before this label changed.
                    str = str.replace("Language", context.getString(R.string.languages));
                    // drop the trailing separator of the stored list, if any
                    str = str.replace("%langs%", st_language.replaceAll(",$", ""));
                }
                // The hobbies row is decided independently of the language row.
                if (st_hobbies == null) {

                    str = str.replace("<li><span>Hobbies    :</span>%hobbies%</li>", "<!--<li><span>Hobbies    :</span>%hobbies%</li>-->");

                } else if (st_hobbies.equals("")) {

                    str = str.replace("<li><span>Hobbies    :</span>%hobbies%</li>", "<!--<li><span>Hobbies    :</span>%hobbies%</li>-->");

                } else {

                    str = str.replace("Hobbies", context.getString(R.string.personal_hobby_hint));
                    // The stored hobbies text is inserted as it is, with no trailing-comma
                    // trimming like the one applied to languages.
                    str = str.replace("%hobbies%", st_hobbies);
                }
            }


            // The block hides when all six name, email and detail fields of both references are
            // null, or when all six are empty. The two phone fields play no part in this check.
            if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                str = str.replace("<div class=\"main-text\"><h3>REFERENCE </h3><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>", "<!--<div class=\"main-text\"><h3>REFERENCE </h3><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>-->");
            } else if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {

                str = str.replace("<div class=\"main-text\"><h3>REFERENCE </h3><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>", "<!--<div class=\"main-text\"><h3>REFERENCE </h3><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>-->");

            } else {

                // The heading is translated only once the block is kept, so both hide patterns
                // above still find "REFERENCE " as the template spells it.
                str = str.replace("REFERENCE", context.getString(R.string.reference_header));

                // The first reference's list hides when its name, email and detail are all null or
                // all empty. Its phone is ignored here, so a phone-only reference is hidden.
                if (ref_name == null && ref_email == null && ref_detail == null) {

                    str = str.replace("<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>", "<!--<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>-->");
                } else if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {

                    str = str.replace("<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>", "<!--<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>-->");
                } else {

                    if (ref_name == null) {

                        // Rows inside a kept reference are removed outright, replaced with an
                        // empty string, rather than commented out as rows are elsewhere.
                        str = str.replace("<li><span>Name1 \t:</span>%ref1name%</li>", "");

                    } else if (ref_name.equals("")) {

                        str = str.replace("<li><span>Name1 \t:</span>%ref1name%</li>", "");
                    } else {

                        // The value goes in before the label is swapped. "Name1" is replaced
                        // everywhere in the page.
                        str = str.replace("%ref1name%", ref_name);
                        str = str.replace("Name1", context.getString(R.string.reference_name_pdf));

                    }

                    // The email row is decided by ref_email alone.
                    if (ref_email == null) {

                        str = str.replace("<li><span>Email1     :</span>%ref1email%</li>", "");

                    } else if (ref_email.equals("")) {

                        str = str.replace("<li><span>Email1     :</span>%ref1email%</li>", "");
                    } else {

                        str = str.replace("%ref1email%", ref_email);
                        str = str.replace("Email1", context.getString(R.string.reference_email_pdf));
                    }

                    // The phone row is decided by ref_phone alone, even though the phone played no
                    // part in the list-level checks.
                    if (ref_phone == null) {

                        str = str.replace("<li><span>Mobile1     :</span>%ref1phone%</li>", "");

                    } else if (ref_phone.equals("")) {

                        str = str.replace("<li><span>Mobile1     :</span>%ref1phone%</li>", "");
                    } else {

                        str = str.replace("%ref1phone%", ref_phone);
                        str = str.replace("Mobile1", context.getString(R.string.reference_phone_pdf));
                    }

                    // The detail row is decided by ref_detail alone.
                    if (ref_detail == null) {

                        str = str.replace("<li><span>Detail1     :</span>%ref1detail%</li>", "");
                    } else if (ref_detail.equals("")) {

                        str = str.replace("<li><span>Detail1     :</span>%ref1detail%</li>", "");
                    } else {

                        str = str.replace("%ref1detail%", ref_detail);
                        str = str.replace("Detail1", context.getString(R.string.reference_detail_pdf));
                    }


                }

                // The second reference follows the same list-level rule as the first, using
                // ref_name2, ref_email2 and ref_detail2. Its phone is likewise ignored.
                if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {

                    str = str.replace("<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>", "<!--<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>-->");

                } else if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {

                    str = str.replace("<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>", "<!--<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>-->");

                } else {

                    if (ref_name2 == null) {

                        // Like the first reference, an unused row is removed outright.
                        str = str.replace("<li><span>Name2 \t:</span>%ref2name%</li>", "");

                    } else if (ref_name2.equals("")) {

                        str = str.replace("<li><span>Name2 \t:</span>%ref2name%</li>", "");
                    } else {

                        str = str.replace("%ref2name%", ref_name2);
                        // The second reference's labels come from different string resources than
                        // the first reference's.
                        str = str.replace("Name2", context.getString(R.string.reference_name_hint_2));
                    }


                    if (ref_email2 == null) {

                        str = str.replace("<li><span>Email2     :</span>%ref2email%</li>", "");

                    } else if (ref_email2.equals("")) {

                        str = str.replace("<li><span>Email2     :</span>%ref2email%</li>", "");

                    } else {

                        str = str.replace("%ref2email%", ref_email2);
                        str = str.replace("Email2", context.getString(R.string.reference_email_hint_2));
                    }

                    // The phone row is decided by ref_phone2 alone.
                    if (ref_phone2 == null) {

                        str = str.replace("<li><span>Mobile2     :</span>%ref2phone%</li>", "");

                    } else if (ref_phone2.equals("")) {

                        str = str.replace("<li><span>Mobile2     :</span>%ref2phone%</li>", "");

                    } else {

                        str = str.replace("%ref2phone%", ref_phone2);
                        // Replaces every occurrence of "Mobile2" in the page with the localized
                        // label.
                        str = str.replace("Mobile2", context.getString(R.string.reference_phone_hint));
                    }

                    if (ref_detail2 == null) {

                        str = str.replace("<li><span>Detail2     :</span>%ref2detail%</li>", "");

                    } else if (ref_detail2.equals("")) {

                        str = str.replace("<li><span>Detail2     :</span>%ref2detail%</li>", "");
                    } else {

                        str = str.replace("%ref2detail%", ref_detail2);
                        // Replaces every occurrence of "Detail2" in the page with the localized
                        // label.
                        str = str.replace("Detail2", context.getString(R.string.reference_detail_hint_2));
                    }

                }
            }
            // Null and empty declarations both hide the heading and its wrapper div together.
            if (st_declaration == null) {

                str = str.replace("<h3>DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h3>DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");

            } else if (st_declaration.equals("")) {

                str = str.replace("<h3>DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h3>DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");

            } else {

                // The heading is translated only when the declaration is kept, so the hide pattern
                // above still sees it in template form.
                str = str.replace("DECLARATION", context.getString(R.string.declaration_hint));
                str = str.replace("declaration will be here.", st_declaration);
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A failed asset read gives null. Callers must handle a null return and not treat it
            // as an empty page.
            return null;
        }

        // Any template text no pattern matched, such as sample values or unfilled placeholders, is
        // returned unchanged.
        return str;
    }

}
