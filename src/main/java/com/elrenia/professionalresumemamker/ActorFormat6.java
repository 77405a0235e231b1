/*
 * Builds one actor résumé as a single HTML string. It reads an HTML template and its stylesheet
 * from the app's assets, puts the CSS inline, and then walks the template section by section. Each
 * section either gets its sample text replaced with the user's data and its heading replaced with
 * a localized string, or has its markup wrapped in an HTML comment so it does not render.
 * getUserData must run first, because every later step reads only fields and lists inherited from
 * UserData. The signature and profile images are re-encoded by encodeTobase64 and embedded as data
 * URIs. Any IOException while reading the assets makes the result null.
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
 * Declares no fields of its own. Each call to actorFormat6 reloads the inherited fields through
 * getUserData and then reads them, so one instance can render several records one after another.
 */
public class ActorFormat6 extends UserData {

    /**
     * Compresses the bitmap as PNG into memory and returns the bytes as Base64 text. PNG is
     * lossless, so Android ignores the quality argument of 100. Base64.DEFAULT breaks the output
     * into lines of 76 characters. The image must not be null, or compress throws
     * NullPointerException before anything is written.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    /**
     * Returns the finished HTML for record id, or null when an asset cannot be read. Every step
     * after getUserData works on one growing String through String.replace. That call swaps every
     * exact, case-sensitive match in the document so far, so any edit to the template asset must
     * keep each searched markup string identical or that step silently does nothing.
     */
    public String actorFormat6(Context context, int id) {
        try {
            getUserData(context, id);
            // Every branch of the name check below assigns html from index, so no later replace
            // ever runs on this empty value.
            String html = "";
            InputStream inputStream = context.getAssets().open("actor_resume_index6.html");
            // The buffer is sized from available() and filled by one read call. new String then
            // decodes the bytes with the platform's default charset.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            String index = new String(buffer);

            // The stylesheet is read the same way as the template: buffer sized by available(),
            // one read, default charset.
            InputStream cssStream = context.getAssets().open("actor_resume_style6.css");
            int cssSize = cssStream.available();
            byte[] cssBuffer = new byte[cssSize];
            cssStream.read(cssBuffer);
            cssStream.close();

            String css = new String(cssBuffer);
            // Swaps the link tag for an inline style block so the returned string carries its own
            // styles and needs no base URL to find the CSS. The search text must match the
            // template's link tag exactly, or the link stays and no CSS is inlined.
            index = index.replace("<link href=\"actor_resume_style6.css\" rel=\"stylesheet\" type=\"text/css\">", "<style>" + css + "</style>");

            // A null or empty name hides the heading by commenting it out. Any other value goes to
            // the replace call below.
            if (st_full_name == null) {
                html = index.replace("<h1>John Anderson</h1>", "<!--<h1>John Anderson</h1>-->");
            } else {
                if (st_full_name.equals("")) {
                    html = index.replace("<h1>John Anderson</h1>", "<!--<h1>John Anderson</h1>-->");
                } else {
                    Log.d("Tag", st_full_name);
                    // Replaces every occurrence of the sample name text in the document, not only
                    // the one inside the heading element.
                    html = index.replace("John Anderson", st_full_name);
                }
            }
            // The role line under the name is localized from R.string.actor. It is replaced
            // unconditionally, whatever the user data holds.
            html = html.replace("<p>actor</p>", "<p>" + context.getString(R.string.actor) + "</p>");
            // The whole contact block is hidden only when all three fields are null, or when all
            // three are empty. A mix falls through to the checks for each field. For example,
            // email null with phone and address both empty fails both tests, so each item is
            // commented out on its own, and the empty outer div is left in place.
            if (st_email == null && st_contact_number == null && st_address == null) {
                html = html.replace("<div class=\"common contact\"><div class=\"address-fixed\"><div class=\"address\" style=\"background: url(images/location_act_r_6.png) no-repeat left; padding-left: 30px; line-height: 30px; background-size: 16px; background-position: 0 3px;\"> 12 Sample Plaza, Example Nagar, sample-link road, demo city, demo state.</div></div><ul><li style=\"background:url(images/call_act_r_6.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_6.png) no-repeat left\">info@michael johnson.com</li></ul></div>", "<!--<div class=\"common contact\"><div class=\"address-fixed\"><div class=\"address\" style=\"background: url(images/location_act_r_6.png) no-repeat left; padding-left: 30px; line-height: 30px; background-size: 16px; background-position: 0 3px;\"> 12 Sample Plaza, Example Nagar, sample-link road, demo city, demo state.</div></div><ul><li style=\"background:url(images/call_act_r_6.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_6.png) no-repeat left\">info@michael johnson.com</li></ul></div>-->");
            } else {
                if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {
                    html = html.replace("<div class=\"common contact\"><div class=\"address-fixed\"><div class=\"address\" style=\"background: url(images/location_act_r_6.png) no-repeat left; padding-left: 30px; line-height: 30px; background-size: 16px; background-position: 0 3px;\"> 12 Sample Plaza, Example Nagar, sample-link road, demo city, demo state.</div></div><ul><li style=\"background:url(images/call_act_r_6.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_6.png) no-repeat left\">info@michael johnson.com</li></ul></div>", "<!--<div class=\"common contact\"><div class=\"address-fixed\"><div class=\"address\" style=\"background: url(images/location_act_r_6.png) no-repeat left; padding-left: 30px; line-height: 30px; background-size: 16px; background-position: 0 3px;\"> 12 Sample Plaza, Example Nagar, sample-link road, demo city, demo state.</div></div><ul><li style=\"background:url(images/call_act_r_6.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_act_r_6.png) no-repeat left\">info@michael johnson.com</li></ul></div>-->");
                } else {
                    // Hides only the email list item when no email is stored, leaving the phone
                    // item and the address alone.
                    if (st_email == null) {
                        html = html.replace("<li style=\"background:url(images/email_act_r_6.png) no-repeat left\">info@michael johnson.com</li>", "<!--<li style=\"background:url(images/email_act_r_6.png) no-repeat left\">info@michael johnson.com</li>-->");
                    } else {
                        if (st_email.equals("")) {
                            html = html.replace("<li style=\"background:url(images/email_act_r_6.png) no-repeat left\">info@michael johnson.com</li>", "<!--<li style=\"background:url(images/email_act_r_6.png) no-repeat left\">info@michael johnson.com</li>-->");
                        } else {
                            // Replaces every occurrence of the sample email text with the stored
                            // email.
                            html = html.replace("info@michael johnson.com", st_email);
                        }
                    }


                    // The phone item follows the same rule: null or empty comments out just that
                    // list item.
                    if (st_contact_number == null) {

                        html = html.replace("<li style=\"background:url(images/call_act_r_6.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>", "<!--<li style=\"background:url(images/call_act_r_6.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>-->");
                    } else {
                        if (st_contact_number.equals("")) {
                            html = html.replace("<li style=\"background:url(images/call_act_r_6.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>", "<!--<li style=\"background:url(images/call_act_r_6.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>-->");
                        } else {
                            // Replaces every occurrence of the sample phone text, which holds two
                            // numbers joined by a dash, with the single stored value.
                            html = html.replace("+000-1234-5678 - +000-1234-5678", st_contact_number);
                        }
                    }


                    // Hides only the address wrapper div. The phone and email list that follows it
                    // inside the contact block is left alone.
                    if (st_address == null) {

                        html = html.replace("<div class=\"address-fixed\"><div class=\"address\" style=\"background: url(images/location_act_r_6.png) no-repeat left; padding-left: 30px; line-height: 30px; background-size: 16px; background-position: 0 3px;\"> 12 Sample Plaza, Example Nagar, sample-link road, demo city, demo state.</div></div>", "<!--<div class=\"address-fixed\"><div class=\"address\" style=\"background: url(images/location_act_r_6.png) no-repeat left; padding-left: 30px; line-height: 30px; background-size: 16px; background-position: 0 3px;\"> 12 Sample Plaza, Example Nagar, sample-link road, demo city, demo state.</div></div>-->");
                    } else {
                        if (st_address.equals("")) {
                            html = html.replace("<div class=\"address-fixed\"><div class=\"address\" style=\"background: url(images/location_act_r_6.png) no-repeat left; padding-left: 30px; line-height: 30px; background-size: 16px; background-position: 0 3px;\"> 12 Sample Plaza, Example Nagar, sample-link road, demo city, demo state.</div></div>", "<!--<div class=\"address-fixed\"><div class=\"address\" style=\"background: url(images/location_act_r_6.png) no-repeat left; padding-left: 30px; line-height: 30px; background-size: 16px; background-position: 0 3px;\"> 12 Sample Plaza, Example Nagar, sample-link road, demo city, demo state.</div></div>-->");
                        } else {
                            // The search text stops before the sample's closing full stop, so that
                            // full stop stays in the output after the user's address. An address
                            // that already ends in a full stop therefore shows two.
                            html = html.replace("12 Sample Plaza, Example Nagar, sample-link road, demo city, demo state", st_address);
                        }
                    }
                }
            }


            // The career objective section is hidden whole when the text is null or empty.
            // Otherwise its heading and body are both filled.
            if (st_career_obj == null) {
                html = html.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>", "<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>-->");
            } else {
                if (st_career_obj.equals("")) {
                    html = html.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>", "<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>career objective will here</p></div>-->");
                } else {
                    // The uppercase heading is replaced before the lowercase sample body. Because
                    // replace is case-sensitive, the heading swap cannot touch the body
                    // placeholder.
                    html = html.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective));
                    html = html.replace("career objective will here", st_career_obj);
                }
            }


