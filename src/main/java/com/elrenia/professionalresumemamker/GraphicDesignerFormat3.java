/*
 * Builds one self-contained HTML resume page from an asset template and the user record that the
 * inherited getUserData loads. The template is read first and its stylesheet is inlined. A chain
 * of String.replace calls then handles each section in turn, and each stage makes a new string
 * from the one before. A section is either hidden, by wrapping its exact markup in an HTML
 * comment, or filled, by swapping placeholders for user data and English labels for localized
 * strings. Each hide step matches exact template text, so it must run before any label swap that
 * would change that text. The method returns the finished page, or null when an asset cannot be
 * read.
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
 * Reads the inherited st_*, ref_* and byteArray* fields and the model lists, which hold the
 * record's values only after getUserData has run for the requested id.
 */
public class GraphicDesignerFormat3 extends UserData {
    /**
     * Compresses the bitmap as PNG, where the quality argument of 100 has no effect because PNG is
     * lossless. The bytes are then Base64-encoded with DEFAULT flags, which wrap the output into
     * lines of 76 characters. The result is put into data URIs in the page. If BitmapFactory could
     * not decode the stored bytes, it returns null and the compress call here throws.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        return imageEncoded;
    }
    /**
     * Returns the completed HTML for the record selected by dataid, or null if reading either
     * template asset throws IOException. Other runtime exceptions, such as a failed number parse
     * in the skills section, are not caught and propagate to the caller.
     */
    public String graphicDesignerFormat3(Context context,int dataid) {
        try {

            // Must run before anything else, because every later branch reads the fields this call
            // fills; reading them earlier would use whatever values the object already holds.
            getUserData(context,dataid);
            AssetManager manager = context.getAssets();


            // The buffer is sized from available() and filled by one read call, and the bytes are
            // then turned into a String with the platform's default charset.
            InputStream inHtmlFile = manager.open("gd_resume_index3.html");
            int size = inHtmlFile.available();
            byte[] buffer = new byte[size];

            //read the file
            inHtmlFile.read(buffer);
            // The stream is closed right after the read, because nothing below reads it again.
            inHtmlFile.close();

            //fill string with file content
            String templateHTML = new String(buffer);



            // Read the same way as the HTML asset. Its text then replaces the link tag, so the
            // page needs no separate stylesheet file when it is rendered.
            InputStream inCssFile = manager.open("gd_resume_style3.css");
            int size1 = inCssFile.available();

            byte[] buffer1 = new byte[size1];

            //read the file
            inCssFile.read(buffer1);
            inCssFile.close();

            //fill string with file content
            String templateCss = new String(buffer1);

            // inline the stylesheet into the page
            String templateHTML1 = templateHTML.replace("<link href=\"gd_resume_style3.css\" rel=\"stylesheet\">","<style>"+templateCss+"</style>");

            // Each templateHTMLn holds the page after one more section has been handled, and every
            // stage reads only the previous one. To reorder sections, move whole blocks and keep
            // the chain of variables intact.
            String templateHTML2 = null;


            // sections without data are hidden by wrapping them in HTML comments
            if (byteArrayprofile==null) {

                // The match must equal the template's img tag character for character. If it does
                // not, nothing is hidden and the raw placeholder token stays in the page.
                templateHTML2 = templateHTML1.replace("<img src=\"{IMAGE_PLACEHOLDER}\" alt=\" \" />","<!--<img src=\"{IMAGE_PLACEHOLDER}\" alt=\" \" />-->");

            } else {
                // Stored profile bytes are decoded and then re-encoded as PNG Base64, so any image
                // format that BitmapFactory reads ends up as one embeddable string.
                Bitmap imagebitmap = BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length);
                String imagestring = encodeTobase64(imagebitmap);

                // Every occurrence of the placeholder token is replaced, so more than one img tag
                // using it would all show the same photo.
                templateHTML2 = templateHTML1.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64," + imagestring);
            }


            String templateHTML3 = null;


            // A null name and an empty name take the same path: the heading is commented out.
            if(st_full_name==null)
            {
                templateHTML3 = templateHTML2.replace("<h1>Jordan Blake</h1>","<!--<h1>Jordan Blake</h1>-->");

            }else if(st_full_name.equals(""))
            {
                templateHTML3 = templateHTML2.replace("<h1>Jordan Blake</h1>","<!--<h1>Jordan Blake</h1>-->");

            }
            else{
                // Writes the full name to the debug log under the tag "Tag".
                Log.d("Tag", st_full_name);
                st_full_name.split(" ");

                // String.replace swaps every literal occurrence of the sample name anywhere in the
                // page, not only inside the h1 element.
                templateHTML3 =templateHTML2.replace("Jordan Blake",st_full_name);

            }

            String templateHTML4 = null;

            // The whole contact list is hidden only when all three fields are null. In that case
            // the "Contact" label is left untranslated, because the label swap sits in the other
            // branch.
            if(st_email==null && st_contact_number==null && st_address==null)
            {
                templateHTML4 = templateHTML3.replace("<ul><li><div class=\"left01\"><span>Address\t:</span> </div><div class=\"left02\">1, chakradhri soc ,near kothari tower, Nikol Road, Ahmedabad</div> </li><li><div class=\"left01\"><span>Mobile Number :</span></div><div class=\"left02\">+ 5632645956</div></li><li><div class=\"left01\"><span>Email ID :</span> </div><div class=\"left02\">jordan@mail.example</div></li></ul>",
                        "<!--<ul><li><div class=\"left01\"><span>Address\t:</span> </div><div class=\"left02\">1, chakradhri soc ,near kothari tower, Nikol Road, Ahmedabad</div> </li><li><div class=\"left01\"><span>Mobile Number :</span></div><div class=\"left02\">+ 5632645956</div></li><li><div class=\"left01\"><span>Email ID :</span> </div><div class=\"left02\">jordan@mail.example</div></li></ul>-->");
            }else{

                // The label swap comes before the row decisions and hits every "Contact" in the
                // page, including the inlined CSS text.
                String tmp1 =  templateHTML3.replace("Contact",context.getString(R.string.contact));
                // The section is dropped only when all three are empty. Otherwise, a null field
                // falls to its own row below.
                if("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)){

                    templateHTML4 =  tmp1.replace("<ul><li><div class=\"left01\"><span>Address\t:</span> </div><div class=\"left02\">1, chakradhri soc ,near kothari tower, Nikol Road, Ahmedabad</div> </li><li><div class=\"left01\"><span>Mobile Number :</span></div><div class=\"left02\">+ 5632645956</div></li><li><div class=\"left01\"><span>Email ID :</span> </div><div class=\"left02\">jordan@mail.example</div></li></ul>",
                            "<!--<ul><li><div class=\"left01\"><span>Address\t:</span> </div><div class=\"left02\">1, chakradhri soc ,near kothari tower, Nikol Road, Ahmedabad</div> </li><li><div class=\"left01\"><span>Mobile Number :</span></div><div class=\"left02\">+ 5632645956</div></li><li><div class=\"left01\"><span>Email ID :</span> </div><div class=\"left02\">jordan@mail.example</div></li></ul>-->");

                }else{
                    String tmp2 = null;

                    // Email, phone and address are each handled on their own. A null or empty
                    // value comments out that row, and otherwise the label is localized and the
                    // sample value is replaced.
                    if(st_email==null)
                    {

                        tmp2 = tmp1.replace("<li><div class=\"left01\"><span>Email ID :</span> </div><div class=\"left02\">jordan@mail.example</div></li>","<!--<li><div class=\"left01\"><span>Email ID :</span> </div><div class=\"left02\">jordan@mail.example</div></li>-->");

                    }else if(st_email.equals(""))
                    {
                        tmp2 = tmp1.replace("<li><div class=\"left01\"><span>Email ID :</span> </div><div class=\"left02\">jordan@mail.example</div></li>","<!--<li><div class=\"left01\"><span>Email ID :</span> </div><div class=\"left02\">jordan@mail.example</div></li>-->");

                    }else {

                        // The label is swapped before the sample value is replaced, so an email
                        // that contains the text "Email ID" is not localized by mistake.
                        tmp2 = tmp1.replace("Email ID",context.getString(R.string.email_id));
                        tmp2 = tmp2.replace("jordan@mail.example",st_email);
                    }


                    String tmp3= null;

                    // Works like the email row, matching the template's exact "Mobile Number" list
                    // item.
                    if(st_contact_number==null)
                    {

                        tmp3 = tmp2.replace("<li><div class=\"left01\"><span>Mobile Number :</span></div><div class=\"left02\">+ 5632645956</div></li>","<!--<li><div class=\"left01\"><span>Mobile Number :</span></div><div class=\"left02\">+ 5632645956</div></li>-->");

                    }else if(st_contact_number.equals(""))
                    {
                        tmp3 = tmp2.replace("<li><div class=\"left01\"><span>Mobile Number :</span></div><div class=\"left02\">+ 5632645956</div></li>","<!--<li><div class=\"left01\"><span>Mobile Number :</span></div><div class=\"left02\">+ 5632645956</div></li>-->");

                    }else {

                        tmp3 = tmp2.replace("Mobile Number",context.getString(R.string.mobile_no));
                        tmp3 = tmp3.replace("+ 5632645956",st_contact_number);

                    }


                    // The last contact step writes straight into templateHTML4. Every path through
                    // this block must assign it, or the next stage would call replace on null.
                    if(st_address==null)
                    {
                        templateHTML4 = tmp3.replace("<li><div class=\"left01\"><span>Address\t:</span> </div><div class=\"left02\">1, chakradhri soc ,near kothari tower, Nikol Road, Ahmedabad</div> </li>","<!--<li><div class=\"left01\"><span>Address\t:</span> </div><div class=\"left02\">1, chakradhri soc ,near kothari tower, Nikol Road, Ahmedabad</div> </li>-->");

                    }else if(st_address.equals(""))
                    {

                        templateHTML4 = tmp3.replace("<li><div class=\"left01\"><span>Address\t:</span> </div><div class=\"left02\">1, chakradhri soc ,near kothari tower, Nikol Road, Ahmedabad</div> </li>","<!--<li><div class=\"left01\"><span>Address\t:</span> </div><div class=\"left02\">1, chakradhri soc ,near kothari tower, Nikol Road, Ahmedabad</div> </li>-->");

                    }else {

                        // Replaces every "Address" in the page with the localized word before the
                        // sample address text is swapped for the user's address.
                        templateHTML4 = tmp3.replace("Address",context.getString(R.string.add));
                        templateHTML4 = templateHTML4.replace("1, chakradhri soc ,near kothari tower, Nikol Road, Ahmedabad",st_address);
                    }

                }

            }



            String templateHTML5 = null;
            // Null and empty objectives both hide the heading and its paragraph as one unit.
            if(st_career_obj==null)
            {
                templateHTML5 = templateHTML4.replace("<h2>CAREER OBJECTIVE </h2><p>%career_obj%</p>","<!--<h2>CAREER OBJECTIVE </h2><p>%career_obj%</p>-->");

            }else if(st_career_obj.equals(""))
            {
                templateHTML5 = templateHTML4.replace("<h2>CAREER OBJECTIVE </h2><p>%career_obj%</p>","<!--<h2>CAREER OBJECTIVE </h2><p>%career_obj%</p>-->");

            }
            else{


                // The heading label is localized first, then the %career_obj% token is replaced
                // with the user's text.
                String tmp1 = templateHTML4.replace("CAREER OBJECTIVE",context.getString(R.string.career_objective));
                tmp1 = tmp1.replace("%career_obj%",st_career_obj);

                templateHTML5 = tmp1;


            }

            String templateHTML6 = null;
            // The skills section is hidden when the stored skill string is null or empty.
            if(st_skill==null)
            {
                templateHTML6 = templateHTML5.replace("<div class=\"common\"> <h2><span>S</span>SKILLS</h2> %skils% </div>","<!--<div class=\"common\"> <h2><span>S</span>SKILLS</h2> %skils% </div>-->");

            }else if(st_skill.equals(""))
            {
                templateHTML6 = templateHTML5.replace("<div class=\"common\"> <h2><span>S</span>SKILLS</h2> %skils% </div>","<!--<div class=\"common\"> <h2><span>S</span>SKILLS</h2> %skils% </div>-->");

            }
            else{


                // The stored value is a comma-separated list of numeric levels. Its position
                // decides which localized skill name is shown: index 0 uses skill_photoshop and
                // index 5 uses skill_html_css.
                String[] skillBars = st_skill.split(",");
                if(skillBars.length <= 1) {
                    skillBars = st_skill.split(",");
                }

                 // The list is built by string concatenation and closed with </ul> after the loop.
                 String skillList = "<ul>";


                // each skill level is drawn as five images, filled up to the level
                for(int i = 0; i < skillBars.length; i++) {

                    if (i == 0) {
                        skillList+="<li> <div class=\"skill-left\">"+context.getString(R.string.skill_photoshop)+"</div><div class=\"skill-right\">";
                        // j runs from 0 to 4, and an image is filled while j is below the level.
                        // Level "3" gives three filled and two empty images. Level "4.5" fills all
                        // five. A level of "0" gives five empty images.
                        for(float j=0;j<5;j++){
                            // Float.parseFloat runs on every pass of the inner loop. A non-numeric
                            // or blank value throws NumberFormatException, which the IOException
                            // handler below does not catch.
                            if(j<Float.parseFloat(skillBars[0])) {
                                skillList += "<img alt=\"\" src=\"images/skill1_gd_3.png\">";
                            }else {
                                skillList += "<img alt=\"\" src=\"images/skill2_gd_3.png\">";
                            }
                        }
                        skillList+="</div></li>";
                    } else if (i == 1) {

                        skillList+="<li> <div class=\"skill-left\">"+context.getString(R.string.skill_illustrator)+"</div><div class=\"skill-right\">";

                        for(float j=0;j<5;j++){
                            if(j<Float.parseFloat(skillBars[1])) {
                                skillList += "<img alt=\"\" src=\"images/skill1_gd_3.png\">";
                            }
                            else {
                                skillList += "<img alt=\"\" src=\"images/skill2_gd_3.png\">";
                            }
                        }
                        skillList+="</div></li>";
                    } else if (i == 2) {

                        skillList+="<li> <div class=\"skill-left\">"+context.getString(R.string.skill_indesign)+"</div><div class=\"skill-right\">";

                        for(float j=0;j<5;j++){
                            if(j<Float.parseFloat(skillBars[2])) {
                                skillList += "<img alt=\"\" src=\"images/skill1_gd_3.png\">";
                            }else {
                                skillList += "<img alt=\"\" src=\"images/skill2_gd_3.png\">";
                            }
                        }
                        skillList+="</div></li>";
                    } else if (i == 3) {
                        skillList+="<li> <div class=\"skill-left\">"+context.getString(R.string.skill_dream_viewer)+"</div><div class=\"skill-right\">";
                        for(float j=0;j<5;j++){
                            if(j<Float.parseFloat(skillBars[3])) {
                                skillList += "<img alt=\"\" src=\"images/skill1_gd_3.png\">";
                            }else {
                                skillList += "<img alt=\"\" src=\"images/skill2_gd_3.png\">";
                            }
                        }
                        skillList+="</div></li>";
                    } else if (i == 4) {

                        skillList+="<li> <div class=\"skill-left\">"+context.getString(R.string.skill_ui_ux)+"</div><div class=\"skill-right\">";

                        for(float j=0;j<5;j++){
                            if(j<Float.parseFloat(skillBars[4])) {
                                skillList += "<img alt=\"\" src=\"images/skill1_gd_3.png\">";
                            }else {
                                skillList += "<img alt=\"\" src=\"images/skill2_gd_3.png\">";
                            }
                        }
                        skillList+="</div></li>";
                    } else if (i == 5) {

                        skillList+="<li> <div class=\"skill-left\">"+context.getString(R.string.skill_html_css)+"</div><div class=\"skill-right\">";

                        for(float j=0;j<5;j++){
                            if(j<Float.parseFloat(skillBars[5])) {
                                skillList += "<img alt=\"\" src=\"images/skill1_gd_3.png\">";
                            } else {
                                skillList += "<img alt=\"\" src=\"images/skill2_gd_3.png\">";
                            }
                        }
                        skillList+="</div></li>";
                    }



                }
                skillList = skillList+"</ul>";


                 // "SKILLS" is localized before the generated list is inserted, so a skill name
                 // containing that word is not rewritten.
                 String tmp1 = templateHTML5.replace("SKILLS",context.getString(R.string.skill_head));
                // The built list replaces the %skils% token, spelled exactly as in the template.
                templateHTML6 = tmp1.replace("%skils%",skillList);


            }


            String templateHTML7 = null;
            // A signature image is shown only when signature bytes exist. An empty, non-null array
            // still goes down this branch.
            if(byteArraysign!=null)
            {

                Bitmap imagebitmap = BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length);
                String imagestring = encodeTobase64(imagebitmap);
                // The placeholder is replaced before the "SIGNATURE" label swap. In the other
                // order, the label swap would also rewrite the word inside
                // "{SIGNATURE_PLACEHOLDER}", and the image token would no longer match.
                templateHTML7 = templateHTML6.replace("{SIGNATURE_PLACEHOLDER}","data:image/bmp;base64,"+imagestring).replace("SIGNATURE",context.getString(R.string.signature_tag));

            }

