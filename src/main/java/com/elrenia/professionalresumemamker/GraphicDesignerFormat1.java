/*
 * Turns one stored resume entry into output for a graphic-designer layout. Both public methods
 * first call the inherited getUserData for the entry id, then read the inherited fields: the st_
 * and ref_ strings, the model lists, the two image byte arrays and jsonObj. generateBitmapAndData
 * decodes the images into the two static bitmaps and returns the JSON text. graphicDesignerFormat1
 * reads an HTML template and a stylesheet from assets and rewrites them into one self-contained
 * page, using encodeTobase64 to embed the images as data URIs. Within this class, only
 * generateBitmapAndData writes the static bitmaps.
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
 * Adds no instance fields; everything the methods read comes from UserData through getUserData.
 */
public class GraphicDesignerFormat1 extends UserData {

    /**
     * Static, so a single profile bitmap and a single signature bitmap are held for the class and
     * shared by every instance. graphicDesignerFormat1 does not read them; it decodes its own
     * copies from the byte arrays.
     */
    public static Bitmap profileBitmap, signBitmap;

    /**
     * Compresses the bitmap to lossless PNG, where the quality argument of 100 has no effect, and
     * returns the bytes as Base64. Base64.DEFAULT wraps the encoded text with line breaks, so the
     * result spans several lines. The image must be non-null, since compress is called on it
     * directly; a null from BitmapFactory for unreadable bytes makes that call throw.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    /**
     * Loads entry id and decodes the stored signature and profile images into the shared bitmaps.
     * When a byte array is null, the matching bitmap keeps whatever an earlier call left there.
     * BitmapFactory returns null for bytes it cannot decode. Returns the JSON text that
     * getUserData prepared.
     */
    public String generateBitmapAndData(Context context,int id) {
        getUserData(context,id);
        if (byteArraysign != null)
            signBitmap = BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length);

