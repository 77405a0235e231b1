/*
 * Builds one actor resume as an HTML string from a bundled template and stylesheet, putting stored
 * profile values and labels from string resources in place of sample text and %name% placeholders.
 * After getUserData runs, a fixed sequence of literal String.replace calls edits a single html
 * string section by section. A section or line with no value is wrapped in an HTML comment, so it
 * stays in the markup but is not shown. Each search string must match the template exactly; a
 * mismatch leaves the sample text in place without error. encodeTobase64 turns stored images into
 * base64 text for inline data URIs.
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
 * The st_, stXxx, ref_, byteArray and list fields read below are not declared here, so they are
 * inherited through UserData. This class adds only the HTML filling and the image encoder.
 */
public class ActorFormat2 extends UserData {

    /**
     * Returns the filled HTML for profile mIdprofile. String.replace is literal and changes every
     * occurrence, so each step sees the text left by the earlier ones, and several orders below
     * depend on this. Only IOException is caught, so any other exception thrown while filling
     * reaches the caller.
     */
    public String actorFormat2(Context context, int mIdprofile) {
        InputStream is = null;
        String html = null;
        try {
            // Runs before any inherited field is read below, so every value used comes from the
            // state left after this call for this profile id.
            getUserData(context, mIdprofile);
            is = context.getAssets().open("actor_resume_index2.html");
            // The whole template is read into a byte array sized by available() and turned into
            // text with the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // byte buffer into a string
            html = new String(buffer);

            is = context.getAssets().open("actor_resume_style2.css");
            // The stylesheet is loaded the same way and then inlined into the template.
            int csssize = is.available();
            byte[] buffercss = new byte[csssize];
            is.read(buffercss);
            is.close();
            String cssst = new String(buffercss);
            // The link tag is swapped for a style block holding the CSS text, so the returned HTML
            // needs no separate stylesheet file. Because this step runs first, every later replace
            // also scans the inlined CSS text.
            html = html.replace("<link href=\"actor_resume_style2.css\" rel=\"stylesheet\" type=\"text/css\">", "<style>" + cssst + "</style>");
            if (st_full_name == null) {
                // With no name, the sample h1 heading is commented out rather than removed.
                html = html.replace("<h1>JOHN ANDERSON</h1>", "<!--<h1>JOHN ANDERSON</h1>-->");
            } else {
                // An empty name takes the same path as a null one and hides the heading.
                if (st_full_name.equals("")) {
                    html = html.replace("<h1>JOHN ANDERSON</h1>", "<!--<h1>JOHN ANDERSON</h1>-->");
                } else {
                    Log.d("Tag", st_full_name);
                    String[] mArryName = st_full_name.split(" ");
                    // Every occurrence of the sample name becomes the stored full name, wherever
                    // it appears in the template, not only in the heading.
                    html = html.replace("JOHN ANDERSON", st_full_name).replace("<h1>JOHN ANDERSON</h1>", "<!--<h1>JOHN ANDERSON</h1>-->");
                }
            }
            // Every occurrence of the uppercase word ACTOR is replaced by the translated title,
            // not just the one in a heading.
            html = html.replace("ACTOR", context.getString(R.string.actor));
            // The contact block is hidden whole only when all three values are null here, or all
            // three are empty in the next test. A mix such as email null, phone "" and address ""
            // fails both tests and reaches the per-line branch, which then hides each of the three
            // lines one by one.
            if (st_email == null && st_contact_number == null && st_address == null) {
                html = html.replace("<div class=\"common contact\"><p class=\"fixes\"><strong>Address :</strong><div class=\"topic\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></p><ul><li style=\"background:url(images/call_act_r_2.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_2.png) no-repeat left\">sample.user@mail.example</li></ul></div>", "<!--<div class=\"common contact\"><p class=\"fixes\"><strong>Address :</strong><div class=\"topic\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></p><ul><li style=\"background:url(images/call_act_r_2.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_2.png) no-repeat left\">sample.user@mail.example</li></ul></div>-->");
            } else {
                // The Contact heading is translated only when the block is kept.
                html = html.replace("Contact", context.getString(R.string.contact));

                // Writing "".equals(x) keeps this test from throwing when some of the three values
                // are null; a null value simply fails the equality.
                if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {
                    html = html.replace("<div class=\"common contact\"><p class=\"fixes\"><strong>Address :</strong><div class=\"topic\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></p><ul><li style=\"background:url(images/call_act_r_2.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_2.png) no-repeat left\">sample.user@mail.example</li></ul></div>", "<!--<div class=\"common contact\"><p class=\"fixes\"><strong>Address :</strong><div class=\"topic\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></p><ul><li style=\"background:url(images/call_act_r_2.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_2.png) no-repeat left\">sample.user@mail.example</li></ul></div>-->");
                } else {

                    // Each line is hidden or filled on its own, so any one of email, phone and
                    // address can show without the others.
                    if (st_email == null) {
                        html = html.replace("<li style=\"background:url(images/email_act_r_2.png) no-repeat left\">sample.user@mail.example</li>", "<!--<li style=\"background:url(images/email_act_r_2.png) no-repeat left\">sample.user@mail.example</li>-->");
                    } else {
                        if (st_email.equals("")) {
                            html = html.replace("<li style=\"background:url(images/email_act_r_2.png) no-repeat left\">sample.user@mail.example</li>", "<!--<li style=\"background:url(images/email_act_r_2.png) no-repeat left\">sample.user@mail.example</li>-->");
                        } else {
                            // Only the sample email text is swapped; the line's icon style stays
                            // as it is.
                            html = html.replace("sample.user@mail.example", st_email);
                        }

                    }
                    if (st_contact_number == null) {
                        html = html.replace("<li style=\"background:url(images/call_act_r_2.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>", "<!--<li style=\"background:url(images/call_act_r_2.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>-->");
                    } else {
                        if (st_contact_number.equals("")) {
                            html = html.replace("<li style=\"background:url(images/call_act_r_2.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>", "<!--<li style=\"background:url(images/call_act_r_2.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>-->");
                        } else {
                            // The stored number replaces the whole sample text, which holds two
                            // sample numbers joined by a dash, so one stored string fills the
                            // entire line.
                            html = html.replace("+000-1234-5678 - +000-1234-5678", st_contact_number);
                        }

                    }


                    if (st_address == null) {
                        html = html.replace("<p class=\"fixes\"><strong>Address :</strong><div class=\"topic\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></p>", "<!--<p class=\"fixes\"><strong>Address :</strong><div class=\"topic\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></p>-->");
                    } else {
                        if (st_address.equals("")) {
                            html = html.replace("<p class=\"fixes\"><strong>Address :</strong><div class=\"topic\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></p>", "<!--<p class=\"fixes\"><strong>Address :</strong><div class=\"topic\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></p>-->");
                        } else {
                            // The label word Address is translated everywhere it appears, and then
                            // the stored address takes the place of the sample address text.
                            html = html.replace("Address", context.getString(R.string.add)).replace("Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat", st_address);

                        }

                    }
                }

            }
            // The objective paragraph, including its two quote images, is hidden as one unit when
            // there is no text.
            if (st_career_obj == null) {
                html = html.replace("<p><img src=\"images/quote_left_act_r_2.png\" alt=\"\">career objective will here<img src=\"images/quote_right_act_r_2.png\" alt=\"\"></p>", "<!--<p><img src=\"images/quote_left_act_r_2.png\" alt=\"\">career objective will here<img src=\"images/quote_right_act_r_2.png\" alt=\"\"></p>-->");
            } else {
                if (st_career_obj.equals("")) {
                    html = html.replace("<p><img src=\"images/quote_left_act_r_2.png\" alt=\"\">career objective will here<img src=\"images/quote_right_act_r_2.png\" alt=\"\"></p>", "<!--<p><img src=\"images/quote_left_act_r_2.png\" alt=\"\">career objective will here<img src=\"images/quote_right_act_r_2.png\" alt=\"\"></p>-->");
                } else {
                    // The heading and the sample sentence are swapped separately; only the
                    // sentence takes the stored text.
                    html = html.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective)).replace("career objective will here", st_career_obj);

                }
            }
            if (st_skill == null) {
                html = html.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span><ul>%skils%</ul></div>", "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span><ul>%skils%</ul></div>-->");
            } else {
                if (st_skill.equals("")) {
                    html = html.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span><ul>%skils%</ul></div>", "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span><ul>%skils%</ul></div>-->");
                } else {
                    // Skills are stored as one comma-separated string. Example: "Dance, Singing"
                    // splits into "Dance" and " Singing", which trim to two items.
                    String[] skillsArray = st_skill.split(",");
                    StringBuilder mBuilder = new StringBuilder();
                    if (skillsArray.length <= 1) {
                        skillsArray = st_skill.split(",");
                    }
                    // The builder starts as an empty list. Each item is inserted just before its
                    // closing tag, so items keep their input order; the example above gives
                    // <ul><li>Dance</li><li>Singing</li></ul>.
                    mBuilder.append("<ul></ul>");
                    for (String skill : skillsArray) {
                        // String.split drops trailing empty parts, so "Dance," gives one item.
                        // "Dance,,Singing" gives an empty <li></li> in the middle.
                        mBuilder.insert(mBuilder.indexOf("</ul>"), "<li>" + skill.trim() + "</li>");
                    }
                    // The built list, with its own ul tags, replaces %skils% inside the template's
                    // ul.
                    html = html.replace("SKILLS", context.getString(R.string.skill_head)).replace("%skils%", mBuilder.toString());

                }
            }