            // Skills are stored as one comma-separated string, and each piece becomes a list item.
            // A null or empty value hides the whole section, %skils% placeholder included.
            if (st_skill == null) {
                html = html.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>", "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>-->");
            } else {
                if (st_skill.equals("")) {
                    html = html.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>", "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skils%</div>-->");
                } else {
                    // String.split drops trailing empty pieces, so a value ending in a comma adds
                    // no empty item. A leading comma, or two commas in a row, still yields an
                    // empty list item.
                    String skills[] = st_skill.split(",");
                    if (skills.length <= 1) {
                        skills = st_skill.split(",");
                    }

                    // Each piece is trimmed before wrapping. For example, "Singing, Dance ,Acting"
                    // becomes three items: Singing, Dance and Acting.
                    int len = skills.length;
                    String list = "<ul class=\"skill-left\">";
                    for (int i = 0; i < len; i++) {
                        list += "<li>" + skills[i].trim() + "</li>";
                    }
                    list += "</ul>";

                    // The heading is swapped before the list is inserted, so skill text that
                    // happens to contain the heading word is not rewritten. Text inserted by
                    // earlier sections is already in the document, though, and is still searched.
                    html = html.replace("SKILLS", context.getString(R.string.skill_head));
                    html = html.replace("%skils%", list);
                }
            }