            else {
                    // Without a signature, the whole right-hand footer block, label included, is
                    // commented out.
                    templateHTML7 = templateHTML6.replace("<div class=\"lastfooter_right\"> <p><b>SIGNATURE</b></p> <p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p> </div>","<!--<div class=\"lastfooter_right\"> <p><b>SIGNATURE</b></p> <p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p> </div>-->");

            }

            String templateHTML8=null;

            // A null or empty date hides the whole date paragraph. The check uses short-circuit
            // ||, so equals is never called on null.
            if(st_date==null || st_date.equals("")){


                templateHTML8 = templateHTML7.replace("<p><span>DATE :</span>17-11-2016</p>","<!--<p><span>DATE :</span>17-11-2016</p>-->");

            }else{

                // The localized hint gets " :" appended, so the template's "DATE :" format is
                // kept. The sample date is then replaced with the stored text as it is, without
                // reformatting.
                templateHTML8 = templateHTML7.replace("DATE :",context.getString(R.string.signature_date_hint) + " :");
                templateHTML8 = templateHTML8.replace("17-11-2016",st_date);
            }


            String templateHTML9 =null;

            // Handled like the date: null or empty hides the place paragraph.
            if(st_place==null || st_place.equals("")){
                templateHTML9 = templateHTML8.replace("<p><span>PLACE :</span>Ahmedabad</p>","<!--<p><span>PLACE :</span>Ahmedabad</p>-->");

            }else{
                // Only the "PLACE :" label is swapped, so "{IMAGE_PLACEHOLDER}" keeps its text.
                templateHTML9 = templateHTML8.replace("PLACE :",context.getString(R.string.signature_place_hint) + " :");
                // Every occurrence of the sample place text is replaced. That includes any copy
                // inside a contact row hidden earlier, because hidden rows stay in the string as
                // HTML comments.
                templateHTML9 = templateHTML9.replace("Ahmedabad",st_place);

            }


