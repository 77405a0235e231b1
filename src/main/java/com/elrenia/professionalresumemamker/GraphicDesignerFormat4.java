/*
 * Builds a resume page as a single HTML string: it reads an HTML template and its stylesheet from
 * the app assets, inlines the stylesheet, and rewrites the template section by section with the
 * record that the inherited getUserData loads for the given id. A section with data gets its
 * sample text and %name% placeholders replaced by the user's values and localized labels, while a
 * section whose data is null or empty is wrapped in an HTML comment so it does not render. All
 * edits are literal, global String.replace calls on one running string, so each pattern must match
 * the template text exactly. Profile and signature images are embedded as base64 data URIs through
 * encodeTobase64.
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
 * Subclasses UserData to reach the st_*, ref_*, image byte-array and model-list fields that
 * getUserData fills. Because the data lives in instance fields, a later call with another id
 * overwrites the earlier record. The page builder always reads whatever the latest getUserData
 * call left there.
 */
public class GraphicDesignerFormat4 extends UserData {

    // Fills the graphic designer template 4 (HTML + inlined CSS) with the stored user data;
    // sections without data are commented out in the resulting page.
    public String graphicDesignerFormat4(Context mcontext,int id) {

        // Only IOException from the two asset reads is handled below. Other exceptions raised
        // while filling sections are not caught here and leave the method to its caller instead of
        // producing null. One example is a NumberFormatException from a skill rating that
        // Float.parseFloat cannot read.
        try {

            // Loads the inherited fields and lists for this id. It must run before any of
            // them is read below.
            getUserData(mcontext,id);

            // The template is read in one pass: available() sizes the buffer, a single read()
            // fills it, and new String decodes the bytes with the platform default charset. A
            // missing asset makes open throw IOException, which ends the method with null.
            InputStream is_Index = mcontext.getAssets().open("gd_resume_index4.html");
            int size_html = is_Index.available();
            byte[] buffer_html = new byte[size_html];
            is_Index.read(buffer_html);
            is_Index.close();
            String data_Index = new String(buffer_html);

            // The stylesheet is loaded the same way so its text can be pasted into the page
            // instead of being linked as a separate file.
            InputStream is_style = mcontext.getAssets().open("gd_resume_style4.css");
            int size_style = is_style.available();
            byte[] buffer_style = new byte[size_style];
            is_style.read(buffer_style);
            is_style.close();
            String data_style = new String(buffer_style);
            // The link tag must match character for character, including attribute order and
            // quotes. If it does not, nothing is replaced and the page keeps referring to the
            // external stylesheet. Image references under images/ are left as relative paths.
            String data_Index_new=data_Index.replace("<link href=\"gd_resume_style4.css\" rel=\"stylesheet\">", "<style>" + data_style + "</style>");
            // final_page starts empty and is seeded by whichever branch of the profile-image step
            // runs, since both branches read data_Index_new and assign the result. Every later
            // step reads and reassigns final_page, so the image step has to stay first.
            String final_page="";


            // A stored photo is decoded from its bytes into a Bitmap, re-encoded by encodeTobase64
            // and put in place of every {IMAGE_PLACEHOLDER}. Without a photo, the whole profile
            // block, placeholder included, becomes an HTML comment, so the placeholder survives
            // only inside that comment.
            if(byteArrayprofile!=null)
            {
                String src="data:image/bmp;base64,"+encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length));
                final_page=data_Index_new.replace("{IMAGE_PLACEHOLDER}",src);
            }else
            {
                // Pattern a has to equal the template markup exactly, including the double space
                // inside the profile div tag, and b is the same text between comment markers. Most
                // hide steps below follow this pairing of an original and a commented copy.
                String a="<div class=\"main-text1 top\"><div class=\"profile\"  > <img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /> </div></div>";
                String b="<!--<div class=\"main-text1 top\"><div class=\"profile\"  > <img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /> </div></div>-->";

                final_page=data_Index_new.replace(a,b);
            }


            // A null name and an empty name take the same path and comment out the sample heading.
            // Any other name replaces every occurrence of the sample name text in the page, and
            // the value is inserted as typed.
            if(st_full_name==null )
            {
                String a="<h1>Mr. Jordan Sample</h1>";
                String b="<!--<h1>Mr. Jordan Sample</h1>-->";
                final_page=final_page.replace(a,b);
            }else if(st_full_name.equals(""))
            {
                String a="<h1>Mr. Jordan Sample</h1>";
                String b="<!--<h1>Mr. Jordan Sample</h1>-->";
                final_page=final_page.replace(a,b);
            }else
            {
                Log.d("Tag",st_full_name);
                String[] fullname = st_full_name.split(" ");
                String a="Mr. Jordan Sample";
                String b=st_full_name;
                final_page=final_page.replace(a,b);
            }


            // The headline title is the designation of the last entry in the experience list; with
            // three jobs stored it is the one at index 2. The same list decides the experience
            // section further down, so an empty list hides both this title block and that section.
            if(workexperienceModellist.size() != 0)
            {
                String a="Sr. Graphic Designer";
                String b = workexperienceModellist.get(workexperienceModellist.size() - 1).getDesignation();
                final_page=final_page.replace(a,b);
            }else
            {
                String a="<div class=\"main-text1\"><h4>Sr. Graphic Designer</h4></div>";
                String b="<!--<div class=\"main-text1\"><h4>Sr. Graphic Designer</h4></div>-->";
                final_page=final_page.replace(a,b);
            }