            // The date line shows the stored date text unchanged. A null or empty date hides the
            // line.
            if (st_date != null) {

                if (!st_date.equals("")) {
                    // DATE is replaced wherever it appears in the current text, not only in this
                    // line's label.
                    html = html.replace("DATE", context.getString(R.string.signature_date_hint)).replace("17-11-2016", st_date);

                } else {
                    html = html.replace("<p><strong>DATE :</strong>17-11-2016</p>", "<!--<p><strong>DATE :</strong>17-11-2016</p>-->");

                }
            } else {
                html = html.replace("<p><strong>DATE :</strong>17-11-2016</p>", "<!--<p><strong>DATE :</strong>17-11-2016</p>-->");
            }


            if (st_place != null) {

                if (!st_place.equals("")) {
                    // The search includes the colon so it does not touch PLACEHOLDER inside the
                    // image and signature tokens, which are still unfilled at this point. The
                    // colon is written back after the translated label. The sample place name is
                    // replaced wherever it occurs with that exact capitalization.
                    html = html.replace("PLACE :", context.getString(R.string.signature_place_hint) + " :").replace("Ahmedabad", st_place);
                } else {
                    html = html.replace("<p><strong>PLACE :</strong>Ahmedabad</p>", "<!--<p><strong>PLACE :</strong>Ahmedabad</p>-->");

                }

            } else {
                html = html.replace("<p><strong>PLACE :</strong>Ahmedabad</p>", "<!--<p><strong>PLACE :</strong>Ahmedabad</p>-->");
            }