            //language

            // The language row sits in the personal block and is filled with it, below.
            String templateHTML10 =templateHTML9;

            String  templateHTML11=null;
            // An empty education list hides the section. The lists are used without a null check,
            // so getUserData has to leave them non-null.
            if(educationModellist.size()!=0) {
                // Matches the template's lowercase "education" heading and localizes every
                // occurrence of that word in the page.
                String tmp1 = templateHTML10.replace("education",context.getString(R.string.edu_tag));
                // Holds the HTML for all entries, which replaces the single %eduDetails% token
                // after the loop.
                StringBuffer stringBufferedu = new StringBuffer();
                for (int i = 0; i < educationModellist.size(); i++) {

                    // Each entry shows the passing year on the left and the degree on the right,
                    // followed by a line with the school and the university.
                    stringBufferedu.append("<div class=\"experience-main\">")
                            .append("<div class=\"experience-main-left\">")
                            .append("<h6>").append(educationModellist.get(i).getPassingYear()).append(" </h6>")
                            .append("</div>")
                            .append("<div class=\"experience-main-right\">")
                            .append(" <img class=\"curcle-img\" alt=\"\" src=\"images/curcle_red_gd_3.png\">")
                            .append("<h5>").append(educationModellist.get(i).getDegree()).append("</h5>")
                            .append("<h6>").append("In ").append(educationModellist.get(i).getSchool()).append(" under ").append(educationModellist.get(i).getUniversity());

                    // Only the exact, case-sensitive status "Completed" goes on to print a score,
                    // when it has a score type. Otherwise the row is closed straight away.
                    if (!educationModellist.get(i).getPursue_status().equals("Completed")) {
                        // Entries that are not completed get their h6 and both divs closed here,
                        // with no score.
                        stringBufferedu.append("</h6>")
                                .append("</div>")
                                .append("</div>");
                    } else if (educationModellist.get(i).getPer_type() != null) {
                        // Only the exact type "Percentage" gets that word as its suffix.
                        if (educationModellist.get(i).getPer_type().equals("Percentage")) {
                            stringBufferedu.append(" with ").append(educationModellist.get(i).getPercentage())
                                    .append("Percentage.</h6></div></div>");
                        } else {
                            // Any other non-null score type gets the suffix "CGP." after the
                            // stored value.
                            stringBufferedu.append(" with ").append(educationModellist.get(i).getPercentage())
                                    .append("CGP.</h6></div></div>");
                        }
                    } else {
                        stringBufferedu.append("</h6></div></div>");
                    }

                }
                // Swaps the token in tmp1, the copy with the heading already localized.
                templateHTML11 = tmp1.replace("%eduDetails%", stringBufferedu.toString());


            }else{

                // The hide pattern must match the template's education block exactly, with its
                // lowercase heading.
                templateHTML11 = templateHTML10.replace("<div class=\"common\"> <h2><span>E</span>education</h2> %eduDetails% </div>","<!--<div class=\"common\"> <h2><span>E</span>education</h2> %eduDetails% </div>-->");

            }


