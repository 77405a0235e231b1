/*
 * Builds a single HTML résumé page from the stored profile for one id. It first loads the profile
 * through the inherited getUserData, then reads an HTML template and a stylesheet from the app
 * assets and places the CSS inline. It then works through the page section by section with literal
 * String.replace calls. Sample text is swapped for stored values and English labels for localized
 * resource strings. Sections or lines with no data are wrapped in HTML comments, so they stay in
 * the markup but do not render. Every search string must match the asset text exactly, and label
 * swaps hit every occurrence in the page, so the order of the steps matters.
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
 * Takes its input fields and lists from UserData. It adds the rendering step for one template and
 * stylesheet pair, plus a helper that turns the signature bitmap into text.
 */
public class GraphicDesignerFormat2 extends UserData {

    /**
     * Turns a bitmap into Base64 text for embedding in the page. The image is re-encoded as PNG, a
     * lossless format, so the quality argument of 100 has no effect. The image must be non-null
     * because compress is called on it directly.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // Base64.DEFAULT wraps its output into lines, so the returned text contains line breaks.
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        return imageEncoded;
    }

    // Fills the HTML template with the user's data; sections without data are commented out.
    public String graphicDesignerFormat2(Context context, int id) {
        try {
            InputStream is, is2;
            int size, size2;

            // Runs before the assets are read and before any inherited field is used. Every st_,
            // ref_, byteArraysign and list value read below is whatever this call leaves for the
            // given id.
            getUserData(context, id);

            is = context.getAssets().open("gd_resume_index2.html");
            // The buffer is sized from available() and filled by one read call. The bytes then
            // become a string in the platform default charset.
            size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String outputkk = new String(buffer);

            // The stylesheet is read the same way. The next step pastes it into a style element,
            // so the returned page needs no separate CSS file.
            is2 = context.getAssets().open("gd_resume_style2.css");
            size2 = is2.available();
            byte[] buffer2 = new byte[size2];
            is2.read(buffer2);
            is2.close();
            String css = new String(buffer2);

            // The link tag must match the template character for character. If it differs, replace
            // changes nothing and the page keeps its external stylesheet reference.
            outputkk = outputkk.replace("<link href=\"gd_resume_style2.css\" rel=\"stylesheet\">", "<style>" + css + "</style>");

            // A null or empty name hides the heading by wrapping it in an HTML comment. Almost
            // every section below uses the same pattern, and the hidden markup still carries its
            // sample text.
            if (st_full_name == null) {
                outputkk = outputkk.replace("<h1>Jorvan<span>Pellik</span> </h1>", "<!--<h1>Jorvan<span>Pellik</span> </h1>-->");
            } else {
                if (st_full_name.equals("")) {
                    outputkk = outputkk.replace("<h1>Jorvan<span>Pellik</span> </h1>", "<!--<h1>Jorvan<span>Pellik</span> </h1>-->");
                } else {
                    // The name is split on single spaces. One part, for example "Ana", replaces
                    // the whole sample pair, including the inner span markup. With two or more
                    // parts, the first fills the first sample word and the second fills the span.
                    // For "Ana Maria Lopez" the heading shows "Ana" and "Maria", and the third
                    // word is dropped. A leading space gives an empty first part.
                    String nameParts[] = st_full_name.split(" ");
                    if (nameParts.length <= 1) {
                        outputkk = outputkk.replace("Jorvan<span>Pellik</span>", st_full_name);
                    } else {
                        // These two replaces are global and case-sensitive. Every occurrence of
                        // each sample word anywhere in the page is rewritten, not just the one in
                        // the heading.
                        outputkk = outputkk.replace("Jorvan", nameParts[0]);
                        outputkk = outputkk.replace("Pellik", nameParts[1]);
                    }
                }
            }

            if (workexperienceModellist.size() != 0) {
                // The subtitle uses the designation of the last experience entry, at index size
                // minus one. With three entries it reads index 2. The sample subtitle text is
                // replaced everywhere it occurs.
                outputkk = outputkk.replace("Sr. Graphic Designer", workexperienceModellist.get(workexperienceModellist.size() - 1).getDesignation());
            } else {
                outputkk = outputkk.replace("<h2>Sr. Graphic Designer</h2>", "<!--<h2>Sr. Graphic Designer</h2>-->");
            }

            // The contact block is hidden whole when all three fields are null, or when all three
            // are empty. A mix of null and empty values does not match either test. It falls
            // through to the per-line checks, which hide each line separately, so the heading
            // stays with an empty list under it.
            if (st_email == null && st_contact_number == null && st_address == null) {
                outputkk = outputkk.replace("<div class=\"main-text\"><h3>CONTACT</h3><ul><li><span>Address\t:</span> <div class=\"adress\">12, Maple Court, Elm Road, Springfield</div> </li><li><span>Mobile Number :</span> + 5550100199</li><li><span>Email ID :</span> jorvan@mail.example</li></ul></div>", "<!--<div class=\"main-text\"><h3>CONTACT</h3><ul><li><span>Address\t:</span> <div class=\"adress\">12, Maple Court, Elm Road, Springfield</div> </li><li><span>Mobile Number :</span> + 5550100199</li><li><span>Email ID :</span> jorvan@mail.example</li></ul></div>-->");
            } else {
                if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {
                    outputkk = outputkk.replace("<div class=\"main-text\"><h3>CONTACT</h3><ul><li><span>Address\t:</span> <div class=\"adress\">12, Maple Court, Elm Road, Springfield</div> </li><li><span>Mobile Number :</span> + 5550100199</li><li><span>Email ID :</span> jorvan@mail.example</li></ul></div>", "<!--<div class=\"main-text\"><h3>CONTACT</h3><ul><li><span>Address\t:</span> <div class=\"adress\">12, Maple Court, Elm Road, Springfield</div> </li><li><span>Mobile Number :</span> + 5550100199</li><li><span>Email ID :</span> jorvan@mail.example</li></ul></div>-->");
                } else {
                    // From here on, each label swap replaces every occurrence of the English word
                    // in the page with the localized resource string. It is not limited to the
                    // current section.
                    outputkk = outputkk.replace("CONTACT", context.getString(R.string.contact));
                    if (st_email == null) {
                        outputkk = outputkk.replace("<li><span>Email ID :</span> jorvan@mail.example</li>", "<!--<li><span>Email ID :</span> jorvan@mail.example</li>-->");
                    } else {
                        if (st_email.equals("")) {
                            outputkk = outputkk.replace("<li><span>Email ID :</span> jorvan@mail.example</li>", "<!--<li><span>Email ID :</span> jorvan@mail.example</li>-->");
                        } else {
                            // The search text includes the trailing space. The resource string
                            // replaces the label and that space, and the colon after it stays in
                            // the markup.
                            outputkk = outputkk.replace("Email ID ", context.getString(R.string.email_id));
                            outputkk = outputkk.replace("jorvan@mail.example", st_email);
                        }

                    }
                    if (st_contact_number == null) {
                        outputkk = outputkk.replace("<li><span>Mobile Number :</span> + 5550100199</li>", "<!--<li><span>Mobile Number :</span> + 5550100199</li>-->");
                    } else {
                        if (st_contact_number.equals("")) {
                            outputkk = outputkk.replace("<li><span>Mobile Number :</span> + 5550100199</li>", "<!--<li><span>Mobile Number :</span> + 5550100199</li>-->");
                        } else {
                            outputkk = outputkk.replace("Mobile Number", context.getString(R.string.mobile_no));
                            // The sample number is matched together with its leading plus sign and
                            // space, so the stored number replaces all three.
                            outputkk = outputkk.replace("+ 5550100199", st_contact_number);
                        }
                    }
                    if (st_address == null) {
                        // This literal has a tab before the colon. The asset must keep that tab,
                        // or neither hiding nor filling will find the address line.
                        outputkk = outputkk.replace("<li><span>Address\t:</span> <div class=\"adress\">12, Maple Court, Elm Road, Springfield</div> </li>", "<!--<li><span>Address\t:</span> <div class=\"adress\">12, Maple Court, Elm Road, Springfield</div> </li>-->");
                    } else {
                        if (st_address.equals("")) {
                            outputkk = outputkk.replace("<li><span>Address\t:</span> <div class=\"adress\">12, Maple Court, Elm Road, Springfield</div> </li>", "<!--<li><span>Address\t:</span> <div class=\"adress\">12, Maple Court, Elm Road, Springfield</div> </li>-->");
                        } else {
                            // The label is swapped first, then the sample address is replaced with
                            // the stored one. The sample address text must match the template
                            // exactly.
                            outputkk = outputkk.replace("Address", context.getString(R.string.add));
                            outputkk = outputkk.replace("12, Maple Court, Elm Road, Springfield", st_address);
                        }

                    }

                }


            }


            // The career objective follows the same null-or-empty rule. The hidden block includes
            // the two quote images that frame the text, so they disappear with it.
            if (st_career_obj == null) {
                outputkk = outputkk.replace("<div class=\"main-text\"><h3>CAREER OBJECTIVE </h3><div class=\"left-img\"><img src=\"images/coma-up_gd_2.png\" alt=\"\"></div><p >I am seeking a competitive and challenging environment where I can serve your organisation and establish an enjoyable career for myself. </p><div class=\"right-img\"><img src=\"images/coma-down_gd_2.png\" alt=\"\"></div></div>", "<!--<div class=\"main-text\"><h3>CAREER OBJECTIVE </h3><div class=\"left-img\"><img src=\"images/coma-up_gd_2.png\" alt=\"\"></div><p >I am seeking a competitive and challenging environment where I can serve your organisation and establish an enjoyable career for myself. </p><div class=\"right-img\"><img src=\"images/coma-down_gd_2.png\" alt=\"\"></div></div>-->");
            } else {
                if (st_career_obj.equals("")) {
                    outputkk = outputkk.replace("<div class=\"main-text\"><h3>CAREER OBJECTIVE </h3><div class=\"left-img\"><img src=\"images/coma-up_gd_2.png\" alt=\"\"></div><p >I am seeking a competitive and challenging environment where I can serve your organisation and establish an enjoyable career for myself. </p><div class=\"right-img\"><img src=\"images/coma-down_gd_2.png\" alt=\"\"></div></div>", "<!--<div class=\"main-text\"><h3>CAREER OBJECTIVE </h3><div class=\"left-img\"><img src=\"images/coma-up_gd_2.png\" alt=\"\"></div><p >I am seeking a competitive and challenging environment where I can serve your organisation and establish an enjoyable career for myself. </p><div class=\"right-img\"><img src=\"images/coma-down_gd_2.png\" alt=\"\"></div></div>-->");
                } else {
                    outputkk = outputkk.replace("CAREER OBJECTIVE", context.getString(R.string.career_objective));
                    // The search string is the full sample sentence including its final period.
                    // Any edit to that sentence in the asset leaves the sample text in the page.
                    outputkk = outputkk.replace("I am seeking a competitive and challenging environment where I can serve your organisation and establish an enjoyable career for myself.", st_career_obj);
                }

            }


            // The skills block is hidden for a null or empty ratings string. Otherwise the %skil%
            // placeholder is replaced with a generated list.
            if (st_skill == null) {
                outputkk = outputkk.replace("<div class=\"main-text\"><h3>SKILLS </h3>%skil%</div>", "<!--<div class=\"main-text\"><h3>SKILLS </h3>%skil%</div>-->");
            } else {
                if (st_skill.equals("")) {
                    outputkk = outputkk.replace("<div class=\"main-text\"><h3>SKILLS </h3>%skil%</div>", "<!--<div class=\"main-text\"><h3>SKILLS </h3>%skil%</div>-->");
                } else {
                    // Ratings are comma-separated, one per fixed skill slot. Java's split drops
                    // trailing empty strings, so "4,3," gives two entries. A middle gap such as
                    // "4,,3" keeps an empty string, and Float.parseFloat rejects it with a
                    // NumberFormatException. That exception is not an IOException, so it is not
                    // caught here and reaches the caller.
                    String ratings[] = st_skill.split(",");
                    if (ratings.length <= 1) {
                        ratings = st_skill.split(",");
                    }
                    String skill_array = "";
                    int skill_loop;
                    skill_array = skill_array + "<ul>";
                    // Indexes 0 to 5 map to six fixed skill labels from string resources. An entry
                    // at index 6 or higher adds no row. Fewer than six entries give fewer rows,
                    // always filled in this fixed order.
                    for (skill_loop = 0; skill_loop < ratings.length; skill_loop++) {
                        float rat = 0;
                        if (skill_loop == 0) {
                            skill_array = skill_array + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_photoshop) + "</div><div class=\"skill-right\">";
                            // Each row draws five icons. Icon k, for k from 0 to 4, is the filled
                            // image when k is below the rating, and the empty image otherwise. A
                            // rating of 3 gives three filled and two empty. A rating of 2.5 also
                            // gives three filled, because 2 is still below 2.5. A rating of 0
                            // gives none filled, and anything above 4 fills all five.
                            while (rat < 5) {
                                if (rat < Float.parseFloat(ratings[0]))
                                    skill_array = skill_array + "<img src=\"images/skill1_gd_2.png\" alt=\"\" />";
                                else
                                    skill_array = skill_array + "<img src=\"images/skill2_gd_2.png\" alt=\"\" />";
                                rat = rat + 1;
                            }
                            skill_array = skill_array + "</div></li>";
                        } else {
                            // Rows 1 to 5 repeat the first row's markup and five-icon rule. Only
                            // the label resource and the rating index change, so a change to the
                            // row layout must be made in all six branches.
                            if (skill_loop == 1) {
                                skill_array = skill_array + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_illustrator) + "</div><div class=\"skill-right\">";
                                while (rat < 5) {
                                    if (rat < Float.parseFloat(ratings[1]))
                                        skill_array = skill_array + "<img src=\"images/skill1_gd_2.png\" alt=\"\" />";
                                    else
                                        skill_array = skill_array + "<img src=\"images/skill2_gd_2.png\" alt=\"\" />";
                                    rat = rat + 1;
                                }
                                skill_array = skill_array + "</div></li>";
                            } else {
                                if (skill_loop == 2) {
                                    skill_array = skill_array + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_indesign) + "</div><div class=\"skill-right\">";
                                    while (rat < 5) {
                                        if (rat < Float.parseFloat(ratings[2]))
                                            skill_array = skill_array + "<img src=\"images/skill1_gd_2.png\" alt=\"\" />";
                                        else
                                            skill_array = skill_array + "<img src=\"images/skill2_gd_2.png\" alt=\"\" />";
                                        rat = rat + 1;
                                    }
                                    skill_array = skill_array + "</div></li>";
                                } else {
                                    if (skill_loop == 3) {
                                        skill_array = skill_array + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_dream_viewer) + "</div><div class=\"skill-right\">";
                                        while (rat < 5) {
                                            if (rat < Float.parseFloat(ratings[3]))
                                                skill_array = skill_array + "<img src=\"images/skill1_gd_2.png\" alt=\"\" />";
                                            else
                                                skill_array = skill_array + "<img src=\"images/skill2_gd_2.png\" alt=\"\" />";
                                            rat = rat + 1;
                                        }
                                        skill_array = skill_array + "</div></li>";
                                    } else {
                                        if (skill_loop == 4) {
                                            skill_array = skill_array + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_ui_ux) + "</div><div class=\"skill-right\">";
                                            while (rat < 5) {
                                                if (rat < Float.parseFloat(ratings[4]))
                                                    skill_array = skill_array + "<img src=\"images/skill1_gd_2.png\" alt=\"\" />";
                                                else
                                                    skill_array = skill_array + "<img src=\"images/skill2_gd_2.png\" alt=\"\" />";
                                                rat = rat + 1;
                                            }
                                            skill_array = skill_array + "</div></li>";
                                        } else {
                                            if (skill_loop == 5) {
                                                skill_array = skill_array + "<li> <div class=\"skill-left\">" + context.getString(R.string.skill_html_css) + "</div><div class=\"skill-right\">";
                                                while (rat < 5) {
                                                    if (rat < Float.parseFloat(ratings[5]))
                                                        skill_array = skill_array + "<img src=\"images/skill1_gd_2.png\" alt=\"\" />";
                                                    else
                                                        skill_array = skill_array + "<img src=\"images/skill2_gd_2.png\" alt=\"\" />";
                                                    rat = rat + 1;
                                                }
                                                skill_array = skill_array + "</div></li>";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    skill_array = skill_array + "</ul>";
                    // The heading word is localized before the placeholder is swapped. The
                    // generated skill rows are therefore inserted after this global replace and
                    // are not touched by it.
                    outputkk = outputkk.replace("SKILLS", context.getString(R.string.skill_head));
                    outputkk = outputkk.replace("%skil%", skill_array);
                }

            }
            // A stored signature is decoded to a bitmap, re-encoded through encodeTobase64 and
            // written into the img source as a data URI, so the image travels inside the page. The
            // SIGNATURE label is localized only in this branch. Without a signature, the whole
            // right footer block is hidden.
            if (byteArraysign != null) {
                outputkk = outputkk.replace("{SIGNATURE_PLACEHOLDER}", "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length)));
                outputkk = outputkk.replace("SIGNATURE", context.getString(R.string.signature_tag));
            } else {
                outputkk = outputkk.replace("<div class=\"lastfooter_right\"><p><b>SIGNATURE</b></p><p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p></div>", "<!--<div class=\"lastfooter_right\"><p><b>SIGNATURE</b></p><p><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></p></div>-->");
            }

            // The date line is hidden for null or empty values. The null test comes first here,
            // the reverse of the earlier sections, but the outcome is the same.
            if (st_date != null) {
                if (st_date.equals("")) {
                    outputkk = outputkk.replace("<p><span>DATE :</span>17-11-2016</p>", "<!--<p><span>DATE :</span>17-11-2016</p>-->");
                } else {
                    // The search text includes " :", and the resource string gets the same suffix
                    // back, so the colon stays after the localized label.
                    outputkk = outputkk.replace("DATE :", context.getString(R.string.signature_date_hint) + " :");
                    outputkk = outputkk.replace("17-11-2016", st_date);
                }
            } else {
                outputkk = outputkk.replace("<p><span>DATE :</span>17-11-2016</p>", "<!--<p><span>DATE :</span>17-11-2016</p>-->");
            }
            // The place line follows the same rule as the date line. "PLACE" is then replaced
            // everywhere before the sample place name is swapped for the stored value.
            if (st_place != null) {
                if (st_place.equals("")) {
                    outputkk = outputkk.replace("<p><span>PLACE :</span>Ahmedabad</p>", "<!--<p><span>PLACE :</span>Ahmedabad</p>-->");
                } else {
                    outputkk = outputkk.replace("PLACE", context.getString(R.string.signature_place_hint));
                    outputkk = outputkk.replace("Ahmedabad", st_place);
                }
            } else {
                outputkk = outputkk.replace("<p><span>PLACE :</span>Ahmedabad</p>", "<!--<p><span>PLACE :</span>Ahmedabad</p>-->");
            }


            // Education rows are built only when the list has entries. Otherwise the whole
            // section, placeholder included, is hidden.
            if (educationModellist.size() != 0) {
                // The match is case-sensitive, so only lowercase "education" text in the page
                // changes here.
                outputkk = outputkk.replace("education", context.getString(R.string.edu_tag));

                String eduDetails = "";
                // Each entry becomes one row. The passing year goes in the left cell, the degree
                // becomes the heading, and the subline reads "In" school "under" university.
                for (int l = 0; l < educationModellist.size(); l++) {
                    eduDetails = eduDetails + "<div class=\"common\"> <img src=\"images/arrow_gd_2.png\" class=\"arrow\" alt=\"\" >" +
                            "<div class=\"left01\"><p>" + educationModellist.get(l).getPassingYear() + "</p></div><div class=\"right01\"><h4>" + educationModellist.get(l).getDegree() +
                            "</h4><h6> In " + educationModellist.get(l).getSchool() + " under " + educationModellist.get(l).getUniversity();
                    // Only the exact status "Completed" can add a score. Any other value closes
                    // the row without one. A completed entry with per_type "Percentage" appends "
                    // with <value>Percentage.", any other non-null type appends "CGP.", and a null
                    // type adds nothing. For a percentage of 78 the subline ends " with
                    // 78Percentage.", with no space before the word.
                    if (!educationModellist.get(l).getPursue_status().equals("Completed")) {
                        eduDetails = eduDetails + "</h6></div></div>";
                    } else {
                        if (educationModellist.get(l).getPer_type() != null) {
                            if (educationModellist.get(l).getPer_type().equals("Percentage")) {
                                eduDetails = eduDetails + " with " + educationModellist.get(l).getPercentage() + "Percentage.</h6></div></div>";
                            } else {
                                eduDetails = eduDetails + " with " + educationModellist.get(l).getPercentage() + "CGP.</h6></div></div>";
                            }
                        } else {
                            eduDetails = eduDetails + "</h6></div></div>";
                        }
                    }
                }
                // All rows are joined into one string, which replaces the placeholder in a single
                // step.
                outputkk = outputkk.replace("%eduDetails%", eduDetails);
            } else {
                outputkk = outputkk.replace("<div class=\"main-text\"><h3>EDUCATION </h3>%eduDetails%</div>", "<!--<div class=\"main-text\"><h3>EDUCATION </h3>%eduDetails%</div>-->");
            }
            if (workexperienceModellist.size() != 0) {
                String expDetail = "";
                for (int l = 0; l < workexperienceModellist.size(); l++) {
                    // Each entry opens its row and left date cell before any parsing. That leaves
                    // open tags for the catch below to close when a date cannot be read.
                    expDetail = expDetail + "<div class=\"common\"> <img src=\"images/arrow_gd_2.png\" class=\"arrow\" alt=\"\" ><div class=\"left01\"><p>";
                    String dateString = workexperienceModellist.get(l).getFromDate();

                    try {
                        // Dates are read as two-digit day, month and four-digit year separated by
                        // dashes. They are shown as the default locale's short month name, then "
                        // , ", then the year. SimpleDateFormat is lenient by default, so an
                        // out-of-range day or month rolls over into a later month instead of
                        // failing.
                        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                        Date date = format.parse(dateString);
                        TimeZone timeZone = TimeZone.getDefault();
                        Calendar cal = Calendar.getInstance(timeZone);
                        cal.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("MMM");
                        String strMonth = sdf.format(cal.getTime());
                        String strYear = "" + cal.get(Calendar.YEAR);
                        dateString = strMonth + " , " + strYear;


                        // The end date is parsed with the same pattern and formatter as the start.
                        // If the start parses but the end does not, the whole row still goes to
                        // the catch.
                        String totdateString = workexperienceModellist.get(l).getToDate();
                        // The literal "Till Date" and an empty or missing end date are passed
                        // through unchanged instead of being parsed.
                        if (totdateString != null && !totdateString.equals("") && !totdateString.equals("Till Date")) {
                            date = format.parse(totdateString);
                            cal = Calendar.getInstance(timeZone);
                            cal.setTime(date);
                            strMonth = sdf.format(cal.getTime());
                            strYear = "" + cal.get(Calendar.YEAR);
                            totdateString = strMonth + " , " + strYear;
                        }

                        // A non-empty end date, including the passed-through "Till Date", follows
                        // " - " unchanged. An empty or null end date shows as "Present".
                        if (totdateString != null) {
                            if (!totdateString.equals("")) {
                                expDetail = expDetail + dateString + " - " + totdateString + "</p></div>";
                            } else {
                                expDetail = expDetail + dateString + " - " + "Present</p></div>";
                            }
                        } else {
                            expDetail = expDetail + dateString + " - " + "Present</p></div>";
                        }

                        // The right cell shows the role as heading, then the company with its
                        // location in parentheses. It renders as "Company(City)", with no space
                        // before the bracket.
                        expDetail = expDetail + "<div class=\"right01\"><h4>" + workexperienceModellist.get(l).getRole() + "</h4><h6>" + workexperienceModellist.get(l).getCompanyName() + "(" + workexperienceModellist.get(l).getLocation() + ")</h6></div></div>";

                    } catch (Exception e) {
                        // A row whose dates cannot be read is left out, its opened tags closed.
                        e.printStackTrace();
                        expDetail = expDetail + "</p></div></div>";
                    }

                }
                // The heading word is localized after the loop but before the placeholder swap, so
                // the experience rows inserted next are not rewritten by it.
                outputkk = outputkk.replace("EXPERIENCE", context.getString(R.string.exp_tag));
                outputkk = outputkk.replace("%expDetail%", expDetail);
            } else {
                outputkk = outputkk.replace("<div class=\"main-text\"><h3>EXPERIENCE </h3>%expDetail%</div>", "<!--<div class=\"main-text\"><h3>EXPERIENCE </h3>%expDetail%</div>-->");
            }

            if (projectModelRealmList.size() != 0) {

                String projDetails = "";
                for (int l = 0; l < projectModelRealmList.size(); l++) {
                    // Each project becomes its own list of three labelled lines: name, duration
                    // and role. The labels come from string resources and the values are inserted
                    // as stored.
                    projDetails = projDetails + "<ul><li><span>" + context.getString(R.string.project_name) + "  :</span> " + projectModelRealmList.get(l).getTitle() + "</li>" + "<li><span>" + context.getString(R.string.duration) + "  :</span> " + projectModelRealmList.get(l).getDuration() + "</li>" + "<li><span>" + context.getString(R.string.role) + " : </span> " + projectModelRealmList.get(l).getRole() + "</li></ul>";
                }
                // The heading is localized before the project lists replace the placeholder, so
                // the heading word inside a project title is left alone.
                outputkk = outputkk.replace("PROJECTS", context.getString(R.string.project_tag));
                outputkk = outputkk.replace("%projDetails%", projDetails);
            } else {
                outputkk = outputkk.replace("<div class=\"main-text\"><h3>PROJECTS </h3>%projDetails%</div>", "<!--<div class=\"main-text\"><h3>PROJECTS </h3>%projDetails%</div>-->");
            }

            if (achivementModelRealmList.size() != 0) {

                String achDetail = "";
                for (int l = 0; l < achivementModelRealmList.size(); l++) {
                    // Each achievement fills one row. Its name goes in the left cell, its year
                    // becomes the heading, and its detail follows the fixed English prefix "I Have
                    // Achieved ".
                    achDetail = achDetail + "<div class=\"common\"> <img src=\"images/arrow_gd_2.png\" class=\"arrow\" alt=\"\" ><div class=\"left01\"><p>" + achivementModelRealmList.get(l).getAchivement_name() + "</p></div><div class=\"right01\"><h4>" + achivementModelRealmList.get(l).getAchivement_year() + "</h4><h6>I Have Achieved " + achivementModelRealmList.get(l).getAchivement_detail() + "</h6></div></div>";
                }
                // The heading swap comes before the placeholder swap, as in the other list
                // sections. An empty list hides the whole achievements section instead.
                outputkk = outputkk.replace("ACHIEVEMENTS", context.getString(R.string.achieve_tag));
                outputkk = outputkk.replace("%achDetail%", achDetail);
            } else {
                outputkk = outputkk.replace("<div class=\"main-text\"><h3>ACHIEVEMENTS </h3>%achDetail%</div>", "<!--<div class=\"main-text\"><h3>ACHIEVEMENTS </h3>%achDetail%</div>-->");
            }

            // The personal block is hidden whole only when all five fields are null, or when all
            // five are empty. Any mix falls through to the per-field branches below. The language
            // line inside this block is handled last among them.
            if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {
                // The search literal is built from two concatenated pieces, the second starting
                // with a space, and together they must equal the template block. The language
                // field is not part of this test. A stored language alone does not keep the block
                // visible when the other five fields are null.
                outputkk = outputkk.replace("<div class=\"main-text\"><h3>PERSONAL INFORMATION </h3>" +
                        " <ul> <li><span>Name :</span> %pname% </li> <li><span>Date Of Birth :</span> %dob%</li> <li><span>Gender :</span>%gender% </li> <li><span>Nationality :</span> %nationality%</li> <li><span>Marital Status :</span>%MaritalStatus%</li> <li><span>Language :</span>your languages</li> </ul> </div>", "<!--<div class=\"main-text\"><h3>PERSONAL INFORMATION </h3>" +
                        " <ul> <li><span>Name :</span> %pname% </li> <li><span>Date Of Birth :</span> %dob%</li> <li><span>Gender :</span>%gender% </li> <li><span>Nationality :</span> %nationality%</li> <li><span>Marital Status :</span>%MaritalStatus%</li> <li><span>Language :</span>your languages</li> </ul> </div>-->");

            } else {
                // The same all-empty rule applies. A language set alongside five empty fields
                // still hides the whole block, including its language line.
                if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {
                    outputkk = outputkk.replace("<div class=\"main-text\"><h3>PERSONAL INFORMATION </h3>" +
                            " <ul> <li><span>Name :</span> %pname% </li> <li><span>Date Of Birth :</span> %dob%</li> <li><span>Gender :</span>%gender% </li> <li><span>Nationality :</span> %nationality%</li> <li><span>Marital Status :</span>%MaritalStatus%</li> <li><span>Language :</span>your languages</li> </ul> </div>", "<!--<div class=\"main-text\"><h3>PERSONAL INFORMATION </h3>" +
                            " <ul> <li><span>Name :</span> %pname% </li> <li><span>Date Of Birth :</span> %dob%</li> <li><span>Gender :</span>%gender% </li> <li><span>Nationality :</span> %nationality%</li> <li><span>Marital Status :</span>%MaritalStatus%</li> <li><span>Language :</span>your languages</li> </ul> </div>-->");
                } else {
                    // Label translations are global and case-sensitive. A label word rewrites every
                    // occurrence in the document, so "Name :" is searched to leave the reference
                    // labels "Name1" and "Name2" for their own steps.
                    outputkk = outputkk.replace("PERSONAL INFORMATION", context.getString(R.string.personal_detail));

                    // Each personal line is hidden or filled independently, so any single missing
                    // field removes only its own line.
                    if (st_full_name == null) {
                        outputkk = outputkk.replace("<li><span>Name :</span> %pname% </li>", "<!--<li><span>Name :</span> %pname% </li>-->");
                    } else {
                        if (st_full_name.equals("")) {
                            outputkk = outputkk.replace("<li><span>Name :</span> %pname% </li>", "<!--<li><span>Name :</span> %pname% </li>-->");
                        } else {
                            outputkk = outputkk.replace("Name :", context.getString(R.string.Name) + " :");
                            outputkk = outputkk.replace("%pname%", st_full_name);
                        }
                    }

                    if (st_gender == null) {
                        outputkk = outputkk.replace("<li><span>Gender :</span>%gender% </li>", "<!--<li><span>Gender :</span>%gender% </li>-->");
                    } else {
                        if (st_gender.equals("")) {
                            outputkk = outputkk.replace("<li><span>Gender :</span>%gender% </li>", "<!--<li><span>Gender :</span>%gender% </li>-->");
                        } else {
                            // "Gender" is replaced everywhere it occurs in the page, then the
                            // placeholder takes the stored value.
                            outputkk = outputkk.replace("Gender", context.getString(R.string.gender));
                            outputkk = outputkk.replace("%gender%", st_gender);
                        }
                    }

                    if (st_birthdate == null) {
                        outputkk = outputkk.replace("<li><span>Date Of Birth :</span> %dob%</li>", "<!--<li><span>Date Of Birth :</span> %dob%</li>-->");
                    } else {
                        if (st_birthdate.equals("")) {
                            outputkk = outputkk.replace("<li><span>Date Of Birth :</span> %dob%</li>", "<!--<li><span>Date Of Birth :</span> %dob%</li>-->");
                        } else {
                            // The birth date is inserted exactly as stored. It is not reformatted
                            // the way experience dates are.
                            outputkk = outputkk.replace("Date Of Birth", context.getString(R.string.bod));
                            outputkk = outputkk.replace("%dob%", st_birthdate);
                        }

                    }

                    if (st_nationality == null) {
                        outputkk = outputkk.replace("<li><span>Nationality :</span> %nationality%</li>", "<!--<li><span>Nationality :</span> %nationality%</li>-->");
                    } else {
                        if (st_nationality.equals("")) {
                            outputkk = outputkk.replace("<li><span>Nationality :</span> %nationality%</li>", "<!--<li><span>Nationality :</span> %nationality%</li>-->");
                        } else {
                            // "Nationality" is replaced globally before the stored value fills its
                            // placeholder.
                            outputkk = outputkk.replace("Nationality", context.getString(R.string.nationality));
                            outputkk = outputkk.replace("%nationality%", st_nationality);
                        }

                    }

                    if (st_status == null) {
                        outputkk = outputkk.replace("<li><span>Marital Status :</span>%MaritalStatus%</li>", "<!--<li><span>Marital Status :</span>%MaritalStatus%</li>-->");
                    } else {
                        if (st_status.equals("")) {
                            outputkk = outputkk.replace("<li><span>Marital Status :</span>%MaritalStatus%</li>", "<!--<li><span>Marital Status :</span>%MaritalStatus%</li>-->");
                        } else {
                            // "Marital Status" is replaced globally, then the placeholder gets the
                            // stored status text.
                            outputkk = outputkk.replace("Marital Status", context.getString(R.string.marital_status));
                            outputkk = outputkk.replace("%MaritalStatus%", st_status);
                        }

                    }

                    // The language line is checked on its own. A null or empty value hides just
                    // this line, even though language played no part in showing the block.
                    if (st_language == null) {
                        outputkk = outputkk.replace("<li><span>Language :</span>your languages</li>", "<!--<li><span>Language :</span>your languages</li>-->");
                    } else {
                        if (st_language.equals("")) {
                            outputkk = outputkk.replace("<li><span>Language :</span>your languages</li>", "<!--<li><span>Language :</span>your languages</li>-->");
                        } else {
                            // "Language" is replaced everywhere it occurs. The regex that follows
                            // removes only a single closing comma, so "English,," keeps one comma.
                            outputkk = outputkk.replace("Language", context.getString(R.string.languages));
                            // A closing separator of the stored list is cut off, so "English,Hindi,"
                            // becomes "English,Hindi".
                            outputkk = outputkk.replace("your languages", st_language.replaceAll(",$", ""));
                        }

                    }

                }


            }

            // The phone fields are not part of this test. References that hold only phone numbers
            // are hidden as a whole.
            if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                outputkk = outputkk.replace("<div class=\"main-text\"><h3>REFERENCE </h3>" +
                        " <ul> <li><span> Name1 :</span>%ref1name%</li> <li><span>Detail1 :</span>%ref1detail%</li> <li><span>Email1 :</span>%ref1email%</li> <li><span>Mobile1 :</span>%ref1phone%</li> </ul> <ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul> </div>", "<!--<div class=\"main-text\"><h3>REFERENCE </h3>" +
                        " <ul> <li><span> Name1 :</span>%ref1name%</li> <li><span>Detail1 :</span>%ref1detail%</li> <li><span>Email1 :</span>%ref1email%</li> <li><span>Mobile1 :</span>%ref1phone%</li> </ul> <ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul> </div>-->");
            } else {
                // The block is hidden only when all six fields are empty strings. A mix of null
                // and empty values goes on to the per-reference checks.
                if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                    outputkk = outputkk.replace("<div class=\"main-text\"><h3>REFERENCE </h3>" +
                            " <ul> <li><span> Name1 :</span>%ref1name%</li> <li><span>Detail1 :</span>%ref1detail%</li> <li><span>Email1 :</span>%ref1email%</li> <li><span>Mobile1 :</span>%ref1phone%</li> </ul> <ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul> </div>", "<!--<div class=\"main-text\"><h3>REFERENCE </h3>" +
                            " <ul> <li><span> Name1 :</span>%ref1name%</li> <li><span>Detail1 :</span>%ref1detail%</li> <li><span>Email1 :</span>%ref1email%</li> <li><span>Mobile1 :</span>%ref1phone%</li> </ul> <ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul> </div>-->");
                } else {
                    // This replaces the text "Reference Details" wherever it appears. The block's
                    // uppercase heading literal is a different string and is not matched here.
                    outputkk = outputkk.replace("Reference Details", context.getString(R.string.reference_header));
                    // The first reference list is hidden when its name, email and detail are all
                    // null or all empty. Its phone is not considered in this test.
                    if (ref_name == null && ref_email == null && ref_detail == null) {
                        outputkk = outputkk.replace("<ul> <li><span> Name1 :</span>%ref1name%</li> <li><span>Detail1 :</span>%ref1detail%</li> <li><span>Email1 :</span>%ref1email%</li> <li><span>Mobile1 :</span>%ref1phone%</li> </ul>", "<!--<ul> <li><span> Name1 :</span>%ref1name%</li> <li><span>Detail1 :</span>%ref1detail%</li> <li><span>Email1 :</span>%ref1email%</li> <li><span>Mobile1 :</span>%ref1phone%</li> </ul>-->");
                    } else {
                        if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {
                            outputkk = outputkk.replace("<ul> <li><span> Name1 :</span>%ref1name%</li> <li><span>Detail1 :</span>%ref1detail%</li> <li><span>Email1 :</span>%ref1email%</li> <li><span>Mobile1 :</span>%ref1phone%</li> </ul>", "<!--<ul> <li><span> Name1 :</span>%ref1name%</li> <li><span>Detail1 :</span>%ref1detail%</li> <li><span>Email1 :</span>%ref1email%</li> <li><span>Mobile1 :</span>%ref1phone%</li> </ul>-->");
                        } else {
                            // Inside a shown list, each line is hidden or filled separately. The
                            // placeholder gets the stored value first, then "Name1" is swapped for
                            // the localized label. The digit in the label keeps it apart from the
                            // personal "Name :" line and from the second reference.
                            if (ref_name == null) {
                                outputkk = outputkk.replace("<li><span> Name1 :</span>%ref1name%</li>", "<!--<li><span> Name1 :</span>%ref1name%</li>-->");
                            } else {
                                if (ref_name.equals("")) {
                                    outputkk = outputkk.replace("<li><span> Name1 :</span>%ref1name%</li>", "<!--<li><span> Name1 :</span>%ref1name%</li>-->");
                                } else {
                                    outputkk = outputkk.replace("%ref1name%", ref_name);
                                    outputkk = outputkk.replace("Name1", context.getString(R.string.reference_name_pdf));
                                }

                            }
                            if (ref_email == null) {
                                outputkk = outputkk.replace("<li><span>Email1 :</span>%ref1email%</li>", "<!--<li><span>Email1 :</span>%ref1email%</li>-->");
                            } else {
                                if (ref_email.equals("")) {
                                    outputkk = outputkk.replace("<li><span>Email1 :</span>%ref1email%</li>", "<!--<li><span>Email1 :</span>%ref1email%</li>-->");
                                } else {
                                    outputkk = outputkk.replace("%ref1email%", ref_email);
                                    outputkk = outputkk.replace("Email1", context.getString(R.string.reference_email_pdf));
                                }

                            }
                            // The phone line uses the usual null-or-empty rule, although phone
                            // played no part in deciding whether this list is shown.
                            if (ref_phone == null) {
                                outputkk = outputkk.replace("<li><span>Mobile1 :</span>%ref1phone%</li>", "<!--<li><span>Mobile1 :</span>%ref1phone%</li>-->");
                            } else {
                                if (ref_phone.equals("")) {
                                    outputkk = outputkk.replace("<li><span>Mobile1 :</span>%ref1phone%</li>", "<!--<li><span>Mobile1 :</span>%ref1phone%</li>-->");
                                } else {
                                    outputkk = outputkk.replace("%ref1phone%", ref_phone);
                                    outputkk = outputkk.replace("Mobile1", context.getString(R.string.reference_phone_pdf));
                                }

                            }
                            if (ref_detail == null) {
                                outputkk = outputkk.replace("<li><span>Detail1 :</span>%ref1detail%</li>", "<!--<li><span>Detail1 :</span>%ref1detail%</li>-->");
                            } else {
                                if (ref_detail.equals("")) {
                                    outputkk = outputkk.replace("<li><span>Detail1 :</span>%ref1detail%</li>", "<!--<li><span>Detail1 :</span>%ref1detail%</li>-->");
                                } else {
                                    outputkk = outputkk.replace("%ref1detail%", ref_detail);
                                    outputkk = outputkk.replace("Detail1", context.getString(R.string.reference_detail_pdf));
                                }

                            }
                        }
                    }
                    // The second reference repeats the first's rules with the "2" placeholders and
                    // labels. It reuses the same label resources, so both lists read the same once
                    // localized.
                    if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                        outputkk = outputkk.replace("<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>", "<!--<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>-->");
                    } else {
                        if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                            outputkk = outputkk.replace("<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>", "<!--<ul> <li><span> Name2 :</span>%ref2name%</li> <li><span>Detail2 :</span>%ref2detail%</li> <li><span>Email2 :</span>%ref2email%</li> <li><span>Mobile2 :</span>%ref2phone%</li> </ul>-->");
                        } else {
                            if (ref_name2 == null) {
                                outputkk = outputkk.replace("<li><span> Name2 :</span>%ref2name%</li>", "<!--<li><span> Name2 :</span>%ref2name%</li>-->");
                            } else {
                                if (ref_name2.equals("")) {
                                    outputkk = outputkk.replace("<li><span> Name2 :</span>%ref2name%</li>", "<!--<li><span> Name2 :</span>%ref2name%</li>-->");
                                } else {
                                    outputkk = outputkk.replace("%ref2name%", ref_name2);
                                    outputkk = outputkk.replace("Name2", context.getString(R.string.reference_name_pdf));
                                }

                            }
                            if (ref_email2 == null) {
                                outputkk = outputkk.replace("<li><span>Email2 :</span>%ref2email%</li>", "<!--<li><span>Email2 :</span>%ref2email%</li>-->");
                            } else {
                                if (ref_email2.equals("")) {
                                    outputkk = outputkk.replace("<li><span>Email2 :</span>%ref2email%</li>", "<!--<li><span>Email2 :</span>%ref2email%</li>-->");
                                } else {
                                    outputkk = outputkk.replace("%ref2email%", ref_email2);
                                    outputkk = outputkk.replace("Email2", context.getString(R.string.reference_email_pdf));
                                }

                            }
                            if (ref_phone2 == null) {
                                outputkk = outputkk.replace("<li><span>Mobile2 :</span>%ref2phone%</li>", "<!--<li><span>Mobile2 :</span>%ref2phone%</li>-->");
                            } else {
                                if (ref_phone2.equals("")) {
                                    outputkk = outputkk.replace("<li><span>Mobile2 :</span>%ref2phone%</li>", "<!--<li><span>Mobile2 :</span>%ref2phone%</li>-->");
                                } else {
                                    outputkk = outputkk.replace("%ref2phone%", ref_phone2);
                                    outputkk = outputkk.replace("Mobile2", context.getString(R.string.reference_phone_pdf));
                                }
                            }
                            if (ref_detail2 == null) {
                                outputkk = outputkk.replace("<li><span>Detail2 :</span>%ref2detail%</li>", "<!--<li><span>Detail2 :</span>%ref2detail%</li>-->");
                            } else {
                                if (ref_detail2.equals("")) {
                                    outputkk = outputkk.replace("<li><span>Detail2 :</span>%ref2detail%</li>", "<!--<li><span>Detail2 :</span>%ref2detail%</li>-->");
                                } else {
                                    outputkk = outputkk.replace("%ref2detail%", ref_detail2);
                                    outputkk = outputkk.replace("Detail2", context.getString(R.string.reference_detail_pdf));
                                }

                            }
                        }
                    }
                }

            }
            // The declaration heading carries an inline background style. The heading and its text
            // div are hidden together as one literal.
            if (st_declaration == null) {
                outputkk = outputkk.replace("<h3 style=\"background:url(images/arrow-right6_gd_2.png) right no-repeat\">DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h3 style=\"background:url(images/arrow-right6_gd_2.png) right no-repeat\">DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            } else {
                if (st_declaration.equals("")) {
                    outputkk = outputkk.replace("<h3 style=\"background:url(images/arrow-right6_gd_2.png) right no-repeat\">DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h3 style=\"background:url(images/arrow-right6_gd_2.png) right no-repeat\">DECLARATION </h3><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
                } else {
                    // "DECLARATION" is localized everywhere, then the sample sentence, period
                    // included, is replaced with the stored declaration.
                    outputkk = outputkk.replace("DECLARATION", context.getString(R.string.declaration_hint));
                    outputkk = outputkk.replace("declaration will be here.", st_declaration);
                }

            }
            // The finished page still contains every hidden part as an HTML comment, along with
            // any placeholders left inside those comments.
            return outputkk;
        } catch (IOException ex) {
            // Only asset read failures are caught here, and they produce null, so callers must
            // handle a missing page. Runtime exceptions, such as a non-numeric skill rating, pass
            // out of this method.
            ex.printStackTrace();
            return null;
        }
    }

}