            // Null and empty are tested in one condition here. Either one comments out the whole
            // date paragraph, label included.
            if (st_date == null || st_date.equals("")) {
                html = html.replace("<p><strong>DATE :</strong>17-11-2016</p>", "<!--<p><strong>DATE :</strong>17-11-2016</p>-->");
            } else {
                // The uppercase label is replaced everywhere before the sample value is swapped
                // for the stored date.
                html = html.replace("DATE", context.getString(R.string.signature_date_hint));
                html = html.replace("17-11-2016", st_date);
            }
            if (st_place == null || st_place.equals("")) {
                html = html.replace("<p><strong>PLACE :</strong>Ahmedabad</p>", "<!--<p><strong>PLACE :</strong>Ahmedabad</p>-->");
            } else {
                // The colon is matched and then added back after the localized label, so the
                // output keeps the "label :" shape of the template.
                html = html.replace("PLACE :", context.getString(R.string.signature_place_hint) + " :");
                html = html.replace("Ahmedabad", st_place);
            }
            // The statistics heading is localized unconditionally, using the template's own
            // spelling as the search key. It stays visible even when every statistic below is
            // hidden.
            html = html.replace("STATISTISC", context.getString(R.string.statistic));


            // Height needs both feet and inches. If either is null or empty, the item is hidden.
            // The commented copy has a colon that the search text lacks, which never shows because
            // it sits inside a comment.
            if (stHeightInch == null || stHeightFeet == null) {
                html = html.replace("<li><strong>Height </strong> 5”5</li>", "<!--<li><strong>Height :</strong> 5”5</li>-->");
            } else {
                if (stHeightFeet.equals("") || stHeightInch.equals("")) {
                    html = html.replace("<li><strong>Height </strong> 5”5</li>", "<!--<li><strong>Height :</strong> 5”5</li>-->");
                } else {
                    // Joins the two parts with a straight double quote. For example, feet "5" and
                    // inches "8" become 5"8, replacing the sample's curly-quote value.
                    html = html.replace("5”5", stHeightFeet + "\"" + stHeightInch);
                    html = html.replace("Height", context.getString(R.string.height_info));
                }
            }

            // Weight uses the same null-or-empty rule as height. Only the single list item is
            // hidden, not the statistics block.
            if (stWeight == null) {
                html = html.replace("<li><strong>Weight </strong> 55</li>", "<!--<li><strong>Weight :</strong> 55</li>-->");
            } else {
                if (stWeight.equals("")) {
                    html = html.replace("<li><strong>Weight </strong> 55</li>", "<!--<li><strong>Weight :</strong> 55</li>-->");
                } else {
                    // The match is anchored on the closing strong tag and the following tag, so
                    // only a 55 sitting alone as an item value changes. For example, stWeight "70"
                    // gives "</strong> 70<".
                    html = html.replace("</strong> 55<", "</strong> " + stWeight + "<");
                    html = html.replace("Weight", context.getString(R.string.weight_info));
                }
            }


            // Hair colour fills the %hc% placeholder. When the value is missing, the commented
            // copy holds fixed sample text instead of the placeholder, which is harmless because
            // it never renders.
            if (stHairColor == null) {
                html = html.replace("<li><strong>Hair Color </strong> %hc%</li>", "<!--<li><strong>Hair Color :</strong> Brown</li>-->");
            } else {
                if (stHairColor.equals("")) {
                    html = html.replace("<li><strong>Hair Color </strong> %hc%</li>", "<!--<li><strong>Hair Color :</strong> Brown</li>-->");
                } else {

                    html = html.replace("%hc%", stHairColor);
                    html = html.replace("Hair Color", context.getString(R.string.hair_color_info));
                }
            }