            // The statistics heading is translated every time, even when all of its lines end up
            // hidden.
            html = html.replace("STATISTISC", context.getString(R.string.statistic));

            // Height needs both parts; if either is null or empty, the whole line is hidden.
            // Example: feet "5" and inch "8" give 5"8 in place of the sample, with a plain double
            // quote between the parts.
            if (stHeightInch != null && stHeightFeet != null) {
                if (!stHeightFeet.equals("") && !stHeightInch.equals("")) {
                    html = html.replace("5\u201d5", stHeightFeet + "\"" + stHeightInch).replace("Height", context.getString(R.string.height_info));

                } else {
                    // The commented-out copy adds a colon that the search text lacks; it is never
                    // displayed.
                    html = html.replace("<li><strong>Height</strong> 5\u201d5</li>", "<!--<li><strong>Height</strong> : 5\u201d5</li>-->");

                }
            } else {
                html = html.replace("<li><strong>Height</strong> 5\u201d5</li>", "<!--<li><strong>Height</strong> : 5\u201d5</li>-->");
            }



            // Weight searches only for the fixed tail </strong> 55</li>, so the stored value goes
            // in right after the label with a single space.
            if (stWeight == null) {
                html = html.replace("<li><strong>Weight</strong> 55</li>", "<!--<li><strong>Weight</strong> : 55</li>-->");
            }
            else
            {
                // An empty weight hides the line. Otherwise the value fills the line's tail, and
                // every Weight label is translated.
                if(stWeight.equals(""))
                    html=html.replace("<li><strong>Weight</strong> 55</li>", "<!--<li><strong>Weight</strong> : 55</li>-->");
                else
                    html=html.replace("</strong> 55</li>", "</strong> " + stWeight + "</li>").replace("Weight", context.getString(R.string.weight_info));
            }

            // Hair and eye colour fill the %hc% and %eyec% placeholders. The hidden copies carry
            // sample colour words instead, which never show.
            if (stHairColor == null) {
                html = html.replace("<li><strong>Hair Color</strong>  %hc%</li>", "<!--<li><strong>Hair Color</strong>  Brown</li>-->");
            }
            else
            {
                if(stHairColor.equals(""))
                    html=html.replace("<li><strong>Hair Color</strong>  %hc%</li>", "<!--<li><strong>Hair Color</strong>  Brown</li>-->");
                else
                    html=html.replace("Hair Color",context.getString(R.string.hair_color_info)).replace("%hc%",stHairColor);
            }

            if (stEyeColor == null) {
                html = html.replace("<li><strong>Eye Colour</strong> %eyec%</li>", "<!--<li><strong>Eye Colour</strong>  Black</li>-->");
            }
            else
            {
                if(stEyeColor.equals(""))
                    html=html.replace("<li><strong>Eye Colour</strong> %eyec%</li>", "<!--<li><strong>Eye Colour</strong>  Black</li>-->");
                else
                    html=html.replace("Eye Colour",context.getString(R.string.eye_color_info)).replace("%eyec%",stEyeColor);
            }