            String templateHTML12 = null;

            // An empty work list hides the section. Otherwise each entry becomes one common2 block
            // with the role, a date range, and company and location.
            if(workexperienceModellist.size()!=0) {
                StringBuffer stringBufferexp = new StringBuffer();
                for (int i = 0; i < workexperienceModellist.size(); i++) {

                    stringBufferexp.append("<div class=\"common2\">");


                    // The role is followed directly by "|", with no spaces, and then the date
                    // range.
                    stringBufferexp.append("<h3>")
                            .append(workexperienceModellist.get(i).getRole())
                            .append("|");

                    // A new formatter is built for each entry. It uses the default lenient
                    // parsing, so a value like "32-01-2020" rolls over into February instead of
                    // failing.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
                    String inputDateStr = workexperienceModellist.get(i).getFromDate();
                    try {
                        Date formDate = inputFormat.parse(inputDateStr);
                        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                        cal.setTime(formDate);
                        // The month name comes from the device's default locale. For example,
                        // "05-03-2019" becomes "Mar , 2019" in an English locale.
                        String monthName = new SimpleDateFormat("MMM").format(cal.getTime());
                        String fromDateText = monthName + " , " + cal.get(Calendar.YEAR);

                        SimpleDateFormat inputFormat1 = new SimpleDateFormat("dd-MM-yyyy");
                        String inputDateStr1 = workexperienceModellist.get(i).getToDate();

                        // Only a real date is parsed: "Till Date" is shown exactly as stored, and a
                        // missing or empty one as Present.
                        if (inputDateStr1 != null && !inputDateStr1.equals("") && !inputDateStr1.equals("Till Date")) {
                            Date formDate1 = inputFormat1.parse(inputDateStr1);
                            Calendar cal1 = Calendar.getInstance(TimeZone.getDefault());
                            cal1.setTime(formDate1);
                            String toMonthName = new SimpleDateFormat("MMM").format(cal1.getTime());
                            inputDateStr1 = toMonthName + " , " + cal1.get(Calendar.YEAR);


                        }
                        // After conversion, any non-empty value is printed as the end of the
                        // range. A literal "Till Date" passes through unchanged, and only null or
                        // empty ends in "Present".
                        if (inputDateStr1 != null && !inputDateStr1.equals("")) {

                            stringBufferexp.append(fromDateText).append(" - ").append(inputDateStr1);

                            stringBufferexp.append("</h3><h4>");
                        } else {

                            stringBufferexp.append(fromDateText).append(" - Present");
                            stringBufferexp.append("</h3><h4>");
                        }

                        // Company and location are joined with no space before the opening
                        // parenthesis.
                        stringBufferexp.append(workexperienceModellist.get(i).getCompanyName())
                                .append("(")
                                .append(workexperienceModellist.get(i).getLocation())
                                .append(")");

                        stringBufferexp.append("</h4>");

                        stringBufferexp.append("</div>");

                    } catch (Exception exp) {

                        // Any failure inside this entry, such as a date that does not fit
                        // dd-MM-yyyy, skips the rest of this entry, whose open tags are closed.
                        // The loop then continues with the next entry.
                        exp.printStackTrace();
                        // Closes the h3 and the common2 div opened for this entry, so the markup
                        // stays balanced after the failure.
                        stringBufferexp.append("</h3></div>");
                    }


                }
                // The heading is localized after the entries are built but before they are
                // inserted, so text inside entries is never matched.
                String tmp1 = templateHTML11.replace("Work EXPERIENCE",context.getString(R.string.exp_tag));
                templateHTML12 = tmp1.replace("%workDetails%", stringBufferexp.toString());

            }else{
                templateHTML12 = templateHTML11.replace("<div class=\"common\"> <h2><span>W</span>Work EXPERIENCE </h2> %workDetails% </div>","<!--<div class=\"common\"> <h2><span>W</span>Work EXPERIENCE </h2> %workDetails% </div>-->");
            }