            // The contact block is hidden as a whole only when all three values are null (here) or
            // all three are empty strings (the nested test below). A mix such as a null email with
            // an empty phone and address passes neither test and falls to the per-row checks.
            // Those checks then comment out each of the three rows on its own, while the localized
            // Contact heading stays visible.
            if(st_email==null && st_contact_number==null && st_address==null)
            {
                String a="<div class=\"main-text\"><h2 >Contact</h2><h3 style=\"background:url(images/location_gd_4.png) no-repeat left\">12, Sample Street, Example Nagar, Ahmedabad</h3><h3 style=\"background:url(images/call_gd_4.png) no-repeat left\">+91 1234567910, +91 1234567910 </h3><h3 style=\"background:url(images/mail_gd_4.png) no-repeat left\">jordan@mail.example</h3></div>";
                String b="<!--<div class=\"main-text\"><h2 >Contact</h2><h3 style=\"background:url(images/location_gd_4.png) no-repeat left\">12, Sample Street, Example Nagar, Ahmedabad</h3><h3 style=\"background:url(images/call_gd_4.png) no-repeat left\">+91 1234567910, +91 1234567910 </h3><h3 style=\"background:url(images/mail_gd_4.png) no-repeat left\">jordan@mail.example</h3></div>-->";
                final_page=final_page.replace(a,b);
            }else
            {
                String a="Contact";
                String b=mcontext.getString(R.string.contact);
                final_page=final_page.replace(a,b);

                // "".equals is used so the test simply yields false, rather than throwing, when
                // one of the three values is null.
                if("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address))
                {
                    String c="<div class=\"main-text\"><h2 >Contact</h2><h3 style=\"background:url(images/location_gd_4.png) no-repeat left\">12, Sample Street, Example Nagar, Ahmedabad</h3><h3 style=\"background:url(images/call_gd_4.png) no-repeat left\">+91 1234567910, +91 1234567910 </h3><h3 style=\"background:url(images/mail_gd_4.png) no-repeat left\">jordan@mail.example</h3></div>";
                    String d="<!--<div class=\"main-text\"><h2 >Contact</h2><h3 style=\"background:url(images/location_gd_4.png) no-repeat left\">12, Sample Street, Example Nagar, Ahmedabad</h3><h3 style=\"background:url(images/call_gd_4.png) no-repeat left\">+91 1234567910, +91 1234567910 </h3><h3 style=\"background:url(images/mail_gd_4.png) no-repeat left\">jordan@mail.example</h3></div>-->";
                    final_page=final_page.replace(c,d);
                }else
                {

                    // Each contact row is decided independently: null or empty comments out that
                    // row alone, and any other value replaces the sample text. The phone and
                    // address rows below repeat this rule with their own patterns.
                    if(st_email==null )
                    {
                        String e="<h3 style=\"background:url(images/mail_gd_4.png) no-repeat left\">jordan@mail.example</h3>";
                        String f="<!--<h3 style=\"background:url(images/mail_gd_4.png) no-repeat left\">jordan@mail.example</h3>-->";
                        final_page=final_page.replace(e,f);
                    }else if(st_email.equals(""))
                    {
                        String g="<h3 style=\"background:url(images/mail_gd_4.png) no-repeat left\">jordan@mail.example</h3>";
                        String l="<!--<h3 style=\"background:url(images/mail_gd_4.png) no-repeat left\">jordan@mail.example</h3>-->";
                        final_page=final_page.replace(g,l);
                    }else
                    {
                        String h="jordan@mail.example";
                        String i=st_email;
                        final_page=final_page.replace(h,i);
                    }




                    if(st_contact_number==null )
                    {
                        String e="<h3 style=\"background:url(images/call_gd_4.png) no-repeat left\">+91 1234567910, +91 1234567910 </h3>";
                        String f="<!--<h3 style=\"background:url(images/call_gd_4.png) no-repeat left\">+91 1234567910, +91 1234567910 </h3>-->";
                        final_page=final_page.replace(e,f);
                    }else if(st_contact_number.equals(""))
                    {
                        String g="<h3 style=\"background:url(images/call_gd_4.png) no-repeat left\">+91 1234567910, +91 1234567910 </h3>";
                        String l="<!--<h3 style=\"background:url(images/call_gd_4.png) no-repeat left\">+91 1234567910, +91 1234567910 </h3>-->";
                        final_page=final_page.replace(g,l);
                    }else
                    {
                        // The sample number pattern stops before the trailing space that the
                        // template row has ahead of its closing tag, so that space remains after
                        // the user's number.
                        String h="+91 1234567910, +91 1234567910";
                        String i=st_contact_number;
                        final_page=final_page.replace(h,i);
                    }

                    if(st_address==null )
                    {
                        String e="<h3 style=\"background:url(images/location_gd_4.png) no-repeat left\">12, Sample Street, Example Nagar, Ahmedabad</h3>";
                        String f="<!--<h3 style=\"background:url(images/location_gd_4.png) no-repeat left\">12, Sample Street, Example Nagar, Ahmedabad</h3>-->";
                        final_page=final_page.replace(e,f);
                    }else if(st_address.equals(""))
                    {
                        String g="<h3 style=\"background:url(images/location_gd_4.png) no-repeat left\">12, Sample Street, Example Nagar, Ahmedabad</h3>";
                        String l="<!--<h3 style=\"background:url(images/location_gd_4.png) no-repeat left\">12, Sample Street, Example Nagar, Ahmedabad</h3>-->";
                        final_page=final_page.replace(g,l);
                    }else
                    {
                        String h="12, Sample Street, Example Nagar, Ahmedabad";
                        String i=st_address;
                        final_page=final_page.replace(h,i);
                    }
                }
            }

            // A null or empty objective hides the heading and paragraph together. Otherwise the
            // uppercase heading text is localized wherever it appears in the page, and the sample
            // sentence is swapped for the stored objective.
            if(st_career_obj==null)
            {
                String a="<div class=\"main-text\"><h2 class=\"cornerRadius\">OBJECTIVE </h2><P>career objective will here</P></div>";
                String b="<!--<div class=\"main-text\"><h2 class=\"cornerRadius\">OBJECTIVE </h2><P>career objective will here</P></div>-->";
                final_page=final_page.replace(a,b);

            }else if(st_career_obj.equals(""))
            {
                String a="<div class=\"main-text\"><h2 class=\"cornerRadius\">OBJECTIVE </h2><P>career objective will here</P></div>";
                String b="<!--<div class=\"main-text\"><h2 class=\"cornerRadius\">OBJECTIVE </h2><P>career objective will here</P></div>-->";
                final_page=final_page.replace(a,b);
            }else
            {

                String a="OBJECTIVE";
                String b=mcontext.getString(R.string.career_objective);
                final_page=final_page.replace(a,b);

                String c="career objective will here";
                String d=st_career_obj;
                final_page=final_page.replace(c,d);
            }


            // st_skill holds ratings, not skill names. It is a comma-separated list of numbers
            // whose positions map to six skill string resources in a fixed order, from
            // skill_photoshop at position 0 to skill_html_css at position 5. Null or empty hides
            // the block and leaves %skils% inside the comment.
            if(st_skill==null)
            {
                String a = "<div class=\"main-text\"> <h2 >SKILLS </h2> %skils% </div>";
                String b = "<!--<div class=\"main-text\"> <h2 >SKILLS </h2> %skils% </div>-->";
                final_page = final_page.replace(a, b);

            }else if(st_skill.equals(""))
            {
                String a = "<div class=\"main-text\"> <h2 >SKILLS </h2> %skils% </div>";
                String b = "<!--<div class=\"main-text\"> <h2 >SKILLS </h2> %skils% </div>-->";
                final_page = final_page.replace(a, b);
            }else
            {
                // String.split drops trailing empty pieces, so "4,3," yields two ratings. An empty
                // piece in the middle, as in "4,,3", reaches Float.parseFloat as an empty string
                // and throws NumberFormatException. Surrounding spaces are accepted, so "4, 3"
                // parses as 4 and 3.
                String ratings[] = st_skill.split(",");
                if (ratings.length <= 1)
                {
                    ratings = st_skill.split(",");
                }


                // rateDiv collects the whole list in memory. It is inserted with a single replace
                // of %skils% after the loop, once the heading has been localized.
                String rateDiv = "";

                rateDiv = rateDiv + "<ul>";

                // Each rating position belongs to a fixed skill; the rating sets how many of the 5 images are filled.
                for (int i = 0; i < ratings.length; i++)
                {

                    float r = 0;

                    // Rows come out in position order and only for the ratings present: "5,2"
                    // gives two rows, and a seventh rating onward has no branch and adds nothing.
                    // Each row draws five images by comparing r = 0..4 against the rating; for
                    // 2.5, the values 0, 1 and 2 are below it, giving three filled and two empty
                    // images. A rating of 0 or less gives five empty images, and 5 or more gives
                    // five filled ones.
                    if (i == 0)
                    {
                        rateDiv = rateDiv + "<li> <div class=\"skill-left\">"+mcontext.getString(R.string.skill_photoshop)+"</div><div class=\"skill-right\">";
                        for (r = 0; r < 5; r++) {

                            if (r < Float.parseFloat(ratings[0])) {
                                rateDiv = rateDiv + "<img src=\"images/skill1_gd_4.png\" alt=\"\">";
                            } else {
                                rateDiv = rateDiv + "<img src=\"images/skill2_gd_4.png\" alt=\"\">";
                            }
                        }

                        rateDiv = rateDiv + "</div></li>";
                    }else if (i == 1)
                    {
                        rateDiv = rateDiv + "<li> <div class=\"skill-left\">"+mcontext.getString(R.string.skill_illustrator)+"</div><div class=\"skill-right\">";
                        for (r = 0; r < 5; r++) {

                            if (r < Float.parseFloat(ratings[1])) {
                                rateDiv = rateDiv + "<img src=\"images/skill1_gd_4.png\" alt=\"\">";
                            } else {
                                rateDiv = rateDiv + "<img src=\"images/skill2_gd_4.png\" alt=\"\">";
                            }

                        }

                        rateDiv = rateDiv + "</div></li>";

                    } else if (i == 2)
                    {
                        rateDiv = rateDiv + "<li> <div class=\"skill-left\">"+mcontext.getString(R.string.skill_indesign)+"</div><div class=\"skill-right\">";
                        for (r = 0; r < 5; r++) {

                            if (r < Float.parseFloat(ratings[2])) {
                                rateDiv = rateDiv + "<img src=\"images/skill1_gd_4.png\" alt=\"\">";
                            } else {
                                rateDiv = rateDiv + "<img src=\"images/skill2_gd_4.png\" alt=\"\">";
                            }

                        }

                        rateDiv = rateDiv + "</div></li>";


                    } else if (i == 3)
                    {
                        rateDiv = rateDiv + "<li> <div class=\"skill-left\">"+mcontext.getString(R.string.skill_dream_viewer)+"</div><div class=\"skill-right\">";
                        for (r = 0; r < 5; r++) {

                            if (r < Float.parseFloat(ratings[3])) {
                                rateDiv = rateDiv + "<img src=\"images/skill1_gd_4.png\" alt=\"\">";
                            } else {
                                rateDiv = rateDiv + "<img src=\"images/skill2_gd_4.png\" alt=\"\">";
                            }

                        }

                        rateDiv = rateDiv + "</div></li>";


                    }else if (i == 4)
                    {
                        rateDiv = rateDiv + "<li> <div class=\"skill-left\">"+mcontext.getString(R.string.skill_ui_ux)+"</div><div class=\"skill-right\">";
                        for (r = 0; r < 5; r++) {

                            if (r < Float.parseFloat(ratings[4])) {
                                rateDiv = rateDiv + "<img src=\"images/skill1_gd_4.png\" alt=\"\">";
                            } else {
                                rateDiv = rateDiv + "<img src=\"images/skill2_gd_4.png\" alt=\"\">";
                            }

                        }

                        rateDiv = rateDiv + "</div></li>";


                    }else if (i == 5)
                    {
                        // Position 5 is the last one handled. The six branches differ only in the
                        // label resource and in the ratings index they read.
                        rateDiv = rateDiv + "<li> <div class=\"skill-left\">"+mcontext.getString(R.string.skill_html_css)+"</div><div class=\"skill-right\">";
                        for (r = 0; r < 5; r++) {

                            if (r < Float.parseFloat(ratings[5])) {
                                rateDiv = rateDiv + "<img src=\"images/skill1_gd_4.png\" alt=\"\">";
                            } else {
                                rateDiv = rateDiv + "<img src=\"images/skill2_gd_4.png\" alt=\"\">";
                            }

                        }

                        rateDiv = rateDiv + "</div></li>";


                    }

                }

                rateDiv = rateDiv + "</ul>";

                // Runs only when ratings exist and changes every uppercase SKILLS in the page. The
                // hide patterns above, which contain the original heading text, are used only in
                // the other branch.
                String a = "SKILLS";
                String b = mcontext.getString(R.string.skill_head);
                final_page = final_page.replace(a, b);

                String c = "%skils%";
                String d = rateDiv;
                final_page = final_page.replace(c, d);
            }


            // A stored signature first has its label localized, then every occurrence of the
            // sample signature path is replaced by a data URI from encodeTobase64. Without one,
            // the label paragraph and the image paragraph are commented out together, so the
            // pattern must match both paragraphs back to back.
            if (byteArraysign != null)
            {
                String a ="SIGNATURE";
                String b =  mcontext.getString(R.string.signature_tag);
                final_page = final_page.replace(a, b);

                String c = "images/sign_gd_4.png";
                String src = "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length));
                final_page = final_page.replace(c, src);
            }else
            {
                String a = "<p><span>SIGNATURE</span></p><p><img src=\"images/sign_gd_4.png\" alt=\"\"/></p>";
                String b = "<!--<p><span>SIGNATURE</span></p><p><img src=\"images/sign_gd_4.png\" alt=\"\"/></p>-->";
                final_page = final_page.replace(a, b);
            }


            // Date and place each use one combined null-or-empty test. With a value, the label
            // gets the localized hint plus " :" and the sample date is replaced by the stored text
            // as is, with no date formatting. Without a value, the paragraph is commented out.
            if (st_date != null && !st_date.equals(""))
            {
                String a ="DATE :";
                String b =  mcontext.getString(R.string.signature_date_hint) + " :";
                final_page = final_page.replace(a, b);

                String c = "17-11-2016";
                String d = st_date;
                final_page = final_page.replace(c, d);
            }else
            {
                String a = "<p><span>DATE :</span>17-11-2016</p>";
                String b = "<!--<p><span>DATE :</span>17-11-2016</p>-->";
                final_page = final_page.replace(a, b);
            }


            if (st_place != null && !st_place.equals(""))
            {
                String a ="PLACE :";
                String b =  mcontext.getString(R.string.signature_place_hint) + " :";
                final_page = final_page.replace(a, b);

                // The sample place word also occurs in the sample contact address, so every copy
                // of it is replaced. That includes a copy left inside a commented-out address row.
                String c = "Ahmedabad";
                String d = st_place;
                final_page = final_page.replace(c, d);
            }else
            {
                String a = "<p><span>PLACE :</span>Ahmedabad</p>";
                String b = "<!--<p><span>PLACE :</span>Ahmedabad</p>-->";
                final_page = final_page.replace(a, b);
            }


            // A null or empty language string hides the heading and the list, leaving %langs%
            // inside the comment.
            if(st_language==null)
            {
                String a="<div class=\"main-text\"> <h2 >Language </h2> <ul> %langs% </ul> </div>";
                String b="<!--<div class=\"main-text\"> <h2 >Language </h2> <ul> %langs% </ul> </div>-->";
                final_page=final_page.replace(a,b);

            }else if(st_language.equals(""))
            {
                String a="<div class=\"main-text\"> <h2 >Language </h2> <ul> %langs% </ul> </div>";
                String b="<!--<div class=\"main-text\"> <h2 >Language </h2> <ul> %langs% </ul> </div>-->";
                final_page=final_page.replace(a,b);
            }
            else
            {
                // Line breaks take precedence over commas: "English\nHindi" yields two items.
                // "English, Hindi" has no line break, so the single-element result is split again
                // on commas. A single word such as "English" stays one item after both splits, and
                // text with both separators is split on line breaks only, so commas stay inside
                // items.
                String[] languageArray = st_language.split("\n");
                if (languageArray.length <= 1)
                {
                    languageArray = st_language.split(",");
                }

                String langLi = "";

                // Each item is trimmed and wrapped in its own li element; a blank line between two
                // languages still produces an empty li.
                for(String langs : languageArray)
                {
                    langLi = langLi + "<li>" +langs.trim()+ "</li>";
                }

                // The localized heading replaces every capitalized "Language" in the page. It runs
                // before %langs% is filled, so the user's entries are not touched by it.
                String a="Language";
                String b=mcontext.getString(R.string.languages);
                final_page=final_page.replace(a,b);

                String c = "%langs%";
                String d = langLi;
                final_page = final_page.replace(c, d);

            }


            // A non-empty education list fills %eduDetails%. The heading replace matches every
            // lowercase "education" in the page, including the inlined stylesheet text, not only
            // the h3 heading.
            if (educationModellist.size() != 0)
            {
                String a = "education";
                String b = mcontext.getString(R.string.edu_tag);
                final_page = final_page.replace(a, b);

                String eduDetails = "";
                // Entries are written in list order; nothing here sorts them by passing year.
                for (int i = 0; i < educationModellist.size(); i++) {

                    // Each entry becomes one row, with the passing year in the left column and the
                    // degree, a status line and "In school under university" on the right. The
                    // status counts as completed only for the exact text "Completed"; any other
                    // value shows the pursuing label.
                    eduDetails = eduDetails + "<div class=\"experience-main\"><div class=\"experience-main-left\"><h4>" +educationModellist.get(i).getPassingYear()+ " </h4></div><div class=\"experience-main-right\"> <h4>"+ educationModellist.get(i).getDegree()+"</h4>";

                    if (educationModellist.get(i).getPursue_status().equals("Completed"))
                    {
                        eduDetails = eduDetails + "<h5>"+mcontext.getString(R.string.completed)+"</h5><p> In ";
                    } else
                    {
                        eduDetails = eduDetails + "<h5>"+mcontext.getString(R.string.pursuing)+"</h5><p> In ";
                    }

                    eduDetails = eduDetails + educationModellist.get(i).getSchool() +" under "+ educationModellist.get(i).getUniversity();

                    // How the paragraph closes depends on status and score type. A completed entry
                    // with per_type "Percentage" and percentage 78 ends " with 78%.", any other
                    // non-null per_type with 8.2 ends " with 8.2CGP.", and a null per_type or a
                    // pursuing entry ends with no score. Each branch closes the paragraph and both
                    // divs, so every entry leaves the markup balanced.
                    if (!educationModellist.get(i).getPursue_status().equals("Completed"))
                    {
                        eduDetails = eduDetails + "</p></div></div>";
                    } else
                        {
                        if (educationModellist.get(i).getPer_type() != null)
                        {
                            if (educationModellist.get(i).getPer_type().equals("Percentage"))
                            {
                                eduDetails = eduDetails + " with " + educationModellist.get(i).getPercentage() + "%" + ".</p></div></div>";
                            } else
                            {
                                eduDetails = eduDetails + " with " + educationModellist.get(i).getPercentage() + "CGP.</p></div></div>";
                            }
                        } else
                        {
                            eduDetails = eduDetails + "</p></div></div>";
                        }

                    }
                }
                String c = "%eduDetails%";
                String d = eduDetails;
                final_page = final_page.replace(c, d);


            }else
            {
                // With no education entries, the heading and placeholder are commented out
                // together. The trailing space inside the h3 text is part of the pattern and must
                // match the template.
                String a="<div class=\"common\"> <h3 style=\"background:url(images/icon1_gd_4.png) no-repeat left\" >education </h3> %eduDetails% </div>";
                String b="<!--<div class=\"common\"> <h3 style=\"background:url(images/icon1_gd_4.png) no-repeat left\" >education </h3> %eduDetails% </div>-->";
                final_page=final_page.replace(a,b);
            }


            // Each stored job adds one row to exp, in list order, and the collected text replaces
            // %expDetails% after the loop.
            if(workexperienceModellist.size() != 0) {
                String exp = "";


                for (int i = 0; i < workexperienceModellist.size(); i++) {

                    exp = exp +"<div class=\"experience-main\"><div class=\"experience-main-left\"><h4>";

                        String strfromDate = workexperienceModellist.get(i).getFromDate();
                        // A fresh formatter is built for each entry with the dd-MM-yyyy pattern.
                        // It is lenient by default, so an out-of-range day rolls into the next
                        // month instead of failing. Text that does not start with a date throws
                        // ParseException and goes to the catch below.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

                        try {
                            Date date = simpleDateFormat.parse(strfromDate);
                            // The calendar uses the default time zone, the same one the formatter
                            // parsed in, so the year read from it matches the parsed date.
                            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                            cal.setTime(date);

                            // The displayed from-date keeps only the short month name, in the
                            // default locale, and the year, joined as "month , year" with a space
                            // on both sides of the comma. The day is dropped, so a stored date
                            // with month 03 shows as "Mar , " plus its year in an English locale.
                            SimpleDateFormat mon = new SimpleDateFormat("MMM");
                            String month_name = mon.format(cal.getTime());

                            String year = cal.get(Calendar.YEAR) + "";
                            strfromDate=month_name + " , " + year ;


                            String strtoDate=workexperienceModellist.get(i).getToDate();

                            // Only a real date is parsed: "Till Date" is kept verbatim, and a
                            // missing or empty one shows as Present.
                            if(strtoDate != null && !strtoDate.equals("") && !strtoDate.equals("Till Date")) {

                                // The to-date goes through the same month and year conversion with
                                // its own formatter and calendar. If it fails to parse, the row is
                                // abandoned in the catch below even though the from-date
                                // succeeded.
                                Date date2 = simpleDateFormat.parse(strtoDate);
                                Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                                cal2.setTime(date2);

                                SimpleDateFormat mon2 = new SimpleDateFormat("MMM");
                                String month_name2 = mon2.format(cal2.getTime());

                                String year2 = cal2.get(Calendar.YEAR) + "";
                                strtoDate = month_name2 + " , " + year2 ;
                            }

                            // After the conversion, strtoDate is null or empty only when the
                            // stored value was. A converted date and "Till Date" both print after
                            // " - ".
                            if (strtoDate != null && !strtoDate.equals("")) {

                                exp = exp + strfromDate + " - " + strtoDate + "</h4>";

                            } else {
                                exp = exp + strfromDate + " - Present</h4>";
                            }

                            // Role and company are appended only on the success path. The company
                            // name and location render as Company(Location), with no space before
                            // the bracket.
                            exp = exp + "</div><div class=\"experience-main-right\"><h4>"+workexperienceModellist.get(i).getRole()+"</h4><h5>"+workexperienceModellist.get(i).getCompanyName()+"("+  workexperienceModellist.get(i).getLocation()+")" +"</h5></div></div>";
                        } catch (Exception e) {
                            // An entry that cannot be read is left out; its open tags are closed.
                            e.printStackTrace();
                            exp = exp + "</h4></div></div>";
                        }


                }
                // The uppercase word is replaced wherever it appears once jobs exist. The hide
                // pattern in the else branch holds the original text and runs only when the list
                // is empty.
                String a = "EXPERIENCE";
                String b = mcontext.getString(R.string.exp_tag);
                final_page = final_page.replace(a, b);

                String c = "%expDetails%";
                String d = exp;
                final_page = final_page.replace(c, d);

            }else
            {
                String a="<div class=\"common\"> <h3 style=\"background:url(images/icon2_gd_4.png) no-repeat left\" >EXPERIENCE </h3> %expDetails% </div>";
                String b="<!--<div class=\"common\"> <h3 style=\"background:url(images/icon2_gd_4.png) no-repeat left\" >EXPERIENCE </h3> %expDetails% </div>-->";
                final_page=final_page.replace(a,b);
            }

            // Each project becomes its own ul of three items, with the localized name, duration
            // and role labels followed by the model values. A null getter value concatenates as
            // the text "null" rather than failing, and the spacing before each colon is kept
            // exactly as written.
            if (projectModelRealmList.size() != 0)
            {
                String prodetail = "";
                for (int i = 0; i < projectModelRealmList.size(); i++) {
                    prodetail = prodetail + "<ul><li><span>" + mcontext.getString(R.string.project_name) + "  :</span> " + projectModelRealmList.get(i).getTitle() + "</li><li><span>" + mcontext.getString(R.string.duration) + "  :</span> " + projectModelRealmList.get(i).getDuration()+ "</li><li><span>" + mcontext.getString(R.string.role) + " : </span> " + projectModelRealmList.get(i).getRole() + "</li></ul>";
                }

                String a = "PROJECTS";
                String b = mcontext.getString(R.string.project_tag);
                final_page = final_page.replace(a, b);

                String c = "%projDetails%";
                String d = prodetail;
                final_page = final_page.replace(c, d);
            }else
            {
                String a="<div class=\"common\"> <h3 style=\"background:url(images/icon3_gd_4.png) no-repeat left\" >PROJECTS </h3> %projDetails% </div>";
                String b="<!--<div class=\"common\"> <h3 style=\"background:url(images/icon3_gd_4.png) no-repeat left\" >PROJECTS </h3> %projDetails% </div>-->";
                final_page=final_page.replace(a,b);
            }

            // Each achievement becomes a bold "name | year" line, followed by a paragraph that
            // starts with the fixed, unlocalized words "I Have Achieved" and then the detail text.
            if (achivementModelRealmList.size() != 0)
            {
                String ach = "";
                for (int i = 0; i < achivementModelRealmList.size(); i++) {
                    ach = ach + "<p><b>" + achivementModelRealmList.get(i).getAchivement_name() + " | " + achivementModelRealmList.get(i).getAchivement_year() + "</b></p>" + "<p>I Have Achieved " + achivementModelRealmList.get(i).getAchivement_detail() + "</p>";
                }


                String a = "ACHIEVEMENTS";
                String b = mcontext.getString(R.string.achieve_tag);
                final_page = final_page.replace(a, b);

                String c = "%achDetails%";
                String d = ach;
                final_page = final_page.replace(c, d);
            }else
            {
                String a="<div class=\"main-text brdn\"> <h2>ACHIEVEMENTS </h2> %achDetails% </div>";
                String b="<!--<div class=\"main-text brdn\"> <h2>ACHIEVEMENTS </h2> %achDetails% </div>-->";
                final_page=final_page.replace(a,b);
            }

            // As with contact, the block is hidden whole only when all five values are null or all
            // five are empty, and mixed cases reach the per-row checks. st_full_name is shared
            // with the page header, so one stored name fills both the heading and the Name row.
            if(st_full_name==null && st_birthdate==null && st_gender==null && st_nationality==null && st_status==null)
            {
                String a="<div class=\"common\"><h3 style=\"background:url(images/icon4_gd_4.png) no-repeat left;\" >personal details </h3><ul><li><span> Name \t:</span>%pname%</li><li><span>Birth Date   :</span>%dob%</li><li><span>Gender    :</span>%gender%</li><li><span>Nationality    :</span>%nationality%</li><li><span>Marital Status    :</span>%MaritalStatus%</li></ul></div>";
                String b="<!--<div class=\"common\"><h3 style=\"background:url(images/icon4_gd_4.png) no-repeat left;\" >personal details </h3><ul><li><span> Name \t:</span>%pname%</li><li><span>Birth Date   :</span>%dob%</li><li><span>Gender    :</span>%gender%</li><li><span>Nationality    :</span>%nationality%</li><li><span>Marital Status    :</span>%MaritalStatus%</li></ul></div>-->";
                final_page=final_page.replace(a,b);
            }else if("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status))
            {
                String a="<div class=\"common\"><h3 style=\"background:url(images/icon4_gd_4.png) no-repeat left;\" >personal details </h3><ul><li><span> Name \t:</span>%pname%</li><li><span>Birth Date   :</span>%dob%</li><li><span>Gender    :</span>%gender%</li><li><span>Nationality    :</span>%nationality%</li><li><span>Marital Status    :</span>%MaritalStatus%</li></ul></div>";
                String b="<!--<div class=\"common\"><h3 style=\"background:url(images/icon4_gd_4.png) no-repeat left;\" >personal details </h3><ul><li><span> Name \t:</span>%pname%</li><li><span>Birth Date   :</span>%dob%</li><li><span>Gender    :</span>%gender%</li><li><span>Nationality    :</span>%nationality%</li><li><span>Marital Status    :</span>%MaritalStatus%</li></ul></div>-->";
                final_page=final_page.replace(a,b);
            }else
            {
                String a="PERSONAL INFORMATION";
                String b=mcontext.getString(R.string.personal_detail);
                final_page=final_page.replace(a,b);

                // Each row below follows the same rule: null or empty comments out that row, and
                // any other value localizes its label and fills its placeholder.
                if(st_full_name==null)
                {
                    String c="<li><span> Name \t:</span>%pname%</li>";
                    String d="<!--<li><span> Name \t:</span>%pname%</li>-->";
                    final_page=final_page.replace(c,d);
                }else if(st_full_name.equals(""))
                {
                    String c="<li><span> Name \t:</span>%pname%</li>";
                    String d="<!--<li><span> Name \t:</span>%pname%</li>-->";
                    final_page=final_page.replace(c,d);
                }else
                {

                    // Only the "Name" label of this row is swapped, so the reference labels Name1
                    // and Name2 keep the text their patterns below look for.
                    String e="Name \t:";
                    String f=mcontext.getString(R.string.Name) + " \t:";
                    final_page=final_page.replace(e,f);

                    String c="%pname%";
                    String d=st_full_name;
                    final_page=final_page.replace(c,d);
                }

                if(st_gender==null)
                {
                    String c="<li><span>Gender    :</span>%gender%</li>";
                    String d="<!--<li><span>Gender    :</span>%gender%</li>-->";
                    final_page=final_page.replace(c,d);
                }else if(st_gender.equals(""))
                {
                    String c="<li><span>Gender    :</span>%gender%</li>";
                    String d="<!--<li><span>Gender    :</span>%gender%</li>-->";
                    final_page=final_page.replace(c,d);
                }else
                {

                    String e="Gender";
                    String f=mcontext.getString(R.string.gender);
                    final_page=final_page.replace(e,f);

                    String c="%gender%";
                    String d=st_gender;
                    final_page=final_page.replace(c,d);
                }


                if(st_birthdate==null)
                {
                    String c="<li><span>Birth Date   :</span>%dob%</li>";
                    String d="<!--<li><span>Birth Date   :</span>%dob%</li>-->";
                    final_page=final_page.replace(c,d);
                }else if(st_birthdate.equals(""))
                {
                    String c="<li><span>Birth Date   :</span>%dob%</li>";
                    String d="<!--<li><span>Birth Date   :</span>%dob%</li>-->";
                    final_page=final_page.replace(c,d);
                }else
                {
                    String e="Date Of Birth";
                    String f=mcontext.getString(R.string.bod);
                    final_page=final_page.replace(e,f);

                    String c="%dob%";
                    String d=st_birthdate;
                    final_page=final_page.replace(c,d);
                }


                if(st_nationality==null)
                {
                    String c="<li><span>Nationality    :</span>%nationality%</li>";
                    String d="<!--<li><span>Nationality    :</span>%nationality%</li>-->";
                    final_page=final_page.replace(c,d);
                }else if(st_nationality.equals(""))
                {
                    String c="<li><span>Nationality    :</span>%nationality%</li>";
                    String d="<!--<li><span>Nationality    :</span>%nationality%</li>-->";
                    final_page=final_page.replace(c,d);
                }else
                {
                    String e="Nationality";
                    String f=mcontext.getString(R.string.nationality);
                    final_page=final_page.replace(e,f);

                    String c="%nationality%";
                    String d=st_nationality;
                    final_page=final_page.replace(c,d);
                }


                if(st_status==null)
                {
                    String c="<li><span>Marital Status    :</span>%MaritalStatus%</li>";
                    String d="<!--<li><span>Marital Status    :</span>%MaritalStatus%</li>-->";
                    final_page=final_page.replace(c,d);
                }else if(st_status.equals(""))
                {
                    String c="<li><span>Marital Status    :</span>%MaritalStatus%</li>";
                    String d="<!--<li><span>Marital Status    :</span>%MaritalStatus%</li>-->";
                    final_page=final_page.replace(c,d);
                }else
                {
                    String e="Marital Status";
                    String f=mcontext.getString(R.string.marital_status);
                    final_page=final_page.replace(e,f);

                    String c="%MaritalStatus%";
                    String d=st_status;
                    final_page=final_page.replace(c,d);
                }
            }



            // References hold two sets of fields. The whole section is hidden only when the six
            // name, email and detail values are all null or all empty; phone numbers are not part
            // of this test. Inside a visible reference, a null or empty field removes its row
            // outright by replacing it with an empty string, instead of leaving commented markup
            // as the other sections do.
            if(ref_name==null && ref_email==null && ref_detail==null && ref_name2==null && ref_email2==null && ref_detail2==null)
            {
                String a="<div class=\"common \"><h3 style=\"background:url(images/icon5_gd_4.png) no-repeat left;\" >REFERENCE </h3><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>";
                String b="<!--<div class=\"common \"><h3 style=\"background:url(images/icon5_gd_4.png) no-repeat left;\" >REFERENCE </h3><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>-->";
                final_page=final_page.replace(a,b);
            }else if("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2))
            {
                String a="<div class=\"common \"><h3 style=\"background:url(images/icon5_gd_4.png) no-repeat left;\" >REFERENCE </h3><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>";
                String b="<!--<div class=\"common \"><h3 style=\"background:url(images/icon5_gd_4.png) no-repeat left;\" >REFERENCE </h3><ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul><ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul></div>-->";
                final_page=final_page.replace(a,b);
            }else
            {
                String a="Reference Details";
                String b=mcontext.getString(R.string.reference_header);
                final_page=final_page.replace(a,b);

                // The first reference's list is hidden when its name, email and detail are all
                // null or all empty. A stored ref_phone on its own does not keep the list visible.
                if(ref_name==null && ref_email==null && ref_detail==null)
                {
                    String c="<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>";
                    String d="<!--<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>-->";
                    final_page=final_page.replace(c,d);
                }else if("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail))
                {
                    String c="<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>";
                    String d="<!--<ul><li><span>Name1 \t:</span>%ref1name%</li><li><span>Detail1     :</span>%ref1detail%</li><li><span>Email1     :</span>%ref1email%</li><li><span>Mobile1     :</span>%ref1phone%</li></ul>-->";
                    final_page=final_page.replace(c,d);
                }else
                {
                    // The first reference's rows are filled or removed one by one. Each replace
                    // touches only its own placeholder and its own numbered label, so the order of
                    // the four checks does not change the result.
                    if(ref_name==null)
                    {
                        String c="<li><span>Name1 \t:</span>%ref1name%</li>";
                        String d="";
                        final_page=final_page.replace(c,d);
                    }else if(ref_name.equals(""))
                    {
                        String c="<li><span>Name1 \t:</span>%ref1name%</li>";
                        String d="";
                        final_page=final_page.replace(c,d);
                    }else
                    {

                        String c="%ref1name%";
                        String d=ref_name;
                        final_page=final_page.replace(c,d);

                        // Name1 and Name2 both map to reference_name_pdf, so the two references
                        // show the same localized label. The email, mobile and detail labels are
                        // shared between them in the same way.
                        String e="Name1";
                        String f=mcontext.getString(R.string.reference_name_pdf);
                        final_page=final_page.replace(e,f);
                    }



                    if(ref_email==null)
                    {
                        String g="<li><span>Email1     :</span>%ref1email%</li>";
                        String h="";
                        final_page=final_page.replace(g,h);
                    }else if(ref_email.equals(""))
                    {
                        String g="<li><span>Email1     :</span>%ref1email%</li>";
                        String h="";
                        final_page=final_page.replace(g,h);
                    }else
                    {

                        String g="%ref1email%";
                        String h=ref_email;
                        final_page=final_page.replace(g,h);

                        String e="Email1";
                        String f=mcontext.getString(R.string.reference_email_pdf);
                        final_page=final_page.replace(e,f);
                    }



                    // ref_phone is checked only here. A null or empty phone removes the Mobile row
                    // even when the rest of the reference is shown.
                    if(ref_phone==null)
                    {
                        String i="<li><span>Mobile1     :</span>%ref1phone%</li>";
                        String j="";
                        final_page=final_page.replace(i,j);
                    }else if(ref_phone.equals(""))
                    {
                        String i="<li><span>Mobile1     :</span>%ref1phone%</li>";
                        String j="";
                        final_page=final_page.replace(i,j);
                    }else
                    {

                        String i="%ref1phone%";
                        String j=ref_phone;
                        final_page=final_page.replace(i,j);

                        String e="Mobile1";
                        String f=mcontext.getString(R.string.reference_phone_pdf);
                        final_page=final_page.replace(e,f);
                    }



                    if(ref_detail==null)
                    {
                        String a1="<li><span>Detail1     :</span>%ref1detail%</li>";
                        String a2="";
                        final_page=final_page.replace(a1,a2);
                    }else if(ref_detail.equals(""))
                    {
                        String a1="<li><span>Detail1     :</span>%ref1detail%</li>";
                        String a2="";
                        final_page=final_page.replace(a1,a2);
                    }else
                    {

                        String a1="%ref1detail%";
                        String a2=ref_detail;
                        final_page=final_page.replace(a1,a2);

                        String e="Detail1";
                        String f=mcontext.getString(R.string.reference_detail_pdf);
                        final_page=final_page.replace(e,f);
                    }
                }


                // The second reference repeats the first one's logic with the ref_*2 fields and
                // the Name2, Email2, Mobile2 and Detail2 labels. Its list is hidden independently,
                // so one reference can show while the other is commented out.
                if(ref_name2==null && ref_email2==null && ref_detail2==null)
                {
                    String c2="<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>";
                    String c3="<!--<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>-->";
                    final_page=final_page.replace(c2,c3);
                }else if("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2))
                {
                    String c2="<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>";
                    String c3="<!--<ul><li><span>Name2 \t:</span>%ref2name%</li><li><span>Detail2     :</span>%ref2detail%</li><li><span>Email2     :</span>%ref2email%</li><li><span>Mobile2     :</span>%ref2phone%</li></ul>-->";
                    final_page=final_page.replace(c2,c3);
                }else
                {
                    if(ref_name2==null)
                    {
                        String c="<li><span>Name2 \t:</span>%ref2name%</li>";
                        String d="";
                        final_page=final_page.replace(c,d);
                    }else if(ref_name2.equals(""))
                    {
                        String c="<li><span>Name2 \t:</span>%ref2name%</li>";
                        String d="";
                        final_page=final_page.replace(c,d);
                    }else
                    {

                        String c="%ref2name%";
                        String d=ref_name2;
                        final_page=final_page.replace(c,d);

                        String e="Name2";
                        String f=mcontext.getString(R.string.reference_name_pdf);
                        final_page=final_page.replace(e,f);
                    }



                    if(ref_email2==null)
                    {
                        String g="<li><span>Email2     :</span>%ref2email%</li>";
                        String h="";
                        final_page=final_page.replace(g,h);
                    }else if(ref_email2.equals(""))
                    {
                        String g="<li><span>Email2     :</span>%ref2email%</li>";
                        String h="";
                        final_page=final_page.replace(g,h);
                    }else
                    {

                        String g="%ref2email%";
                        String h=ref_email2;
                        final_page=final_page.replace(g,h);

                        String e="Email2";
                        String f=mcontext.getString(R.string.reference_email_pdf);
                        final_page=final_page.replace(e,f);
                    }



                    if(ref_phone2==null)
                    {
                        String i="<li><span>Mobile2     :</span>%ref2phone%</li>";
                        String j="";
                        final_page=final_page.replace(i,j);
                    }else if(ref_phone2.equals(""))
                    {
                        String i="<li><span>Mobile2     :</span>%ref2phone%</li>";
                        String j="";
                        final_page=final_page.replace(i,j);
                    }else
                    {

                        String i="%ref2phone%";
                        String j=ref_phone2;
                        final_page=final_page.replace(i,j);

                        String e="Mobile2";
                        String f=mcontext.getString(R.string.reference_phone_pdf);
                        final_page=final_page.replace(e,f);
                    }



                    if(ref_detail2==null)
                    {
                        String a1="<li><span>Detail2     :</span>%ref2detail%</li>";
                        String a2="";
                        final_page=final_page.replace(a1,a2);
                    }else if(ref_detail2.equals(""))
                    {
                        String a1="<li><span>Detail2     :</span>%ref2detail%</li>";
                        String a2="";
                        final_page=final_page.replace(a1,a2);
                    }else
                    {

                        String a1="%ref2detail%";
                        String a2=ref_detail2;
                        final_page=final_page.replace(a1,a2);

                        String e="Detail2";
                        String f=mcontext.getString(R.string.reference_detail_pdf);
                        final_page=final_page.replace(e,f);
                    }
                }

            }





            // A null or empty declaration hides the h3 heading together with the
            // wraper_right_common div that follows it.
            if(st_declaration==null)
            {
                String a="<h3 style=\"background:url(images/icon6_gd_4.png) no-repeat left;\" >DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>";
                String b="<!--<h3 style=\"background:url(images/icon6_gd_4.png) no-repeat left;\" >DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->";
                final_page = final_page.replace(a, b);
            }else if(st_declaration.equals(""))
            {
                String a="<h3 style=\"background:url(images/icon6_gd_4.png) no-repeat left;\" >DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>";
                String b="<!--<h3 style=\"background:url(images/icon6_gd_4.png) no-repeat left;\" >DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->";
                final_page = final_page.replace(a, b);
            }else
            {

                // The uppercase heading word is localized everywhere before the sample sentence is
                // replaced. Because of that order, the stored declaration text is not affected by
                // the heading replace.
                String a="DECLARATION";
                String b=mcontext.getString(R.string.declaration_hint);
                final_page = final_page.replace(a, b);

                String c="declaration will be here.";
                String d=st_declaration;
                final_page = final_page.replace(c, d);

            }

            // The returned page still holds the commented-out sections and any relative images/
            // paths; only the profile photo and signature are embedded.
            return final_page;
        } catch (IOException e)
        {
            // An asset that cannot be opened or read is logged with its stack trace and reported
            // to the caller as null, not as a partial page.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compresses the bitmap to PNG, where the quality value of 100 has no effect because the
     * format is lossless, and returns the bytes as Base64 text. The DEFAULT flag wraps the output
     * with a line break every 76 characters. Callers prefix the result with a data URI header
     * before inserting it into the page.
     */
    public static String encodeTobase64(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        return imageEncoded;
    }
}