            // Eye colour follows the same pattern as hair colour, with the %ec% placeholder.
            if (stEyeColor == null) {
                html = html.replace("<li><strong>Eye Colour </strong> %ec%</li>", "<!--<li><strong>Eye Colour :</strong> Black</li>-->");
            } else {
                if (stEyeColor.equals("")) {
                    html = html.replace("<li><strong>Eye Colour </strong> %ec%</li>", "<!--<li><strong>Eye Colour :</strong> Black</li>-->");
                } else {
                    html = html.replace("%ec%", stEyeColor);
                    html = html.replace("Eye Colour", context.getString(R.string.eye_color_info));
                }
            }


            // Playing age needs both a start and an end value. Either one null or empty hides the
            // item.
            if (stAgeStartYr == null || stAgeEndYr == null) {
                html = html.replace("<li><strong>Playing Age </strong> 22</li>", "<!--<li><strong>Playing Age :</strong> 22</li>-->");
            } else {
                if (stAgeStartYr.equals("") || stAgeEndYr.equals("")) {
                    html = html.replace("<li><strong>Playing Age </strong> 22</li>", "<!--<li><strong>Playing Age :</strong> 22</li>-->");
                } else {
                    // Writes the range with a literal English " to ". For example, "20" and "30"
                    // give "</strong> 20 to 30<". The training section below takes its joiner from
                    // a string resource instead.
                    html = html.replace("</strong> 22<", "</strong> " + stAgeStartYr + " to " + stAgeEndYr + "<");
                    html = html.replace("Playing Age", context.getString(R.string.playing_age_info));
                }
            }

            // An empty education list hides the section. Otherwise one block is built per entry,
            // with the passing year in the left column and the degree, school and university on
            // the right.
            if (educationModellist.size() == 0) {
                html = html.replace("<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>", "<!--<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>-->");
            } else {
                html = html.replace("EDUCATION", context.getString(R.string.edu_tag));
                String data = "";
                for (int idx = 0; idx < educationModellist.size(); idx++) {
                    data += "<div class=\"common\">" +
                            "<div class=\"left01\">" +
                            "<p>" + educationModellist.get(idx).getPassingYear() + "</p>" +
                            "</div>" +
                            "<div class=\"right01\">" +
                            "<h4>" + educationModellist.get(idx).getDegree() + "</h4>" +
                            "<p> In" + educationModellist.get(idx).getSchool() + " under " + educationModellist.get(idx).getUniversity();
                    // The exact, case-sensitive value "Completed" is the only status that can add
                    // a grade. Any other status closes the paragraph with no grade.
                    if (!educationModellist.get(idx).getPursue_status().equals("Completed")) {
                        data += "</p></div></div>";
                    } else {
                        // With a null grade type, no grade is shown. "Percentage" appends a
                        // percent sign, and any other type appends "CGP". For example, 78 with
                        // Percentage gives " with 78%.", and 8.2 with another type gives " with
                        // 8.2CGP.".
                        if (educationModellist.get(idx).getPer_type() != null) {
                            if (educationModellist.get(idx).getPer_type().equals("Percentage")) {
                                data += " with " + educationModellist.get(idx).getPercentage() + "%.</p></div></div>";
                            } else {
                                data += " with " + educationModellist.get(idx).getPercentage() + "CGP.</p></div></div>";
                            }
                        } else {
                            data += "</p></div></div>";
                        }
                    }

                }
                html = html.replace("%eduDetails%", data);
            }

