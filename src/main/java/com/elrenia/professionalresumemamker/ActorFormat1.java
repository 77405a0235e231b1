/*
 * Builds an actor-style resume as one HTML string. It loads an HTML template and stylesheet from
 * the app's assets and rewrites them with plain string replacement. Both instance methods call the
 * inherited getUserData with the given id before they read the inherited fields, model lists and
 * byte arrays. actorFormat1 then walks the page from top to bottom. In each section it either
 * swaps sample text, placeholders and English labels for the user's values and localized strings,
 * or wraps the sample markup in an HTML comment so it stays in the source but is not shown. Images
 * are embedded as base64 data URIs through encodeTobase64, and the decoded signature and profile
 * bitmaps are also stored in two static fields that every instance shares.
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
 * Reads the resume data it inherits from UserData without declaring any of those fields itself;
 * each method reads them only after calling getUserData for the requested id.
 */
public class ActorFormat1 extends UserData {

    /**
     * Static, so one pair is shared by every instance and each decode overwrites it. A record
     * without signature or profile bytes leaves the earlier bitmap in place, because neither field
     * is ever cleared. Nothing in this class reads them back.
     */
    public static Bitmap signBitmap, profileBitmap;
    /**
     * Turns a bitmap into base64 text for a data URI. A null image throws a NullPointerException
     * at the compress call.
     */
    public static String encodeTobase64(Bitmap image)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The pixels are written to an
        // in-memory buffer, and its bytes are what gets encoded.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();

