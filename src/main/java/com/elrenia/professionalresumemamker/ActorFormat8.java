/*
 * Builds an actor resume as one HTML string from the resume13.html and resume13.css assets and the
 * inherited user fields, which are read after getUserData(context, id) has run. A long chain of
 * literal String.replace calls rewrites the whole page. A section with data gets its token swapped
 * for the user's text and its English heading swapped for a localized resource string. A section
 * with null or empty data is wrapped in an HTML comment or removed. Hide steps match blocks by
 * their exact original text, so their headings and tokens must still be untouched when those steps
 * run. Pictures become base64 data URIs through encodeTobase64, and an unreadable asset yields
 * null.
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
 * Holds no state of its own. Every st_, ref_, byte array and list field read below is inherited
 * from UserData, so actorFormat8 reads those fields as they stand once getUserData has returned.
 */
public class ActorFormat8 extends UserData {
    /**
     * Turns a bitmap into base64 text of its PNG bytes, for use after a data: prefix in an img
     * src. The bitmap must be non-null, because compress is called on it directly. A null image
     * throws NullPointerException, which actorFormat8 does not catch.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not reduce the output, and the
        // whole encoded file goes into the in-memory stream.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // With Base64.DEFAULT the text keeps its = padding and gets a line break after every 76
        // output characters.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    /**
     * Returns the finished page, or null when either asset cannot be read. Only IOException is
     * caught, so the five model lists must be non-null, since size() is called on them directly.
     * Any other failure, such as a missing string resource or an undecodable picture, propagates
     * to the caller.
     */
    public String actorFormat8(Context context, int id) {
        String str = null;

        try {
            // Runs before any inherited field is read below, with id passed through
            // unchanged.
            getUserData(context, id);
            // Each asset is read whole into a byte array sized by available() and closed before
            // the next asset is opened. The HTML is read first because the stylesheet is spliced
            // into it.
            InputStream inputStream = context.getAssets().open("resume13.html");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
            // Android.
            str = new String(buffer);
            inputStream = context.getAssets().open("resume13.css");
            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String style = new String(buffer);
            // This link tag must match the one in resume13.html exactly. If it does not, the page
            // keeps pointing at the external css/resume13.css file.
            // inline the stylesheet in place of the external link
            str = str.replace("<link rel=\"stylesheet\" href=\"css/resume13.css\">", "<style>" + style + "</style>");
            // A null or empty name swaps the header h1 for an HTML comment, so the page shows no
            // name line. The Name item in the personal block is decided separately further down.
            if (st_full_name == null) {
                str = str.replace("<h1>%hdname%</h1>", "<!--<h1>John Anderson</h1>-->");
            } else {
                if (st_full_name.equals("")) {
                    str = str.replace("<h1>%hdname%</h1>", "<!--<h1>John Anderson</h1>-->");
                } else {
                    Log.d("Tag", st_full_name);
                    // Replaces every %hdname% in the page, not only the one in the header.
                    str = str.replace("%hdname%", st_full_name);
                }
            }
            // The subtitle is always replaced with the localized actor label, whatever the user
            // data holds. Like every replace here, a target that is absent from the template
            // leaves the page unchanged without any error.
            str = str.replace("<small>Actor | Director</small>", "<small>" + context.getString(R.string.actor) + "</small>");

            // The contact block is hidden in one replace only when email, number and address are
            // all null. The block is matched as it sits in the template, tabs and newlines
            // included, so any change to that indentation makes the replace match nothing and the
            // sample contact text stays on the page.
            if (st_email == null && st_contact_number == null && st_address == null) {
                str = str.replace("<div class=\"contact\">\n\t\t\t\t\t\t<h3>contact</h3>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"email\">\n\t\t\t\t\t\t\t<h4>email</h4>\n\t\t\t\t\t\t\t<p>hello@sample.example</p>\n\t\t\t\t\t\t</div>", "<!--<div class=\"contact\">\n\t\t\t\t\t\t<h3>contact</h3>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"email\">\n\t\t\t\t\t\t\t<h4>email</h4>\n\t\t\t\t\t\t\t<p>hello@sample.example</p>\n\t\t\t\t\t\t</div>-->");
            } else {
                // A second whole-block hide covers the case where all three are empty. A mix such
                // as a null email with an empty address passes neither test and falls to the
                // per-field branch below.
                if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {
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
                            "\t\t\t\t\t\t\t<p>hello@sample.example</p>\n" +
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
                            "\t\t\t\t\t\t\t<p>hello@sample.example</p>\n" +
                            "\t\t\t\t\t\t</div>-->");
                } else {
                    // From here each contact field is handled on its own. Null and empty both
                    // comment out that field's div, and any other value is written over the sample
                    // text the template carries.
                    if (st_email == null) {
                        str = str.replace("<div class=\"email\">\n" +
                                "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                                "\t\t\t\t\t\t\t<p>hello@sample.example</p>\n" +
                                "\t\t\t\t\t\t</div>", "<!--<div class=\"email\">\n" +
                                "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                                "\t\t\t\t\t\t\t<p>hello@sample.example</p>\n" +
                                "\t\t\t\t\t\t</div>-->");
                    } else {
                        if (st_email.equals("")) {
                            str = str.replace("<div class=\"email\">\n" +
                                    "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                                    "\t\t\t\t\t\t\t<p>hello@sample.example</p>\n" +
                                    "\t\t\t\t\t\t</div>", "<!--<div class=\"email\">\n" +
                                    "\t\t\t\t\t\t\t<h4>email</h4>\n" +
                                    "\t\t\t\t\t\t\t<p>hello@sample.example</p>\n" +
                                    "\t\t\t\t\t\t</div>-->");
                        } else {
                            // The template's sample email text serves as the token here, and
                            // String.replace changes every copy of it in the page.
                            str = str.replace("hello@sample.example", st_email);
                        }
                    }

                    if (st_contact_number == null) {
                        str = str.replace("<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>", "<!--<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>-->");
                    } else {
                        if (st_contact_number.equals("")) {
                            str = str.replace("<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>", "<!--<div class=\"phone\">\n\t\t\t\t\t\t\t<h4>phone</h4>\n\t\t\t\t\t\t\t<p>+00 0000 0000 00</p>\n\t\t\t\t\t\t</div>-->");
                        } else {
                            // The sample phone number is the token, and the user's contact string
                            // replaces it.
                            str = str.replace("+00 0000 0000 00", st_contact_number);
                        }
                    }

                    if (st_address == null) {
                        // The address div pattern has a blank line right after its opening tag, so
                        // the template must keep that extra newline for the match to succeed.
                        str = str.replace("<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>", "<!--<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>-->");
                    } else {
                        if (st_address.equals("")) {
                            str = str.replace("<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>", "<!--<div class=\"address\">\n\n\t\t\t\t\t\t<h4>address</h4>\n\t\t\t\t\t\t<p>123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name</p>\n\n\t\t\t\t\t\t</div>-->");
                        } else {
                            // The token is the whole two-line sample address.
                            str = str.replace("123 Street Name, Cityname,\n\t\t\t\t\t\t\t<br>State Name", st_address);
                        }
                    }
                }
            }
            // The career objective block is written on a single line in this pattern, unlike the
            // tab-indented contact block, and it must appear that way in resume13.html for the
            // hide to match.
            if (st_career_obj == null) {
                str = str.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>", "<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>-->");
            } else {
                if (st_career_obj.equals("")) {
                    str = str.replace("<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>", "<!--<div class=\"common carrer\"><h2>CAREER OBJECTIVE</h2> <span></span><p>%careerObj%</p></div>-->");
                } else {
                    // The English heading is localized only in this shown branch. The hide
                    // branches above match the block by its original CAREER OBJECTIVE text, so
                    // localizing first would leave nothing for them to match. The same ordering
                    // holds for every section below.
                    str = str.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective));
                    str = str.replace("%careerObj%", st_career_obj);
                }
            }

            if (st_skill == null) {
                str = str.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>", "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>-->");
            } else {
                if (st_skill.equals("")) {
                    str = str.replace("<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>", "<!--<div class=\"common\"><h2>SKILLS </h2> <span></span>%skillDetails%</div>-->");
                } else {
                    // Splits the skills on commas into list items, each one trimmed. "Acting,
                    // Singing ,Dance" gives <li>Acting</li><li>Singing</li><li>Dance</li>.
                    // String.split drops trailing empty pieces, so a closing comma adds no item,
                    // while ",," in the middle yields an empty <li></li>.
                    String STSKILL[] = st_skill.split(",");
                    if (STSKILL.length <= 1) {
                        STSKILL = st_skill.split(",");
                    }
                    // The list is opened here, grows one li per piece in the loop, and gets its
                    // closing </ul> only in the replace below.
                    String skilldetail = "<ul class=\"skill-left\">";
                    for (String skill : STSKILL) {
                        skilldetail = skilldetail + "<li>" + skill.trim() + "</li>";
                    }

                    // Replaces every SKILLS in the page, heading included. Like the other heading
                    // swaps, it runs over the whole page, so it also reaches text already inserted
                    // from user data.
                    str = str.replace("SKILLS", context.getString(R.string.skill_head));
                    str = str.replace("%skillDetails%", skilldetail + "</ul>");
                }
            }

            // The || short-circuit keeps equals from running on a null date. Either a null or an
            // empty date comments out the date line.
            if (st_date == null || st_date.equals("")) {
                str = str.replace("<p><strong>DATE :</strong>%date%</p>", "<!--<p><strong>DATE :</strong>%date%</p>-->");
            } else {
                // Every DATE in the page is localized, not only the one in the date line. The
                // match is case-sensitive, so mixed-case text such as Till Date is not touched.
                str = str.replace("DATE", context.getString(R.string.signature_date_hint));
                str = str.replace("%date%", st_date);
            }

            if (st_place == null || st_place.equals("")) {
                str = str.replace("<p><strong>PLACE :</strong>%place%</p>", "<!--<p><strong>PLACE :</strong>%place%</p>-->");
            } else {
                // The colon is part of the target, so only the label form "PLACE :" changes, and
                // the localized hint gets the same " :" put back.
                str = str.replace("PLACE :", context.getString(R.string.signature_place_hint) + " :");
                str = str.replace("%place%", st_place);
            }

            // STATISTISC is replaced unconditionally, matching the template's own spelling. The
            // statistics heading therefore stays even when every item under it ends up hidden.
            str = str.replace("STATISTISC", context.getString(R.string.statistic));
            // Height needs both parts. Feet and inches must each be non-null and non-empty, or the
            // whole height item is commented out.
            if (stHeightInch != null && stHeightFeet != null) {
                if ((!stHeightFeet.equals("")) && (!stHeightInch.equals(""))) {
                    // Joins feet and inches with a double quote between them, so "5" and "9" give
                    // 5"9.
                    String fullHeight = stHeightFeet + "\"" + stHeightInch;
                    str = str.replace("%ht%", fullHeight);
                    str = str.replace("Height", context.getString(R.string.height_info));
                } else {
                    // The comment inserted here carries sample text rather than the matched
                    // markup. Nothing later looks for %ht% or this item, so the difference does
                    // not show on the page.
                    str = str.replace("<li><strong>Height </strong> %ht%</li>", "<!--<li><strong>Height :</strong> 5\u201d5</li>-->");
                }
            } else {
                str = str.replace("<li><strong>Height </strong> %ht%</li>", "<!--<li><strong>Height :</strong> 5\u201d5</li>-->");
            }

            // Weight, hair color and eye colour follow one pattern. Null or empty comments out the
            // item; otherwise the token is filled and the English label is localized after it.
            if (stWeight == null) {
                str = str.replace("<li><strong>Weight </strong> %wt%</li>", "<!--<li><strong>Weight :</strong> 55</li>-->");
            } else {
                if (stWeight.equals("")) {
                    str = str.replace("<li><strong>Weight </strong> %wt%</li>", "<!--<li><strong>Weight :</strong> 55</li>-->");
                } else {
                    // The weight goes in exactly as stored, with no unit added.
                    str = str.replace("%wt%", stWeight);
                    str = str.replace("Weight", context.getString(R.string.weight_info));
                }
            }

            if (stHairColor == null) {
                str = str.replace("<li><strong>Hair Color </strong> %hc%</li>", "<!--<li><strong>Hair Color :</strong> Brown</li>-->");
            } else {
                if (stHairColor.equals("")) {
                    str = str.replace("<li><strong>Hair Color </strong> %hc%</li>", "<!--<li><strong>Hair Color :</strong> Brown</li>-->");
                } else {
                    str = str.replace("%hc%", stHairColor);
                    str = str.replace("Hair Color", context.getString(R.string.hair_color_info));
                }
            }

            // The template spells this label Eye Colour, and both the hide pattern and the label
            // swap below must use that spelling to match.
            if (stEyeColor == null) {
                str = str.replace("<li><strong>Eye Colour </strong> %ec%</li>", "<!--<li><strong>Eye Colour :</strong> Black</li>-->");
            } else {
                if (stEyeColor.equals("")) {
                    str = str.replace("<li><strong>Eye Colour </strong> %ec%</li>", "<!--<li><strong>Eye Colour :</strong> Black</li>-->");
                } else {
                    str = str.replace("%ec%", stEyeColor);
                    str = str.replace("Eye Colour", context.getString(R.string.eye_color_info));
                }
            }

            // Playing age needs both bounds non-null and non-empty, and "22" with "30" gives "22
            // to 30". The joining word here is the literal English " to ", whereas the training
            // dates use the localized actor_play_age_to string.
            if (stAgeStartYr != null && stAgeEndYr != null) {
                if (!stAgeStartYr.equals("") && !stAgeEndYr.equals("")) {
                    String fullage = stAgeStartYr + " to " + stAgeEndYr;
                    str = str.replace("%age%", fullage);
                    str = str.replace("Playing Age", context.getString(R.string.playing_age_info));
                } else {
                    str = str.replace("<li><strong>Playing Age </strong> %age%</li>", "<!--<li><strong>Playing Age :</strong> 22</li>-->");
                }
            } else {
                str = str.replace("<li><strong>Playing Age </strong> %age%</li>", "<!--<li><strong>Playing Age :</strong> 22</li>-->");
            }


            // Education entries keep the list's order, one common div per entry. The passing year
            // goes in the left column, and degree, school and university go in the right.
            if (educationModellist.size() != 0) {
                str = str.replace("EDUCATION", context.getString(R.string.edu_tag));
                String educationdetail = "";

                for (int i = 0; i < educationModellist.size(); i++) {
                    // Each getter's result is concatenated as is, so a null field shows as the
                    // text null on the page. getPursue_status() must be non-null, because equals
                    // is called on it directly and a NullPointerException would leave the whole
                    // call.
                    educationdetail = educationdetail + "<div class=\"common\"><div class=\"left01\"><span>" + educationModellist.get(i).getPassingYear() + "</span></div><div class=\"right01\"><h4>" + educationModellist.get(i).getDegree() + "</h4><span>" + " In" + educationModellist.get(i).getSchool() + " under " + educationModellist.get(i).getUniversity();
                    // Only entries whose status is exactly "Completed" and that have a score type
                    // get a score. Others close the span right after the university. A "Percentage" type appends " with
                    // 85%." and any other non-null type appends " with 8.5CGP.".
                    if (!educationModellist.get(i).getPursue_status().equals("Completed")) {
                        educationdetail = educationdetail + "</span></div></div>";
                    } else {
                        if (educationModellist.get(i).getPer_type() != null) {
                            if (educationModellist.get(i).getPer_type().equals("Percentage")) {
                                educationdetail = educationdetail + " with " + educationModellist.get(i).getPercentage() + "%.</span></div></div>";
                            } else {
                                educationdetail = educationdetail + " with " + educationModellist.get(i).getPercentage() + "CGP.</span></div></div>";
                            }
                        } else {
                            educationdetail = educationdetail + "</span></div></div>";
                        }
                    }
                }

                // The whole accumulated markup replaces the single %eduDetails% token.
                str = str.replace("%eduDetails%", educationdetail);
            } else {
                // With no entries the EDUCATION block is commented out. It still carries the
                // English heading, because the localizing replace only runs in the branch above.
                str = str.replace("<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>", "<!--<div class=\"common\"><h2>EDUCATION  </h2> <span></span>%eduDetails%</div>-->");
            }
            // Each work entry becomes a common div with its dates on the left and company and role
            // on the right. Both dates are expected in dd-MM-yyyy form.
            if (workexperienceModellist.size() != 0) {
                String trainingDetails = "";
                for (int i = 0; i < workexperienceModellist.size(); i++) {
                    trainingDetails = trainingDetails + "<div class=\"common\"><div class=\"left01\"><span>";
                    String date_start = workexperienceModellist.get(i).getFromDate();
                    String start = null;
                    // The SimpleDateFormat is created without a locale, so parsing and the MMM
                    // month name follow the device default locale. It is lenient, so an
                    // out-of-range day such as 31-02 rolls into the next month instead of failing.
                    SimpleDateFormat dff = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        // parse throws ParseException when no date can be read from the start of
                        // the string, which sends the row to the catch below.
                        Date docDate = dff.parse(date_start);
                        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                        calendar.setTime(docDate);
                        SimpleDateFormat monthDate = new SimpleDateFormat("MMM");
                        String monthName = monthDate.format(calendar.getTime());
                        // The start text is the short month name, a spaced comma, then the year. A
                        // day of 15-03 in any year gives "Mar , " followed by that year under an
                        // English locale.
                        start = monthName + " , " + calendar.get(Calendar.YEAR);
                        String date_end = workexperienceModellist.get(i).getToDate();
                        // The literal "Till Date" marks an ongoing role and is never parsed. It is
                        // shown as "Present" after the localized "to" word, so "01-06-2018" with
                        // "Till Date" gives "Jun , 2018 to Present" under an English locale. An
                        // empty or missing end date is shown the same way.
                        if (date_end != null && !date_end.equals("") && !date_end.equals("Till Date")) {
                            // The end date is parsed the same way, but only when it is a real date
                            // string. On success date_end is overwritten with its month-and-year
                            // text, so the test below sees neither null nor the marker.
                            SimpleDateFormat dff1 = new SimpleDateFormat("dd-MM-yyyy");
                            Date docDate1 = dff1.parse(date_end);
                            Calendar calendar1 = Calendar.getInstance(TimeZone.getDefault());
                            calendar1.setTime(docDate1);
                            SimpleDateFormat monthDate1 = new SimpleDateFormat("MMM");
                            String monthName1 = monthDate1.format(calendar1.getTime());
                            date_end = monthName1 + " , " + calendar1.get(Calendar.YEAR);
                        }

                        if (date_end == null || date_end.equals("") || date_end.equals("Till Date")) {
                            trainingDetails = trainingDetails + start + " " + context.getString(R.string.actor_play_age_to) + " Present" + "</span>";
                        } else {
                            trainingDetails = trainingDetails + start + " " + context.getString(R.string.actor_play_age_to) + " " + date_end + "</span>";
                        }
                        // Company and role are appended only when both dates were handled, because
                        // this line sits inside the try.
                        trainingDetails = trainingDetails + "</div><div class=\"right01\"><h4>" + workexperienceModellist.get(i).getCompanyName() + "</h4><span>" + workexperienceModellist.get(i).getRole() + "</span></div></div>";
                    } catch (Exception e) {
                        // A row whose dates cannot be read is left out, its opened tags closed.
                        e.printStackTrace();
                        trainingDetails = trainingDetails + "</span></div></div>";
                    }
                }
                // TRAINING is localized after the loop and, like the other heading swaps,
                // everywhere it appears in the page.
                str = str.replace("TRAINING", context.getString(R.string.training_label));
                str = str.replace("%training%", trainingDetails);
            } else {
                // With no work entries the training block is commented out under its English
                // heading.
                str = str.replace("<div class=\"common\"><h3>TRAINING  </h3> <p>%training%</p></div>", "<!--<div class=\"common\"><h3>TRAINING  </h3> <p>%training%</p></div>-->");
            }

            // Theater rows come from projectModelRealmList. Each row lists the role, then the
            // title under the theater label, expertize under the director label and duration under
            // the year label, each label a localized string.
            if (projectModelRealmList.size() != 0) {
                String projectDetails = "";
                for (int i = 0; i < projectModelRealmList.size(); i++) {
                    projectDetails = projectDetails + "<ul  class=\"li-fidex\"><li><strong>" + context.getString(R.string.film_role_info) + " : </strong>" + projectModelRealmList.get(i).getRole() + "</li><li><strong>" + context.getString(R.string.theater_info) + " : </strong>" + projectModelRealmList.get(i).getTitle() +
                            "</li><li><strong>" + context.getString(R.string.director_info) + " : </strong>" + projectModelRealmList.get(i).getExpertize() + "</li><li><strong>" + context.getString(R.string.year_info) + " : </strong>" + projectModelRealmList.get(i).getDuration() + "</li></ul>";
                }

                str = str.replace("THEATER", context.getString(R.string.theater_info_label));
                str = str.replace("%theater%", projectDetails);
            } else {
                // Unlike the other empty sections, the theater block is removed outright rather
                // than wrapped in a comment.
                str = str.replace("<div class=\"details\"><div class=\"heading\"><h3>THEATER  </h3></div><div class=\"block\">%theater%</div></div>", "");
            }
            // Film rows use the same list markup as theater rows, with the film name label for the
            // title and getDirector for the director line.
            if (filmsModelRealmList.size() != 0) {
                String filmsDetails = "";
                for (int i = 0; i < filmsModelRealmList.size(); i++) {
                    filmsDetails = filmsDetails + "<ul style=\"\" class=\"li-fidex\"><li><strong>" + context.getString(R.string.film_role_info) + " : </strong>" + filmsModelRealmList.get(i).getRole() + "</li><li><strong>" + context.getString(R.string.film_name_info) + " : </strong>" + filmsModelRealmList.get(i).getTitle() +
                            "</li><li><strong>" + context.getString(R.string.director_info) + " : </strong>" + filmsModelRealmList.get(i).getDirector() + "</li><li><strong>" + context.getString(R.string.year_info) + " : </strong>" + filmsModelRealmList.get(i).getDuration() + "</li></ul>";
                }
                // Every FILM in the page is localized, including any occurrence inside rows
                // already built from user text.
                str = str.replace("FILM", context.getString(R.string.film_info_label));
                str = str.replace("%filmdetails%", filmsDetails);
            } else {
                str = str.replace("<div class=\"common\"><h2>FILM </h2> <span></span>%filmdetails%</div>", "<!--<div class=\"common\"><h2>FILM </h2> <span></span>%filmdetails%</div>-->");
            }

            // Each achievement becomes a bold "name | year" line followed by a paragraph that
            // starts "I Have Achieved " and ends with the detail. A name "Lead Role" with detail
            // "a prize" gives "Lead Role | " plus the year, then "I Have Achieved a prize".
            if (achivementModelRealmList.size() != 0) {
                String achDetails = "";
                for (int i = 0; i < achivementModelRealmList.size(); i++) {
                    achDetails = achDetails + "<div><p><strong>" + achivementModelRealmList.get(i).getAchivement_name() + " | " + achivementModelRealmList.get(i).getAchivement_year() +
                            "</strong></p><p>I Have Achieved " + achivementModelRealmList.get(i).getAchivement_detail() + "</p></div>";
                }

                str = str.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag));
                str = str.replace("%achDetails%", achDetails);
            } else {
                str = str.replace("<div class=\"common\"><h3>ACHIEVEMENTS </h3>%achDetails%</div>", "<!--<div class=\"common\"><h3>ACHIEVEMENTS </h3> %achDetails%</div>-->");
            }

            // The personal block is hidden in one replace only when all five fields are null, or
            // when all five are empty. Otherwise each item is shown or hidden on its own
            // below.
            if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {
                // The pattern includes the Language and Hobies items and is matched in full, so
                // the template's item order and spelling, Hobies included, must stay as they are.
                str = str.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>", "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>-->");
            } else {
                if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {
                    str = str.replace("<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>", "<!--<div class=\"common\"><h2>PERSONAL INFORMATION</h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name :</strong> %pname%</li><li><strong>Birth Date :</strong> %dob%</li><li><strong>Gender :</strong> %gender%</li><li><strong>Nationality :</strong> %nationality%</li><li><strong>Marital Status :</strong> %maritalstatus%</li><li><strong>Language :</strong>%language%</li><li><strong>Hobies :</strong>%hobbies%</li></ul></div>-->");
                } else {
                    // The personal heading is localized once the block is known to stay. From here
                    // each item is hidden or filled on its own.
                    str = str.replace("PERSONAL INFORMATION", context.getString(R.string.personal_detail));
                    // The Name item depends on the same full name as the header, so the two are
                    // shown or hidden together.
                    if (st_full_name == null) {
                        str = str.replace("<li><strong>Name :</strong> %pname%</li>", "<!--<li><strong>Name :</strong> %pname%</li>-->");
                    } else {
                        if (st_full_name.equals("")) {
                            str = str.replace("<li><strong>Name :</strong> %pname%</li>", "<!--<li><strong>Name :</strong> %pname%</li>-->");
                        } else {
                            // "Name :" is matched with its colon, so the reference labels Name1
                            // and Name2 are not touched here.
                            str = str.replace("Name :", context.getString(R.string.Name) + " :");
                            str = str.replace("%pname%", st_full_name);
                        }
                    }

                    if (st_gender == null) {
                        str = str.replace("<li><strong>Gender :</strong> %gender%</li>", "<!--<li><strong>Gender :</strong> %gender%</li>-->");
                    } else {
                        if (st_gender.equals("")) {
                            str = str.replace("<li><strong>Gender :</strong> %gender%</li>", "<!--<li><strong>Gender :</strong> %gender%</li>-->");
                        } else {
                            str = str.replace("Gender", context.getString(R.string.gender));
                            str = str.replace("%gender%", st_gender);
                        }
                    }

                    if (st_birthdate == null) {
                        str = str.replace("<li><strong>Birth Date :</strong> %dob%</li>", "<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                    } else {
                        if (st_birthdate.equals("")) {
                            str = str.replace("<li><strong>Birth Date :</strong> %dob%</li>", "<!--<li><strong>Birth Date :</strong> %dob%</li>-->");
                        } else {
                            str = str.replace("Birth Date", context.getString(R.string.bod));
                            str = str.replace("%dob%", st_birthdate);
                        }
                    }

                    if (st_nationality == null) {
                        str = str.replace("<li><strong>Nationality :</strong> %nationality%</li>", "<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                    } else {
                        if (st_nationality.equals("")) {
                            str = str.replace("<li><strong>Nationality :</strong> %nationality%</li>", "<!--<li><strong>Nationality :</strong> %nationality%</li>-->");
                        } else {
                            str = str.replace("Nationality", context.getString(R.string.nationality));
                            str = str.replace("%nationality%", st_nationality);
                        }
                    }

                    if (st_status == null) {
                        str = str.replace("<li><strong>Marital Status :</strong> %maritalstatus%</li>", "<!--<li><strong>Marital Status :</strong> %maritalstatus%</li>-->");
                    } else {
                        if (st_status.equals("")) {
                            str = str.replace("<li><strong>Marital Status :</strong> %maritalstatus%</li>", "<!--<li><strong>Marital Status :</strong> %maritalstatus%</li>-->");
                        } else {
                            str = str.replace("Marital Status", context.getString(R.string.marital_status));
                            str = str.replace("%maritalstatus%", st_status);
                        }
                    }

                    // Language and hobbies are not part of the all-null and all-empty tests above.
                    // A set language or hobbies value is therefore hidden with the block whenever
                    // all five tested fields are null or all five are empty.
                    if (st_language == null) {
                        str = str.replace("<li><strong>Language :</strong>%language%</li>", "<!--<li><strong>Language :</strong>%language%</li>-->");
                    } else {
                        if (st_language.equals("")) {
                            str = str.replace("<li><strong>Language :</strong>%language%</li>", "<!--<li><strong>Language :</strong>%language%</li>-->");
                        } else {
                            str = str.replace("Language", context.getString(R.string.languages));
                            // Drops a closing separator of st_language: "English,Hindi," becomes
                            // "English,Hindi".
                            str = str.replace("%language%", st_language.replaceAll(",$", ""));
                        }
                    }

                    // Hobbies go in as stored, newlines included, and HTML renders those newlines
                    // as spaces.
                    if (st_hobbies == null) {
                        str = str.replace("<li><strong>Hobies :</strong>%hobbies%</li>", "<!--<li><strong>Hobies :</strong>%hobbies%</li>-->");
                    } else {
                        if (st_hobbies.equals("")) {
                            str = str.replace("<li><strong>Hobies :</strong>%hobbies%</li>", "<!--<li><strong>Hobies :</strong>%hobbies%</li>-->");
                        } else {
                            st_hobbies.split("\n");
                            str = str.replace("Hobies", context.getString(R.string.personal_hobby_hint));
                            str = str.replace("%hobbies%", st_hobbies);
                        }
                    }
                }
            }
            // The two reference phones are not part of this test or of the per-group tests below.
            // They are only looked at inside a group that is shown.
            if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                str = str.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>-->");
            } else {
                // "".equals is used so that a null field simply fails the test instead of
                // throwing.
                if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                    str = str.replace("<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><h2>REFERENCE  </h2> <span></span><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul><ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul></div>-->");
                } else {
                    str = str.replace("REFERENCE", context.getString(R.string.reference_header));
                    // Reference one is hidden as a whole ul when its name, email and detail are
                    // all null or all empty. Otherwise each of its four items is decided on its
                    // own.
                    if (ref_name == null && ref_email == null && ref_detail == null) {
                        str = str.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul>-->");
                    } else {
                        if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {
                            str = str.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name1 :</strong> %ref1name%</li><li><strong>Detail1 :</strong> %ref1detail%</li><li><strong>Email1 :</strong> %ref1email%</li><li><strong>Mobile1 :</strong> %ref1phone%</li></ul>-->");
                        } else {
                            if (ref_name == null) {
                                str = str.replace("<li><strong>Name1 :</strong> %ref1name%</li>", "<!--<li><strong>Name1 :</strong> %ref1name%</li>-->");
                            } else {
                                if (ref_name.equals("")) {
                                    str = str.replace("<li><strong>Name1 :</strong> %ref1name%</li>", "<!--<li><strong>Name1 :</strong> %ref1name%</li>-->");
                                } else {
                                    // The value is inserted before the label is localized, and the
                                    // label swap reaches every Name1 in the page.
                                    str = str.replace("%ref1name%", ref_name);
                                    str = str.replace("Name1", context.getString(R.string.reference_name_pdf));
                                }
                            }

                            if (ref_email == null) {
                                str = str.replace("<li><strong>Email1 :</strong> %ref1email%</li>", "<!--<li><strong>Email1 :</strong> %ref1email%</li>-->");
                            } else {
                                if (ref_email.equals("")) {
                                    str = str.replace("<li><strong>Email1 :</strong> %ref1email%</li>", "<!--<li><strong>Email1 :</strong> %ref1email%</li>-->");
                                } else {
                                    str = str.replace("%ref1email%", ref_email);
                                    str = str.replace("Email1", context.getString(R.string.reference_email_pdf));
                                }
                            }

                            // The phone is checked only here, so a reference with only a phone
                            // number is still hidden by the group tests above.
                            if (ref_phone == null) {
                                str = str.replace("<li><strong>Mobile1 :</strong> %ref1phone%</li>", "<!--<li><strong>Mobile1 :</strong> %ref1phone%</li>-->");
                            } else {
                                if (ref_phone.equals("")) {
                                    str = str.replace("<li><strong>Mobile1 :</strong> %ref1phone%</li>", "<!--<li><strong>Mobile1 :</strong> %ref1phone%</li>-->");
                                } else {
                                    str = str.replace("%ref1phone%", ref_phone);
                                    str = str.replace("Mobile1", context.getString(R.string.reference_phone_pdf));
                                }
                            }

                            if (ref_detail == null) {
                                str = str.replace("<li><strong>Detail1 :</strong> %ref1detail%</li>", "<!--<li><strong>Detail1 :</strong> %ref1detail%</li>-->");
                            } else {
                                if (ref_detail.equals("")) {
                                    str = str.replace("<li><strong>Detail1 :</strong> %ref1detail%</li>", "<!--<li><strong>Detail1 :</strong> %ref1detail%</li>-->");
                                } else {
                                    str = str.replace("%ref1detail%", ref_detail);
                                    str = str.replace("Detail1", context.getString(R.string.reference_detail_pdf));
                                }
                            }
                        }
                    }

                    // Reference two repeats the same steps with the 2-suffixed fields and tokens.
                    // Its labels use the same localized strings as reference one.
                    if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                        str = str.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>-->");
                    } else {
                        if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                            str = str.replace("<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\" class=\"li-fidex\"><li><strong>Name2 :</strong> %ref2name%</li><li><strong>Detail2 :</strong> %ref2detail%</li><li><strong>Email2 :</strong> %ref2email%</li><li><strong>Mobile2 :</strong> %ref2phone%</li></ul>-->");
                        } else {
                            if (ref_name2 == null) {
                                str = str.replace("<li><strong>Name2 :</strong> %ref2name%</li>", "<!--<li><strong>Name2 :</strong> %ref2name%</li>-->");
                            } else {
                                if (ref_name2.equals("")) {
                                    str = str.replace("<li><strong>Name2 :</strong> %ref2name%</li>", "<!--<li><strong>Name2 :</strong> %ref2name%</li>-->");
                                } else {
                                    str = str.replace("%ref2name%", ref_name2);
                                    str = str.replace("Name2", context.getString(R.string.reference_name_pdf));
                                }
                            }

                            if (ref_email2 == null) {
                                str = str.replace("<li><strong>Email2 :</strong> %ref2email%</li>", "<!--<li><strong>Email2 :</strong> %ref2email%</li>-->");
                            } else {
                                if (ref_email2.equals("")) {
                                    str = str.replace("<li><strong>Email2 :</strong> %ref2email%</li>", "<!--<li><strong>Email2 :</strong> %ref2email%</li>-->");
                                } else {
                                    str = str.replace("%ref2email%", ref_email2);
                                    str = str.replace("Email2", context.getString(R.string.reference_email_pdf));
                                }
                            }

                            if (ref_phone2 == null) {
                                str = str.replace("<li><strong>Mobile2 :</strong> %ref2phone%</li>", "<!--<li><strong>Mobile2 :</strong> %ref2phone%</li>-->");
                            } else {
                                if (ref_phone2.equals("")) {
                                    str = str.replace("<li><strong>Mobile2 :</strong> %ref2phone%</li>", "<!--<li><strong>Mobile2 :</strong> %ref2phone%</li>-->");
                                } else {
                                    str = str.replace("%ref2phone%", ref_phone2);
                                    str = str.replace("Mobile2", context.getString(R.string.reference_phone_pdf));
                                }
                            }

                            if (ref_detail2 == null) {
                                str = str.replace("<li><strong>Detail2 :</strong> %ref2detail%</li>", "<!--<li><strong>Detail2 :</strong> %ref2detail%</li>-->");
                            } else {
                                if (ref_detail2.equals("")) {
                                    str = str.replace("<li><strong>Detail2 :</strong> %ref2detail%</li>", "<!--<li><strong>Detail2 :</strong> %ref2detail%</li>-->");
                                } else {
                                    str = str.replace("%ref2detail%", ref_detail2);
                                    str = str.replace("Detail2", context.getString(R.string.reference_detail_pdf));
                                }
                            }
                        }
                    }
                }
            }
            // A stored signature is decoded and re-encoded as PNG base64. The result is then
            // written over the template's image path, which turns that img src into a data URI.
            if (byteArraysign != null) {
                // decodeByteArray returns null for bytes it cannot decode, and encodeTobase64 then
                // throws on that null. The stored bytes must hold a valid image.
                Bitmap map1 = BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length);
                String imageEncoded1 = encodeTobase64(map1);
                str = str.replace("SIGNATURE", context.getString(R.string.signature_tag));
                // Every images/sign.png in the page is replaced, not only the one in the footer.
                str = str.replace("images/sign.png", "data:image/bmp;base64," + imageEncoded1);
            } else {
                // Without a signature the whole right footer cell is commented out, heading
                // included.
                str = str.replace("<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"images/sign.png\" alt=\"\"/></p></div>", "<!--<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><img src=\"images/sign.png\" alt=\"\"/></p></div>-->");
            }
            // The profile picture goes the same way as the signature and fills
            // {IMAGE_PLACEHOLDER}.
            if (byteArrayprofile != null) {
                Bitmap map = BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length);
                String imageEncoded = encodeTobase64(map);
                str = str.replace("{IMAGE_PLACEHOLDER}", "data:image/bmp;base64," + imageEncoded);
            } else {
                // The hide pattern contains the placeholder itself, so it only matches because the
                // shown branch above has not run.
                str = str.replace("<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>", "<!--<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>-->");
            }

            // In the template the declaration is a heading followed by a heading div holding a
            // sample sentence. Null and empty both comment out that pair.
            if (st_declaration == null) {
                str = str.replace("<h3>Declaration </h3> <div class=\"heading\"><p>declaration will be here.</p></div>", "<!--<h3>Declaration </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            } else {
                if (st_declaration.equals("")) {
                    str = str.replace("<h3>Declaration </h3> <div class=\"heading\"><p>declaration will be here.</p></div>", "<!--<h3>Declaration </h3> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
                } else {
                    // The capitalized heading word is replaced everywhere before the sample
                    // sentence, whose lowercase declaration it does not touch because replace is
                    // case-sensitive.
                    str = str.replace("Declaration", context.getString(R.string.declaration_hint));
                    str = str.replace("declaration will be here.", st_declaration);
                }
            }

        } catch (IOException e) {
            // An unreadable asset logs the stack trace and message and returns null, discarding
            // any part already built.
            e.printStackTrace();
            Log.e("EXCEPTION", "===" + e.getMessage());
            return null;
        }
        // Reached on success, with str holding the page after every step above.
        return str;
    }
}
