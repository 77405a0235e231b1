/*
 * Builds an actor resume as one self-contained HTML page and returns it as a String. It loads the
 * user's saved data through the inherited getUserData, reads an HTML template and its stylesheet
 * from the app assets, and inlines the stylesheet. It then walks the page section by section: each
 * section either has its sample text and %token% placeholders replaced with stored values and
 * localized labels, or is wrapped whole in an HTML comment when its data is null or empty. Profile
 * and signature images are PNG-compressed by encodeTobase64 and embedded as data URIs. Every step
 * is a literal String.replace over the whole page, so each pattern only takes effect while it
 * matches the template text exactly, tabs and newlines included.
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
 * Extends UserData, whose fields are read directly here with no local copies. These are the st_*
 * strings, the height, weight, colour and age strings, the ref_* strings, the model lists and the
 * two image byte arrays, and all of them are filled by getUserData.
 */
public class ActorFormat10 extends UserData
{
    /**
     * Compresses the bitmap as PNG into an in-memory stream and returns the bytes as Base64 text
     * for a data URI. The image must be non-null, because compress is called on it directly and a
     * null throws NullPointerException, which is not an IOException.
     */
    public static String encodeTobase64(Bitmap image) {
        // The stream grows as compress writes, so no size is computed in advance.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // With Base64.DEFAULT the Android encoder breaks the output into lines, so the returned
        // text contains newline characters.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }
    /**
     * Returns the finished HTML, or null when reading either asset throws IOException. Sections
     * are processed in page order, and nothing is cached between calls. Each call reloads the data
     * and both assets and starts again from the raw template.
     */
    public String actorFormat10(Context context , int id) {
        try {
            // Must run first: every field and list read below is set by this call. The
            // id value is passed to it unchanged and is not used anywhere else here.
            getUserData(context,id);

            // Sizes the buffer from available() and fills it with one read call. new
            // String(buffer) then decodes the bytes with the platform default charset.
            InputStream is = context.getAssets().open("resume4.html");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // str is the working copy of the page. Every later step reassigns it with the result
            // of another replace.
            String str = new String(buffer);

                is = context.getAssets().open("resume4.css");
                size = is.available();
                buffer = new byte[size];
                is.read(buffer);
                is.close();
                String css = new String(buffer);

            // inline the stylesheet so the page renders without external files
            str = str.replace("<link rel=\"stylesheet\" href=\"css/resume4.css\">","<style>"+css+"</style>");

            // Each optional value is checked in two steps: null first, because equals cannot be
            // called on null, then the empty string. Both cases hide the heading by commenting it
            // out, so a missing name and a blank name give the same page.
            if(st_full_name==null)
            {
                str = str.replace("<h1>Jordan Avery Blake</h1>","<!--<h1>John Anderson</h1>-->");
            }
            else
            {
                if(st_full_name.equals(""))
                {
                    str = str.replace("<h1>Jordan Avery Blake</h1>","<!--<h1>John Anderson</h1>-->");
                }
                else
                {
                    Log.d("Tag",st_full_name);
                    // String.replace changes every occurrence of the sample name in the page, not
                    // only the one inside the heading.
                    str = str.replace("Jordan Avery Blake", st_full_name);
                }
            }
            // The subtitle is relabeled with the localized actor string every time, whatever the
            // stored data holds.
            str = str.replace("<small>Actor | Director</small>","<small>"+context.getString(R.string.actor)+"</small>");
            // The contact block is hidden in one piece only when all three values are null. Mixed
            // cases go to the else branch. For example, email null, phone "" and address null
            // fails both whole-block tests, so each item is then commented out on its own.
            if(st_email==null && st_contact_number==null && st_address==null)
            {
                // The search text spells out the template's exact tab and newline sequence.
                // Changing the indentation of resume4.html would stop this block from ever
                // matching.
                str = str.replace("<div class=\"contact\">\n\t\t\t\t\t\t<h3>contact</h3>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"email\">\n\t\t\t\t\t\t\t<h4>email</h4>\n\t\t\t\t\t\t\t<p>hello@resume.example</p>\n\t\t\t\t\t\t</div>","<!--<div class=\"contact\">\n\t\t\t\t\t\t<h3>contact</h3>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"email\">\n\t\t\t\t\t\t\t<h4>email</h4>\n\t\t\t\t\t\t\t<p>hello@resume.example</p>\n\t\t\t\t\t\t</div>-->");
            }
            else
            {
                // The "".equals(x) form returns false for null instead of throwing. This test
                // therefore hides the block only when all three values are exactly empty.
                if("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address))
                {
                    str = str.replace("<div class=\"contact\">\n" +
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
                            "\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n" +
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
                            "\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n" +
                            "\t\t\t\t\t\t</div>\n" +
                            "\t\t\t\t\t\t<div class=\"email\">\n" +
                            "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                            "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                            "\t\t\t\t\t\t</div>-->");
                }
                else
                {
                    // Per-field path: each of email, phone and address is shown or hidden on its
                    // own, using the same null-then-empty order.
                    if(st_email==null)
                    {
                        // Only the email item is commented out here. The address and phone items
                        // stay unless their own checks also hide them.
                        str = str.replace("<div class=\"email\">\n" +
                                "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                                "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                                "\t\t\t\t\t\t</div>","<!--<div class=\"email\">\n" +
                                "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                                "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                                "\t\t\t\t\t\t</div>-->");
                    }
                    else
                    {
                        if(st_email.equals(""))
                        {
                            str = str.replace("<div class=\"email\">\n" +
                                    "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                                    "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                                    "\t\t\t\t\t\t</div>","<!--<div class=\"email\">\n" +
                                    "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                                    "\t\t\t\t\t\t\t<p>hello@resume.example</p>\n" +
                                    "\t\t\t\t\t\t</div>-->");
                        }
                        else
                        {
                            // Only the sample email text is swapped, so the surrounding item
                            // markup and its email label stay as the template has them.
                            str = str.replace("hello@resume.example", st_email);
                        }
                    }
                    // Phone follows the same rule as email: null or empty hides the phone item,
                    // and anything else replaces the sample number.
                    if(st_contact_number==null)
                    {
                        str = str.replace("<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>","<!--<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>-->");
                    }
                    else
                    {
                        if(st_contact_number.equals(""))
                        {
                            str = str.replace("<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>","<!--<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>-->");
                        }
                        else
                        {
                            // The whole sample phone text becomes the single stored number.
                            str = str.replace("+00 0000 0000 00", st_contact_number);
                        }
                    }
                    // Address follows the same rule. The pattern includes the blank lines inside
                    // the block, exactly as they appear in the template.
                    if(st_address==null)
                    {
                        str = str.replace("<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>","<!--<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>-->");
                    }
                    else
                    {
                        if(st_address.equals(""))
                        {
                            str = str.replace("<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>","<!--<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>-->");
                        }
                        else
                        {
                            // Replaces both lines of the sample address.
                            str = str.replace("123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name", st_address);
                        }
                    }
                }
            }
            // Career objective appears only with a non-empty value. Its heading is relabeled only
            // in that case, because the hidden variant's search text still contains the English
            // heading.
            if(st_career_obj==null)
                str = str.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>","<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>-->");
            else
            {
                if(st_career_obj.equals(""))
                    str = str.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>","<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>-->");
                else{
                    // The heading is relabeled before %careerObj% is filled, so objective text
                    // that contains the heading words is inserted after this step and left
                    // unchanged.
                    str = str.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective));
                    str = str.replace("%careerObj%",st_career_obj);
                }
            }
            // Skills are hidden when null or empty. Otherwise the comma list becomes a bulleted
            // list.
            if(st_skill==null)
                str = str.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>","<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>-->");
            else
            {
                if(st_skill.equals(""))
                    str = str.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>","<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>-->");
                else {
                    // split(",") drops trailing empty pieces but keeps empty pieces in the middle.
                    // For example, "Singing, Dance," gives two items, while "Singing,,Dance" gives
                    // three, the middle one empty.
                    String skill[] = st_skill.split(",");
                    if(skill.length<=1)
                        skill = st_skill.split(",");
                    // Builds <ul class="skill-left"> with one trimmed <li> per piece. For example,
                    // "Singing, Dance" becomes <li>Singing</li><li>Dance</li>.
                    String String_skill = "<ul class=\"skill-left\">";
                    for(String skl:skill)
                        String_skill += "<li>" + skl.trim() + "</li>";
                    String_skill += "</ul>";
                    // The heading is relabeled before the list is inserted, so skill text
                    // containing "SKILLS" is not changed by this replace.
                    str = str.replace("SKILLS", context.getString(R.string.skill_head));
                    str = str.replace("%skillDetails%", String_skill);
                }
            }
            // The null and empty tests share one condition here. The || stops before equals is
            // called when st_date is null.
            if(st_date==null || st_date.equals(""))
                str = str.replace("<p><strong>DATE :</strong>%date%</p>", "<!--<p><strong>DATE :</strong>%date%</p>-->");
            else {
                // The bare word DATE is replaced wherever it occurs in the page, not only inside
                // the signature date line.
                str = str.replace("DATE", context.getString(R.string.signature_date_hint));
                str = str.replace("%date%", st_date);
            }
            // Place uses the same combined null-or-empty test as date.
            if(st_place==null || st_place.equals(""))
                str = str.replace("<p><strong>PLACE :</strong>%place%</p>", "<!--<p><strong>PLACE :</strong>%place%</p>-->");
            else {
                // The search text includes " :" and the replacement adds it back, so only the
                // labelled form of the word is matched.
                str = str.replace("PLACE :", context.getString(R.string.signature_place_hint) + " :");
                str = str.replace("%place%", st_place);
            }
            // The statistics heading is relabeled every time, whatever the data, using the
            // template's own spelling of the token.
            str = str.replace("STATISTISC", context.getString(R.string.statistic));
            // Height needs both parts. If either feet or inches is null or empty, the whole height
            // item is hidden.
            if(stHeightInch==null || stHeightFeet==null)
                str = str.replace("<li><strong>Height </strong> %ht%</li>","<!--<li><strong>Height :</strong> 5”5</li>-->");
            else
            {
                if(stHeightFeet.equals("")||stHeightInch.equals(""))
                    str = str.replace("<li><strong>Height </strong> %ht%</li>","<!--<li><strong>Height :</strong> 5”5</li>-->");
                else
                {
                    // Feet and inches are joined with a double-quote character. For example, feet
                    // "5" and inches "8" give 5"8.
                    str = str.replace("%ht%",stHeightFeet+"\""+stHeightInch);
                    str = str.replace("Height", context.getString(R.string.height_info));
                }
            }
            // Weight, hair colour, eye colour and playing age each use the same null-then-empty
            // hide rule on their own list item.
            if(stWeight==null)
                str = str.replace("<li><strong>Weight </strong> %wt%</li>","<!--<li><strong>Weight :</strong> 55</li>-->");
            else
            {
                if(stWeight.equals(""))
                    str = str.replace("<li><strong>Weight </strong> %wt%</li>","<!--<li><strong>Weight :</strong> 55</li>-->");
                else
                {
                    // The weight value is inserted as stored, with no unit added.
                    str = str.replace("%wt%",stWeight);
                    str = str.replace("Weight", context.getString(R.string.weight_info));
                }
            }
            // Hair colour is hidden when null or empty. Otherwise the %hc% placeholder is filled
            // and the label is relabeled.
            if(stHairColor==null)
                str = str.replace("<li><strong>Hair Color </strong> %hc%</li>","<!--<li><strong>Hair Color :</strong> Brown</li>-->");
            else
            {
                if(stHairColor.equals(""))
                    str = str.replace("<li><strong>Hair Color </strong> %hc%</li>","<!--<li><strong>Hair Color :</strong> Brown</li>-->");
                else
                {
                    str = str.replace("%hc%",stHairColor);
                    str = str.replace("Hair Color", context.getString(R.string.hair_color_info));
                }
            }
            // Eye colour matches the template's "Eye Colour" spelling in both the hide pattern and
            // the relabel.
            if(stEyeColor==null)
                str = str.replace("<li><strong>Eye Colour </strong> %ec%</li>","<!--<li><strong>Eye Colour :</strong> Black</li>-->");
            else
            {
                if(stEyeColor.equals(""))
                    str = str.replace("<li><strong>Eye Colour </strong> %ec%</li>","<!--<li><strong>Eye Colour :</strong> Black</li>-->");
                else
                {
                    str = str.replace("%ec%",stEyeColor);
                    str = str.replace("Eye Colour", context.getString(R.string.eye_color_info));
                }
            }
            // Playing age needs both a start and an end value. For example, "18" and "25" become
            // "18 to 25".
            if(stAgeStartYr==null || stAgeEndYr==null)
                str = str.replace("<li><strong>Playing Age </strong> %age%</li>","<!--<li><strong>Playing Age :</strong> 22</li>-->");
            else
            {
                if(stAgeStartYr.equals("")||stAgeEndYr.equals(""))
                    str = str.replace("<li><strong>Playing Age </strong> %age%</li>","<!--<li><strong>Playing Age :</strong> 22</li>-->");
                else
                {
                    str = str.replace("%age%",stAgeStartYr+" to "+stAgeEndYr);
                    str = str.replace("Playing Age", context.getString(R.string.playing_age_info));
                }
            }
            // The education list is read with size(), so it must be non-null. An empty list hides
            // the whole section.
            if(educationModellist.size()==0)
                str = str.replace("<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>","<!--<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>-->");
            else
            {
                // Entries are concatenated in list order, and each entry is one common div with a
                // year column and a detail column.
                String edu = "";
                str = str.replace("EDUCATION", context.getString(R.string.edu_tag));
                for(int i = 0;i<educationModellist.size();i++)
                {
                    // Each entry opens with the passing year on the left and the degree as the
                    // heading on the right, then school and university. getPursue_status is
                    // compared with equals next, so it must be non-null for every entry.
                    edu = edu+"<div class=\"common\"><div class=\"left01\"><p>"+educationModellist.get(i).getPassingYear()+"</p></div>" +
                            "<div class=\"right01\"><h4>"+educationModellist.get(i).getDegree()+"</h4>" +
                            "<p> In"+educationModellist.get(i).getSchool()+" under "+educationModellist.get(i).getUniversity();
                    // Only a status exactly equal to "Completed" (case-sensitive) with a per type
                    // adds a score; any other entry closes straight away. A per type of
                    // "Percentage" with 72 ends the line " with 72%."; any other non-null type
                    // with 8.1 ends it " with 8.1CGP.".
                    if(!educationModellist.get(i).getPursue_status().equals("Completed"))
                        edu = edu+"</p></div></div>";
                    else
                    {
                        // A null per type closes the paragraph with no score, even when the status
                        // is Completed.
                        if(educationModellist.get(i).getPer_type()!=null)
                        {
                            if(educationModellist.get(i).getPer_type().equals("Percentage"))
                                edu = edu + " with " + educationModellist.get(i).getPercentage() + "%.</p></div></div>";
                            else
                                edu = edu + " with " + educationModellist.get(i).getPercentage() + "CGP.</p></div></div>";
                        }
                        else
                            edu = edu+"</p></div></div>";
                    }

                }
                // The section heading was relabeled before this insert, so entry text containing
                // "EDUCATION" is not touched.
                str = str.replace("%eduDetails%", edu);
            }
            // The training section is filled from workexperienceModellist. An empty list hides it.
            if(workexperienceModellist.size()==0)
                str = str.replace("<div class=\"common\"><h2>TRAINING  </h2> <span></span>%training%</div>","<!--<div class=\"common\"><h2>TRAINING  </h2> <span></span>%training%</div>-->");
            else
            {
                String training = "";
                for(int i = 0;i<workexperienceModellist.size();i++)
                {
                    // The left cell and its paragraph are opened before the try, so the catch
                    // branch can close them when a date fails to parse.
                    training = training+ "<div class=\"common\"><div class=\"left01\"><p>";
                    // Dates are stored as day-month-year. For example, "05-03-2019" is formatted
                    // as "Mar , 2019". The month name comes from the default locale, because both
                    // formatters are built without an explicit locale.
                    String inputPattern = "dd-MM-yyyy";

                    String outputPattern = "MMM";
                    // SimpleDateFormat is lenient by default, so an out-of-range day such as
                    // "32-01-2019" rolls over into the next month instead of failing.
                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                    String st = workexperienceModellist.get(i).getFromDate();
                    // A parse failure on either date is caught per entry. The trace is printed,
                    // the rest of that entry's markup is not added, its opened tags are closed,
                    // and the loop moves on to the next entry.
                    try {
                        // A from-date that cannot be parsed throws ParseException, which lands in
                        // the catch below.
                        Date date = inputFormat.parse(st);
                        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                        cal.setTime(date);
                        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                        String formattedMonth = outputFormat.format(cal.getTime());
                        // The year is the calendar's YEAR field turned into a decimal string.
                        String formattedYear = (cal.get(Calendar.YEAR))+"";
                        st = formattedMonth+" , "+formattedYear;
                        String toDate = workexperienceModellist.get(i).getToDate();
                        // The literal "Till Date" marks an ongoing entry. It is never parsed, and
                        // the range ends in "Present" instead, as with an empty or missing one.
                        if(toDate != null && !toDate.equals("") && !toDate.equals("Till Date"))
                        {
                            // The end date is reformatted with the same pattern and the same " , "
                            // separator as the start date.
                            Date end_date = inputFormat.parse(toDate);
                            Calendar end_cal = Calendar.getInstance(TimeZone.getDefault());
                            end_cal.setTime(end_date);
                            SimpleDateFormat end_outputFormat = new SimpleDateFormat(outputPattern);
                            String end_formattedMonth = end_outputFormat.format(end_cal.getTime());
                            String end_formattedYear = (end_cal.get(Calendar.YEAR))+"";
                            toDate = end_formattedMonth+" , "+end_formattedYear;
                        }
                        // The range is joined with the localized connector string. For example:
                        // "Mar , 2019" + connector + "Jun , 2020", or + connector + "Present" for
                        // an ongoing or blank end.
                        if (toDate == null || toDate.equals("") || (toDate.equals("Till Date")))
                            training = training+st+" "+context.getString(R.string.actor_play_age_to) +" Present</p>";
                        else
                            training = training+st+" "+context.getString(R.string.actor_play_age_to) +" "+toDate+"</p>";

                        // The right column shows the company as the heading and the role below it.
                        training = training+"</div>" +
                                "<div class=\"right01\"><h4>"+workexperienceModellist.get(i).getCompanyName()+"</h4>" +
                                "<p>"+workexperienceModellist.get(i).getRole()+"</p></div></div>";
                    } catch (Exception e)
                    {
                        // When this branch runs, the entry shows only what was added before the
                        // failure, and its company and role are not added.
                        e.printStackTrace();
                        training = training+"</p></div></div>";
                    }
                }



                // Relabeling before the insert keeps entry text containing "TRAINING" unchanged.
                str = str.replace("TRAINING", context.getString(R.string.training_label));
                str = str.replace("%training%", training);
            }
            // Theater entries come from projectModelRealmList. An empty list hides the section.
            if(projectModelRealmList.size()==0)
                str = str.replace("<div class=\"common\"><h2>THEATER  </h2> <span></span>%theater%</div>","<!--<div class=\"common\"><h2>THEATER  </h2> <span></span>%theater%</div>-->");
            else
            {
                String proj = "";
                str = str.replace("THEATER", context.getString(R.string.theater_info_label));
                for(int i = 0;i<projectModelRealmList.size();i++)
                {
                    // Each entry becomes one list: role, then title under the theater label, then
                    // getExpertize under the director label, then getDuration under the year
                    // label, each with a localized label.
                    proj = proj + "<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>" + context.getString(R.string.film_role_info) + " : </strong>"
                            +projectModelRealmList.get(i).getRole()+"</li><li><strong>" + context.getString(R.string.theater_info) + " : </strong>"
                            +projectModelRealmList.get(i).getTitle()+"</li><li><strong>" + context.getString(R.string.director_info) + " : </strong>"
                            +projectModelRealmList.get(i).getExpertize()+"</li><li><strong>" + context.getString(R.string.year_info) + " : </strong>"
                            +projectModelRealmList.get(i).getDuration()+"</li></ul>";
                }
                str = str.replace("%theater%", proj);
            }
            // Film entries come from filmsModelRealmList and use the same four-item layout as
            // theater. Here the name label sits on the title and getDirector fills the director
            // item.
            if(filmsModelRealmList.size()==0)
                str = str.replace("<div class=\"common\"><h2>FILM </h2> <span></span>%filmdetails%</div>","<!--<div class=\"common\"><h2>FILM </h2> <span></span>%filmdetails%</div>-->");
            else
            {
                String film = "";
                // The heading is relabeled before the entries are inserted, so film text
                // containing "FILM" is not replaced.
                str = str.replace("FILM", context.getString(R.string.film_info_label));
                for(int i = 0;i<filmsModelRealmList.size();i++)
                {
                    film = film + "<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>" + context.getString(R.string.film_role_info) + " : </strong>"
                            +filmsModelRealmList.get(i).getRole()+"</li><li><strong>" + context.getString(R.string.film_name_info) + " : </strong>"
                            +filmsModelRealmList.get(i).getTitle()+"</li><li><strong>" + context.getString(R.string.director_info) + " : </strong>"
                            +filmsModelRealmList.get(i).getDirector()+"</li><li><strong>" + context.getString(R.string.year_info) + " : </strong>"
                            +filmsModelRealmList.get(i).getDuration()+"</li></ul>";
                }
                str = str.replace("%filmdetails%", film);
            }
            // Achievements are hidden when the list is empty. Otherwise each entry becomes a bold
            // "name | year" line followed by its detail.
            if(achivementModelRealmList.size()==0)
                str = str.replace("<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>","<!--<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>-->");
            else {
                String ach = "";
                str = str.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag));
                for(int i = 0;i<achivementModelRealmList.size();i++)
                {
                    // For example, an entry named Best Actor with year 2019 and detail "an award"
                    // becomes <strong>Best Actor | 2019</strong> and then "I Have Achieved an
                    // award".
                    ach = ach+"<div><p><strong>"+achivementModelRealmList.get(i).getAchivement_name()+" | "+achivementModelRealmList.get(i).getAchivement_year()+"</strong></p><p>I Have Achieved " +achivementModelRealmList.get(i).getAchivement_detail()+"</p></div>";
                }
                str = str.replace("%achDetails%", ach);
            }
            // The personal section is hidden whole when name, birth date, gender, nationality and
            // status are all null. Language and hobbies are not part of this test.
            if(st_full_name==null && st_birthdate==null && st_gender==null && st_nationality==null && st_status==null)
                str = str.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>",
                                    "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>-->");
            else
            {
                // The whole-section empty test also checks only those five values. Any other mix
                // goes on to per-item handling.
                if("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status))
                    str = str.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>",
                            "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>-->");
                else
                {
                    // Every item below is shown or hidden on its own, using the usual
                    // null-then-empty rule.
                    str = str.replace("PERSONAL INFORMATION", context.getString(R.string.personal_detail));
                    if(st_full_name==null)
                        str = str.replace("<li><strong>Name :</strong> %pname%</li>","<!--<li><strong>Name :</strong> %pname%</li>-->");
                    else
                    {
                        if(st_full_name.equals(""))
                            str = str.replace("<li><strong>Name :</strong> %pname%</li>","<!--<li><strong>Name :</strong> %pname%</li>-->");
                        else
                        {
                            // The search text includes " :", so the reference labels "Name1 :" and
                            // "Name2 :" do not match it.
                            str = str.replace("Name :", context.getString(R.string.Name) + " :");
                            str = str.replace("%pname%", st_full_name);
                        }
                    }
                    // Gender, birth date, nationality and marital status each follow the same
                    // pattern: hide the item, or relabel it and fill its placeholder.
                    if(st_gender==null)
                        str = str.replace("<li><strong>Gender :</strong> %gender%</li>","<!--<li><strong>Gender :</strong> %gender%</li>-->");
                    else
                    {
                        if(st_gender.equals(""))
                            str = str.replace("<li><strong>Gender :</strong> %gender%</li>","<!--<li><strong>Gender :</strong> %gender%</li>-->");
                        else
                        {
                            str = str.replace("Gender", context.getString(R.string.gender));
                            str = str.replace("%gender%", st_gender);
                        }
                    }
                    if(st_birthdate==null)
                        str = str.replace("<li><strong>Birth Date :</strong> %dob%</li>","<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                    else
                    {
                        if(st_birthdate.equals(""))
                            str = str.replace("<li><strong>Birth Date :</strong> %dob%</li>","<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                        else
                        {
                            // "Birth Date" is relabeled before %dob% is filled, so the date value
                            // is inserted after that replace and is not affected by it.
                            str = str.replace("Birth Date", context.getString(R.string.bod));
                            str = str.replace("%dob%", st_birthdate);
                        }
                    }
                    if(st_nationality==null)
                        str = str.replace("<li><strong>Nationality :</strong> %nationality%</li>","<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                    else
                    {
                        if(st_nationality.equals(""))
                            str = str.replace("<li><strong>Nationality :</strong> %nationality%</li>","<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                        else
                        {
                            str = str.replace("Nationality", context.getString(R.string.nationality));
                            str = str.replace("%nationality%", st_nationality);
                        }
                    }
                    if(st_status==null)
                        str = str.replace("<li><strong>Marital Status :</strong> %maritalstatus%</li>","<!--<li><strong>Marital Status :</strong> %maritalstatus%</li>-->");
                    else
                    {
                        if(st_status.equals(""))
                            str = str.replace("<li><strong>Marital Status :</strong> %maritalstatus%</li>","<!--<li><strong>Marital Status :</strong> %maritalstatus%</li>-->");
                        else
                        {
                            // The relabel matches "Marital Status" without a colon, and the colon
                            // stays from the template.
                            str = str.replace("Marital Status", context.getString(R.string.marital_status));
                            str = str.replace("%maritalstatus%", st_status);
                        }
                    }
                    // A null language hides its item. The empty case and the fill are handled
                    // below.
                    if(st_language==null)
                        str = str.replace("<li><strong>Language :</strong>%language%</li>","<!--<li><strong>Language :</strong>%language%</li>-->");
                    else
                    {
                        // The fill drops only a closing comma of the stored list, so "English,Hindi,"
                        // shows as "English,Hindi".
                        if(st_language.equals(""))
                            str = str.replace("<li><strong>Language :</strong>%language%</li>","<!--<li><strong>Language :</strong>%language%</li>-->");
                        else
                        {
                            // The label word "Language" is relabeled before the value is inserted.
                            str = str.replace("Language", context.getString(R.string.languages));
                            // drop the closing separator of the stored list, if any
                            str = str.replace("%language%",st_language.replaceAll(",$", ""));
                        }
                    }
                    // Hobbies are hidden when null or empty. Otherwise the stored text is inserted
                    // unchanged.
                    if(st_hobbies==null)
                        str = str.replace("<li><strong>Hobies :</strong>%hobbies%</li>","<!--<li><strong>Hobies :</strong>%hobbies%</li>-->");
                    else
                    {
                        if(st_hobbies.equals(""))
                            str = str.replace("<li><strong>Hobies :</strong>%hobbies%</li>","<!--<li><strong>Hobies :</strong>%hobbies%</li>-->");
                        else {
                            st_hobbies.split("\n");
                            str = str.replace("Hobies", context.getString(R.string.personal_hobby_hint));
                            // Newlines in the stored hobbies reach the HTML as raw newline
                            // characters, with no <br> added.
                            str = str.replace("%hobbies%", st_hobbies);
                        }
                    }
                }
            }
            // The reference section is hidden whole when all six name, email and detail values are
            // null. The two phone values are not part of this test.
            if(ref_name==null && ref_email==null && ref_detail==null && ref_name2==null && ref_email2==null && ref_detail2==null)
                str = str.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>","<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>-->");
            else
            {
                // The whole-section empty test also leaves out the phones. For example, an empty
                // name, email and detail with a phone still stored hides the section.
                if("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2))
                    str = str.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>",
                            "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>-->");
                else
                {
                    // The heading is relabeled once here, after both whole-section checks have
                    // used the English text.
                    str = str.replace("REFERENCE", context.getString(R.string.reference_header));
                    // Reference one is hidden in one piece when its name, email and detail are all
                    // null, whatever ref_phone holds.
                    if(ref_name==null && ref_email==null && ref_detail==null)
                        str = str.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>","<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>-->");
                    else
                    {
                        if("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail))
                            str = str.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>","<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref_name%</li><li><strong>Detail1 :</strong> %ref_details%</li><li><strong>Email1 :</strong> %ref_email%</li><li><strong>Mobile1 :</strong> %ref_mobile%</li></ul>-->");
                        else
                        {
                            // Each reference-one item is then handled on its own: its value is
                            // inserted first, then its label is relabeled.
                            if(ref_name==null)
                                str = str.replace("<li><strong>Name1 :</strong> %ref_name%</li>","<!--<li><strong>Name1 :</strong> %ref_name%</li>-->");
                            else
                            {
                                if(ref_name.equals(""))
                                    str = str.replace("<li><strong>Name1 :</strong> %ref_name%</li>","<!--<li><strong>Name1 :</strong> %ref_name%</li>-->");
                                else
                                {
                                    str = str.replace("%ref_name%", ref_name);
                                    str = str.replace("Name1", context.getString(R.string.reference_name_pdf));
                                }
                            }
                            if(ref_email==null)
                                str = str.replace("<li><strong>Email1 :</strong> %ref_email%</li>","<!--<li><strong>Email1 :</strong> %ref_email%</li>-->");
                            else
                            {
                                if(ref_email.equals(""))
                                    str = str.replace("<li><strong>Email1 :</strong> %ref_email%</li>","<!--<li><strong>Email1 :</strong> %ref_email%</li>-->");
                                else
                                {
                                    str = str.replace("%ref_email%", ref_email);
                                    str = str.replace("Email1", context.getString(R.string.reference_email_pdf));
                                }
                            }
                            // The mobile item reads ref_phone, which none of the block-level tests
                            // above look at.
                            if(ref_phone==null)
                                str = str.replace("<li><strong>Mobile1 :</strong> %ref_mobile%</li>","<!--<li><strong>Mobile1 :</strong> %ref_mobile%</li>-->");
                            else
                            {
                                if(ref_phone.equals(""))
                                    str = str.replace("<li><strong>Mobile1 :</strong> %ref_mobile%</li>","<!--<li><strong>Mobile1 :</strong> %ref_mobile%</li>-->");
                                else
                                {
                                    str = str.replace("%ref_mobile%", ref_phone);
                                    str = str.replace("Mobile1", context.getString(R.string.reference_phone_pdf));
                                }
                            }
                            // Detail is handled last, but it appears second in the template, so
                            // processing order does not follow display order here.
                            if(ref_detail==null)
                                str = str.replace("<li><strong>Detail1 :</strong> %ref_details%</li>","<!--<li><strong>Detail1 :</strong> %ref_details%</li>-->");
                            else
                            {
                                if(ref_detail.equals(""))
                                    str = str.replace("<li><strong>Detail1 :</strong> %ref_details%</li>","<!--<li><strong>Detail1 :</strong> %ref_details%</li>-->");
                                else
                                {
                                    str = str.replace("%ref_details%", ref_detail);
                                    str = str.replace("Detail1", context.getString(R.string.reference_detail_pdf));
                                }
                            }
                        }
                    }
                    // Reference two repeats the same rules with the ref_*2 fields and its own
                    // placeholders.
                    if(ref_name2==null && ref_email2==null && ref_detail2==null)
                        str = str.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>","<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>-->");
                    else
                    {
                        if("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2))
                            str = str.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>","<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>-->");
                        else
                        {
                            if(ref_name2==null)
                                str = str.replace("<li><strong>Name2 :</strong> %ref2name%</li>","<!--<li><strong>Name2 :</strong> %ref2name%</li>-->");
                            else
                            {
                                if(ref_name2.equals(""))
                                    str = str.replace("<li><strong>Name2 :</strong> %ref2name%</li>","<!--<li><strong>Name2 :</strong> %ref2name%</li>-->");
                                else
                                {
                                    str = str.replace("%ref2name%", ref_name2);
                                    str = str.replace("Name2", context.getString(R.string.reference_name_pdf));
                                }
                            }
                            if(ref_email2==null)
                                str = str.replace("<li><strong>Email2 :</strong> %ref2email%</li>","<!--<li><strong>Email2 :</strong> %ref2email%</li>-->");
                            else
                            {
                                if(ref_email2.equals(""))
                                    str = str.replace("<li><strong>Email2 :</strong> %ref2email%</li>","<!--<li><strong>Email2 :</strong> %ref2email%</li>-->");
                                else
                                {
                                    str = str.replace("%ref2email%", ref_email2);
                                    str = str.replace("Email2", context.getString(R.string.reference_email_pdf));
                                }
                            }
                            // Mobile two reads ref_phone2, which, like ref_phone, is not part of
                            // any block-level test.
                            if(ref_phone2==null)
                                str = str.replace("<li><strong>Mobile2 :</strong> %ref2phone%</li>","<!--<li><strong>Mobile2 :</strong> %ref2phone%</li>-->");
                            else
                            {
                                if(ref_phone2.equals(""))
                                    str = str.replace("<li><strong>Mobile2 :</strong> %ref2phone%</li>","<!--<li><strong>Mobile2 :</strong> %ref2phone%</li>-->");
                                else
                                {
                                    str = str.replace("%ref2phone%", ref_phone2);
                                    str = str.replace("Mobile2", context.getString(R.string.reference_phone_pdf));
                                }
                            }
                            if(ref_detail2==null)
                                str = str.replace("<li><strong>Detail2 :</strong> %ref2detail%</li>","<!--<li><strong>Detail2 :</strong> %ref2detail%</li>-->");
                            else
                            {
                                if(ref_detail2.equals(""))
                                    str = str.replace("<li><strong>Detail2 :</strong> %ref2detail%</li>","<!--<li><strong>Detail2 :</strong> %ref2detail%</li>-->");
                                else
                                {
                                    str = str.replace("%ref2detail%", ref_detail2);
                                    str = str.replace("Detail2", context.getString(R.string.reference_detail_pdf));
                                }
                            }
                        }
                    }
                }
            }
            // The stored signature bytes are decoded to a Bitmap, re-encoded as PNG and embedded
            // in the image src. Without a signature, the whole footer cell is commented out.
            if(byteArraysign!=null) {
                str = str.replace("SIGNATURE", context.getString(R.string.signature_tag));
                // decodeByteArray returns null for bytes it cannot decode, and encodeTobase64
                // would then throw on that null.
                str = str.replace("images/sign.png", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length)));
            }else{
                str = str.replace("<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"images/sign.png\" alt=\"\"/></p></div>","<!--<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"images/sign.png\" alt=\"\"/></p></div>-->");
            }

            // The profile photo is embedded the same way through {IMAGE_PLACEHOLDER}. Without one,
            // the whole image div is hidden.
            if(byteArrayprofile!=null)
                str = str.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64,"+encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length)));
            else
                str = str.replace("<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>","<!--<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>-->");
            // The declaration heading and its placeholder sentence are hidden together when the
            // value is null or empty.
            if(st_declaration==null)
                str = str.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>","<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            else
            {
                if(st_declaration.equals(""))
                    str = str.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>","<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
                else
                {
                    // The heading word is relabeled before the sample sentence is replaced with
                    // the stored declaration.
                    str = str.replace("Declaration", context.getString(R.string.declaration_hint));
                    str = str.replace("declaration will be here.", st_declaration);
                }
            }


            // The returned page has no external stylesheet link left and carries any images
            // inline.
            return str;
        } catch (IOException e) {
            // Only IOException from opening or reading the assets is caught here. It is printed
            // and logged, and then the method falls through to return null.
            e.printStackTrace();
            Log.e("EXCEPTION","==="+e.getMessage());
        }
        // Reached only after the catch, so callers must handle a null result.
        return null;
    }
}