            String templateHTML13 = null;

            // An empty project list hides the section. Otherwise each project becomes its own list
            // with its name, duration and role.
            if(projectModelRealmList.size()!=0) {

                StringBuffer stringBufferpr = new StringBuffer();

                for (int i = 0; i < projectModelRealmList.size(); i++) {


                    stringBufferpr.append("<ul>");
                    // Row labels come from localized resources, and the project fields are
                    // appended unescaped.
                    stringBufferpr.append("<li><span>" + context.getString(R.string.project_name) + "  :</span> ").append(projectModelRealmList.get(i).getTitle()).append("</li>")
                            .append("<li><span>" + context.getString(R.string.duration) + "  :</span> ").append(projectModelRealmList.get(i).getDuration()).append("</li>")
                            .append("<li><span>" + context.getString(R.string.role) + " : </span> ").append(projectModelRealmList.get(i).getRole()).append("</li>")
                            .append("</ul>");

                }
                // "PROJECTS" is localized on the stage before the entries are inserted, so project
                // text cannot be affected by it.
                String tmp1 = templateHTML12.replace("PROJECTS",context.getString(R.string.project_tag));

                templateHTML13 = tmp1.replace("%projDetail%", stringBufferpr.toString());
            }else {

                templateHTML13 = templateHTML12.replace("<div class=\"common details \"> <h2><span>P</span>PROJECTS </h2> %projDetail% </div>","<!--<div class=\"common details \"> <h2><span>P</span>PROJECTS </h2> %projDetail% </div>-->");

            }


            String templateHTML14 = null;

            // An empty achievement list hides the section. Otherwise each entry shows its name and
            // year in a heading and its detail below.
            if(achivementModelRealmList.size()!=0) {

                StringBuffer stringBufferac = new StringBuffer();

                for (int i = 0; i < achivementModelRealmList.size(); i++) {


                    stringBufferac.append("<div class=\"common2\">");
                    // Name and year are joined with " | ". The detail is preceded by the fixed
                    // English words "I Have Achieved".
                    stringBufferac.append("<h3>").append(achivementModelRealmList.get(i).getAchivement_name()).append(" | ").append(achivementModelRealmList.get(i).getAchivement_year()).append("</h3>")
                            .append("<h4>I Have Achieved ").append(achivementModelRealmList.get(i).getAchivement_detail()).append("</h4></div>");

                }

                // The heading is localized before the token is replaced. The built entries go
                // inside the template's existing common2 wrapper.
                String tmp1 = templateHTML13.replace("ACHIEVEMENTS",context.getString(R.string.achieve_tag));

                templateHTML14 = tmp1.replace("%achDetails%", stringBufferac.toString());
            }else {

                // The hide pattern starts with a space, and the template must contain that space
                // for the match to succeed.
                templateHTML14 = templateHTML13.replace(" <div class=\"common\"> <h2><span>A</span>ACHIEVEMENTS </h2> <div class=\"common2\"> %achDetails% </div> </div>","<!-- <div class=\"common\"> <h2><span>A</span>ACHIEVEMENTS </h2> <div class=\"common2\"> %achDetails% </div> </div>-->");

            }