            // Playing age needs both ends. Example: start "20" and end "30" yield "20 to 30", and
            // the label is translated.
            if (stAgeStartYr != null && stAgeEndYr != null) {
                if (!stAgeStartYr.equals("") && !stAgeEndYr.equals("")) {
                    html = html.replace("22 to 55", stAgeStartYr + " to " + stAgeEndYr).replace("Playing Age", context.getString(R.string.playing_age_info));

                } else {
                    html = html.replace("<li><strong>Playing Age</strong> 22 to 55</li>", "<!--<li><strong>Playing Age</strong> : 22 to 55</li>-->");

                }
            } else {
                html = html.replace("<li><strong>Playing Age</strong> 22 to 55</li>", "<!--<li><strong>Playing Age</strong> : 22 to 55</li>-->");

            }
            // The education section is hidden whole when the list is empty. Otherwise one div per
            // entry is appended in list order, and the result replaces %eduDetails%.
            if (educationModellist.size() != 0) {
                html = html.replace("EDUCATION", context.getString(R.string.edu_tag));
                String StEduDetails = "";

                for (int i = 0; i < educationModellist.size(); i++) {
                    StEduDetails += "<div class=\"common\"><div class=\"left01\"><p>" + educationModellist.get (i).getPassingYear () + "</p></div><div class=\"right01\"><h4>" + educationModellist.get (i).getDegree ();
                    // The status must equal "Completed" exactly, case included, to get the
                    // completion marker and a score. Any other status gets neither. A null status
                    // throws NullPointerException here, which this method does not catch.
                    if (educationModellist.get (i).getPursue_status ().equals ("Completed")) {
                        StEduDetails += "(Completed).</h4><p> In" + educationModellist.get (i).getSchool () + " under " + educationModellist.get (i).getUniversity ();
                        if (educationModellist.get (i).getPer_type () != null) {
                            // Example: a completed entry with type "Percentage" and score "72"
                            // ends with " with 72%.". With any other non-null type, it ends with "
                            // with 72CGP.".
                            if (educationModellist.get (i).getPer_type ().equals ("Percentage")) {
                                StEduDetails += " with " + educationModellist.get (i).getPercentage () + "%.</p></div></div>";
                            } else {
                                StEduDetails += " with " + educationModellist.get (i).getPercentage () + "CGP.</p></div></div>";
                            }
                        } else {
                            // With no score type, the entry ends after the university with no
                            // score text.
                            StEduDetails += "</p></div></div>";
                        }
                    } else {
                        // An entry that is not completed shows degree, school and university only,
                        // with no score even if one is stored.
                        StEduDetails += "</h4><p> In" + educationModellist.get (i).getSchool () + " under " + educationModellist.get (i).getUniversity () + "</p></div></div>";
                    }

                }
                html = html.replace("%eduDetails%", StEduDetails);
            } else
                html = html.replace("<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>", "<!--<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>-->");

            // Work experience fills the TRAINING section. Each entry becomes a date cell followed
            // by a company-and-role cell.
            if (workexperienceModellist.size() != 0) {
                String StrexpDetail = "";
                for (int i = 0; i < workexperienceModellist.size(); i++) {
                    StrexpDetail += "<div class=\"common\"><div class=\"left01\"><p>";
                    String fromdate = workexperienceModellist.get(i).getFromDate();
                    // The pattern uses the default locale and parses leniently by default, so an
                    // out-of-range day such as 32 rolls over into the next month instead of
                    // failing.
                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        // A from-date that is null or does not parse as dd-MM-yyyy throws here and
                        // sends the row to the catch below.
                        Date mDate = mSimpleDateFormat.parse(fromdate);
                        Calendar mCalendarFrom = Calendar.getInstance(TimeZone.getDefault());
                        mCalendarFrom.setTime(mDate);
                        // Only month and year are kept. Example: a March from-date becomes "Mar ,
                        // " followed by its year in an English locale; the month name follows the
                        // default locale.
                        String mDateFrom = new SimpleDateFormat("MMM").format(mCalendarFrom.getTime()) + " , " + mCalendarFrom.get(Calendar.YEAR);


                        String tillDate = workexperienceModellist.get(i).getToDate();
                        // "Till Date" is a sentinel to-date that is kept unparsed and printed as
                        // "Present", as is an empty or missing one. Every other to-date must parse
                        // as dd-MM-yyyy.
                        if (tillDate != null && !tillDate.equals("") && !tillDate.equals("Till Date")) {
                            Date mDateTo = mSimpleDateFormat.parse(tillDate);
                            Calendar mCalendarTo = Calendar.getInstance(TimeZone.getDefault());
                            mCalendarTo.setTime(mDateTo);
                            tillDate = new SimpleDateFormat("MMM").format(mCalendarTo.getTime()) + " , " + mCalendarTo.get(Calendar.YEAR);

                        }
                        // This test repeats the sentinel checks on the already converted text. A
                        // converted value never equals "" or "Till Date", so it always takes the
                        // first branch.
                        if (tillDate != null) {
                            if (!tillDate.equals("") && !tillDate.equals("Till Date")) {
                                StrexpDetail += mDateFrom + " - " + tillDate + "</p>";
                            } else {
                                StrexpDetail += mDateFrom + " - " + "Present" + "</p>";
                            }

                        } else {
                            StrexpDetail += mDateFrom + " - " + "Present" + "</p>";
                        }

                        // Company and role are added only after both dates are handled, so a row
                        // that fails parsing carries no company or role text.
                        StrexpDetail += "</div><div class=\"right01\"><h4>" + workexperienceModellist.get(i).getCompanyName() + "</h4><p>" + workexperienceModellist.get(i).getRole() + "</p></div></div>";

                    } catch (Exception e) {
                        // A row whose dates cannot be read is left out, its opened tags closed.
                        e.printStackTrace();
                        StrexpDetail += "</p></div></div>";
                    }


                }

