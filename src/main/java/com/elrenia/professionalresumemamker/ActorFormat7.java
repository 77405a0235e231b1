/*
 * Builds a filled-in actor resume as one HTML string. It loads an HTML template and a stylesheet
 * from the app's assets, inlines the stylesheet, then rewrites the template with a chain of
 * literal String.replace calls. Each section either gets its %marker% placeholders swapped for
 * record values and its English heading for a localized string, or is wrapped in an HTML comment
 * so it is not displayed. All values come from inherited fields, read after getUserData(context,
 * id) runs. Stored profile and signature pictures are re-encoded to Base64 by encodeTobase64 and
 * embedded as data URIs. A failed asset read yields null.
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
 * Declares no fields of its own. Every st_, ref_, stX, byteArray and model-list name used below is
 * inherited from UserData or a class above it, so rendering reads whatever state that superclass
 * holds for this instance.
 */
public class ActorFormat7 extends UserData {

    /**
     * Turns a decoded bitmap into the Base64 text placed inside the data URIs below. The image
     * must be non-null, since a null argument throws NullPointerException at compress. The whole
     * PNG is held in memory and returned as one string, roughly a third longer than the PNG bytes.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect. The output bytes are PNG
        // whatever format the source array was decoded from.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();

        // Base64.DEFAULT wraps the output with line breaks every 76 characters.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        return imageEncoded;
    }


    /**
     * Returns the finished HTML for record id, or null if an asset cannot be read. Only
     * IOException is caught, so runtime exceptions raised while filling sections reach the caller.
     */
    public String actorFormat7(Context context, int id) {
        // Starts empty and is then overwritten with the template text. If an IOException is
        // thrown, the method returns null rather than this partial value.
        String html = "";
        try {
            // Runs before any template work, so that every field and list consulted below is read
            // only after this call for the given record id.
            getUserData(context, id);
            AssetManager am = context.getAssets();
            InputStream is = am.open("resume1.html");
            // Reads the template with one read call into a buffer sized by available(). The
            // stylesheet below goes through the same steps.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // No charset is passed, so the bytes are decoded with the platform default charset,
            // which is UTF-8 on Android.
            html = new String(buffer);

            InputStream cssStream = am.open("resume1.css");
            int cssSize = cssStream.available();
            byte[] cssBuffer = new byte[cssSize];
            cssStream.read(cssBuffer);
            cssStream.close();
            String stringCss = new String(cssBuffer);
            // Swaps the external stylesheet link for an inline style block holding the CSS text,
            // so the page needs no separate file. The match is literal: if the template's link tag
            // differs by even one space, nothing is replaced and the link stays.
            html = html.replace("<link rel=\"stylesheet\" href=\"css/resume1.css\">", "<style>" + stringCss + "</style>");

            // Every hide step below works the same way: the exact sample markup, including its
            // tabs and newlines, is wrapped in <!-- and -->. String.replace matches literally and
            // replaces every occurrence, so if the template text differs at all, nothing is hidden
            // and the sample content stays visible.
            if (st_full_name == null) {
                html = html.replace("<h1>Ravi Kumar Patel</h1>", "<!--<h1>John Anderson</h1>-->");
            }
            else if(st_full_name.equals("")){
                html=html.replace("<h1>Ravi Kumar Patel</h1>", "<!--<h1>John Anderson</h1>-->");
            }
            else {
                Log.d("Tag", st_full_name);
                // Replaces every occurrence of the sample name in the template, not only the one
                // in the heading, with the stored full name.
                html = html.replace("Ravi Kumar Patel", st_full_name);
            }
            // Runs after either branch above, so the subtitle is localized even when the name
            // heading is hidden.
            html = html.replace("<small>Actor | Director</small>", "<small>"+context.getString(R.string.actor)+"</small>");

            // The whole contact block is hidden only when all three values are null, or, in the
            // next branch, all three are exactly empty. A mix falls through to the per-item
            // branch. For example, email null, phone "" and address "12 Main Road" hides the email
            // and phone entries one by one and fills the address, leaving the contact header
            // visible.
            if (st_email == null &&st_contact_number==null && st_address==null) {
                html = html.replace("<div class=\"contact\">\n\t\t\t\t\t\t<h3>contact</h3>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+91 0000 0000 00</p>\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"email\">\n\t\t\t\t\t\t\t<h4>email</h4>\n\t\t\t\t\t\t\t<p>hello@resume.example</p>\n\t\t\t\t\t\t</div>", "<!--<div class=\"contact\">\n\t\t\t\t\t\t<h3>contact</h3>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+91 0000 0000 00</p>\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"email\">\n\t\t\t\t\t\t\t<h4>email</h4>\n\t\t\t\t\t\t\t<p>hello@resume.example</p>\n\t\t\t\t\t\t</div>-->");
            }
           else if ("".equals(st_email) &&"".equals(st_contact_number) && "".equals(st_address)){
                // Same markup as the null case, written as concatenated lines. The literal still
                // has to match the template character for character.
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
                        "\t\t\t\t\t\t\t<p>+91 0000 0000 00</p>\n" +
                        "\t\t\t\t\t\t</div>\n" +
                        "\t\t\t\t\t\t<div class=\"email\">\n" +
                        "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                        "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                        "\t\t\t\t\t\t</div>", "<!--<div class=\"contact\">\n" +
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
                        "\t\t\t\t\t\t\t<p>+91 0000 0000 00</p>\n" +
                        "\t\t\t\t\t\t</div>\n" +
                        "\t\t\t\t\t\t<div class=\"email\">\n" +
                        "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                        "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                        "\t\t\t\t\t\t</div>-->");
            }
            else {

                // Each of the three items is handled on its own here: null or empty hides its div,
                // and any other value replaces its sample text.
                if (st_email == null) {
                    html = html.replace("<div class=\"email\">\n" +
                            "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                            "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                            "\t\t\t\t\t\t</div>", "<!--<div class=\"email\">\n" +
                            "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                            "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                            "\t\t\t\t\t\t</div>-->");
                }
                else if(st_email.equals("")){
                    html=html.replace("<div class=\"email\">\n" +
                            "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                            "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                            "\t\t\t\t\t\t</div>", "<!--<div class=\"email\">\n" +
                            "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                            "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                            "\t\t\t\t\t\t</div>-->");
                }
                else {
                    // Only the sample address text is replaced, so the surrounding email div and
                    // its heading stay in place.
                    html = html.replace("hello@resume.example", st_email);
                }
                if (st_contact_number == null) {
                    html = html.replace("<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+91 0000 0000 00</p>\n\t\t\t\t\t\t</div>", "<!--<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+91 0000 0000 00</p>\n\t\t\t\t\t\t</div>-->");
                }
                else if(st_contact_number.equals("")){
                    html=html.replace("<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+91 0000 0000 00</p>\n\t\t\t\t\t\t</div>", "<!--<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+91 0000 0000 00</p>\n\t\t\t\t\t\t</div>-->");
                }
                else{
                    // The value goes in exactly as stored; only the sample number text is touched.
                    html = html.replace("+91 0000 0000 00", st_contact_number);
                }
                if (st_address == null) {
                    html = html.replace("<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>", "<!--<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>-->");
                }
                else if(st_address.equals("")){
                    html=html.replace("<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>", "<!--<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>-->");
                }
                else {
                    // The sample spans two lines joined by a <br>, so the whole two-line text,
                    // including the break, becomes the single stored address string.
                    html = html.replace("123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name", st_address);
                }

            }
            // The heading label is localized only when the section is shown; a hidden section
            // keeps its English heading inside the comment.
            if (st_career_obj == null) {
                html = html.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>", "<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>-->");
            }
            else if(st_career_obj.equals("")){
                html=html.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>", "<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>-->");
            }
            else {
                // The label is swapped before the value is inserted, so an objective text
                // containing the words CAREER OBJECTIVE is not rewritten by this step.
                html = html.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective));
                html = html.replace("%careerObj%", st_career_obj);
            }

            if (st_skill == null) {
                html = html.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>", "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>-->");
            }
            else if(st_skill.equals("")){
                html=html.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>", "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>-->");
            }
            else {
                // Splits on commas and trims each piece, so "Acting, Dance ,Singing" yields three
                // items. split drops trailing empty strings, so "Acting," gives one item. Leading
                // or doubled commas keep empty pieces: ",Acting" gives an empty first item,
                // rendered as <li></li>.
                String[] split = st_skill.split(",");
                if (split.length <= 1)
                    split = st_skill.split(",");
                // For the example above this builds <ul
                // class="skill-left"><li>Acting</li><li>Dance</li><li>Singing</li></ul>, by
                // concatenation in the loop.
                String skillList = "<ul class=\"skill-left\">";
                for (String skill : split) {
                    skillList = skillList + "<li>" + skill.trim() + "</li>";
                }
                skillList = skillList + "</ul>";
                // Like every label swap below, this replaces the word everywhere in the document
                // as it stands at this point. Values inserted earlier are included; values
                // inserted later are not. Here the template heading "SKILLS " keeps its trailing
                // space after the swap.
                html = html.replace("SKILLS", context.getString(R.string.skill_head));
                html = html.replace("%skillDetails%", skillList);
            }




            // Date and place are shown or hidden independently of each other. A value counts as
            // missing only when it is null or exactly empty, with no trimming, so a single space
            // still shows the row.
            if (st_date != null && !st_date.equals("")) {
                html = html.replace("DATE", context.getString(R.string.signature_date_hint));
                html = html.replace("%date%", st_date);
            }
            else {
                html=html.replace("<p><strong>DATE :</strong>%date%</p>","<!--<p><strong>DATE :</strong>%date%</p>-->");
            }
            if(st_place!=null && !st_place.equals("")) {
                // The match includes " :", and the separator is put back after the localized text,
                // giving "<localized hint> :".
                html = html.replace("PLACE :", context.getString(R.string.signature_place_hint) + " :");
                html = html.replace("%place%", st_place);
            }
            else {
                html=html.replace("<p><strong>PLACE :</strong>%place%</p>","<!--<p><strong>PLACE :</strong>%place%</p>-->");
            }

            // Localized unconditionally, so the statistics heading appears translated even when
            // every row beneath it is hidden.
            html = html.replace("STATISTISC", context.getString(R.string.statistic));
            // Height needs both parts. A null in either hides the row here, and an empty string in
            // either hides it in the last branch.
            if (stHeightInch == null || stHeightFeet == null) {
                html = html.replace("<li><strong>Height </strong> %ht%</li>", "<!--<li><strong>Height :</strong> 5”5</li>-->");
            }
            else if(!stHeightFeet.equals("") && !stHeightInch.equals("")){
                // Joins feet and inches with a double quote, so feet "5" and inches "7" give 5"7.
                // The label is swapped afterwards, and only on this path.
                html = html.replace("%ht%", stHeightFeet + "\"" + stHeightInch);
                html = html.replace("Height", context.getString(R.string.height_info));

            }
            else {
                html = html.replace("<li><strong>Height </strong> %ht%</li>", "<!--<li><strong>Height :</strong> 5”5</li>-->");
            }
            // Weight, hair colour and eye colour each follow one pattern: null or empty hides the
            // row, and any other value fills its marker before the label is localized.
            if (stWeight == null) {
                html = html.replace("<li><strong>Weight </strong> %wt%</li>", "<!--<li><strong>Weight :</strong> 55</li>-->");
            }
            else if(stWeight.equals("")){
                html=html.replace("<li><strong>Weight </strong> %wt%</li>", "<!--<li><strong>Weight :</strong> 55</li>-->");
            }
            else {
                html=html.replace("%wt%",stWeight);
                html=html.replace("Weight",context.getString(R.string.weight_info));
            }
            if (stHairColor == null) {
                html = html.replace("<li><strong>Hair Color </strong> %hc%</li>", "<!--<li><strong>Hair Color :</strong> Brown</li>-->");
            }
            else if(stHairColor.equals("")){
                html=html.replace("<li><strong>Hair Color </strong> %hc%</li>", "<!--<li><strong>Hair Color :</strong> Brown</li>-->");
            }
            else{
                html=html.replace("%hc%",stHairColor);
                html=html.replace("Hair Color",context.getString(R.string.hair_color_info));
            }

            if (stEyeColor == null) {
                html = html.replace("<li><strong>Eye Colour </strong> %ec%</li>", "<!--<li><strong>Eye Colour :</strong> Black</li>-->");
            }
            else if(stEyeColor.equals("")){
                html=html.replace("<li><strong>Eye Colour </strong> %ec%</li>", "<!--<li><strong>Eye Colour :</strong> Black</li>-->");
            }
            else {
                html=html.replace("%ec%",stEyeColor);
                html=html.replace("Eye Colour",context.getString(R.string.eye_color_info));
            }
            // Playing age also needs both ends. Start "20" and end "28" give "20 to 28", using the
            // literal English word "to" rather than a string resource.
            if (stAgeStartYr == null || stAgeEndYr == null) {
                html = html.replace("<li><strong>Playing Age </strong> %age%</li>", "<!--<li><strong>Playing Age :</strong> 22</li>-->");
            }
            else if(!stAgeStartYr.equals("") && !stAgeEndYr.equals("")){
                html = html.replace("%age%", stAgeStartYr + " to " + stAgeEndYr);
                html = html.replace("Playing Age", context.getString(R.string.playing_age_info));

            }
            else {
                html = html.replace("<li><strong>Playing Age </strong> %age%</li>", "<!--<li><strong>Playing Age :</strong> 22</li>-->");
            }

            // This list must be non-null, as must each model list below. A null list throws
            // NullPointerException, which the IOException handler does not catch.
            if (educationModellist.size() != 0) {
                html = html.replace("EDUCATION", context.getString(R.string.edu_tag));
                String eduDetails = "";
                for (int i = 0; i < educationModellist.size(); i++) {
                    // Each entry becomes a two-column block: passing year on the left, degree as a
                    // heading on the right, then school and university in one paragraph that the
                    // branches below close.
                    eduDetails += "<div class=\"common\"><div class=\"left01\"><p>" + educationModellist.get(i).getPassingYear() + "</p></div><div class=\"right01\"><h4>" + educationModellist.get(i).getDegree() + "</h4><p> In" + educationModellist.get(i).getSchool() + " under " + educationModellist.get(i).getUniversity();
                    // getPursue_status() must not return null here. Only a status of exactly
                    // "Completed" with a non-null per type adds a score; every other case just
                    // closes the paragraph and the divs.
                    if (educationModellist.get(i).getPursue_status().equals("Completed")) {
                        if (educationModellist.get(i).getPer_type()!=null){
                            // A per type of exactly "Percentage" appends a percent sign, so 78
                            // gives " with 78%.". Any other non-null type is written as a grade
                            // point, so 8.2 gives " with 8.2CGP.".
                            if(educationModellist.get(i).getPer_type().equals("Percentage")){
                                eduDetails += " with " + educationModellist.get(i).getPercentage() + "%.</p></div></div>";
                            }

                        else {
                            eduDetails += " with " + educationModellist.get(i).getPercentage() + "CGP.</p></div></div>";
                            }
                        }
                        else {
                            eduDetails += "</p></div></div>";
                        }
                    }

                    else {
                        eduDetails += "</p></div></div>";
                    }
                }
                // The EDUCATION heading was localized before these entries were inserted, so the
                // heading swap does not reach entry text.
                html = html.replace("%eduDetails%", eduDetails);
            } else {
                // The hide literal has two spaces after EDUCATION, matching the template heading
                // exactly.
                html = html.replace("<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>", "<!--<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>-->");
            }
            // Each work entry's dates are parsed as dd-MM-yyyy and shown as "MMM , yyyy". For
            // example, "05-03-2019" becomes "Mar , 2019", with the month name taken from the
            // default locale. A to-date of exactly "Till Date", empty or missing, is not parsed
            // and is shown as "Present". A row whose dates cannot be read is left out, its opened
            // tags closed.
            if (workexperienceModellist.size() != 0) {
                String trainingDetails = "";
                for (int j = 0; j < workexperienceModellist.size(); j++) {
                    trainingDetails += "<div class=\"common\"><div class=\"left01\"><p>";
                    String fromdt = workexperienceModellist.get(j).getFromDate();
                    // SimpleDateFormat is lenient by default, so an out-of-range day such as
                    // "32-01-2019" rolls over to 1 February and shows as "Feb , 2019" instead of
                    // failing. A fresh formatter is made for each entry.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        // A null from-date makes parse throw, and the catch below then treats the
                        // row the same as an unreadable date.
                        Date date = sdf.parse(fromdt);
                        Calendar fromcal = Calendar.getInstance(TimeZone.getDefault());
                        fromcal.setTime(date);
                        // The Calendar round trip is only used to read the year; the month name is
                        // formatted from the same instant.
                        String month_name1 = new SimpleDateFormat("MMM").format(fromcal.getTime());
                        String fromDt = month_name1 + " , " + fromcal.get(Calendar.YEAR);
                        String toDt = workexperienceModellist.get(j).getToDate();
                        if (toDt != null && !toDt.equals("") && !toDt.equals("Till Date")) {
                            Date date1 = sdf.parse(toDt);
                            Calendar tocal = Calendar.getInstance(TimeZone.getDefault());
                            tocal.setTime(date1);
                            String month_name2 = new SimpleDateFormat("MMM").format(tocal.getTime());
                            toDt = month_name2 + " , " + tocal.get(Calendar.YEAR);
                        }
                        // Any to-date other than "Till Date", "" or null has already been
                        // reformatted above at this point.
                        if (toDt != null && !toDt.equals("") && !toDt.equals("Till Date")) {
                            // The paragraph holds the from-date, the actor_play_age_to string and
                            // the to-date. For 05-03-2019 and 20-06-2021 that is "Mar , 2019 <that
                            // string> Jun , 2021".
                            trainingDetails += fromDt + " " + context.getString(R.string.actor_play_age_to) + " " + toDt + "</p>";
                        } else {

                            // "Present" is an English literal, not a string resource.
                            trainingDetails += fromDt + " " + context.getString(R.string.actor_play_age_to) + " Present" + "</p>";
                        }
                        // The company name becomes the heading of the right column and the role
                        // its paragraph.
                        trainingDetails += "</div><div class=\"right01\"><h4>" + workexperienceModellist.get(j).getCompanyName() + "</h4><p>" + workexperienceModellist.get(j).getRole() + "</p></div></div>";
                    }
                    catch(Exception e){
                        // The handler catches any Exception, not only ParseException, so one bad
                        // date skips just this row and the loop goes on with the next entry.
                        e.printStackTrace();
                        trainingDetails += "</p></div></div>";
                    }
                }
                // TRAINING is localized before the rows are inserted, so row text is not affected
                // by this swap.
                html = html.replace("TRAINING", context.getString(R.string.training_label));
                html = html.replace("%training%", trainingDetails);
            }
            else {
                html = html.replace("<div class=\"common\"><h2>TRAINING  </h2> <span></span>%training%</div>", "<!--<div class=\"common\"><h2>TRAINING  </h2> <span></span>%training%</div>-->");
            }
            if (projectModelRealmList.size() != 0) {
                String theaterDetails = "";
                for (int i = 0; i < projectModelRealmList.size(); i++) {
                    // Each project becomes its own list of four rows: role, title under the
                    // theater label, getExpertize under the director label, and duration under the
                    // year label. The labels come straight from string resources, so they need no
                    // later swap.
                    theaterDetails += "<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>"+context.getString(R.string.film_role_info)+" : </strong>" + projectModelRealmList.get(i).getRole() + "</li><li><strong>"+context.getString(R.string.theater_info)+" : </strong>" + projectModelRealmList.get(i).getTitle() + "</li><li><strong>"+context.getString(R.string.director_info)+" : </strong>" + projectModelRealmList.get(i).getExpertize() + "</li><li><strong>"+context.getString(R.string.year_info)+" : </strong>" + projectModelRealmList.get(i).getDuration() + "</li></ul>";
                }
                // The heading swap runs before %theater% is filled, so project text is not
                // rewritten by it.
                html = html.replace("THEATER", context.getString(R.string.theater_info_label));
                html = html.replace("%theater%", theaterDetails);
            }
            else {
                html = html.replace("<div class=\"common\"><h2>THEATER  </h2> <span></span>%theater%</div>", "<!--<div class=\"common\"><h2>THEATER  </h2> <span></span>%theater%</div>-->");
            }
            if (filmsModelRealmList.size() != 0) {
                String filmDetails = "";
                for (int i = 0; i < filmsModelRealmList.size(); i++) {
                    // Films use the same four-row layout as projects, except that the director row
                    // reads getDirector and the title row uses the film name label.
                    filmDetails += "<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>"+context.getString(R.string.film_role_info)+" : </strong>" + filmsModelRealmList.get(i).getRole() + "</li><li><strong>"+context.getString(R.string.film_name_info)+" : </strong>" + filmsModelRealmList.get(i).getTitle() + "</li><li><strong>"+context.getString(R.string.director_info)+" : </strong>" + filmsModelRealmList.get(i).getDirector() + "</li><li><strong>"+context.getString(R.string.year_info)+" : </strong>" + filmsModelRealmList.get(i).getDuration() + "</li></ul>";
                }
                // Swapped before the film rows are inserted, in the same order as the other list
                // sections.
                html = html.replace("FILM", context.getString(R.string.film_info_label));
                html = html.replace("%filmdetails%", filmDetails);
            }
            else {
                html = html.replace("<div class=\"common\"><h2>FILM </h2> <span></span>%filmdetails%</div>", "<!--<div class=\"common\"><h2>FILM </h2> <span></span>%filmdetails%</div>-->");
            }
            if (achivementModelRealmList.size() != 0) {
                String achDetails = "";
                for (int i = 0; i < achivementModelRealmList.size(); i++) {
                    // Each achievement renders as a bold "name | year" line followed by "I Have
                    // Achieved " and the detail, for example "Best Actor | 2018" then "I Have
                    // Achieved the jury award".
                    achDetails += "<div><p><strong>" + achivementModelRealmList.get(i).getAchivement_name() + " | " + achivementModelRealmList.get(i).getAchivement_year() + "</strong></p><p>I Have Achieved " + achivementModelRealmList.get(i).getAchivement_detail() + "</p></div>";
                }
                html = html.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag));
                html = html.replace("%achDetails%", achDetails);
            }
            else {
                html = html.replace("<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>", "<!--<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>-->");
            }

            // Whole-section hiding checks only name, birth date, gender, nationality and status:
            // all null, or, in the next branch, all exactly empty. Language and hobbies are not
            // tested, so a record with those five null but a language set still hides the language
            // row along with the section.
            if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {
                html = html.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>", "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>-->");
            }
            else if("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)){
                html=html.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>", "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>-->");
            }
            else {
                // From here each row is handled on its own, so a mix such as a name set and a null
                // gender shows the name row and hides the gender row.
                html = html.replace("PERSONAL INFORMATION", context.getString(R.string.personal_detail));
                if (st_full_name == null) {
                    html = html.replace("<li><strong>Name :</strong> %pname%</li>", "<!--<li><strong>Name :</strong> %pname%</li>-->");
                }
                else if(st_full_name.equals("")){
                    html=html.replace("<li><strong>Name :</strong> %pname%</li>", "<!--<li><strong>Name :</strong> %pname%</li>-->");
                }
                else {
                    // Reads st_full_name again, the same value that filled the page heading, so
                    // both places show the same name.
                    html=html.replace("Name :",context.getString(R.string.Name)+" :");
                    html = html.replace("%pname%", st_full_name);
                }
                if (st_gender == null) {
                    html = html.replace("<li><strong>Gender :</strong> %gender%</li>", "<!--<li><strong>Gender :</strong> %gender%</li>-->");
                }
                else if(st_gender.equals("")){
                    html=html.replace("<li><strong>Gender :</strong> %gender%</li>", "<!--<li><strong>Gender :</strong> %gender%</li>-->");
                }
                else {
                    // As in the rows that follow, the label is swapped before the value is
                    // inserted, so the inserted value itself is never rewritten by its own label
                    // swap.
                    html=html.replace("Gender",context.getString(R.string.gender));
                    html = html.replace("%gender%", st_gender);
                }
                if (st_birthdate == null) {
                    html = html.replace("<li><strong>Birth Date :</strong> %dob%</li>", "<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                }
                else if(st_birthdate.equals("")){
                    html=html.replace("<li><strong>Birth Date :</strong> %dob%</li>", "<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                }
                else {
                    html=html.replace("Birth Date",context.getString(R.string.bod));
                    html = html.replace("%dob%", st_birthdate);
                }
                if (st_nationality == null) {
                    html = html.replace("<li><strong>Nationality :</strong> %nationality%</li>", "<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                }
                else if(st_nationality.equals("")){
                    html=html.replace("<li><strong>Nationality :</strong> %nationality%</li>", "<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                }
                else {
                    html=html.replace("Nationality",context.getString(R.string.nationality));
                    html = html.replace("%nationality%", st_nationality);
                }
                if (st_status == null) {
                    html = html.replace("<li><strong>Marital Status :</strong> %maritalstatus%</li>", "<!--<li><strong>Marital Status :</strong> %maritalstatus%</li>-->");
                }
                else if(st_status.equals("")){
                    html=html.replace("<li><strong>Marital Status :</strong> %maritalstatus%</li>", "<!--<li><strong>Marital Status :</strong> %maritalstatus%</li>-->");
                }
                else {
                    html=html.replace("Marital Status",context.getString(R.string.marital_status));
                    html = html.replace("%maritalstatus%", st_status);
                }

                if (st_language == null) {
                    html = html.replace("<li><strong>Language :</strong>%language%</li>", "<!--<li><strong>Language :</strong>%language%</li>-->");
                }else if(st_language.equals("")){
                    html=html.replace("<li><strong>Language :</strong>%language%</li>", "<!--<li><strong>Language :</strong>%language%</li>-->");
                } else {
                    html = html.replace("Language", context.getString(R.string.languages));
                    // Drops a closing separator of the stored language string. For example,
                    // "English,Hindi," becomes "English,Hindi".
                    html = html.replace("%language%", st_language.replaceAll(",$", ""));
                }
                if (st_hobbies == null) {
                    html = html.replace("<li><strong>Hobies :</strong>%hobbies%</li>", "<!--<li><strong>Hobies :</strong>%hobbies%</li>-->");
                }
                else if(st_hobbies.equals("")){
                    html=html.replace("<li><strong>Hobies :</strong>%hobbies%</li>", "<!--<li><strong>Hobies :</strong>%hobbies%</li>-->");
                }
                else {
                    String[] split = st_hobbies.split("\n");
                    html = html.replace("Hobies", context.getString(R.string.personal_hobby_hint));
                    // Hobbies are inserted exactly as stored, newlines included; the split above
                    // does not feed into the output.
                    html = html.replace("%hobbies%", st_hobbies);
                }
            }
            // The reference section is hidden only when all six name, email and detail values are
            // null, or all six are exactly empty. The two phone numbers are not checked, so phones
            // alone do not keep the section visible.
            if (ref_name == null && ref_email == null && ref_detail == null && ref_name2==null && ref_email2==null && ref_detail2==null) {
                html = html.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>-->");
            }
            else if("".equals(ref_name) && "".equals(ref_email) &&  "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) &&  "".equals(ref_detail2)){
                html=html.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>-->");
            }
            else {
                // The heading is localized once, covering both reference lists.
                html = html.replace("REFERENCE", context.getString(R.string.reference_header));
                // Reference one's list is hidden only when its name, email and detail are all null
                // or all empty. Otherwise each of its four rows, phone included, is shown or
                // hidden on its own. For example, a name set, email null and detail "" shows the
                // name row, hides the email and detail rows, and leaves the phone row to depend on
                // ref_phone alone.
                if (ref_name == null && ref_email == null && ref_detail == null) {
                    html = html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>-->");
                }
                else if( "".equals(ref_name) && "".equals(ref_email) &&   "".equals(ref_detail)){
                    html=html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>-->");
                }
                else {
                    if (ref_name == null) {
                        html = html.replace("<li><strong>Name1 :</strong> %ref_name%</li>", "<!--<li><strong>Name1 :</strong> %ref_name%</li>-->");
                    }
                    else if(ref_name.equals("")){
                        html=html.replace("<li><strong>Name1 :</strong> %ref_name%</li>", "<!--<li><strong>Name1 :</strong> %ref_name%</li>-->");
                    }
                    else {
                        // Here the value goes in before its label is swapped, the reverse of the
                        // order used for the personal rows.
                        html = html.replace("%ref_name%", ref_name);
                        html = html.replace("Name1", context.getString(R.string.reference_name_pdf));
                    }
                    if (ref_email == null) {
                        html = html.replace("<li><strong>Email1 :</strong> %ref_email%</li>", "<!--<li><strong>Email1 :</strong> %ref_email%</li>-->");
                    }
                    else if(ref_email.equals("")){
                        html=html.replace("<li><strong>Email1 :</strong> %ref_email%</li>", "<!--<li><strong>Email1 :</strong> %ref_email%</li>-->");
                    }
                    else {
                        html = html.replace("%ref_email%", ref_email);
                        html = html.replace("Email1", context.getString(R.string.reference_email_pdf));
                    }
                    if (ref_phone == null) {
                        html = html.replace("<li><strong>Mobile1 :</strong> %ref_mobile%</li>", "<!--<li><strong>Mobile1 :</strong> %ref_mobile%</li>-->");
                    }
                    else if(ref_phone.equals("")){
                        html=html.replace("<li><strong>Mobile1 :</strong> %ref_mobile%</li>", "<!--<li><strong>Mobile1 :</strong> %ref_mobile%</li>-->");
                    }
                    else {
                        html = html.replace("%ref_mobile%", ref_phone);
                        html = html.replace("Mobile1", context.getString(R.string.reference_phone_pdf));
                    }
                    if (ref_detail == null) {
                        html = html.replace("<li><strong>Detail1 :</strong> %ref_details%</li>", "<!--<li><strong>Detail1 :</strong> %ref_details%</li>-->");
                    }
                    else if(ref_detail.equals("")){
                        html=html.replace("<li><strong>Detail1 :</strong> %ref_details%</li>", "<!--<li><strong>Detail1 :</strong> %ref_details%</li>-->");
                    }
                    else {
                        html = html.replace("%ref_details%", ref_detail);
                        html = html.replace("Detail1", context.getString(R.string.reference_detail_pdf));
                    }
                }
                // Reference two mirrors reference one, reading the second set of ref fields and
                // the %ref2...% markers, and reuses the same label resources.
                if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                    html = html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>-->");
                }
                else if("".equals(ref_name2) && "".equals(ref_email2) &&  "".equals(ref_detail2)){
                    html=html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>-->");
                }
                else {
                    if (ref_name2 == null) {
                        html = html.replace("<li><strong>Name2 :</strong> %ref2name%</li>", "<!--<li><strong>Name2 :</strong> %ref2name%</li>-->");
                    }
                    else if(ref_name2.equals("")){
                        html=html.replace("<li><strong>Name2 :</strong> %ref2name%</li>", "<!--<li><strong>Name2 :</strong> %ref2name%</li>-->");
                    }
                    else {
                        html = html.replace("%ref2name%", ref_name2);
                        html = html.replace("Name2", context.getString(R.string.reference_name_pdf));
                    }
                    if (ref_email2 == null) {
                        html = html.replace("<li><strong>Email2 :</strong> %ref2email%</li>", "<!--<li><strong>Email2 :</strong> %ref2email%</li>-->");
                    }
                    else if(ref_email2.equals("")){
                        html=html.replace("<li><strong>Email2 :</strong> %ref2email%</li>", "<!--<li><strong>Email2 :</strong> %ref2email%</li>-->");
                    }
                    else {
                        html = html.replace("%ref2email%", ref_email2);
                        html = html.replace("Email2", context.getString(R.string.reference_email_pdf));
                    }
                    if (ref_phone2 == null) {
                        html = html.replace("<li><strong>Mobile2 :</strong> %ref2phone%</li>", "<!--<li><strong>Mobile2 :</strong> %ref2phone%</li>-->");
                    }
                    else if(ref_phone2.equals("")){
                        html=html.replace("<li><strong>Mobile2 :</strong> %ref2phone%</li>", "<!--<li><strong>Mobile2 :</strong> %ref2phone%</li>-->");
                    }
                    else {
                        html = html.replace("%ref2phone%", ref_phone2);
                        html = html.replace("Mobile2", context.getString(R.string.reference_phone_pdf));
                    }
                    if (ref_detail2 == null) {
                        html = html.replace("<li><strong>Detail2 :</strong> %ref2detail%</li>", "<!--<li><strong>Detail2 :</strong> %ref2detail%</li>-->");
                    }
                    else if(ref_detail2.equals("")){
                        html=html.replace("<li><strong>Detail2 :</strong> %ref2detail%</li>", "<!--<li><strong>Detail2 :</strong> %ref2detail%</li>-->");
                    }
                    else {
                        html = html.replace("%ref2detail%", ref_detail2);
                        html = html.replace("Detail2", context.getString(R.string.reference_detail_pdf));
                    }
                }
            }

            if(byteArraysign!=null) {
                // The signature bytes are decoded with BitmapFactory and re-encoded as PNG text.
                // Bytes that cannot be decoded make decodeByteArray return null, and
                // encodeTobase64 then throws NullPointerException, which is not caught here.
                html = html.replace("{SIGNATURE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length)));
            }
            else
            {
                // With no signature, the whole right footer block, label included, is commented
                // out. The match only works while the {SIGNATURE_PLACEHOLDER} src is still in the
                // template.
                html=html.replace("<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p></div>","<!--<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"images/sign.png\" alt=\"\"/></p></div>-->");
            }

            if(byteArrayprofile!=null) {
                // The profile picture follows the same steps as the signature: it fills
                // {IMAGE_PLACEHOLDER} when bytes exist and hides the picture div otherwise.
                html = html.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length)));
            }
            else
            {
                html=html.replace("<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>","<!--<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>-->");
            }
            // Null or empty hides the heading and its body together; otherwise the stored text
            // takes the place of the sample sentence.
            if (st_declaration == null) {
                html = html.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            }
            else if(st_declaration.equals("")){
                html=html.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            }
            else {
                // Replaces the word Declaration everywhere in the document at this point,
                // including values inserted earlier, before the sample sentence is swapped.
                html=html.replace("Declaration",context.getString(R.string.declaration_hint));
                html=html.replace("declaration will be here.",st_declaration);
            }


        } catch (IOException ex) {
            // Only the asset calls at the top declare IOException, so this handler covers a failed
            // template or stylesheet read. It prints the stack trace and logs the message before
            // returning null.
            ex.printStackTrace();
            Log.e("EXCEPTION", "===" + ex.getMessage());
            return null;
        }

        // Returns the whole document as one string, with hidden sections still present inside HTML
        // comments.
        return html;
    }

}