            /* personal info */

            String templateHTML15 = null;
            // The whole personal block is hidden only when all five fields are null, or all five
            // are empty. The language field is not part of either test. A mix of null and empty
            // values goes to the per-row branch below.
            if(st_full_name==null && st_birthdate==null && st_gender==null && st_nationality==null && st_status==null){
                templateHTML15 = templateHTML14.replace("<div class=\"common details\"> <h2><span>P</span>PERSONAL INFORMATION </h2> <ul> <li><span > Name :</span>%pname%</li> <li><span>Birth Date :</span>%dob%</li> <li><span>Gender :</span>%gender%</li> <li><span>Nationality :</span>%nationality%</li> <li><span>Marital Status :</span>%Maritalstatus%</li> <li><span>Language :</span>English, Gujarati, Hindi </li> </ul> </div>","<!--<div class=\"common details\"> <h2><span>P</span>PERSONAL INFORMATION </h2> <ul> <li><span > Name :</span>%pname%</li> <li><span>Birth Date :</span>%dob%</li> <li><span>Gender :</span>%gender%</li> <li><span>Nationality :</span>%nationality%</li> <li><span>Marital Status :</span>%Maritalstatus%</li> <li><span>Language :</span>English, Gujarati, Hindi </li> </ul> </div>-->");

            }else if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status))
            {

                templateHTML15 = templateHTML14.replace("<div class=\"common details\"> <h2><span>P</span>PERSONAL INFORMATION </h2> <ul> <li><span > Name :</span>%pname%</li> <li><span>Birth Date :</span>%dob%</li> <li><span>Gender :</span>%gender%</li> <li><span>Nationality :</span>%nationality%</li> <li><span>Marital Status :</span>%Maritalstatus%</li> <li><span>Language :</span>English, Gujarati, Hindi </li> </ul> </div>","<!--<div class=\"common details\"> <h2><span>P</span>PERSONAL INFORMATION </h2> <ul> <li><span > Name :</span>%pname%</li> <li><span>Birth Date :</span>%dob%</li> <li><span>Gender :</span>%gender%</li> <li><span>Nationality :</span>%nationality%</li> <li><span>Marital Status :</span>%Maritalstatus%</li> <li><span>Language :</span>English, Gujarati, Hindi </li> </ul> </div>-->");

            }else {

                // The heading is localized first. Each row is then commented out or filled, in
                // this order: name, gender, birth date, nationality, marital status and language.
                String tempHTML25 = templateHTML14.replace("PERSONAL INFORMATION",context.getString(R.string.personal_detail));

                String ttemHTML3 = null;

                if(st_full_name==null){
                    ttemHTML3 = tempHTML25.replace("<li><span > Name :</span>%pname%</li>","<!--<li><span > Name :</span>%pname%</li>-->");

                }else if (st_full_name.equals("")){

                    ttemHTML3 = tempHTML25.replace("<li><span > Name :</span>%pname%</li>","<!--<li><span > Name :</span>%pname%</li>-->");

                }else {


                    // The localized word gets " :" appended, because the matched text "Name :"
                    // includes the colon.
                    ttemHTML3 = tempHTML25.replace("Name :",context.getString(R.string.Name) + " :");

                    ttemHTML3 = ttemHTML3.replace("%pname%",st_full_name);

                }

                String ttemHTML7 = null;

                // A null or empty gender comments out its row. Otherwise every "Gender" in the
                // page is localized and the token is filled.
                if (st_gender==null){

                    ttemHTML7 = ttemHTML3.replace("<li><span>Gender :</span>%gender%</li>","<!--<li><span>Gender :</span>%gender%</li>-->");
                }else if (st_gender.equals("")){


                    ttemHTML7 = ttemHTML3.replace("<li><span>Gender :</span>%gender%</li>","<!--<li><span>Gender :</span>%gender%</li>-->");
                }else
                {
                    ttemHTML7 = ttemHTML3.replace("Gender",context.getString(R.string.gender));
                    ttemHTML7= ttemHTML7.replace("%gender%",st_gender);

                }



                String ttemHTML8 =null;

                // A null or empty birth date comments out its row. Otherwise the %dob% token is
                // filled with the stored string as it is.
                if (st_birthdate==null){

                    ttemHTML8 = ttemHTML7.replace("<li><span>Birth Date :</span>%dob%</li>","<!--<li><span>Birth Date :</span>%dob%</li>-->");
                }else if (st_birthdate.equals("")){


                    ttemHTML8 = ttemHTML7.replace("<li><span>Birth Date :</span>%dob%</li>","<!--<li><span>Birth Date :</span>%dob%</li>-->");
                }else
                {
                    ttemHTML8 = ttemHTML7.replace("Date Of Birth",context.getString(R.string.bod));
                    ttemHTML8= ttemHTML8.replace("%dob%",st_birthdate);

                }


                String ttemHTML9 = null;

                // Nationality follows the same pattern: the row is hidden on null or empty, and
                // otherwise the label is localized and the token is filled.
                if (st_nationality==null){

                    ttemHTML9 = ttemHTML8.replace("<li><span>Nationality :</span>%nationality%</li>","<!--<li><span>Nationality :</span>%nationality%</li>-->");
                }else if (st_nationality.equals("")){


                    ttemHTML9 = ttemHTML8.replace("<li><span>Nationality :</span>%nationality%</li>","<!--<li><span>Nationality :</span>%nationality%</li>-->");
                }else
                {
                    ttemHTML9 = ttemHTML8.replace("Nationality",context.getString(R.string.nationality));
                    ttemHTML9= ttemHTML9.replace("%nationality%",st_nationality);

                }


                // This last mandatory row writes into templateHTML15 directly, and the language
                // step below then continues from that value.
                if (st_status==null){

                    templateHTML15 = ttemHTML9.replace("<li><span>Marital Status :</span>%Maritalstatus%</li>","<!--<li><span>Marital Status :</span>%Maritalstatus%</li>-->");
                }else if (st_status.equals("")){


                    templateHTML15 = ttemHTML9.replace("<li><span>Marital Status :</span>%Maritalstatus%</li>","<!--<li><span>Marital Status :</span>%Maritalstatus%</li>-->");
                }else
                {
                    templateHTML15 = ttemHTML9.replace("Marital Status",context.getString(R.string.marital_status));
                    templateHTML15= templateHTML15.replace("%Maritalstatus%",st_status);

                }

                // A null or empty language comments out the row that holds the template's sample
                // language list.
                if(st_language==null){
                    templateHTML15 = templateHTML15.replace("<li><span>Language :</span>English, Gujarati, Hindi </li>","<!--<li><span>Language :</span>English, Gujarati, Hindi </li>-->");

                }else if (st_language.equals("")){
                    templateHTML15 = templateHTML15.replace("<li><span>Language :</span>English, Gujarati, Hindi </li>","<!--<li><span>Language :</span>English, Gujarati, Hindi </li>-->");

                }else{
                    // Every "Language" in the page is localized before the sample list is
                    // replaced.
                    templateHTML15 = templateHTML15.replace("Language",context.getString(R.string.languages));
                    // This drops a closing separator of the stored list, so "English, Hindi," becomes
                    // "English, Hindi".
                    templateHTML15 = templateHTML15.replace("English, Gujarati, Hindi",st_language.replaceAll(",$", ""));

                }



            }


            // reference details

            String templateHTML16 = null;

            // The whole reference block is hidden only when every name, email and detail field of
            // both references is null, or all are empty. The phone fields do not take part in this
            // test.
            if(ref_name==null && ref_email==null && ref_detail==null && ref_name2==null && ref_email2==null && ref_detail2==null){

                templateHTML16 = templateHTML15.replace("<div class=\"common1\"> <h3>Reference Details </h3> <ul> <li><span>Name1 :</span>%ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul><br/> <!--<ul> <li><span>Name2 :</span>%ref2name%</li> <li> <span> Detail2 :</span> %ref2detail%</li> <li> <span>Email2 :</span> %ref2email% </li> <li> <span>Mobile2 :</span> %ref2phone%</li> </ul>--> </div>","<!--<div class=\"common1\"> <h3>Reference Details </h3> <ul> <li><span>Name1 :</span>%ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul><br/> <ul> <li><span>Name2 :</span>%ref2name%</li> <li> <span> Detail2 :</span> %ref2detail%</li> <li> <span>Email2 :</span> %ref2email% </li> <li> <span>Mobile2 :</span> %ref2phone%</li> </ul> </div>-->");

            }else  if("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)){

                templateHTML16 = templateHTML15.replace("<div class=\"common1\"> <h3>Reference Details </h3> <ul> <li><span>Name1 :</span>%ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul><br/> <!--<ul> <li><span>Name2 :</span>%ref2name%</li> <li> <span> Detail2 :</span> %ref2detail%</li> <li> <span>Email2 :</span> %ref2email% </li> <li> <span>Mobile2 :</span> %ref2phone%</li> </ul>--> </div>","<!--<div class=\"common1\"> <h3>Reference Details </h3> <ul> <li><span>Name1 :</span>%ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul><br/> <ul> <li><span>Name2 :</span>%ref2name%</li> <li> <span> Detail2 :</span> %ref2detail%</li> <li> <span>Email2 :</span> %ref2email% </li> <li> <span>Mobile2 :</span> %ref2phone%</li> </ul> </div>-->");
            }else {
                // The heading is localized first, then reference 1 and reference 2 are handled in
                // turn on the same string.
                String   tmp1 = templateHTML15.replace("Reference Details",context.getString(R.string.reference_header));

                //reference 1
                String tmp8 = null;
                // Reference 1 is hidden as a whole list only when its name, email and detail are
                // all null, or all empty.
                if(ref_name==null && ref_email==null && ref_detail==null ){
                    tmp8 = tmp1.replace("<ul> <li><span>Name1 :</span>%ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul>","<!--<ul> <li><span>Name1 :</span>%ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul>-->");

                }else if("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)){

                    tmp8  = tmp1.replace("<ul> <li><span>Name1 :</span>%ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul>","<!--<ul> <li><span>Name1 :</span>%ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul>-->");
                }else{
                    String tmp2 = null;

                    if(ref_name==null){

                        // Missing reference 1 rows are removed from the string entirely, while
                        // reference 2 rows are only commented out.
                        tmp2 = tmp1.replace("<li><span>Name1 :</span>%ref1name%</li>","");

                    }else if(ref_name.equals("")){

                        tmp2 = tmp1.replace("<li><span>Name1 :</span>%ref1name%</li>","");
                    }else {
                        // The value is filled before the "Name1" label is localized. The other
                        // reference 1 rows use the same order.
                        tmp2 = tmp1.replace("%ref1name%", ref_name);
                        tmp2 = tmp2.replace("Name1",context.getString(R.string.reference_name_pdf));

                    }

                    String tmp3 = null;

                    if(ref_email==null){

                        tmp3 = tmp2.replace("<li> <span>Email1 :</span> %ref1email%</li>","");

                    }else if(ref_email.equals("")){

                        tmp3 = tmp2.replace("<li> <span>Email1 :</span> %ref1email%</li>","");
                    }else {
                        tmp3 = tmp2.replace("%ref1email%", ref_email);
                        tmp3 = tmp3.replace("Email1",context.getString(R.string.reference_email_pdf));

                    }

                    String tmp4 = null;

                    // The phone row is decided on its own, even though the phone is not part of
                    // the whole-list test above.
                    if(ref_phone==null){

                        tmp4 = tmp3.replace("<li> <span>Mobile1 :</span> %ref1phone%</li>","");

                    }else if(ref_phone.equals("")){

                        tmp4 = tmp3.replace("<li> <span>Mobile1 :</span> %ref1phone%</li>","");
                    }else {
                        tmp4 = tmp3.replace("%ref1phone%", ref_phone);
                        tmp4 = tmp4.replace("Mobile1",context.getString(R.string.reference_phone_pdf));

                    }

                    String  tmp5 = null;

                    if(ref_detail==null){

                        tmp5 = tmp4.replace("<li> <span> Detail1 :</span> %ref1detail%</li>","");

                    }else if(ref_detail.equals("")){

                        tmp5 = tmp4.replace("<li> <span> Detail1 :</span> %ref1detail%</li>","");
                    }else {
                        tmp5 = tmp4.replace("%ref1detail%", ref_detail);
                        tmp5 = tmp5.replace("Detail1",context.getString(R.string.reference_detail_pdf));
                    }


                    // tmp8 carries reference 1's result into the reference 2 steps.
                    tmp8 = tmp5;
                }



                String tmp21 =null;
                // Reference 2 is hidden as a whole list only when its name, email and detail are
                // all null, or all empty.
                if(ref_name2==null && ref_email2==null && ref_detail2==null){

                    tmp21 = tmp8.replace("<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>","<!--<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>-->");

                }else if("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)){

                    tmp21  = tmp8.replace("<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>","<!--<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>-->");
                }else{

                    //reference 2
                    String tmp6 =null;

                    if(ref_name2 ==null){

                        // Reference 2 rows are wrapped in comments rather than deleted, matched
                        // against the exact markup written here.
                        tmp6 = tmp8.replace("<li><span> Name2 :</span>%ref2name%</li>","<!--<li><span> Name2 :</span>%ref2name%</li>-->");


                    }else if(ref_name2.equals("")){

                        tmp6 = tmp8.replace("<li><span> Name2 :</span>%ref2name%</li>","<!--<li><span> Name2 :</span>%ref2name%</li>-->");
                    }
                    else {

                        tmp6 = tmp8.replace("%ref2name%", ref_name2);
                        tmp6 = tmp6.replace("Name2",context.getString(R.string.reference_name_pdf));
                    }
                    String tmp9 = null;
                    if(ref_email2 ==null){

                        tmp9 = tmp6.replace("<li><span>Email2 :</span>%ref2email%</li>","<!--<li><span>Email2 :</span>%ref2email%</li>-->");


                    }else if(ref_email2.equals("")){

                        tmp9 = tmp6.replace("<li><span>Email2 :</span>%ref2email%</li>","<!--<li><span>Email2 :</span>%ref2email%</li>-->");
                    }
                    else {

                        tmp9 = tmp6.replace("%ref2email%", ref_email2);
                        tmp9 = tmp9.replace("Email2",context.getString(R.string.reference_email_pdf));

                    }

                    String tmp10 = null;

                    if(ref_phone2==null){

                        tmp10 = tmp9.replace("<li><span>Mobile2 :</span>%ref2phone%</li>","<!--<li><span>Mobile2 :</span>%ref2phone%</li>-->");

                    }else if(ref_phone2.equals("")){

                        tmp10 = tmp9.replace("<li><span>Mobile2 :</span>%ref2phone%</li>","<!--<li><span>Mobile2 :</span>%ref2phone%</li>-->");
                    }else {
                        tmp10 = tmp9.replace("%ref2phone%", ref_phone2);
                        tmp10 = tmp10.replace("Mobile2",context.getString(R.string.reference_phone_pdf));

                    }

                    String  tmp11 = null;

                    if(ref_detail2==null){

                        tmp11 = tmp10.replace("<li><span>Detail2 :</span>%ref2detail%</li>","<!--<li><span>Detail2 :</span>%ref2detail%</li>-->");

                    }else if(ref_detail2.equals("")){

                        tmp11 = tmp10.replace("<li><span>Detail2 :</span>%ref2detail%</li>","<!--<li><span>Detail2 :</span>%ref2detail%</li>-->");
                    }else {
                        tmp11 = tmp10.replace("%ref2detail%", ref_detail2);
                        tmp11 = tmp11.replace("Detail2",context.getString(R.string.reference_detail_pdf));

                    }

                    tmp21 = tmp11;
                }
                // The final reference stage becomes the input for the declaration step.
                templateHTML16 = tmp21;

            }


            // Declaration


             String templateHTML17 = null;


            // Null and empty declarations both comment out the declaration heading and its sample
            // paragraph.
            if(st_declaration==null){
                templateHTML17 = templateHTML16.replace("<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>","<!--<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>-->");

            }else if(st_declaration.equals("")){

                templateHTML17 = templateHTML16.replace("<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>","<!--<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>-->");

            }

            else {
                // Every "Declaration" in the page is localized before the sample sentence is
                // replaced with the user's text.
                templateHTML17 = templateHTML16.replace("Declaration",context.getString(R.string.declaration_hint));
                templateHTML17 = templateHTML17.replace("declaration will be here.",st_declaration);

            }





            // The finished page has every section either filled or commented out, with its styles
            // and images embedded.
            return templateHTML17;


        } catch (IOException e) {
            // Only an IOException from opening or reading an asset lands here. The stack trace is
            // printed and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }
}