        // The DEFAULT flags keep padding and break the encoded output into lines.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        return imageEncoded;

    }
    /**
     * Loads the record for generate_pdf_id, decodes whichever of the signature and profile byte
     * arrays are present into the shared static bitmaps, and returns the inherited jsonObj as
     * text. The caller gets the data and the images from one call.
     */
    public String generateBitmapAndData(Context ctx, int generate_pdf_id){
       getUserData(ctx,generate_pdf_id);

        // A null array skips decoding and keeps the older static bitmap. decodeByteArray returns
        // null for bytes that are not a readable image, and that null then replaces the old
        // bitmap.
        if(byteArraysign != null){
            signBitmap = BitmapFactory.decodeByteArray(byteArraysign,0,byteArraysign.length);
        }
        if(byteArrayprofile != null){
            profileBitmap = BitmapFactory.decodeByteArray(byteArrayprofile,0,byteArrayprofile.length);
        }
        // jsonObj belongs to UserData and is read only after getUserData has run for this id.
        return jsonObj.toString();
    }


    /**
     * Returns the filled page as one HTML string, or null when either asset cannot be opened or
     * read. Each section follows one rule: present data replaces the sample text, the
     * %placeholder% and the English label, while null or empty data wraps the sample markup in an
     * HTML comment. Every step is a String.replace on an exact literal. If the asset's markup
     * differs from a literal, that replace matches nothing and the sample content stays visible
     * with no error. User values go in as given, with no HTML escaping.
     */
    public String actorFormat1(Context ctx,int generate_pdf_id) {
        // Starts null. The IOException branch returns null explicitly, so callers must handle a
        // null page.
        String htmlString = null;
        try {
            // Must run before any field below is read, because every later branch tests the values
            // on the inherited fields.
            getUserData(ctx,generate_pdf_id);

            InputStream in;
            in =ctx.getAssets().open("actor_resume_index1.html" );
            // The buffer is sized from available() and filled by one read. The bytes become text
            // in the platform default charset, and the stylesheet is read the same way.
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);

            in.close();
            htmlString = new String(buffer);

            in =ctx.getAssets().open("actor_resume_style1.css" );
            size = in.available();
            buffer = new byte[size];
            in.read(buffer);

            in.close();
            String css = new String(buffer);
            // inline the stylesheet so the page renders without external files
            htmlString = htmlString.replace("<link href=\"actor_resume_style1.css\" rel=\"stylesheet\" type=\"text/css\">","<style>"+css+"</style>");
            /* name*/
            if (st_full_name == null)
                htmlString = htmlString
                        .replace("<h1>john </h1><h3>anderson </h3>","<!--<h1>john </h1><h3>anderson </h3>-->");
            else if (st_full_name.equals(""))
                htmlString = htmlString
                        .replace("<h1>john </h1><h3>anderson </h3>","<!--<h1>john </h1><h3>anderson </h3>-->");
            else {
                // Splits at the first space: "Mary Ann Lee" gives "Mary" and "Ann Lee". A leading
                // space gives an empty first part: " Bob" becomes "" and "Bob".
                String[] separated = st_full_name.split(" ", 2);
                if (separated.length > 1) {
                    htmlString=htmlString.replace("john",separated[0]);
                    htmlString=htmlString.replace("anderson",separated[1]);
                } else {
                    // One-word names fill the first heading and blank the second.
                    htmlString=htmlString.replace("john",st_full_name);
                    htmlString=htmlString.replace("anderson","");
                }
            }
            // The job title line is always replaced with the localized actor string; no field of
            // the record affects it.
            htmlString=htmlString.replace("<p>actor  </p>","<p>"+ctx.getString(R.string.actor)+"</p>");
        /* ------------------ CONTACT BLOCK--------------------*/
            if(st_email ==null && st_contact_number == null && st_address==null){
                // The whole contact block is hidden here only when all three contact fields are
                // null; any non-null field sends control to the else branch.
                htmlString  = htmlString.replace("<div class=\"common contact\"><p><strong>Address</strong>Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</p><ul><li style=\"background:url(images/call_act_r_1.png) no-repeat left\">+000-1234-5678, +000-1234-5678</li><li style=\"background:url(images/email_act_r_1.png) no-repeat left\">mymail</li></ul></div>",
                        "<!--<div class=\"common contact\"><p><strong>Address</strong>Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</p><ul><li style=\"background:url(images/call_act_r_1.png) no-repeat left\">+000-1234-5678, +000-1234-5678</li><li style=\"background:url(images/email_act_r_1.png) no-repeat left\">john.anderson@icloud.com</li></ul></div>-->");
            }else{
                // replace rewrites every occurrence of the word Contact in the page, not only the
                // heading.
                htmlString  = htmlString.replace("Contact", ctx.getString(R.string.contact) );
                // Nulls and empties are tested apart, so a mix falls through to the per-field
                // checks. For example, email null, number empty and address set hides the email
                // and phone items and fills the address.
                if("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address))
                    htmlString  = htmlString.replace("<div class=\"common contact\"><p><strong>Address</strong>Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</p><ul><li style=\"background:url(images/call_act_r_1.png) no-repeat left\">+000-1234-5678, +000-1234-5678</li><li style=\"background:url(images/email_act_r_1.png) no-repeat left\">mymail</li></ul></div>",
                            "<!--<div class=\"common contact\"><p><strong>Address</strong>Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</p><ul><li style=\"background:url(images/call_act_r_1.png) no-repeat left\">+000-1234-5678, +000-1234-5678</li><li style=\"background:url(images/email_act_r_1.png) no-repeat left\">john.anderson@icloud.com</li></ul></div>-->");
                else{
                    if(st_email  == null){
                        htmlString  = htmlString.replace("<li style=\"background:url(images/email_act_r_1.png) no-repeat left\">mymail</li>",
                                "<!--<li style=\"background:url(images/email_act_r_1.png) no-repeat left\">john.anderson@icloud.com</li>-->");
                    }
                    else if(st_email.equals("")) {
                        htmlString  = htmlString.replace("<li style=\"background:url(images/email_act_r_1.png) no-repeat left\">mymail</li>",
                                "<!--<li style=\"background:url(images/email_act_r_1.png) no-repeat left\">john.anderson@icloud.com</li>-->");
                    }
                    else {
                        // Replaces every occurrence of the mymail token, so the template must hold
                        // that token only in the email item.
                        htmlString  = htmlString.replace("mymail", st_email);
                    }
                    if(st_contact_number == null){
                        htmlString  = htmlString.replace("<li style=\"background:url(images/call_act_r_1.png) no-repeat left\">+000-1234-5678, +000-1234-5678</li>",
                                "<!--<li style=\"background:url(images/call_act_r_1.png) no-repeat left\">+000-1234-5678, +000-1234-5678</li>-->");
                    }
                    else if(st_contact_number.equals("")) {
                        htmlString  = htmlString.replace("<li style=\"background:url(images/call_act_r_1.png) no-repeat left\">+000-1234-5678, +000-1234-5678</li>",
                                "<!--<li style=\"background:url(images/call_act_r_1.png) no-repeat left\">+000-1234-5678, +000-1234-5678</li>-->");
                    }
                    else {
                        // The sample text holds two numbers. The whole pair is swapped for
                        // st_contact_number as entered, with no splitting or formatting.
                        htmlString  = htmlString.replace("+000-1234-5678, +000-1234-5678", st_contact_number);
                    }
                    if(st_address == null){
                        htmlString  = htmlString.replace("<p><strong>Address</strong>Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</p>",
                                "<!--<p><strong>Address</strong>Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</p>-->");
                    }
                    else if(st_address.equals("")) {
                        htmlString  = htmlString.replace("<p><strong>Address</strong>Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</p>",
                                "<!--<p><strong>Address</strong>Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.</p>-->");
                    }
                    else {
                        // The localized label is followed by a colon and a space, and every
                        // occurrence of the word Address in the page is rewritten.
                        htmlString  = htmlString.replace("Address", ctx.getString(R.string.add)+": ");
                        // The address is inserted verbatim; line breaks typed by the user stay as
                        // raw newlines, which HTML renders as spaces.
                        htmlString  = htmlString.replace("Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat.", st_address);
                    }


                }
            }
            // Null and empty both hide the whole career objective block. Any other text, even
            // spaces only, is printed because the test is an exact comparison with the empty
            // string.
            if(st_career_obj == null){
                htmlString     = htmlString.replace("<div class=\"common\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>",
                        "<!--<div class=\"common\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>-->");
            }
            else if (st_career_obj.equals(""))  {
                htmlString     = htmlString.replace("<div class=\"common\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>",
                        "<!--<div class=\"common\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>-->");
            }
            else {
                // This heading is trimmed of surrounding whitespace before insertion; the other
                // localized headings go in untrimmed.
                htmlString  = htmlString.replace("CAREER OBJECTIVE", ctx.getString(R.string.career_objective).trim());
                htmlString   = htmlString.replace("career objective will here",st_career_obj);
            }

            // Null or empty hides the skills block together with its %skils% placeholder.
            if(st_skill == null)
                htmlString = htmlString.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>","<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>-->");
            else if (st_skill.equals(""))
                htmlString = htmlString.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>","<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>-->");
            else {
                // Splits on commas only and leaves each piece untrimmed, so "Acting, Dance" gives
                // "Acting" and " Dance". Trailing empty pieces are dropped by split, so "Acting,"
                // yields one item, and a value without commas yields a single item.
                String[] separated = st_skill.split(",");
                if (separated.length > 1) { }
                else
                    separated = st_skill.split(",");
                String  lis = "";
                for(String prof :  separated){
                    // Each skill becomes a list item carrying the bullet background image inline;
                    // items are appended in the order typed.
                    lis += "<li style=\"background:url(images/curcle_act_r_1.png) no-repeat left;\">" + prof + "</li>";
                }
                // The heading is rewritten before the items are inserted, so a skill that contains
                // the word SKILLS keeps its text.
                htmlString = htmlString.replace("SKILLS", ctx.getString(R.string.skill_head));
                htmlString   = htmlString.replace("%skils%",lis);
            }if(st_date == null || st_date.equals("")){
                // Date and place are checked separately, and each hides only its own paragraph
                // when null or empty.
                htmlString = htmlString.replace("<p><span>DATE :</span>17-11-2016</p>",
                        "<!--<p><span>DATE :</span>17-11-2016</p>-->");
            }else{
                // Every DATE in the page becomes the localized hint, and the sample date is then
                // replaced by st_date as stored, with no parsing or reformatting.
                htmlString = htmlString.replace("DATE", ctx.getString(R.string.signature_date_hint) );
                htmlString = htmlString.replace("17-11-2016", st_date);
            }if(st_place == null || st_place.equals("")){
                htmlString = htmlString.replace("<p><span>PLACE :</span>Ahmedabad</p>",
                        "<!--<p><span>PLACE :</span>Ahmedabad</p>-->");
            }else{
                // The colon is part of the search text, so only the label is matched. The next
                // step replaces the sample place word wherever it appears in the page.
                htmlString = htmlString.replace("PLACE :", ctx.getString(R.string.signature_place_hint) + " :");
                htmlString = htmlString.replace("Ahmedabad", st_place);
            }

        /* ------------HOBBY ----------------------------*/
            if(st_hobbies == null)
                htmlString = htmlString.replace("<li><strong>Hobbies     </strong> : %hobbies%</li>","<!--<li><strong>Hobbies     </strong> : %hobbies%</li>-->");
            else if (st_hobbies.equals(""))
                htmlString = htmlString.replace("<li><strong>Hobbies     </strong> : %hobbies%</li>","<!--<li><strong>Hobbies     </strong> : %hobbies%</li>-->");
            else {
                // Uses one item per line when the text has several lines and otherwise splits on
                // commas. "Reading, Chess" gives "Reading" and "Chess", while
                // "Reading,Chess\nSwim" gives "Reading,Chess" and "Swim", because commas are not
                // split once newlines are used.
                String[] separated = st_hobbies.split("\n");
                String  lis = "";
                if (separated.length > 1) { }
                else
                    separated = st_hobbies.split(",");
                for(String hobby :  separated){
                    // Items are trimmed, so spaces after commas and a trailing carriage return
                    // from a CRLF line ending do not reach the page.
                    lis += "<li>" + hobby.trim() + "</li>";
                }
                // As with skills, the label is localized before the items go in, so hobby text
                // that contains the word Hobbies stays as typed.
                htmlString = htmlString.replace("Hobbies", ctx.getString(R.string.personal_hobby_hint));
                htmlString   = htmlString.replace("%hobbies%",lis);
            }

        /* -----Education---------------------*/

            if (educationModellist.size() != 0){
                // Collects one common div per entry in list order, then inserts them with a single
                // replace; the list is never sorted here.
                String edudata = "";
                // Rewrites every lowercase "education" in the page. That includes the heading the
                // empty-list branch would search for, but that branch never runs in the same call,
                // so the two cannot collide.
                htmlString = htmlString.replace("education", ctx.getString(R.string.edu_tag));
                for (int i = 0; i < educationModellist.size(); i++) {
                    // The left column holds the passing year and a space, and the right column
                    // holds the degree and "In <school> under <university>". For example, 2015,
                    // BA, X School and Y University give "2015 " beside "BA" and "In X School
                    // under Y University".
                    edudata += "<div class=\"common\"><div class=\"left01\"><p>"+ educationModellist.get(i).getPassingYear()+" </p></div><div class=\"right01\"><h4>"+ educationModellist.get(i).getDegree()+"</h4><p> In "+  educationModellist.get(i).getSchool() +" under "+  educationModellist.get(i).getUniversity();
                    // Any status other than exactly "Completed", or a score with no type, ends the
                    // entry without a score. The comparison is case-sensitive.
                    if(!educationModellist.get(i).getPursue_status().equals("Completed") || educationModellist.get(i).getPer_type() == null){
                        edudata += "</p></div></div>";
                    }else if(educationModellist.get(i).getPer_type()!= null){
                        // Only "Percentage" gets a percent sign; any other per_type text prints as
                        // a grade. A score of 78 with Percentage gives " with 78%.", and 8.5 with
                        // any other type gives " with 8.5CGP.".
                        if(educationModellist.get(i).getPer_type().equals("Percentage")){
                            edudata += " with "+ educationModellist.get(i).getPercentage() +"%.</p></div></div>";
                        }else{
                            edudata += " with "+ educationModellist.get(i).getPercentage() +"CGP.</p></div></div>";
                        }
                    }


                }
                // If the template lacks %eduDetails%, the built entries are dropped without any
                // error.
                htmlString = htmlString.replace("%eduDetails%", edudata);
            } else {
                // Hides the heading together with the placeholder. The literal needs the English
                // heading, which is intact here because the label is rewritten only for a
                // non-empty list.
                htmlString = htmlString.replace("<h3>education</h3>%eduDetails%",
                        "<!--<h3>education</h3>%eduDetails%-->");
            }

        /* -------TRANING --------*/

            if (workexperienceModellist.size() != 0) {
                // Entries are appended in list order, and each entry's dates are parsed inside its
                // own try block.
                String expdata = "";
                for (int i = 0; i < workexperienceModellist.size(); i++) {


                    // Opens the entry's left column before any parsing, so the catch block below
                    // can close exactly these tags.
                    expdata += "<div class=\"common\"><div class=\"left01\"><p>";
                    // The from date is required: a null value makes parse throw, and the entry
                    // becomes an empty block.
                    String date = workexperienceModellist.get(i).getFromDate();

                    // A new parser is created per entry. It uses the default lenient mode, so an
                    // impossible day such as 31-02 rolls over into March instead of failing.
                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        Date parsedDate = df.parse(date);
                        Calendar c = Calendar.getInstance(TimeZone.getDefault());
                        c.setTime(parsedDate);


                        // Formats as the abbreviated month in the default locale, a space, a
                        // comma, a space and the year: 05-03-2019 gives "Mar , 2019".
                        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                        String startdate = month_date.format(c.getTime())+" , "+ c.get(Calendar.YEAR);

                        // date now holds the end date; the start date lives only in startdate from
                        // here on.
                        date = workexperienceModellist.get(i).getToDate();
                        // The literal "Till Date" and an empty or missing end date are passed
                        // through unparsed and shown as "Present". Any other value must parse as
                        // dd-MM-yyyy.
                        if(date != null && !date.equals("") && !date.equals("Till Date")){
                            parsedDate = df.parse(date);
                            c = Calendar.getInstance(TimeZone.getDefault());
                            c.setTime(parsedDate);
                            month_date = new SimpleDateFormat("MMM");
                            date = month_date.format(c.getTime())+" , "+ c.get(Calendar.YEAR);
                        }
                        // date holds the formatted end date, "Till Date", "" or null here, so only
                        // the first branch prints an end date.
                        if(date != null && !date.equals("") && !date.equals("Till Date"))
                            expdata += startdate+" - "+ date + "</p>";
                        else
                            expdata += startdate+" - "+"Present"+ "</p>";

                        // Company and role are added only after both dates were handled, so a
                        // failed entry shows neither.
                        expdata += "</div><div class=\"right01\"><h4>"+ workexperienceModellist.get(i).getCompanyName() +" </h4><p>"+  workexperienceModellist.get(i).getRole() +"</p></div></div>";

                    } catch (Exception e) {
                        // A parse failure is logged and the entry's opened tags are closed, so one
                        // bad date never stops the page from being built.
                        e.printStackTrace();
                        // If the end date fails after the start date parsed, startdate is lost
                        // too, since nothing was appended yet.
                        expdata += "</p></div></div>";
                    }

                }

                // The TRAINING heading is localized only when at least one entry exists. The empty
                // branch searches for the English heading and needs it unchanged.
                htmlString = htmlString.replace("TRAINING", ctx.getString(R.string.training_label));
                htmlString = htmlString.replace("%expDetail%", expdata);

            } else {
                // The literal must match the template exactly, including the two spaces after the
                // heading.
                htmlString = htmlString.replace("<div class=\"common\"><h2>TRAINING  </h2> <span></span>%expDetail%</div>",
                        "<!--<div class=\"common\"><h2>TRAINING  </h2> <span></span>%expDetail%</div>-->");
            }
            // Each project adds its own unordered list, inserted in list order at %projDetails%.
            if (projectModelRealmList.size() != 0) {
                String data = "";
                for (int i = 0; i < projectModelRealmList.size(); i++) {

                    // Each list has four items: role, title, expertise and duration. The title
                    // carries the theater_info label and the expertise the director_info label,
                    // the same labels the film lists use.
                    data += "<ul style=\"margin-left:-10px;\">" +
                            "   <li><strong>"+ ctx.getString(R.string.role_pdf) +"</strong> :"+projectModelRealmList.get(i).getRole()+"</li>" +
                            "<li><strong>"+ ctx.getString(R.string.theater_info) +"</strong> :"+projectModelRealmList.get(i).getTitle()+"</li>" +
                            "<li><strong>"+ ctx.getString(R.string.director_info) +"</strong> :"+projectModelRealmList.get(i).getExpertize()+"</li>" +
                            "<li><strong>"+ ctx.getString(R.string.duration) +"</strong> :"+projectModelRealmList.get(i).getDuration()+"</li>" +
                            "</ul>";

                }

                // theater_info is used here as the section heading as well as the title label of
                // every item.
                htmlString = htmlString.replace("THEATER", ctx.getString(R.string.theater_info));
                htmlString = htmlString.replace("%projDetails%", data);

            } else {
                // An empty project list comments out the heading and the placeholder together.
                htmlString = htmlString.replace("<div class=\"common\"><h2>THEATER  </h2> <span></span>%projDetails% </div>",
                        "<!--<div class=\"common\"><h2>THEATER  </h2> <span></span>%projDetails% </div>-->");
            }
            // Films repeat the project layout and are inserted at %filmDetails%.
            if (filmsModelRealmList.size() != 0) {
                String data = "";
                for (int i = 0; i < filmsModelRealmList.size(); i++) {

                    // Same four-item shape as the theater lists, but the third item reads
                    // getDirector instead of getExpertize.
                    data += "<ul style=\"margin-left:-10px;\">" +
                            "   <li><strong>"+ ctx.getString(R.string.role_pdf) +"</strong> :"+filmsModelRealmList.get(i).getRole()+"</li>" +
                            "<li><strong>"+ ctx.getString(R.string.theater_info) +"</strong> :"+filmsModelRealmList.get(i).getTitle()+"</li>" +
                            "<li><strong>"+ ctx.getString(R.string.director_info) +"</strong> :"+filmsModelRealmList.get(i).getDirector()+"</li>" +
                            "<li><strong>"+ ctx.getString(R.string.duration) +"</strong> :"+filmsModelRealmList.get(i).getDuration()+"</li>" +
                            "</ul>";

                }

                // Rewrites every FILM in the page. On an empty list the English heading is kept,
                // so the hiding literal below can match.
                htmlString = htmlString.replace("FILM", ctx.getString(R.string.film_head));
                htmlString = htmlString.replace("%filmDetails%", data);

            } else {
                htmlString = htmlString.replace("<div class=\"common\"><h2>FILM  </h2> <span></span>%filmDetails%</div>",
                        "<!--<div class=\"common\"><h2>FILM  </h2> <span></span>%filmDetails%</div>-->");
            }
            // Achievements are joined in list order into one string for %achDetails%.
            if (achivementModelRealmList.size() != 0) {
                String data = "";
                for (int i = 0; i < achivementModelRealmList.size(); i++) {
                    // Each achievement gives a bold "name - year" line followed by "I Have
                    // Achieved " and the detail. For example, name Award and detail a lead role
                    // give "Award - <year>" and then "I Have Achieved a lead role".
                    data += "<p><strong>"+ achivementModelRealmList.get(i).getAchivement_name() +" - "+achivementModelRealmList.get(i).getAchivement_year()+"</strong></p>" +
                            "<p>I Have Achieved "+ achivementModelRealmList.get(i).getAchivement_detail()+"</p>";
                }
                // The heading is localized only when there is at least one achievement, so the
                // empty branch can still match the English text.
                htmlString   = htmlString.replace("ACHIEVEMENTS", ctx.getString(R.string.achieve_tag));
                htmlString = htmlString.replace("%achDetails%", data);
            } else {
                // Hides the heading and the placeholder together when the list is empty.
                htmlString = htmlString.replace("<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>",
                        "<!--<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>-->");
            }
            /**----------- PERSONAL DETAIL------------- **/
            if(st_full_name   == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null)
                htmlString  = htmlString.replace("<div class=\"common1 \">" +
                                " <h3>PERSONAL INFORMATION </h3>" +
                                " <ul>" +
                                " <li><span>Name :</span> %pname% " +
                                "</li> <li><span>Date Of Birth :</span> %dob%</li> " +
                                "<li><span>Gender :</span>%gender% </li> " +
                                "<li><span>Nationality :</span> %nationality%</li> " +
                                "<li><span>Marital Status :</span>%MaritalStatus%</li> " +
                                "<li><span>Languages :</span>your languages</li> " +
                                "</ul> " +
                                "</div>",
                        "<!--<div class=\"common1 \">" +
                                " <h3>PERSONAL INFORMATION </h3>" +
                                " <ul>" +
                                " <li><span>Name :</span> %pname% " +
                                "</li> <li><span>Date Of Birth :</span> %dob%</li> " +
                                "<li><span>Gender :</span>%gender% </li> " +
                                "<li><span>Nationality :</span> %nationality%</li> " +
                                "<li><span>Marital Status :</span>%MaritalStatus%</li> " +
                                "<li><span>Languages :</span>your languages</li> " +
                                "</ul> " +
                                "</div>-->");
            else if("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status))
                htmlString  = htmlString.replace("<div class=\"common1 \">" +
                                " <h3>PERSONAL INFORMATION </h3>" +
                                " <ul>" +
                                " <li><span>Name :</span> %pname% " +
                                "</li> <li><span>Date Of Birth :</span> %dob%</li> " +
                                "<li><span>Gender :</span>%gender% </li> " +
                                "<li><span>Nationality :</span> %nationality%</li> " +
                                "<li><span>Marital Status :</span>%MaritalStatus%</li> " +
                                "<li><span>Languages :</span>your languages</li> " +
                                "</ul> " +
                                "</div>",
                        "<!--<div class=\"common1 \">" +
                                " <h3>PERSONAL INFORMATION </h3>" +
                                " <ul>" +
                                " <li><span>Name :</span> %pname% " +
                                "</li> <li><span>Date Of Birth :</span> %dob%</li> " +
                                "<li><span>Gender :</span>%gender% </li> " +
                                "<li><span>Nationality :</span> %nationality%</li> " +
                                "<li><span>Marital Status :</span>%MaritalStatus%</li> " +
                                "<li><span>Languages :</span>your languages</li> " +
                                "</ul> " +
                                "</div>-->");
            else {
                // The two hiding tests above look at five fields and need all of them null or all
                // of them empty; st_language is not among them. A mix, such as name null and the
                // rest empty, reaches this branch, and each item is then hidden on its own.
                htmlString   = htmlString.replace("PERSONAL INFORMATION", ctx.getString(R.string.personal_detail));
                // Each item has its own null-then-empty test and is hidden with an HTML comment; a
                // filled item gets a localized label and its value.
                if(st_full_name == null)
                    htmlString  = htmlString.replace("<li><span>Name :</span> %pname% </li>","<!--<li><span>Name :</span> %pname% </li>-->");
                else if(st_full_name.equals(""))
                    htmlString  = htmlString.replace("<li><span>Name :</span> %pname% </li>","<!--<li><span>Name :</span> %pname% </li>-->");
                else {
                    // The search text includes the space and colon, so only the Name label
                    // matches; the Name1 and Name2 reference labels do not contain "Name :" and
                    // are left alone.
                    htmlString    = htmlString.replace("Name :", ctx.getString(R.string.Name) + " :");
                    htmlString   = htmlString.replace("%pname%", st_full_name);
                }
                if(st_gender == null)
                    htmlString = htmlString.replace("<li><span>Gender :</span>%gender% </li>","<!--<li><span>Gender :</span>%gender% </li>-->");
                else if (st_gender.equals(""))
                    htmlString = htmlString.replace("<li><span>Gender :</span>%gender% </li>","<!--<li><span>Gender :</span>%gender% </li>-->");
                else {
                    // Replaces the word Gender everywhere in the page, not only in this item.
                    htmlString   = htmlString.replace("Gender", ctx.getString(R.string.gender));
                    htmlString   = htmlString.replace("%gender%", st_gender);
                }
                if(st_birthdate == null)
                    htmlString = htmlString.replace("<li><span>Date Of Birth :</span> %dob%</li>","<!--<li><span>Date Of Birth :</span> %dob%</li>-->");
                else if(st_birthdate.equals(""))
                    htmlString = htmlString.replace("<li><span>Date Of Birth :</span> %dob%</li>","<!--<li><span>Date Of Birth :</span> %dob%</li>-->");
                else{
                    // The birth date is printed as stored, with no parsing or reformatting.
                    htmlString   = htmlString.replace("Date Of Birth", ctx.getString(R.string.bod));
                    htmlString   = htmlString.replace("%dob%", st_birthdate);
                }
                if(st_nationality == null)
                    htmlString = htmlString.replace("<li><span>Nationality :</span> %nationality%</li>",
                            "<!--<li><span>Nationality :</span> %nationality%</li>-->");
                else if(st_nationality.equals(""))
                    htmlString = htmlString.replace("<li><span>Nationality :</span> %nationality%</li>",
                            "<!--<li><span>Nationality :</span> %nationality%</li>-->");
                else{
                    // Nationality is inserted as stored; the label word is replaced wherever it
                    // occurs.
                    htmlString   = htmlString.replace("Nationality", ctx.getString(R.string.nationality));
                    htmlString   = htmlString.replace("%nationality%", st_nationality);
                }
                if(st_status == null)
                    htmlString = htmlString.replace("<li><span>Marital Status :</span>%MaritalStatus%</li>", "<!--<li><span>Marital Status :</span>%MaritalStatus%</li>-->");
                else if(st_status.equals(""))
                    htmlString = htmlString.replace("<li><span>Marital Status :</span>%MaritalStatus%</li>",
                            "<!--<li><span>Marital Status :</span>%MaritalStatus%</li>-->");
                else{
                    // Matches the label without its colon, so the colon that follows it in the
                    // template stays in place.
                    htmlString   = htmlString.replace("Marital Status", ctx.getString(R.string.marital_status));
                    htmlString   = htmlString.replace("%MaritalStatus%", st_status);
                }
            /* ------------ LANGINFO----------------------------*/
                if(st_language == null)
                    htmlString = htmlString.replace("<li><span>Languages :</span>your languages</li>","<!--<li><span>Languages :</span>your languages</li>-->");
                else if (st_language.equals(""))
                    htmlString = htmlString.replace("<li><span>Languages :</span>your languages</li>","<!--<li><span>Languages :</span>your languages</li>-->");
                else {
                    String[] separated = st_language.split("\n");
                    if (separated.length > 1) { }
                    else
                        separated = st_language.split(",");
                    String  lis = "";
                    for(String prof :  separated){
                        lis += "<li>" + prof.trim() + "</li>";
                    }
                    // The label is localized before the raw value goes in, so language text that
                    // contains the word Languages stays as typed.
                    htmlString = htmlString.replace("Languages", ctx.getString(R.string.languages));
                    // The page gets st_language without its closing comma. "English, Hindi," becomes
                    // "English, Hindi".
                    htmlString   = htmlString.replace("your languages",  st_language.replaceAll(",$", ""));
                }
            }/**-----------PERSONAL INFO 1 END  ------- **/

            // Height needs both parts non-null and non-empty. A value in only one part, such as
            // feet 5 with inches empty, hides the whole item.
            if(stHeightFeet != null && stHeightInch != null){
                if(stHeightFeet.equals("") || stHeightInch.equals("")){
                    htmlString = htmlString.replace("<li><strong>Height</strong>  5”5</li>", "<!--<li><strong>Height</strong> : 5”5</li>-->");
                }else{
                    htmlString = htmlString.replace("Height", ctx.getString(R.string.height_info));
                    // The parts are joined by a straight double quote, so feet 5 and inches 8 give
                    // 5"8.
                    htmlString = htmlString.replace("5”5", stHeightFeet+"\""+stHeightInch);
                }
            }else{
                htmlString = htmlString.replace("<li><strong>Height</strong>  5”5</li>", "<!--<li><strong>Height</strong> : 5”5</li>-->");
            }if(stWeight == null)
                htmlString = htmlString.replace("<li><strong>Weight</strong>  55</li>", "<!--<li><strong>Weight</strong> : 55</li>-->");
            else if(stWeight.equals(""))
                htmlString = htmlString.replace("<li><strong>Weight</strong>  55</li>","<!--<li><strong>Weight</strong> : 55</li>-->");
            else{
                // Weight is hidden when null or empty; otherwise its label is localized everywhere
                // in the page.
                htmlString = htmlString.replace("Weight", ctx.getString(R.string.weight_info));
                // The search text includes the closing strong tag and the two spaces, so only the
                // weight value is replaced and no other occurrence of the same digits.
                htmlString = htmlString.replace("</strong>  55</li>", "</strong>  " + stWeight + "</li>");
            }if(stHairColor == null)
                htmlString = htmlString.replace("<li><strong>Hair Color</strong>  %hc%</li>","<!--<li><strong>Hair Color</strong>  Brown</li>-->");
            else if(stHairColor.equals(""))
                htmlString = htmlString.replace("<li><strong>Hair Color</strong>  %hc%</li>", "<!--<li><strong>Hair Color</strong>  Brown</li>-->");
            else{
                // Hair and eye colour follow the same pattern: null or empty hides the item;
                // otherwise the label is localized and the %hc% or %ec% placeholder is filled.
                htmlString = htmlString.replace("Hair Color", ctx.getString(R.string.hair_color_info));
                htmlString   = htmlString.replace("%hc%" , stHairColor);
            }if(stEyeColor == null)
                htmlString = htmlString.replace("<li><strong>Eye Colour</strong>  %ec%</li>", "<!--<li><strong>Eye Colour</strong>  Black</li>-->");
            else if(stEyeColor.equals(""))
                htmlString = htmlString.replace("<li><strong>Eye Colour</strong>  %ec%</li>", "<!--<li><strong>Eye Colour</strong>  Black</li>-->");
            else{
                // The eye colour label is spelled Colour in the template, and the search text must
                // keep that spelling.
                htmlString = htmlString.replace("Eye Colour", ctx.getString(R.string.eye_color_info));
                htmlString   = htmlString.replace("%ec%" ,  stEyeColor);
            }
            // Playing age follows the height rule: both years must be non-null and non-empty, or
            // the item is hidden.
            if(stAgeStartYr != null && stAgeEndYr != null){
                if(stAgeStartYr.equals("") || stAgeEndYr.equals("")){
                    htmlString = htmlString.replace("<li><strong>Playing Age</strong> : 22</li>", "<!--<li><strong>Playing Age</strong> : 22</li>-->");
                }else{
                    htmlString = htmlString.replace("Playing Age", ctx.getString(R.string.playing_age_info));
                    // Joins the two years with "TO" and no spaces: 18 and 25 give "18TO25".
                    htmlString   = htmlString.replace("</strong> : 22</li>" , "</strong> : " + stAgeStartYr+"TO"+stAgeEndYr + "</li>");
                }
            }else{
                htmlString = htmlString.replace("<li><strong>Playing Age</strong> : 22</li>", "<!--<li><strong>Playing Age</strong> : 22</li>-->");
            }

            /**----------- REFERNCE DETAIL------------- **/
            if(ref_name == null && ref_email == null && ref_detail == null && ref_name2==null && ref_email2 == null && ref_detail2 == null){
                // The whole references block is hidden only when all six name, email and detail
                // fields are null, or all six are empty; the two phone fields are part of neither
                // test.
                htmlString   = htmlString.replace("<div class=\"common1\">" +
                                " <h3>Reference Details </h3>" +
                                " <ul> " +
                                "<li><span>Name1 :</span> %ref1name%</li>" +
                                " <li> <span> Detail1 :</span> %ref1detail%</li> " +
                                "<li> <span>Email1 :</span> %ref1email%</li> " +
                                "<li> <span>Mobile1 :</span> %ref1phone%</li> " +
                                "</ul>" +
                                "<br/> " +
                                "<ul>" +
                                " <li><span> Name2 :</span>%ref2name%</li> " +
                                "<li><span>Detail2 :</span>%ref2detail%</li> " +
                                "<li><span>Email2 :</span>%ref2email%</li> " +
                                "<li><span>Mobile2 :</span>%ref2phone%</li> " +
                                "</ul> " +
                                "</div>",
                        "<!--<div class=\"common1\">" +
                                " <h3>Reference Details </h3>" +
                                " <ul> " +
                                "<li><span>Name1 :</span> %ref1name%</li>" +
                                " <li> <span> Detail1 :</span> %ref1detail%</li> " +
                                "<li> <span>Email1 :</span> %ref1email%</li> " +
                                "<li> <span>Mobile1 :</span> %ref1phone%</li> " +
                                "</ul>" +
                                "<br/> " +
                                "<ul>" +
                                " <li><span> Name2 :</span>%ref2name%</li> " +
                                "<li><span>Detail2 :</span>%ref2detail%</li> " +
                                "<li><span>Email2 :</span>%ref2email%</li> " +
                                "<li><span>Mobile2 :</span>%ref2phone%</li> " +
                                "</ul> " +
                                "</div>-->");
            }
            else if("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2))
                htmlString   = htmlString.replace("<div class=\"common1\">" +
                                " <h3>Reference Details </h3>" +
                                " <ul> " +
                                "<li><span>Name1 :</span> %ref1name%</li>" +
                                " <li> <span> Detail1 :</span> %ref1detail%</li> " +
                                "<li> <span>Email1 :</span> %ref1email%</li> " +
                                "<li> <span>Mobile1 :</span> %ref1phone%</li> " +
                                "</ul>" +
                                "<br/> " +
                                "<ul>" +
                                " <li><span> Name2 :</span>%ref2name%</li> " +
                                "<li><span>Detail2 :</span>%ref2detail%</li> " +
                                "<li><span>Email2 :</span>%ref2email%</li> " +
                                "<li><span>Mobile2 :</span>%ref2phone%</li> " +
                                "</ul> " +
                                "</div>",
                        "<!--<div class=\"common1\">" +
                                " <h3>Reference Details </h3>" +
                                " <ul> " +
                                "<li><span>Name1 :</span> %ref1name%</li>" +
                                " <li> <span> Detail1 :</span> %ref1detail%</li> " +
                                "<li> <span>Email1 :</span> %ref1email%</li> " +
                                "<li> <span>Mobile1 :</span> %ref1phone%</li> " +
                                "</ul>" +
                                "<br/> " +
                                "<ul>" +
                                " <li><span> Name2 :</span>%ref2name%</li> " +
                                "<li><span>Detail2 :</span>%ref2detail%</li> " +
                                "<li><span>Email2 :</span>%ref2email%</li> " +
                                "<li><span>Mobile2 :</span>%ref2phone%</li> " +
                                "</ul> " +
                                "</div>-->");
            else {
                // From here at least one reference field is set, or nulls and empties are mixed.
                // The heading is localized once for both lists.
                htmlString = htmlString.replace("Reference Details", ctx.getString(R.string.reference_header));
                // The first list is hidden when its name, email and detail are all null or all
                // empty; ref_phone is not checked.
                if (ref_name == null && ref_email == null && ref_detail == null) {
                    htmlString = htmlString.replace("<ul>" +
                                    " <li><span>Name1 :</span> %ref1name%</li> " +
                                    "<li> <span> Detail1 :</span> %ref1detail%</li> " +
                                    "<li> <span>Email1 :</span> %ref1email%</li> " +
                                    "<li> <span>Mobile1 :</span> %ref1phone%</li> " +
                                    "</ul>",
                            "<!--<ul>" +
                                    " <li><span>Name1 :</span> %ref1name%</li> " +
                                    "<li> <span> Detail1 :</span> %ref1detail%</li> " +
                                    "<li> <span>Email1 :</span> %ref1email%</li> " +
                                    "<li> <span>Mobile1 :</span> %ref1phone%</li> " +
                                    "</ul>-->");
                } else if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {
                    htmlString = htmlString.replace("<ul>" +
                                    " <li><span>Name1 :</span> %ref1name%</li> " +
                                    "<li> <span> Detail1 :</span> %ref1detail%</li> " +
                                    "<li> <span>Email1 :</span> %ref1email%</li> " +
                                    "<li> <span>Mobile1 :</span> %ref1phone%</li> " +
                                    "</ul>",
                            "<!--<ul>" +
                                    " <li><span>Name1 :</span> %ref1name%</li> " +
                                    "<li> <span> Detail1 :</span> %ref1detail%</li> " +
                                    "<li> <span>Email1 :</span> %ref1email%</li> " +
                                    "<li> <span>Mobile1 :</span> %ref1phone%</li> " +
                                    "</ul>-->");
                } else {
                    // In the first list, a missing field's item is deleted outright rather than
                    // commented out, unlike the second list below.
                    if (ref_name == null)
                        htmlString = htmlString.replace("<li><span>Name1 :</span> %ref1name%</li>", "");
                    else if (ref_name.equals(""))
                        htmlString = htmlString.replace("<li><span>Name1 :</span> %ref1name%</li>", "");
                    else {
                        // The value goes in before the label is localized; the Name1 label text is
                        // replaced wherever it appears.
                        htmlString = htmlString.replace("%ref1name%", ref_name);
                        htmlString = htmlString.replace("Name1", ctx.getString(R.string.reference_name_pdf));
                    }
                    if (ref_email == null)
                        htmlString = htmlString.replace("<li> <span>Email1 :</span> %ref1email%</li>", "");
                    else if (ref_email.equals(""))
                        htmlString = htmlString.replace("<li> <span>Email1 :</span> %ref1email%</li>", "");
                    else {
                        htmlString = htmlString.replace("%ref1email%", ref_email);
                        htmlString = htmlString.replace("Email1", ctx.getString(R.string.reference_email_pdf));
                    }
                    // The phone item has its own null and empty test, even though ref_phone never
                    // decides whether the list is shown.
                    if (ref_phone == null)
                        htmlString = htmlString.replace("<li> <span>Mobile1 :</span> %ref1phone%</li>", "");
                    else if (ref_phone.equals(""))
                        htmlString = htmlString.replace("<li> <span>Mobile1 :</span> %ref1phone%</li>", "");
                    else {
                        htmlString = htmlString.replace("%ref1phone%", ref_phone);
                        htmlString = htmlString.replace("Mobile1", ctx.getString(R.string.reference_phone_pdf));
                    }
                    // Detail is checked last, but its item sits second in the list; the order of
                    // these checks does not change the output order.
                    if (ref_detail == null)
                        htmlString = htmlString.replace("<li> <span> Detail1 :</span> %ref1detail%</li>", "");
                    else if (ref_detail.equals(""))
                        htmlString = htmlString.replace("<li> <span> Detail1 :</span> %ref1detail%</li>", "");
                    else {
                        htmlString = htmlString.replace("%ref1detail%", ref_detail);
                        htmlString = htmlString.replace("Detail1", ctx.getString(R.string.reference_detail_pdf));
                    }
                }
                // Hides only the second list.
                if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                    // Comments out the entire second list; the literal must keep the template's
                    // spacing inside each item.
                    htmlString = htmlString.replace("<ul>" +
                                    " <li><span> Name2 :</span>%ref2name%</li> " +
                                    "<li><span>Detail2 :</span>%ref2detail%</li> " +
                                    "<li><span>Email2 :</span>%ref2email%</li> " +
                                    "<li><span>Mobile2 :</span>%ref2phone%</li> " +
                                    "</ul>",
                            "<!--<ul>" +
                                    " <li><span> Name2 :</span>%ref2name%</li> " +
                                    "<li><span>Detail2 :</span>%ref2detail%</li> " +
                                    "<li><span>Email2 :</span>%ref2email%</li> " +
                                    "<li><span>Mobile2 :</span>%ref2phone%</li> " +
                                    "</ul>-->");
                } else if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                    htmlString = htmlString.replace("<ul>" +
                                    " <li><span> Name2 :</span>%ref2name%</li> " +
                                    "<li><span>Detail2 :</span>%ref2detail%</li> " +
                                    "<li><span>Email2 :</span>%ref2email%</li> " +
                                    "<li><span>Mobile2 :</span>%ref2phone%</li> " +
                                    "</ul>",
                            "<!--<ul>" +
                                    " <li><span> Name2 :</span>%ref2name%</li> " +
                                    "<li><span>Detail2 :</span>%ref2detail%</li> " +
                                    "<li><span>Email2 :</span>%ref2email%</li> " +
                                    "<li><span>Mobile2 :</span>%ref2phone%</li> " +
                                    "</ul>-->");
                } else {
                    // Items in the second list are hidden with HTML comments, so their markup
                    // stays in the page source.
                    if (ref_name2 == null)
                        htmlString = htmlString.replace("<li><span> Name2 :</span>%ref2name%</li>",
                                "<!--<li><span> Name2 :</span>%ref2name%</li>-->");
                    else if (ref_name2.equals(""))
                        htmlString = htmlString.replace("<li><span> Name2 :</span>%ref2name%</li>",
                                "<!--<li><span> Name2 :</span>%ref2name%</li>-->");
                    else {
                        // As in the first list, the value is inserted first and then every Name2
                        // label is localized.
                        htmlString = htmlString.replace("%ref2name%", ref_name2);
                        htmlString = htmlString.replace("Name2", ctx.getString(R.string.reference_name_pdf));
                    }
                    if (ref_email2 == null)
                        htmlString = htmlString.replace("<li><span>Email2 :</span>%ref2email%</li>",
                                "<!--<li><span>Email2 :</span>%ref2email%</li>-->");
                    else if (ref_email2.equals(""))
                        htmlString = htmlString.replace("<li><span>Email2 :</span>%ref2email%</li>",
                                "<!--<li><span>Email2 :</span>%ref2email%</li>-->");
                    else {
                        htmlString = htmlString.replace("%ref2email%", ref_email2);
                        htmlString = htmlString.replace("Email2", ctx.getString(R.string.reference_email_pdf));
                    }
                    // Like the first list's phone, ref_phone2 shows or hides only its own item.
                    if (ref_phone2 == null)
                        htmlString = htmlString.replace("<li><span>Mobile2 :</span>%ref2phone%</li>",
                                "<!--<li><span>Mobile2 :</span>%ref2phone%</li>-->");
                    else if (ref_phone2.equals(""))
                        htmlString = htmlString.replace("<li><span>Mobile2 :</span>%ref2phone%</li>",
                                "<!--<li><span>Mobile2 :</span>%ref2phone%</li>-->");
                    else {
                        htmlString = htmlString.replace("%ref2phone%", ref_phone2);
                        htmlString = htmlString.replace("Mobile2", ctx.getString(R.string.reference_phone_pdf));
                    }
                    // Detail2 is hidden or filled on its own, regardless of the other second-list
                    // fields.
                    if (ref_detail2 == null) {
                        htmlString = htmlString.replace("<li><span>Detail2 :</span>%ref2detail%</li>",
                                "<!--<li><span>Detail2 :</span>%ref2detail%</li>-->");
                    } else if (ref_detail2.equals("")) {
                        htmlString = htmlString.replace("<li><span>Detail2 :</span>%ref2detail%</li>",
                                "<!--<li><span>Detail2 :</span>%ref2detail%</li>-->");
                    } else {
                        htmlString = htmlString.replace("%ref2detail%", ref_detail2);
                        htmlString = htmlString.replace("Detail2", ctx.getString(R.string.reference_detail_pdf));
                    }
                }

            }

         /*	---------SIGNATURE INFO-------------- */
            if(byteArraysign != null){
                // The static field gets its own decoded copy; the embedded image comes from a
                // second decode of the same bytes.
                signBitmap = BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length);
                // Every SIGNATURE in the page is localized, which is safe here only because the
                // hiding literal below is used only when there are no bytes.
                htmlString  = htmlString.replace("SIGNATURE",ctx.getString(R.string.signature_tag));
                // The template's image path is replaced by a data URI built from the PNG bytes, so
                // the page needs no separate image file.
                htmlString  = htmlString.replace("images/sign_act_r_1.png", "data:image/bmp;base64,"+encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length)));
            }
            else{
                // Without signature bytes, the whole right footer is commented out, label and
                // image alike; the English SIGNATURE label is still intact here for the literal to
                // match.
                htmlString = htmlString.replace("<div class=\"lastfooter_right\">" +
                                "<p><strong>SIGNATURE</strong></p>" +
                                "<p><img src=\"images/sign_act_r_1.png\" alt=\"\"/></p>" +
                                "</div>",
                        "<!--<div class=\"lastfooter_right\">" +
                                "<p><strong>SIGNATURE</strong></p>" +
                                "<p><img src=\"images/sign_act_r_1.png\" alt=\"\"/></p>" +
                                "</div>-->");
            }
            // Profile image handling mirrors the signature: decode into the static field, then
            // embed a second decode.
            if(byteArrayprofile != null){
                profileBitmap = BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length);
                // Every {IMAGE_PLACEHOLDER} in the page receives the same data URI.
                htmlString  = htmlString.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64,"+encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length)));
            }
            else{
                // Without profile bytes, the image wrapper div is commented out, placeholder
                // included.
                htmlString = htmlString.replace("<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>",
                        "<!--<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>-->");
            }


        /* ---------DECLARATION INFO------------*/
            if(st_declaration == null)
                htmlString  = htmlString.replace("<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>", "<!--<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>-->");
            else if(st_declaration.equals(""))
                htmlString  = htmlString.replace("<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>", "<!--<div class=\"common\"><h2>Declaration</h2><div class=\"wraper_right_common\"> <p>declaration will be here.</p> </div>-->");
            else {
                // Every Declaration in the page is localized, and the sample sentence is then
                // replaced by st_declaration as entered.
                htmlString  = htmlString.replace("Declaration",ctx.getString(R.string.declaration_hint));
                htmlString  = htmlString.replace("declaration will be here.", st_declaration);
            }


        } catch (IOException e) {
            // Only an IOException from opening or reading the two assets is caught here. Other
            // exceptions raised while filling the page, outside the work-entry block, reach the
            // caller.
            e.printStackTrace();
            return null;
        }
        // The page is returned with every section filled or hidden; hidden sections remain in the
        // source as commented-out sample markup.
        return htmlString;
    }


}