            // An empty training list hides the section. Otherwise each entry gets a left column
            // holding a date range and a right column holding the company heading and the role.
            if (workexperienceModellist.size() == 0) {
                html = html.replace("<div class=\"common\"><h2>TRAINING  </h2> <span></span>%expDetail%</div>", "<!--<div class=\"common\"><h2>TRAINING  </h2> <span></span>%expDetail%</div>-->");
            } else {
                String data = "";
                for (int idx = 0; idx < workexperienceModellist.size(); idx++) {
                    data += "<div class=\"common\"><div class=\"left01\"><p>";
                    String dt = workexperienceModellist.get(idx).getFromDate();  // Start date
                    String frmdate = "";
                    // Dates are expected as day-month-year with dashes. SimpleDateFormat is
                    // lenient by default, so an out-of-range day or month rolls into the next
                    // month instead of failing.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                    // Any exception raised while reading one entry is caught and printed here, the
                    // entry's opened tags are closed, and the loop moves on to the next entry.
                    try {
                        // A null or unparseable start date throws here. The catch below then
                        // closes the entry with an empty left column, and that entry shows neither
                        // company nor role.
                        Date parsedDate = sdf.parse(dt);
                        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                        calendar.setTime(parsedDate);
                        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                        String month_name = month_date.format(calendar.getTime());

                        // The month name comes from the default locale. For example, a month part
                        // of 03 in an English locale gives "Mar , " followed by the four-digit
                        // year.
                        frmdate = month_name + " , " + calendar.get(Calendar.YEAR);
                        // dt is reused: it first holds the raw end date, then its formatted form,
                        // and the check below reads that formatted form.
                        dt = workexperienceModellist.get(idx).getToDate();// end date
                        // "Till Date" is a marker, not a date. It is never parsed, and the range
                        // is printed as ending in "Present", as with an empty or missing end date.
                        if (dt != null && !dt.equals("") && !dt.equals("Till Date")) {
                            // A failing end-date parse throws even after the start date has
                            // parsed, so the whole entry falls to the catch block and loses its
                            // company and role.
                            parsedDate = sdf.parse(dt);
                            calendar = Calendar.getInstance(TimeZone.getDefault());
                            calendar.setTime(parsedDate);
                            month_date = new SimpleDateFormat("MMM");
                            month_name = month_date.format(calendar.getTime());
                            dt = month_name + " , " + calendar.get(Calendar.YEAR);
                        }

                        if (dt != null && !dt.equals("") && !dt.equals("Till Date")) {
                            // After formatting, dt is never empty and never the marker, so this
                            // branch runs for every real end date. The joiner word comes from
                            // R.string.actor_play_age_to.
                            data += frmdate + " " + context.getString(R.string.actor_play_age_to) + " " + dt + "</p>";
                        } else {
                            data += frmdate + " " + context.getString(R.string.actor_play_age_to) + " Present</p>";
                        }

                        // The institute is the entry heading, and the role becomes the
                        // paragraph under it.
                        data += "</div><div class=\"right01\"><h4>" + workexperienceModellist.get(idx).getCompanyName() + "</h4>" +
                                "<p>" + workexperienceModellist.get(idx).getRole() + "</p></div></div>";
                    } catch (Exception e) {
                        e.printStackTrace();
                        data += "</p></div></div>";
                    }
                }

                // The heading is replaced before the entries are inserted, so company or role text
                // containing the heading word stays as the user entered it.
                html = html.replace("TRAINING", context.getString(R.string.training_label));
                html = html.replace("%expDetail%", data);
            }


            // An empty theater list hides the section. Otherwise each project becomes a four-item
            // list with role, title, director and year, all with localized labels.
            if (projectModelRealmList.size() == 0) {

                html = html.replace("<div class=\"common\"><h2>THEATER  </h2> <span></span>%projDetails%</div>", "<!--<div class=\"common\"><h2>THEATER  </h2> <span></span>%projDetails%</div>-->");
            } else {
                String data = "";
                for (int idx = 0; idx < projectModelRealmList.size(); idx++) {

                    // The director row is filled from getExpertize, and the year row from
                    // getDuration.
                    data += "<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>" +
                            context.getString(R.string.film_role_info) + " : </strong>" + projectModelRealmList.get(idx).getRole() + "</li>" +
                            "<li><strong>" + context.getString(R.string.theater_info) + " : </strong>" + projectModelRealmList.get(idx).getTitle() + "</li>" +
                            "<li><strong>" + context.getString(R.string.director_info) + " : </strong>" + projectModelRealmList.get(idx).getExpertize() + "</li>" +
                            "<li><strong>" + context.getString(R.string.year_info) + " : </strong>" + projectModelRealmList.get(idx).getDuration() + "</li></ul>";
                }
                // The heading is swapped before the projects are inserted, the same order the
                // other list sections use.
                html = html.replace("THEATER", context.getString(R.string.theater_info_label));
                html = html.replace("%projDetails%", data);
            }


            // The film list follows the theater layout, but the director row here comes from
            // getDirector and the title row uses the film-name label.
            if (filmsModelRealmList.size() == 0) {
                html = html.replace("<div class=\"common\"><h2>FILM </h2> <span></span>%filmDetails%</div>", "<!--<div class=\"common\"><h2>FILM </h2> <span></span>%filmDetails%</div>-->");
            } else {
                String data = "";
                for (int idx = 0; idx < filmsModelRealmList.size(); idx++) {
                    data += "<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>" +
                            context.getString(R.string.film_role_info) + " : </strong>" + filmsModelRealmList.get(idx).getRole() + "</li>" +
                            "<li><strong>" + context.getString(R.string.film_name_info) + " : </strong>" + filmsModelRealmList.get(idx).getTitle() + "</li>" +
                            "<li><strong>" + context.getString(R.string.director_info) + " : </strong>" + filmsModelRealmList.get(idx).getDirector() + "</li>" +
                            "<li><strong>" + context.getString(R.string.year_info) + " : </strong>" + filmsModelRealmList.get(idx).getDuration() + "</li></ul>";
                }
                // This document-wide, case-sensitive replace also rewrites any uppercase FILM
                // already in the text from earlier sections. It runs before the film entries go
                // in, so they are untouched.
                html = html.replace("FILM", context.getString(R.string.film_info_label));
                html = html.replace("%filmDetails%", data);
            }