                // TRAINING is translated only when there is at least one entry; otherwise the
                // section is hidden together with its heading.
                html = html.replace("TRAINING", context.getString(R.string.training_label)).replace("%expDetail%", StrexpDetail);

            } else
                html = html.replace("<div class=\"common\"><h2>TRAINING  </h2> <span></span>%expDetail%</div>", "<!--<div class=\"common\"><h2>TRAINING  </h2> <span></span>%expDetail%</div>-->");

            if (projectModelRealmList.size() != 0) {

                String Strprojdetails = "";
                for (int i = 0; i < projectModelRealmList.size(); i++) {
                    // Each theater entry becomes its own four-line list: role, title, the
                    // expertize value under the director label, and duration under the year label.
                    // The labels are fetched from resources on every pass.
                    Strprojdetails += "<ul style=\"margin-left:-10px;\"><li><strong>" + context.getString(R.string.film_role_info) + " : </strong>" + projectModelRealmList.get(i).getRole() + "</li><li><strong>" + context.getString(R.string.theater_info) + " : </strong>" + projectModelRealmList.get(i).getTitle() + "</li><li><strong>" + context.getString(R.string.director_info) + " : </strong>" + projectModelRealmList.get(i).getExpertize() + "</li><li><strong>" + context.getString(R.string.year_info) + " : </strong>" + projectModelRealmList.get(i).getDuration() + "</li></ul>";
                }
                html = html.replace("THEATER", context.getString(R.string.theater_info_label)).replace("%projDetails%", Strprojdetails);

            } else
                html = html.replace("<div class=\"common\"><h2>THEATER  </h2> <span></span>%projDetails%</div>", "<!--<div class=\"common\"><h2>THEATER  </h2> <span></span>%projDetails%</div>-->");
            if (filmsModelRealmList.size() != 0) {

                String StrFilmDetails = "";
                for (int i = 0; i < filmsModelRealmList.size(); i++) {
                    // Film entries use the same layout, with the title under the film name label
                    // and the value from getDirector under the director label.
                    StrFilmDetails += "<ul style=\"margin-left:-10px;\"><li><strong>" + context.getString(R.string.film_role_info) + " : </strong>" + filmsModelRealmList.get(i).getRole() + "</li><li><strong>" + context.getString(R.string.film_name_info) + " : </strong>" + filmsModelRealmList.get(i).getTitle() + "</li><li><strong>" + context.getString(R.string.director_info) + " : </strong>" + filmsModelRealmList.get(i).getDirector() + "</li><li><strong>" + context.getString(R.string.year_info) + " : </strong>" + filmsModelRealmList.get(i).getDuration() + "</li></ul>";

                }
                // FILM is replaced everywhere it occurs in the current text, which by now includes
                // every value filled in above.
                html = html.replace("FILM", context.getString(R.string.film_info_label)).replace("%filmDetails%", StrFilmDetails);

            } else
                html = html.replace("<div class=\"common\"><h2>FILM  </h2> <span></span>%filmDetails%</div>", "<!--<div class=\"common\"><h2>FILM  </h2> <span></span>%filmDetails%</div>-->");


            if (achivementModelRealmList.size() != 0) {
                String StrAchDetails = "";
                for (int i = 0; i < achivementModelRealmList.size (); i++) {
                    // Each achievement gives a year cell and a name-and-detail cell, with "I Have
                    // Achieved " placed before the stored detail. Unlike the education rows, these
                    // cells are not wrapped in a common div.
                    StrAchDetails += "<div class=\"left01\"><p>" + achivementModelRealmList.get (i).getAchivement_year () + "</p></div><div class=\"right01\"><h4>" + achivementModelRealmList.get (i).getAchivement_name () + "</h4><p>I Have Achieved " + achivementModelRealmList.get (i).getAchivement_detail () + "</p></div>";

                }
                html = html.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag)).replace("%achDetails%", StrAchDetails);

            } else
                html = html.replace("<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>", "<!--<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>-->");


            // The whole personal block is hidden only when all five fields are null, or, in the
            // next test, all five are empty. Otherwise each line is handled on its own below. The
            // language and hobby lines sit inside this block's search string, so they are handled
            // in the last branch, after the block search.
            if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {

                html = html.replace("<div class=\"common\"><h2>PERSONAL INFORMATION   </h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name</strong> :  %pname%</li><li><strong>Birth Date</strong> : %dob%</li><li><strong>Gender </strong> : %gender%</li><li><strong>Nationality</strong> : %nationality%</li><li><strong>Marital Status </strong> : %MaritalStatus%</li><li><strong>Language </strong> : your languages</li><li><strong>Hobbies </strong> : your hobbies</li></ul></div>", "<!--<div class=\"common\"><h2>PERSONAL INFORMATION   </h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name</strong> :  %pname%</li><li><strong>Birth Date</strong> : %dob%</li><li><strong>Gender </strong> : %gender%</li><li><strong>Nationality</strong> : %nationality%</li><li><strong>Marital Status </strong> : %MaritalStatus%</li><li><strong>Language </strong> : your languages</li><li><strong>Hobbies </strong> : your hobbies</li></ul></div>-->");

            } else {
                if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {
                    html = html.replace("<div class=\"common\"><h2>PERSONAL INFORMATION   </h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name</strong> :  %pname%</li><li><strong>Birth Date</strong> : %dob%</li><li><strong>Gender </strong> : %gender%</li><li><strong>Nationality</strong> : %nationality%</li><li><strong>Marital Status </strong> : %MaritalStatus%</li><li><strong>Language </strong> : your languages</li><li><strong>Hobbies </strong> : your hobbies</li></ul></div>", "<!--<div class=\"common\"><h2>PERSONAL INFORMATION   </h2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name</strong> :  %pname%</li><li><strong>Birth Date</strong> : %dob%</li><li><strong>Gender </strong> : %gender%</li><li><strong>Nationality</strong> : %nationality%</li><li><strong>Marital Status </strong> : %MaritalStatus%</li><li><strong>Language </strong> : your languages</li><li><strong>Hobbies </strong> : your hobbies</li></ul></div>-->");
                } else {
                    // The heading is translated once the block is known to stay. Each of the seven
                    // lines is then hidden or filled on its own.
                    html = html.replace("PERSONAL INFORMATION", context.getString(R.string.personal_detail));

                    if (st_full_name == null) {
                        html = html.replace("<li><strong>Name</strong> :  %pname%</li>", "<!--<li><strong>Name</strong> :  %pname%</li>-->");

                    } else {
                        if (st_full_name.equals("")) {
                            html = html.replace("<li><strong>Name</strong> :  %pname%</li>", "<!--<li><strong>Name</strong> :  %pname%</li>-->");

                        } else {
                            // The label is matched as "Name<" so that only Name</strong> changes.
                            // The Name1 and Name2 reference labels further down are left for their
                            // own step.
                            html = html.replace("Name<", context.getString(R.string.Name) + "<").replace("%pname%", st_full_name);

                        }
                    }
                    if (st_gender == null) {
                        html = html.replace("<li><strong>Gender </strong> : %gender%</li>", "<!--<li><strong>Gender </strong> : %gender%</li>-->");
                    } else {
                        if (st_gender.equals("")) {
                            html = html.replace("<li><strong>Gender </strong> : %gender%</li>", "<!--<li><strong>Gender </strong> : %gender%</li>-->");
                        } else {
                            // Gender is replaced wherever it appears in the current text, as with
                            // the other label words in this block.
                            html = html.replace("Gender", context.getString(R.string.gender)).replace("%gender%", st_gender);
                        }
                    }
                    if (st_birthdate == null) {
                        html = html.replace("<li><strong>Birth Date</strong> : %dob%</li>", "<!--<li><strong>Birth Date</strong> : %dob%</li>-->");

                    } else {
                        if (st_birthdate.equals("")) {
                            html = html.replace("<li><strong>Birth Date</strong> : %dob%</li>", "<!--<li><strong>Birth Date</strong> : %dob%</li>-->");

                        } else {
                            // %dob% takes the stored birth date text as is, with no parsing or
                            // reformatting.
                            html = html.replace("Date Of Birth", context.getString(R.string.bod)).replace("%dob%", st_birthdate);
                        }
                    }
                    if (st_nationality == null) {
                        html = html.replace("<li><strong>Nationality</strong> : %nationality%</li>", "<!--<li><strong>Nationality</strong> : %nationality%</li>-->");

                    } else {
                        if (st_nationality.equals("")) {
                            html = html.replace("<li><strong>Nationality</strong> : %nationality%</li>", "<!--<li><strong>Nationality</strong> : %nationality%</li>-->");

                        } else {
                            html = html.replace("Nationality", context.getString(R.string.nationality)).replace("%nationality%", st_nationality);

                        }
                    }


                    if (st_status == null) {
                        html = html.replace("<li><strong>Marital Status </strong> : %MaritalStatus%</li>", "<!--<li><strong>Marital Status </strong> : %MaritalStatus%</li>-->");

                    } else {
                        if (st_status.equals("")) {
                            html = html.replace("<li><strong>Marital Status </strong> : %MaritalStatus%</li>", "<!--<li><strong>Marital Status </strong> : %MaritalStatus%</li>-->");

                        } else {
                            html = html.replace("Marital Status", context.getString(R.string.marital_status)).replace("%MaritalStatus%", st_status);
                        }
                    }

                    if (st_language == null) {
                        html = html.replace("<li><strong>Language </strong> : your languages</li>", "<!--<li><strong>Language </strong> : your languages</li>-->");
                    } else {
                        if (st_language.equals("")) {
                            html = html.replace("<li><strong>Language </strong> : your languages</li>", "<!--<li><strong>Language </strong> : your languages</li>-->");
                        } else {
                            // The Language label and the sample text are each replaced at every
                            // occurrence.
                            html = html.replace("Language", context.getString(R.string.languages)).replace("your languages", st_language);

                        }

                    }

                    if (st_hobbies == null) {
                        html=html.replace("<li><strong>Hobbies </strong> : your hobbies</li>", "<!--<li><strong>Hobbies </strong> : your hobbies</li>-->");
                    }
                    else
                    {
                        if(st_hobbies.equals(""))
                            html=html.replace("<li><strong>Hobbies </strong> : your hobbies</li>", "<!--<li><strong>Hobbies </strong> : your hobbies</li>-->");
                        else

                        {
                            // Both branches produce the same result: the whole hobby text, line
                            // breaks included, replaces the sample, and the label is translated.
                            if (st_hobbies.indexOf("\n") != -1) {
                                String[] hobbyList = st_hobbies.split("\n");

                                html = html.replace("Hobbies", context.getString(R.string.personal_hobby_hint)).replace("your hobbies", st_hobbies);

                            } else
                                html = html.replace("Hobbies", context.getString(R.string.personal_hobby_hint)).replace("your hobbies", st_hobbies);

                        }
                    }
                }
            }
            // The references section is hidden whole when all six name, email and detail fields
            // are null, or, in the next test, all six are empty. The two phone fields are not part
            // of either test.
            if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                html = html.replace("<div class=\"common\"><hs2>REFERENCE  </hs2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><hs2>REFERENCE  </hs2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>-->");

            } else {

                if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                    html = html.replace("<div class=\"common\"><hs2>REFERENCE  </hs2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><hs2>REFERENCE  </hs2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>-->");
                } else {

                    // Each of the two references is then judged by its own name, email and detail.
                    // Its phone line is handled only inside the per-field branch.
                    html = html.replace("REFERENCE", context.getString(R.string.reference_header));
                    if (ref_name == null && ref_email == null && ref_detail == null) {
                        html = html.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>-->");

                    } else {
                        // Example: name, email and detail all empty with phone "123" for the first
                        // reference hides its whole list, phone included.
                        if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {
                            html = html.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>-->");

                        } else {

                            if (ref_name == null) {
                                // A missing name removes the Name1 line from the markup outright,
                                // while the other missing lines below are commented out instead.
                                html = html.replace("<li><strong>Name1</strong> : %ref1name%</li>", "");
                            } else {
                                if (ref_name.equals("")) {
                                    html = html.replace("<li><strong>Name1</strong> : %ref1name%</li>", "");
                                } else {
                                    // The placeholder is filled first; Name1 is then translated to
                                    // the same label the second reference uses.
                                    html = html.replace("%ref1name%", ref_name).replace("Name1", context.getString(R.string.reference_name_pdf));
                                }
                            }
                            if (ref_email == null) {
                                html = html.replace("<li><strong>Email1</strong> : %ref1email%</li>", "<!--<li><strong>Email1</strong> : %ref1email%</li>-->");

                            } else {
                                if (ref_email.equals("")) {
                                    html = html.replace("<li><strong>Email1</strong> : %ref1email%</li>", "<!--<li><strong>Email1</strong> : %ref1email%</li>-->");

                                } else {
                                    html = html.replace("%ref1email%", ref_email).replace("Email1", context.getString(R.string.reference_email_pdf));

                                }
                            }
                            if (ref_phone == null) {
                                html = html.replace("<li><strong>Mobile1</strong> : %ref1phone%</li>", "<!--<li><strong>Mobile1</strong> : %ref1phone%</li>-->");
                            } else {
                                if (ref_phone.equals("")) {
                                    html = html.replace("<li><strong>Mobile1</strong> : %ref1phone%</li>", "<!--<li><strong>Mobile1</strong> : %ref1phone%</li>-->");
                                } else {
                                    html = html.replace("%ref1phone%", ref_phone).replace("Mobile1", context.getString(R.string.reference_phone_pdf));

                                }
                            }
                            if (ref_detail == null) {
                                html = html.replace("<li><strong>Detail1</strong> : %ref1detail%</li>", "<!--<li><strong>Detail1</strong> : %ref1detail%</li>-->");

                            } else {
                                if (ref_detail.equals("")) {
                                    html = html.replace("<li><strong>Detail1</strong> : %ref1detail%</li>", "<!--<li><strong>Detail1</strong> : %ref1detail%</li>-->");

                                } else {
                                    html = html.replace("%ref1detail%", ref_detail).replace("Detail1", context.getString(R.string.reference_detail_pdf));

                                }
                            }


                        }
                    }


                    // The second reference follows the same rules as the first, with its own
                    // fields and the Name2, Email2, Mobile2 and Detail2 labels.
                    if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                        html = html.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>-->");

                    } else {
                        if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                            html = html.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>-->");

                        } else {


                            if (ref_name2 == null) {
                                // As with the first reference, a missing name is removed rather
                                // than commented out.
                                html = html.replace("<li><strong>Name2</strong> : %ref2name%</li>", "");
                            } else {
                                if (ref_name2.equals("")) {
                                    html = html.replace("<li><strong>Name2</strong> : %ref2name%</li>", "");
                                } else {
                                    html = html.replace("%ref2name%", ref_name2).replace("Name2", context.getString(R.string.reference_name_pdf));
                                }
                            }
                            if (ref_email2 == null) {
                                html = html.replace("<li><strong>Email2</strong> : %ref2email%</li>", "<!--<li><strong>Email2</strong> : %ref2email%</li>-->");

                            } else {
                                if (ref_email2.equals("")) {
                                    html = html.replace("<li><strong>Email2</strong> : %ref2email%</li>", "<!--<li><strong>Email2</strong> : %ref2email%</li>-->");

                                } else {
                                    html = html.replace("%ref2email%", ref_email2).replace("Email2", context.getString(R.string.reference_email_pdf));
                                }
                            }
                            if (ref_phone2 == null) {
                                html = html.replace("<li><strong>Mobile2</strong> : %ref2phone%</li>", "<!--<li><strong>Mobile2</strong> : %ref2phone%</li>-->");
                            } else {
                                if (ref_phone2.equals("")) {
                                    html = html.replace("<li><strong>Mobile2</strong> : %ref2phone%</li>", "<!--<li><strong>Mobile2</strong> : %ref2phone%</li>-->");
                                } else {
                                    html = html.replace("%ref2phone%", ref_phone2).replace("Mobile2", context.getString(R.string.reference_phone_pdf));
                                }
                            }
                            if (ref_detail2 == null) {
                                html = html.replace("<li><strong>Detail2</strong> : %ref2detail%</li>", "<!--<li><strong>Detail2</strong> : %ref2detail%</li>-->");
                            } else {
                                if (ref_detail2.equals("")) {
                                    html = html.replace("<li><strong>Detail2</strong> : %ref2detail%</li>", "<!--<li><strong>Detail2</strong> : %ref2detail%</li>-->");
                                } else {
                                    html = html.replace("%ref2detail%", ref_detail2).replace("Detail2", context.getString(R.string.reference_detail_pdf));
                                }
                            }


                        }
                    }

                }
            }

            // The placeholder must be filled before SIGNATURE is translated. The token
            // {SIGNATURE_PLACEHOLDER} contains that word, so the reverse order would rewrite the
            // token and leave the image source unfilled.
            if (byteArraysign != null) {
                // The stored bytes are decoded to a Bitmap and re-encoded as PNG base64. If the
                // bytes cannot be decoded, BitmapFactory returns null and encodeTobase64 throws
                // NullPointerException, which is not caught here.
                html = html.replace("{SIGNATURE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length))).replace("SIGNATURE", context.getString(R.string.signature_tag));
            } else {
                // With no signature bytes, the whole right footer cell is hidden, label included.
                html = html.replace("<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p></div>", "<!--<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p></div>-->");
            }

            // The profile picture goes through the same decode and re-encode; with no bytes, its
            // image container is hidden instead.
            if (byteArrayprofile != null) {
                html = html.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length)));
            } else {
                html = html.replace("<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>", "<!--<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>-->");
            }


            // The heading and the text are hidden together when the value is null or empty;
            // otherwise the stored text replaces the sample sentence.
            if (st_declaration == null) {
                html = html.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            } else {
                if (st_declaration.equals("")) {
                    html = html.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
                } else {
                    html = html.replace("Declaration", context.getString(R.string.declaration_hint)).replace("declaration will be here.", st_declaration);

                }
            }

            // The result carries its styles inline and any present images as data URIs, so it does
            // not depend on other asset files.
            return html;
        } catch (IOException e) {
            // A failure to open or read either asset is printed and reported to the caller as null
            // rather than thrown.
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Compresses the bitmap to PNG in memory and returns the bytes as base64 text. PNG is
     * lossless, so Bitmap.compress ignores the quality value 100.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // Base64.DEFAULT breaks the output into lines, so the returned string contains newline
        // characters.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }
}