        if (byteArrayprofile != null)
            profileBitmap = BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length);

        // The JSON text comes from jsonObj as it stands after getUserData; decoding the images
        // above does not touch it.
        return jsonObj.toString();
    }



    /**
     * Builds the complete resume page for entry id. It reads the HTML template and its stylesheet
     * from assets, inlines the CSS, then rewrites the template section by section. Each sample
     * value is replaced with user data, or its markup is wrapped in an HTML comment so it stays in
     * the source but does not render. Each hide step matches an exact literal from the template,
     * spaces included, so any edit to the template markup must be mirrored here or that section
     * silently stays visible. String.replace changes every occurrence, so each label or
     * sample-text replacement also alters any later literal that contains the same text. Keep that
     * in mind before reordering sections.
     */
    public String graphicDesignerFormat1(Context context,int id){
        // The same stream, size and buffer variables are reused, first for the template and then
        // for the stylesheet.
        InputStream inputStream = null;
        String html = null;
        int size;
        byte[] buffer;

        try {
            // Called before any asset is read; every later step reads the inherited fields as they
            // stand after this call.
            getUserData(context,id);

            // The template is opened from the app's assets by file name, and its stylesheet link
            // is what gets swapped out below.
            inputStream = context.getAssets().open("gd_resume_index1.html");
            // Each asset is read into a buffer sized by available() and filled by one read call,
            // then closed before the next asset is opened.
            size = inputStream.available();
            buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            // new String(buffer) decodes with the platform default charset, which on Android is
            // UTF-8.
            html = new String(buffer);

            // The stylesheet is read the same way and kept only as text for inlining.
            inputStream = context.getAssets().open("gd_resume_style1.css");
            size = inputStream.available();
            buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            String css = new String(buffer);

            // Puts the CSS text into an inline style block in place of the link tag, so the
            // returned page carries its styling without the CSS asset beside it. The search
            // literal must match the template's link tag character for character.
            html = html.replace("<link href=\"gd_resume_style1.css\" rel=\"stylesheet\">", "<style>" + css + "</style>");

            // With profile bytes, they are decoded, re-encoded as PNG Base64 and put in place of
            // the image placeholder. Without them, the whole profile div is commented out, and
            // that literal must keep the template's double space before alt to match.
            if(byteArrayprofile != null) {
                html = html.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length)));
            }else{
                html = html.replace("<div class=\"prfile\"><img src=\"{IMAGE_PLACEHOLDER}\"  alt=\"\" /></div>","<!--<div class=\"prfile\"><img src=\"{IMAGE_PLACEHOLDER}\"  alt=\"\" /></div>-->");
            }

                // A null or an empty full name both lead to the same step: the name heading is
                // commented out.
                if(st_full_name== null ){
                    html = html.replace("<h1>Jhon Smith</h1>","<!--<h1>Jhon Smith</h1>-->");
                }else if(st_full_name.equals("")){
                    html = html.replace("<h1>Jhon Smith</h1>","<!--<h1>Jhon Smith</h1>-->");
                }
                else{
                    Log.d("Tag",st_full_name);
                    String[] full_name = st_full_name.split(" " );
                    // Replaces every occurrence of the sample name, not only the one in the
                    // heading, so any other copy in the template also takes the full name.
                    html = html.replace("Jhon Smith",st_full_name );
                }

                // The job title in the heading comes from the last entry in the work-experience
                // list. With three entries, index 2 is used. An empty list comments out the h2
                // instead.
                if(workexperienceModellist.size()!=0){

                    html = html.replace("Sr. Graphic Designer",workexperienceModellist.get(workexperienceModellist.size() -1).getDesignation());
                }
                else{
                    html = html.replace("<h2>Sr. Graphic Designer</h2>","<!--<h2>Sr. Graphic Designer</h2>-->");
                }

                // The whole contact block is commented out only when all three fields are null, or
                // when all three are empty. A mix, such as a null email with an empty phone and
                // address, goes on to the per-field steps below, where each missing field hides
                // its own row and the heading stays.
                if(st_email == null && st_contact_number==null && st_address==null) {
                    html = html.replace("<div class=\"right\"> <div class=\"row\"> <h2>Contact </h2> <ul> <li><span>Address:</span> <div class=\"adress\">1,chkaradhri soc, ram nagar, Nikol Road, Ahmedabad</div></li> <li><span>Phone:</span> + 6287898898</li> <li><span>Email:</span> jhon@gmail.com</li> </li> </ul> </div> </div>" ,"<!--<div class=\"right\"> <div class=\"row\"> <h2>Contact </h2> <ul> <li><span>Address:</span> <div class=\"adress\">1,chkaradhri soc, ram nagar, Nikol Road, Ahmedabad</div></li> <li><span>Phone:</span> + 6287898898</li> <li><span>Email:</span> jhon@gmail.com</li> </li> </ul> </div> </div>-->");
                }else {
                    // "".equals treats null as not empty, so a null field keeps this test false,
                    // and a mix of null and empty values reaches the per-field branch.
                    if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {
                        html = html.replace("<div class=\"right\"> <div class=\"row\"> <h2>Contact </h2> <ul> <li><span>Address:</span> <div class=\"adress\">1,chkaradhri soc, ram nagar, Nikol Road, Ahmedabad</div></li> <li><span>Phone:</span> + 6287898898</li> <li><span>Email:</span> jhon@gmail.com</li> </li> </ul> </div> </div>" ,"<!--<div class=\"right\"> <div class=\"row\"> <h2>Contact </h2> <ul> <li><span>Address:</span> <div class=\"adress\">1,chkaradhri soc, ram nagar, Nikol Road, Ahmedabad</div></li> <li><span>Phone:</span> + 6287898898</li> <li><span>Email:</span> jhon@gmail.com</li> </li> </ul> </div> </div>-->");
                    } else {
                        // Translates the "Contact" heading of the block that stays shown.
                        html = html.replace("Contact",context.getString(R.string.contact));
                        if (st_email== null) {
                            // Each hide literal holds its label in the untranslated form. This
                            // holds only because a label is localized in the same field's else
                            // branch, after its own hide step has been skipped.
                            html = html.replace("<li><span>Email:</span> jhon@gmail.com</li>", "<!--<li><span>Email:</span> jhon@gmail.com</li>-->");
                        } else if (st_email.equals("")) {
                            html = html.replace("<li><span>Email:</span> jhon@gmail.com</li>", "<!--<li><span>Email:</span> jhon@gmail.com</li>-->");
                        } else {
                            // The localized label gets its colon back here because "Email:" is
                            // matched with the colon included.
                            html = html.replace("Email:",context.getString(R.string.email_id) + ":");
                            html = html.replace("jhon@gmail.com", st_email);
                        }

                        if (st_contact_number== null) {
                            html = html.replace("<li><span>Phone:</span> + 6287898898</li>", "<!--<li><span>Phone:</span> + 6287898898</li>-->");
                        } else if (st_contact_number.equals("")) {
                            html = html.replace("<li><span>Phone:</span> + 6287898898</li>", "<!--<li><span>Phone:</span> + 6287898898</li>-->");
                        } else {
                            // Every "Phone" substring becomes the localized label. The template's
                            // colon after it is untouched, so the row reads as the label followed
                            // by a colon.
                            html = html.replace("Phone",context.getString(R.string.mobile_no));
                            html = html.replace("+ 6287898898", st_contact_number);
                        }

                        if (st_address== null) {
                            html = html.replace("<li><span>Address:</span> <div class=\"adress\">1,chkaradhri soc, ram nagar, Nikol Road, Ahmedabad</div></li>", "<!--<li><span>Address:</span> <div class=\"adress\">1,chkaradhri soc, ram nagar, Nikol Road, Ahmedabad</div></li>-->");
                        } else if (st_address.equals("")) {
                            html = html.replace("<li><span>Address:</span> <div class=\"adress\">1,chkaradhri soc, ram nagar, Nikol Road, Ahmedabad</div></li>", "<!--<li><span>Address:</span> <div class=\"adress\">1,chkaradhri soc, ram nagar, Nikol Road, Ahmedabad</div></li>-->");
                        } else {

                            // As with the phone label, every "Address" substring becomes the
                            // localized label, and then the sample address text is swapped for
                            // st_address.
                            html = html.replace("Address",context.getString(R.string.add));
                                html = html.replace("1,chkaradhri soc, ram nagar, Nikol Road, Ahmedabad", st_address);
                        }
                    }
                }

                // A null or an empty career objective comments out the whole objective block.
                // Otherwise the localized heading, trimmed of surrounding whitespace, replaces the
                // heading text, and st_career_obj replaces the sample paragraph.
                if (st_career_obj == null) {
                    html = html.replace("<div class=\"common\"> <h2>OBJECTIVE </h2> <p>career objective will here</p> </div>", "<!--<div class=\"common\"> <h2>OBJECTIVE </h2> <p>career objective will here</p> </div>-->");
                } else if (st_career_obj.equals("")) {
                    html = html.replace("<div class=\"common\"> <h2>OBJECTIVE </h2> <p>career objective will here</p> </div>", "<!--<div class=\"common\"> <h2>OBJECTIVE </h2> <p>career objective will here</p> </div>-->");
                } else {
                    html = html.replace("OBJECTIVE",context.getString(R.string.career_objective).trim());
                    html = html.replace("career objective will here", st_career_obj);
                }

                // The hide literal spans the skills heading and the %skil% token after it, so both
                // disappear together when st_skill is null or empty.
                if (st_skill == null) {
                    html = html.replace("<h3>SKILLS </h3>%skil%", "<!--<h3>SKILLS </h3>%skil%-->");
                } else if (st_skill.equals("")) {
                    html = html.replace("<h3>SKILLS </h3>%skil%", "<!--<h3>SKILLS </h3>%skil%-->");
                } else {

                    // st_skill holds comma-separated numeric ratings in a fixed skill order. split
                    // drops trailing empty strings, so "4,3," yields two ratings. Every entry must
                    // parse as a float: a NumberFormatException is not an IOException, so the
                    // catch below does not take it, and it leaves the method.
                    String[] ratings = st_skill.split(",");
                    String skillList1 = "<ul>";
                    if (ratings.length > 1) {
                        ratings = st_skill.split(",");
                    } else {
                        ratings = st_skill.split(",");
                    }
                    // Each skill is rated out of 5: filled images up to the rating, empty ones after
                    for (int i1 = 0; i1 < ratings.length; i1++) {
                        float slot = 0;
                        // The index picks a fixed skill label, with positions 0 to 5 each mapped
                        // to their own string resource. Entries past the sixth are looped over but
                        // add no row.
                        if (i1 == 0) {
                            skillList1 = skillList1 + "<li> <div class=\"box1\">"+context.getString(R.string.skill_photoshop)+"</div><div class=\"box2\">";
                            while (slot < 5) {
                                // A slot is filled while its index is below the rating, so
                                // fractions round up. A rating of 2.5 fills slots 0, 1 and 2 and
                                // leaves 3 and 4 empty. A rating of 0 or less gives five empty
                                // images, and 5 or more gives five filled ones.
                                if(slot < Float.parseFloat(ratings[0])){
                                    skillList1 = skillList1 +"<img src=\"images/skill1_gd_1.jpg\" alt=\"\">";
                                }else{
                                    skillList1 = skillList1 +"<img src=\"images/skill2_gd_1.jpg\" alt=\"\">";
                                }
                                slot++;
                            }

                            // Closes the rating box and the list item, so each skill row holds
                            // exactly five images drawn from the two image files.
                            skillList1 = skillList1 + "</div></li>";
                        }else if(i1 == 1){
                            skillList1 = skillList1 + "<li> <div class=\"box1\">"+context.getString(R.string.skill_illustrator)+"</div><div class=\"box2\">";
                            while (slot < 5) {
                                if(slot < Float.parseFloat(ratings[1])){
                                    skillList1 = skillList1 +"<img src=\"images/skill1_gd_1.jpg\" alt=\"\">";
                                }else{
                                    skillList1 = skillList1 +"<img src=\"images/skill2_gd_1.jpg\" alt=\"\">";
                                }
                                slot++;
                            }

                            skillList1 = skillList1 + "</div></li>";
                        }else if(i1 == 2){
                            skillList1 = skillList1 + "<li> <div class=\"box1\">"+context.getString(R.string.skill_indesign)+"</div><div class=\"box2\">";
                            while (slot < 5) {
                                if(slot < Float.parseFloat(ratings[2])){
                                    skillList1 = skillList1 +"<img src=\"images/skill1_gd_1.jpg\" alt=\"\">";
                                }else{
                                    skillList1 = skillList1 +"<img src=\"images/skill2_gd_1.jpg\" alt=\"\">";
                                }
                                slot++;
                            }

                            skillList1 = skillList1 + "</div></li>";
                        }else if(i1 == 3){
                            skillList1 = skillList1 + "<li> <div class=\"box1\">"+context.getString(R.string.skill_dream_viewer)+"</div><div class=\"box2\">";
                            while (slot < 5) {
                                if(slot < Float.parseFloat(ratings[3])){
                                    skillList1 = skillList1 +"<img src=\"images/skill1_gd_1.jpg\" alt=\"\">";
                                }else{
                                    skillList1 = skillList1 +"<img src=\"images/skill2_gd_1.jpg\" alt=\"\">";
                                }
                                slot++;
                            }

                            skillList1 = skillList1 + "</div></li>";
                        }else if(i1 == 4){
                            skillList1 = skillList1 + "<li> <div class=\"box1\">"+context.getString(R.string.skill_ui_ux)+"</div><div class=\"box2\">";
                            while (slot < 5) {
                                if(slot < Float.parseFloat(ratings[4])){
                                    skillList1 = skillList1 +"<img src=\"images/skill1_gd_1.jpg\" alt=\"\">";
                                }else{
                                    skillList1 = skillList1 +"<img src=\"images/skill2_gd_1.jpg\" alt=\"\">";
                                }
                                slot++;
                            }

                            skillList1 = skillList1 + "</div></li>";
                        }else if(i1 == 5){
                            skillList1 = skillList1 + "<li> <div class=\"box1\">"+context.getString(R.string.skill_html_css)+"</div><div class=\"box2\">";
                            while (slot < 5) {
                                if(slot < Float.parseFloat(ratings[5])){
                                    skillList1 = skillList1 +"<img src=\"images/skill1_gd_1.jpg\" alt=\"\">";
                                }else{
                                    skillList1 = skillList1 +"<img src=\"images/skill2_gd_1.jpg\" alt=\"\">";
                                }
                                slot++;
                            }

                            skillList1 = skillList1 + "</div></li>";
                        }
                    }
                    // The ul opened before the loop is closed as the token is replaced. The skills
                    // heading is localized only in this branch.
                    html = html.replace("SKILLS",context.getString(R.string.skill_head));
                    html = html.replace("%skil%", skillList1+"</ul>");
                }

                if (byteArraysign != null) {

                        // The signature is re-encoded as PNG Base64 and placed behind a data:
                        // prefix in the image placeholder.
                        html = html.replace("{SIGNATURE_PLACEHOLDER}","data:image/bmp;base64," +encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length)));

                    // Every uppercase "SIGNATURE" text is localized, including the heading inside
                    // the block that was just filled.
                    html = html.replace("SIGNATURE",context.getString(R.string.signature_tag));
                } else {
                    // This literal still holds the untranslated heading, because the localization
                    // above runs only when signature bytes exist.
                    html = html.replace("<div class=\"lastfooter_right\"> <p><b>SIGNATURE</b></p> <p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p> </div>", "<!--<div class=\"lastfooter_right\"> <p><b>SIGNATURE</b></p> <p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p> </div>-->");
                }

                // A null or an empty date comments out the date row. Otherwise the label, matched
                // with its spaced colon, is localized, and st_date replaces the sample date.
                if (st_date == null ) {
                    html = html.replace("<p><span>DATE :</span>17-11-2016</p>", "<!--<p><span>DATE :</span>17-11-2016</p>-->");
                } else if (st_date.equals("")) {
                    html = html.replace("<p><span>DATE :</span>17-11-2016</p>", "<!--<p><span>DATE :</span>17-11-2016</p>-->");
                } else {
                    html = html.replace("DATE :",context.getString(R.string.signature_date_hint) + " :");
                    html = html.replace("17-11-2016", st_date);
                }

                if (st_place == null) {
                    html = html.replace("<p><span>PLACE :</span>Ahmedabad</p>", "<!--<p><span>PLACE :</span>Ahmedabad</p>-->");
                } else if (st_place.equals("")) {
                    html = html.replace("<p><span>PLACE :</span>Ahmedabad</p>", "<!--<p><span>PLACE :</span>Ahmedabad</p>-->");
                } else {
                    html = html.replace("PLACE",context.getString(R.string.signature_place_hint));
                    // Replaces every copy of the sample place name. The sample address text
                    // contains the same word, so if the address row was hidden earlier, its
                    // commented-out copy changes too; nothing shows, since it sits inside an HTML
                    // comment.
                    html = html.replace("Ahmedabad", st_place);
                }

                // The lowercase heading word is localized across the whole page at this point,
                // including user text already inserted in earlier sections, such as the objective.
                if(educationModellist.size()!=0){
                    html = html.replace("education",context.getString(R.string.edu_tag));
                    String eduDetailList = "";
                    for (int j = 0; j < educationModellist.size(); j++) {
                        // "In" and "under" are fixed English joining words. A degree of B.Des at
                        // School X under University Y renders as "B.Des In School X under
                        // University Y", with the passing year on the left.
                        eduDetailList += "<div class=\"experience-main\"><div class=\"experience-main-left\"><h6>" +educationModellist.get(j).getPassingYear()+" </h6></div><div class=\"experience-main-right\"> <p><span>"+educationModellist.get(j).getDegree()+"</span> In "+educationModellist.get(j).getSchool()+" under "+educationModellist.get(j).getUniversity();
                        // Only a "Completed" entry shows a score. A per_type of "Percentage"
                        // appends the value directly followed by the word Percentage, so 85
                        // renders as "with 85Percentage."; any other non-null type appends CGP the
                        // same way. A null type, or any other status, closes the row without a
                        // score.
                        if(educationModellist.get(j).getPursue_status().equals("Completed")){
                            if(educationModellist.get(j).getPer_type() != null) {
                                if (educationModellist.get(j).getPer_type().equals("Percentage")) {
                                    eduDetailList += " with "+educationModellist.get(j).getPercentage()+"Percentage.</p></div></div>";
                                } else {
                                    eduDetailList += " with "+educationModellist.get(j).getPercentage()+"CGP.</p></div></div>";
                                }
                            } else {
                                eduDetailList +="</p></div></div>";
                            }
                        }else {
                            eduDetailList +="</p></div></div>";
                        }

                    }
                    // The built rows take the place of the token, which sits after the education
                    // heading in the template.
                    html = html.replace("%eduDetails%", eduDetailList);
                }else{
                    // With no entries, the heading and the token are commented out together.
                    html = html.replace("<h3>education</h3>%eduDetails%", "<!--<h3>education</h3>%eduDetails%-->");
                }

                // Builds one row per work experience. Dates are stored as dd-MM-yyyy and shown as
                // "MMM , yyyy". For example, "05-03-2019" becomes "Mar , 2019", with the month
                // name taken from the default locale. A "Till Date" end value is shown as is, and
                // an empty or missing one as "Present". A row whose dates cannot be read is left
                // out, its opened tags closed.
                if(workexperienceModellist.size()!=0){

                    String expDetails = "";
                    // Rows are appended in list order; no sorting by date happens here.
                    for (int l = 0; l < workexperienceModellist.size(); l++) {
                        //Work Experience Details
                        expDetails += "<div class=\"experience-main\"><div class=\"experience-main-left\"><h6>";

                        String fromDateStr = workexperienceModellist.get(l).getFromDate();
                        // A new formatter is built for each row. SimpleDateFormat is lenient by
                        // default, so a day value of 32 in January rolls over to 1 February
                        // instead of failing.
                        SimpleDateFormat formatter = new SimpleDateFormat( "dd-MM-yyyy" );
                        try {
                            Date fromDate = formatter.parse(fromDateStr);
                            Calendar calendar1 = Calendar.getInstance( TimeZone.getDefault() );
                            calendar1.setTime(fromDate);
                            String monthName = new SimpleDateFormat("MMM").format(calendar1.getTime());
                            fromDateStr = monthName+" , "+calendar1.get(Calendar.YEAR);

                            String toDateStr = workexperienceModellist.get(l).getToDate();
                            // The end date is reformatted only when it is present and not "Till
                            // Date". Because it is parsed with the same formatter, an unreadable
                            // end date also sends the row to the catch below.
                            if(toDateStr != null && !toDateStr.equals("") && !toDateStr.equals("Till Date")){
                                Date toDate = formatter.parse(toDateStr);
                                Calendar calendar = Calendar.getInstance( TimeZone.getDefault() );
                                calendar.setTime(toDate);
                                String toMonthName = new SimpleDateFormat("MMM").format(calendar.getTime());
                                toDateStr = toMonthName+" , "+calendar.get(Calendar.YEAR);
                            }

                            // A null or empty end value ends up as "Present". A reformatted or
                            // "Till Date" value follows a spaced dash, as in "Mar , YYYY - Till
                            // Date".
                            if(toDateStr!= null && !toDateStr.equals("")){
                                expDetails +=fromDateStr+" - "+toDateStr+"</h6>";
                            }
                            else{
                                expDetails +=fromDateStr+" - Present</h6>";
                            }

                            // The right column shows the role, a dash, and then the company with
                            // its location in parentheses, as in "Designer - Studio(City)".
                            expDetails += "</div><div class=\"experience-main-right\"><p><span>"+workexperienceModellist.get(l).getRole()+" - </span>"+workexperienceModellist.get(l).getCompanyName()+"("+workexperienceModellist.get(l).getLocation()+")</p></div></div>";
                        } catch (Exception e) {
                            e.printStackTrace();
                            expDetails += "</h6></div></div>";
                        }
                    }

                    // The heading is localized before the rows are inserted, so the inserted rows
                    // are not scanned for that word. Text placed in earlier sections is still
                    // scanned.
                    html = html.replace("EXPERIENCE",context.getString(R.string.exp_tag));
                    html = html.replace("%expDetail%", expDetails);
                }else{
                    // With no work entries, the experience heading and token are commented out;
                    // the title heading above was already handled by the same empty-list test.
                    html = html.replace("<div class=\"common1\"> <h3>EXPERIENCE </h3> %expDetail% </div>","<!--<div class=\"common1\"> <h3>EXPERIENCE </h3> %expDetail% </div>-->");
                }

                if(projectModelRealmList.size()!=0){
                    String projectDetails = "";
                    for (int k = 0; k < projectModelRealmList.size(); k++) {
                        // Each project becomes its own list, with name, duration and role labels
                        // taken from string resources rather than from the template.
                        projectDetails += "<ul><li><span>"+context.getString(R.string.project_name)+"  :</span> " + projectModelRealmList.get(k).getTitle() + "</li><li><span>"+context.getString(R.string.duration)+"  :</span> " + projectModelRealmList.get(k).getDuration() + "</li><li><span>"+context.getString(R.string.role)+" : </span> " + projectModelRealmList.get(k).getRole() + "</li></ul>";
                    }
                    // As with experience, the heading is translated before the project text is
                    // inserted, so project titles are not scanned for it.
                    html = html.replace("PROJECTS",context.getString(R.string.project_tag));
                    html = html.replace("%projDetails%", projectDetails);
                }
                else{
                    html = html.replace("<div class=\"common1 \"><h3>PROJECTS </h3>%projDetails% </div>","<!--<div class=\"common1 \"><h3>PROJECTS </h3>%projDetails% </div>-->");
                }

                if(achivementModelRealmList.size()!=0){
                    String achivementDetails = "";
                    for (int x = 0; x < achivementModelRealmList.size(); x++){
                        // Each achievement is a paragraph with its name and year in a span, then a
                        // fixed English phrase before the detail text. That phrase is not taken
                        // from string resources.
                        achivementDetails += "<p><span>"+achivementModelRealmList.get(x).getAchivement_name()+" - "+achivementModelRealmList.get(x).getAchivement_year()+"</span>I Have Achieved "+achivementModelRealmList.get(x).getAchivement_detail()+"</p>";
                    }
                    html = html.replace("ACHIEVEMENTS",context.getString(R.string.achieve_tag));
                    html = html.replace("%achDetail%", achivementDetails);
                }
                else{
                    html = html.replace("<div class=\"common1 \"> <h3>ACHIEVEMENTS </h3> %achDetail% </div>","<!--<div class=\"common1 \"> <h3>ACHIEVEMENTS </h3> %achDetail% </div>-->");
                }

                // The personal block is commented out as a whole when the five fields are all
                // null, or all empty. st_language is not part of either test, so when the five are
                // all null the block is hidden even if st_language holds a value.
                if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {
                    html = html.replace("<div class=\"common1 \"> <h3>PERSONAL INFORMATION </h3> <ul> <li><span>Name :</span> %pname% </li> <li><span>Date Of Birth :</span> %dob%</li> <li><span>Gender :</span>%gender% </li> <li><span>Nationality :</span> %nationality%</li> <li><span>Marital Status :</span>%MaritalStatus%</li> <li><span>Languages :</span>your languages</li> </ul> </div>", "<!--<div class=\"common1 \"> <h3>PERSONAL INFORMATION </h3> <ul> <li><span>Name :</span> %pname% </li> <li><span>Date Of Birth :</span> %dob%</li> <li><span>Gender :</span>%gender% </li> <li><span>Nationality :</span> %nationality%</li> <li><span>Marital Status :</span>%MaritalStatus%</li> <li><span>Languages :</span>your languages</li> </ul> </div>-->");
                } else if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {
                    html = html.replace("<div class=\"common1 \"> <h3>PERSONAL INFORMATION </h3> <ul> <li><span>Name :</span> %pname% </li> <li><span>Date Of Birth :</span> %dob%</li> <li><span>Gender :</span>%gender% </li> <li><span>Nationality :</span> %nationality%</li> <li><span>Marital Status :</span>%MaritalStatus%</li> <li><span>Languages :</span>your languages</li> </ul> </div>", "<!--<div class=\"common1 \"> <h3>PERSONAL INFORMATION </h3> <ul> <li><span>Name :</span> %pname% </li> <li><span>Date Of Birth :</span> %dob%</li> <li><span>Gender :</span>%gender% </li> <li><span>Nationality :</span> %nationality%</li> <li><span>Marital Status :</span>%MaritalStatus%</li> <li><span>Languages :</span>your languages</li> </ul> </div>-->");
                } else {
                    // Mixed values reach the per-row steps, where each row is hidden when its own
                    // field is null or empty. The name row reuses st_full_name, the same field as
                    // the page heading.
                    html = html.replace("PERSONAL INFORMATION",context.getString(R.string.personal_detail));
                    if (st_full_name == null) {
                        html = html.replace("<li><span>Name :</span> %pname% </li>", "<!--<li><span>Name :</span> %pname% </li>-->");
                    } else if (st_full_name.equals("")) {
                        html = html.replace("<li><span>Name :</span> %pname% </li>", "<!--<li><span>Name :</span> %pname% </li>-->");
                    } else {
                        // The label is matched together with its spaced colon, so the reference
                        // labels Name1 and Name2, which have a digit before the colon, are not
                        // touched.
                        html = html.replace("Name :",context.getString(R.string.Name) + " :");
                        html = html.replace("%pname%", st_full_name);
                    }

                    if (st_gender == null) {
                        html = html.replace("<li><span>Gender :</span>%gender% </li>", "<!--<li><span>Gender :</span>%gender% </li>-->");
                    } else if (st_gender.equals("")) {
                        html = html.replace("<li><span>Gender :</span>%gender% </li>", "<!--<li><span>Gender :</span>%gender% </li>-->");
                    } else {
                        html = html.replace("Gender",context.getString(R.string.gender));
                        html = html.replace("%gender%", st_gender);
                    }

                    if (st_birthdate == null) {
                        html = html.replace("<li><span>Date Of Birth :</span> %dob%</li>", "<!--<li><span>Date Of Birth :</span> %dob%</li>-->");
                    } else if (st_birthdate.equals("")) {
                        html = html.replace("<li><span>Date Of Birth :</span> %dob%</li>", "<!--<li><span>Date Of Birth :</span> %dob%</li>-->");
                    } else {
                        // The label is matched without its colon, so the template's colon stays
                        // after the localized text. Gender, nationality and marital status work
                        // the same way.
                        html = html.replace("Date Of Birth",context.getString(R.string.bod));
                        html = html.replace("%dob%", st_birthdate);
                    }

                    if (st_nationality == null) {
                        html = html.replace("<li><span>Nationality :</span> %nationality%</li>", "<!--<li><span>Nationality :</span> %nationality%</li>-->");
                    } else if (st_nationality.equals("")) {
                        html = html.replace("<li><span>Nationality :</span> %nationality%</li>", "<!--<li><span>Nationality :</span> %nationality%</li>-->");
                    } else {
                        html = html.replace("Nationality",context.getString(R.string.nationality));
                        html = html.replace("%nationality%", st_nationality);
                    }

                    if (st_status == null) {
                        html = html.replace("<li><span>Marital Status :</span>%MaritalStatus%</li>", "<!--<li><span>Marital Status :</span>%MaritalStatus%</li>-->");
                    } else if (st_status.equals("")) {
                        html = html.replace("<li><span>Marital Status :</span>%MaritalStatus%</li>", "<!--<li><span>Marital Status :</span>%MaritalStatus%</li>-->");
                    } else {
                        html = html.replace("Marital Status",context.getString(R.string.marital_status));
                        html = html.replace("%MaritalStatus%", st_status);
                    }

                    // The languages row is tested on its own and can still show whenever the block
                    // above is kept.
                    if(st_language == null ) {
                        html = html.replace("<li><span>Languages :</span>your languages</li>", "<!--<li><span>Languages :</span>your languages</li>-->");
                    }else if(st_language.equals("")){
                        html = html.replace("<li><span>Languages :</span>your languages</li>", "<!--<li><span>Languages :</span>your languages</li>-->");
                    }else{
                        html = html.replace("Languages", context.getString(R.string.languages));
                        // This drops a closing separator of the stored string.
                        html = html.replace("your languages", st_language.replaceAll(",$", ""));
                    }
                }

                // The reference block is commented out when its six name, email and detail fields
                // are all null, or all empty. The two phone fields take no part in these tests or
                // in the per-reference tests below.
                if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                    html = html.replace("<div class=\"common1\"> <h3>Reference Details </h3> <ul> <li><span>Name1 :</span> %ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul><br/> <ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul> </div>", "<!--<div class=\"common1\"> <h3>Reference Details </h3> <ul> <li><span>Name1 :</span> %ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul><br/> <ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul> </div>-->");
                } else if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                    html = html.replace("<div class=\"common1\"> <h3>Reference Details </h3> <ul> <li><span>Name1 :</span> %ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul><br/> <ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul> </div>", "<!--<div class=\"common1\"> <h3>Reference Details </h3> <ul> <li><span>Name1 :</span> %ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul><br/> <ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul> </div>-->");
                } else {
                    // Translates the section heading before the per-reference steps.
                    html = html.replace("Reference Details",context.getString(R.string.reference_header));

                    // The first reference's list is commented out when its name, email and detail
                    // are all null or all empty. Otherwise each of its four rows is handled on its
                    // own.
                    if (ref_name == null && ref_email == null && ref_detail == null) {
                        html = html.replace("<ul> <li><span>Name1 :</span> %ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul>", "<!--<ul> <li><span>Name1 :</span> %ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul>-->");
                    }else if("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {
                        html = html.replace("<ul> <li><span>Name1 :</span> %ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul>", "<!--<ul> <li><span>Name1 :</span> %ref1name%</li> <li> <span> Detail1 :</span> %ref1detail%</li> <li> <span>Email1 :</span> %ref1email%</li> <li> <span>Mobile1 :</span> %ref1phone%</li> </ul>-->");
                    } else {
                        if (ref_name == null) {
                            // The first reference's missing rows are removed outright by replacing
                            // them with an empty string, whereas the second reference's missing
                            // rows are wrapped in comments. Either way nothing shows.
                            html = html.replace("<li><span>Name1 :</span> %ref1name%</li>", "");
                        } else if (ref_name.equals("")) {
                            html = html.replace("<li><span>Name1 :</span> %ref1name%</li>", "");
                        } else {
                            html = html.replace("%ref1name%", ref_name);
                            html = html.replace("Name1",context.getString(R.string.reference_name_pdf));
                        }
                        if (ref_email == null) {
                            // The email, mobile and detail literals of the first reference start
                            // with "<li> <span>", a space the name row lacks. These literals must
                            // keep that space to match the template.
                            html = html.replace("<li> <span>Email1 :</span> %ref1email%</li>", "");
                        } else if (ref_email.equals("")) {
                            html = html.replace("<li> <span>Email1 :</span> %ref1email%</li>", "");

                        } else {
                            html = html.replace("%ref1email%", ref_email);
                            html = html.replace("Email1",context.getString(R.string.reference_email_pdf));
                        }
                        if (ref_phone == null) {
                            html = html.replace("<li> <span>Mobile1 :</span> %ref1phone%</li>", "");
                        } else if (ref_phone.equals("")) {
                            html = html.replace("<li> <span>Mobile1 :</span> %ref1phone%</li>", "");
                        } else {
                            html = html.replace("%ref1phone%", ref_phone);
                            html = html.replace("Mobile1",context.getString(R.string.reference_phone_pdf));
                        }

                        if (ref_detail == null) {
                            html = html.replace("<li> <span> Detail1 :</span> %ref1detail%</li>", "");
                        } else if (ref_detail.equals("")) {
                            html = html.replace("<li> <span> Detail1 :</span> %ref1detail%</li>", "");

                        } else {
                            html = html.replace("%ref1detail%", ref_detail);
                            html = html.replace("Detail1",context.getString(R.string.reference_detail_pdf));
                        }
                    }


                    // Hides only the second list.
                    if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                        html = html.replace("<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>", "<!--<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>-->");
                    } else if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                        html = html.replace("<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>", "<!--<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>-->");
                    } else {
                        // The second reference follows the same per-row rules, but its literals
                        // have no space after the li tag, and only its name label has a space
                        // before it.
                        if (ref_name2 == null) {
                            html = html.replace("<li><span> Name2 :</span>%ref2name%</li>", "<!--<li><span> Name2 :</span>%ref2name%</li>-->");
                        } else if (ref_name2.equals("")) {
                            html = html.replace("<li><span> Name2 :</span>%ref2name%</li>", "<!--<li><span> Name2 :</span>%ref2name%</li>-->");
                        } else {
                            html = html.replace("%ref2name%", ref_name2);
                            // Both references use the same label resources, so both lists show
                            // identical localized labels.
                            html = html.replace("Name2",context.getString(R.string.reference_name_pdf));
                        }
                        if (ref_email2 == null) {
                            html = html.replace("<li><span>Email2 :</span>%ref2email%</li>", "<!--<li><span>Email2 :</span>%ref2email%</li>-->");
                        } else if (ref_email2.equals("")) {
                            html = html.replace("<li><span>Email2 :</span>%ref2email%</li>", "<!--<li><span>Email2 :</span>%ref2email%</li>-->");

                        } else {
                            html = html.replace("%ref2email%", ref_email2);
                            html = html.replace("Email2",context.getString(R.string.reference_email_pdf));
                        }
                        if (ref_phone2 == null) {
                            html = html.replace("<li><span>Mobile2 :</span>%ref2phone%</li>", "<!--<li><span>Mobile2 :</span>%ref2phone%</li>-->");
                        } else if (ref_phone2.equals("")) {
                            html = html.replace("<li><span>Mobile2 :</span>%ref2phone%</li>", "<!--<li><span>Mobile2 :</span>%ref2phone%</li>-->");
                        } else {
                            html = html.replace("%ref2phone%", ref_phone2);
                            html = html.replace("Mobile2",context.getString(R.string.reference_phone_pdf));
                        }

                        if (ref_detail2 == null) {
                            html = html.replace("<li><span>Detail2 :</span>%ref2detail%</li>", "<!--<li><span>Detail2 :</span>%ref2detail%</li>-->");
                        } else if (ref_detail2.equals("")) {
                            html = html.replace("<li><span>Detail2 :</span>%ref2detail%</li>", "<!--<li><span>Detail2 :</span>%ref2detail%</li>-->");

                        } else {
                            html = html.replace("%ref2detail%", ref_detail2);
                            html = html.replace("Detail2",context.getString(R.string.reference_detail_pdf));
                        }

                    }
                }

                // A null or an empty declaration comments out the block. Otherwise every
                // "Declaration" text is localized, and st_declaration replaces the sample
                // sentence.
                if (st_declaration == null) {
                    html = html.replace("<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>", "<!--<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>-->");
                } else if (st_declaration.equals("")) {
                    html = html.replace("<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>", "<!--<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>-->");
                } else {
                    html = html.replace("Declaration",context.getString(R.string.declaration_hint));
                    html = html.replace("declaration will be here.", st_declaration);
                }

        }catch(IOException e){
                // Only an IOException from opening or reading an asset is caught. It is printed
                // and null is returned, so callers must handle a null page. Other exceptions, such
                // as a failed rating parse, leave the method.
                e.printStackTrace();
                return null;
        }
        // The finished page holds its CSS inline and any images as data URIs.
        return html;
    }

}