            // An empty achievement list hides the section. Otherwise each entry shows "name |
            // year" in bold, followed by a paragraph that starts with the fixed English words "I
            // Have Achieved ".
            if (achivementModelRealmList.size() == 0) {
                html = html.replace("<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>", "<!--<div class=\"common\"><h2>ACHIEVEMENTS </h2> <span></span>%achDetails%</div>-->");
            } else {
                String data = "";
                for (int idx = 0; idx < achivementModelRealmList.size(); idx++) {
                    data += "<div><p><strong>" + achivementModelRealmList.get(idx).getAchivement_name() + " | " + achivementModelRealmList.get(idx).getAchivement_year() + "</strong></p>";
                    data += "<p>" + "I Have Achieved " + achivementModelRealmList.get(idx).getAchivement_detail() + "</p></div>";
                }
                html = html.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag));
                html = html.replace("%achDetails%", data);
            }


            // Only name, birth date, gender, nationality and marital status decide whether the
            // section is hidden. Language and hobbies are not checked, so when those five are all
            // null the section disappears even if languages or hobbies are set.
            if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {
                html = html.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %MaritalStatus%</li><li><strong>Language :</strong> your languages</li><li><strong>Hobies :</strong> your hobbies</li></ul></div>", "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %MaritalStatus%</li><li><strong>Language :</strong> your languages</li><li><strong>Hobies :</strong> your hobbies</li></ul></div>-->");
            } else {
                // Hides the section when all five deciding fields are empty strings. A mix of null
                // and empty fails both tests, and each item is then hidden on its own below.
                if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {
                    html = html.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %MaritalStatus%</li><li><strong>Language :</strong> your languages</li><li><strong>Hobies :</strong> your hobbies</li></ul></div>", "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %MaritalStatus%</li><li><strong>Language :</strong> your languages</li><li><strong>Hobies :</strong> your hobbies</li></ul></div>-->");
                } else {
                    // From here, each item is filled or commented out independently under the
                    // localized section heading.
                    html = html.replace("PERSONAL INFORMATION", context.getString(R.string.personal_detail));

                    if (st_full_name == null) {
                        html = html.replace("<li><strong>Name :</strong> %pname%</li>", "<!--<li><strong>Name :</strong> %pname%</li>-->");
                    } else {
                        if (st_full_name.equals("")) {
                            html = html.replace("<li><strong>Name :</strong> %pname%</li>", "<!--<li><strong>Name :</strong> %pname%</li>-->");
                        } else {
                            // Searching for "Name :" with the colon leaves the reference labels
                            // "Name1 :" and "Name2 :" alone, because a digit sits between the word
                            // and the colon.
                            html = html.replace("Name :", context.getString(R.string.Name) + " :");
                            html = html.replace("%pname%", st_full_name);
                        }
                    }


                    if (st_gender == null) {
                        html = html.replace("<li><strong>Gender :</strong> %gender%</li>", "<!--<li><strong>Gender :</strong> %gender%</li>-->");
                    } else {
                        if (st_gender.equals("")) {
                            html = html.replace("<li><strong>Gender :</strong> %gender%</li>", "<!--<li><strong>Gender :</strong> %gender%</li>-->");
                        } else {
                            // This replace is document-wide and case-sensitive, so it also
                            // rewrites any earlier inserted text containing the same capitalised
                            // word.
                            html = html.replace("Gender", context.getString(R.string.gender));
                            html = html.replace("%gender%", st_gender);
                        }
                    }


                    if (st_birthdate == null) {
                        html = html.replace("<li><strong>Birth Date :</strong> %dob%</li>", "<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                    } else {
                        if (st_birthdate.equals("")) {
                            html = html.replace("<li><strong>Birth Date :</strong> %dob%</li>", "<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                        } else {
                            // Only the label changes here. The birth date itself is inserted as
                            // stored, with no date parsing or reformatting.
                            html = html.replace("Birth Date", context.getString(R.string.bod));
                            html = html.replace("%dob%", st_birthdate);
                        }
                    }


                    if (st_nationality == null) {
                        html = html.replace("<li><strong>Nationality :</strong> %nationality%</li>", "<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                    } else {
                        if (st_nationality.equals("")) {
                            html = html.replace("<li><strong>Nationality :</strong> %nationality%</li>", "<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                        } else {
                            html = html.replace("Nationality", context.getString(R.string.nationality));
                            html = html.replace("%nationality%", st_nationality);
                        }
                    }

                    if (st_status == null) {
                        html = html.replace("<li><strong>Marital Status :</strong> %MaritalStatus%</li>", "<!--<li><strong>Marital Status :</strong> %MaritalStatus%</li>-->");
                    } else {
                        if (st_status.equals("")) {
                            html = html.replace("<li><strong>Marital Status :</strong> %MaritalStatus%</li>", "<!--<li><strong>Marital Status :</strong> %MaritalStatus%</li>-->");
                        } else {
                            html = html.replace("Marital Status", context.getString(R.string.marital_status));
                            html = html.replace("%MaritalStatus%", st_status);
                        }
                    }
                    // Language is not one of the five fields that decide whether the section is
                    // hidden. It is filled or hidden on its own.
                    if (st_language == null) {

                        html = html.replace("<li><strong>Language :</strong> your languages</li>", "<!--<li><strong>Language :</strong> your languages</li>-->");
                    } else {
                        if (st_language.equals("")) {
                            html = html.replace("<li><strong>Language :</strong> your languages</li>", "<!--<li><strong>Language :</strong> your languages</li>-->");
                        } else {
                            // The label swap is case-sensitive, so the lowercase sample value that
                            // follows is not caught by it.
                            html = html.replace("Language", context.getString(R.string.languages));
                            // The regex removes one trailing comma. For example, "English,Hindi,"
                            // becomes "English,Hindi", while "a,," becomes "a,".
                            html = html.replace("your languages", st_language.replaceAll(",$", ""));
                        }
                    }
                    if (st_hobbies == null) {
                        html = html.replace("<li><strong>Hobies :</strong> your hobbies</li>", "<!--<li><strong>Hobies :</strong> your hobbies</li>-->");
                    } else {
                        if (st_hobbies.equals("")) {
                            html = html.replace("<li><strong>Hobies :</strong> your hobbies</li>", "<!--<li><strong>Hobies :</strong> your hobbies</li>-->");
                        } else {
                            // The search key keeps the template's own spelling of the hobbies
                            // label.
                            html = html.replace("Hobies", context.getString(R.string.personal_hobby_hint));
                            html = html.replace("your hobbies", st_hobbies);
                        }
                    }
                }
            }

            // The reference block is hidden when all six name, email and detail fields are null,
            // or when all six are empty. Phone numbers play no part in this choice or in the
            // checks for each reference below.
            if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                html = html.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>-->");
            } else {
                if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                    html = html.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>-->");
                } else {
                    // Once the block is shown, each of the two references is decided separately,
                    // first as a whole list and then field by field.
                    html = html.replace("REFERENCE", context.getString(R.string.reference_header));
                    // The first reference's list is hidden when its name, email and detail are all
                    // null or all empty, whatever its phone holds.
                    if (ref_name == null && ref_email == null && ref_detail == null) {
                        html = html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul>-->");
                    } else {
                        if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {
                            html = html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul>-->");
                        } else {

                            if (ref_name == null) {
                                html = html.replace("<li><strong>Name1 :</strong> %ref1name%</li>", "<!--<li><strong>Name1 :</strong> %ref1name%</li>-->");
                            } else {
                                if (ref_name.equals("")) {
                                    html = html.replace("<li><strong>Name1 :</strong> %ref1name%</li>", "<!--<li><strong>Name1 :</strong> %ref1name%</li>-->");
                                } else {
                                    // The value is inserted before its label is localized. Both
                                    // references use the same name, email, phone and detail
                                    // resources, so their labels read alike in the output.
                                    html = html.replace("%ref1name%", ref_name);
                                    html = html.replace("Name1", context.getString(R.string.reference_name_pdf));
                                }
                            }


                            if (ref_email == null) {
                                html = html.replace("<li><strong>Email1 :</strong> %ref1email%</li>", "<!--<li><strong>Email1 :</strong> %ref1email%</li>-->");
                            } else {
                                if (ref_email.equals("")) {
                                    html = html.replace("<li><strong>Email1 :</strong> %ref1email%</li>", "<!--<li><strong>Email1 :</strong> %ref1email%</li>-->");
                                } else {
                                    html = html.replace("%ref1email%", ref_email);
                                    html = html.replace("Email1", context.getString(R.string.reference_email_pdf));
                                }
                            }

                            // Phone is checked only at the field level, so a phone alone still
                            // shows when the other fields are partly set.
                            if (ref_phone == null) {
                                html = html.replace("<li><strong>Mobile1 :</strong> %ref1phone%</li>", "<!--<li><strong>Mobile1 :</strong> %ref1phone%</li>-->");
                            } else {
                                if (ref_phone.equals("")) {
                                    html = html.replace("<li><strong>Mobile1 :</strong> %ref1phone%</li>", "<!--<li><strong>Mobile1 :</strong> %ref1phone%</li>-->");
                                } else {
                                    html = html.replace("%ref1phone%", ref_phone);
                                    html = html.replace("Mobile1", context.getString(R.string.reference_phone_pdf));
                                }
                            }

                            if (ref_detail == null) {
                                html = html.replace("<li><strong>Detail1 :</strong> %ref1detail%</li>", "<!--<li><strong>Detail1 :</strong> %ref1detail%</li>-->");
                            } else {
                                if (ref_detail.equals("")) {
                                    html = html.replace("<li><strong>Detail1 :</strong> %ref1detail%</li>", "<!--<li><strong>Detail1 :</strong> %ref1detail%</li>-->");
                                } else {
                                    html = html.replace("%ref1detail%", ref_detail);
                                    html = html.replace("Detail1", context.getString(R.string.reference_detail_pdf));
                                }
                            }

                        }
                    }


                    // The second reference follows the same rules as the first, using the fields
                    // ending in 2 and the placeholders with ref2.
                    if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                        html = html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>-->");
                    } else {
                        if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                            html = html.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>-->");
                        } else {


                            if (ref_name2 == null) {
                                html = html.replace("<li><strong>Name2 :</strong> %ref2name%</li>", "<!--<li><strong>Name2 :</strong> %ref2name%</li>-->");
                            } else {
                                if (ref_name2.equals("")) {
                                    html = html.replace("<li><strong>Name2 :</strong> %ref2name%</li>", "<!--<li><strong>Name2 :</strong> %ref2name%</li>-->");
                                } else {
                                    html = html.replace("%ref2name%", ref_name2);
                                    html = html.replace("Name2", context.getString(R.string.reference_name_pdf));
                                }
                            }


                            if (ref_email2 == null) {
                                html = html.replace("<li><strong>Email2 :</strong> %ref2email%</li>", "<!--<li><strong>Email2 :</strong> %ref2email%</li>-->");
                            } else {
                                if (ref_email2.equals("")) {
                                    html = html.replace("<li><strong>Email2 :</strong> %ref2email%</li>", "<!--<li><strong>Email2 :</strong> %ref2email%</li>-->");
                                } else {
                                    html = html.replace("%ref2email%", ref_email2);
                                    html = html.replace("Email2", context.getString(R.string.reference_email_pdf));
                                }
                            }

                            if (ref_phone2 == null) {
                                html = html.replace("<li><strong>Mobile2 :</strong> %ref2phone%</li>", "<!--<li><strong>Mobile2 :</strong> %ref2phone%</li>-->");
                            } else {
                                if (ref_phone2.equals("")) {
                                    html = html.replace("<li><strong>Mobile2 :</strong> %ref2phone%</li>", "<!--<li><strong>Mobile2 :</strong> %ref2phone%</li>-->");
                                } else {
                                    html = html.replace("%ref2phone%", ref_phone2);
                                    html = html.replace("Mobile2", context.getString(R.string.reference_phone_pdf));
                                }
                            }

                            if (ref_detail2 == null) {
                                html = html.replace("<li><strong>Detail2 :</strong> %ref2detail%</li>", "<!--<li><strong>Detail2 :</strong> %ref2detail%</li>-->");
                            } else {
                                if (ref_detail2.equals("")) {
                                    html = html.replace("<li><strong>Detail2 :</strong> %ref2detail%</li>", "<!--<li><strong>Detail2 :</strong> %ref2detail%</li>-->");
                                } else {
                                    html = html.replace("%ref2detail%", ref_detail2);
                                    html = html.replace("Detail2", context.getString(R.string.reference_detail_pdf));
                                }
                            }


                        }
                    }
                }
            }


            // No signature bytes hides the signature block. Otherwise the stored bytes are decoded
            // to a bitmap, re-encoded as PNG and placed inline as a data URI in place of the image
            // path.
            if (byteArraysign == null) {
                html = html.replace("<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"images/sign.png\" alt=\"\"/></p></div>", "<!--<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"images/sign.png\" alt=\"\"/></p></div>-->");
            } else {
                html = html.replace("SIGNATURE", context.getString(R.string.signature_tag));
                html = html.replace("images/sign.png", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length)));
            }


            // No profile bytes comments out the image container. Otherwise the {IMAGE_PLACEHOLDER}
            // source becomes an inline data URI built the same way as the signature.
            if (byteArrayprofile == null) {
                html = html.replace("<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>", "<!--<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>-->");
            } else {
                html = html.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length)));
            }

            // The declaration heading and its text are hidden together when the stored text is
            // null or empty.
            if (st_declaration == null) {
                html = html.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            } else {
                if (st_declaration.equals("")) {
                    html = html.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
                } else {
                    // The capitalised heading is replaced before the lowercase sample sentence.
                    // Because the match is case-sensitive, the heading swap cannot touch the body.
                    html = html.replace("Declaration", context.getString(R.string.declaration_hint));
                    html = html.replace("declaration will be here.", st_declaration);
                }
            }
            // Returns the document with every section either filled or commented out. The
            // commented markup stays in the string but does not render.
            return html;
        } catch (IOException ex) {
            // Only an IOException from opening or reading the assets lands here. Its stack trace
            // is printed and logged, and callers must expect null. Runtime exceptions from the
            // formatting steps are not caught by this handler.
            ex.printStackTrace();
            Log.e("EXCEPTION", "===" + ex.getMessage());
            return null;
        }
    }
}
