/*
 * Builds an actor resume as one HTML string: it loads a template and a stylesheet from the app's
 * assets, inlines the CSS, then runs a long series of literal String.replace calls on the text.
 * The data comes from fields and lists inherited from UserData, which getUserData is called to
 * fill before any of them is read. A section that has data gets its sample text swapped for the
 * user's values and its English labels swapped for localized resource strings. Most sections whose
 * data is null or empty keep their sample markup but wrap it in an HTML comment so it does not
 * display. Because every match is exact template text, the order of the calls matters. Images are
 * re-encoded to base64 PNG by the static helper and embedded as data URIs.
 */
package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * ActorFormat3 inherits from UserData the per-user fields and lists read below, along with
 * getUserData; it adds only the rendering method and the base64 helper.
 */
public class ActorFormat3 extends UserData {


    /**
     * Returns the finished resume HTML for the user with the given id, or null when either asset
     * cannot be opened or read. The only handler is for IOException, which prints its trace before
     * returning null. Other runtime exceptions raised during substitution are not caught and reach
     * the caller.
     */
    public String actorFormat3(Context context1, int userid) {
        try {
            // getUserData runs first because every branch below reads the inherited fields and
            // lists it is given the id for.
            getUserData(context1, userid);
            InputStream inputt_information = context1.getAssets().open("actor_resume_index3.html");
            // The buffer is sized by available() and filled by a single read call, so the whole
            // asset is taken to arrive in that one call.
            byte[] buffer = new byte[inputt_information.available()];
            inputt_information.read(buffer);
            inputt_information.close();
            // new String(buffer) decodes with the platform default charset, which is UTF-8 on
            // Android. Non-ASCII characters that later replacements match, such as the typographic
            // quote in the height row, rely on the file being read that way.
            String str = new String(buffer);

            InputStream inputt_information_style = context1.getAssets().open("actor_resume_style3.css");
            // The same buffer variable is reused for the stylesheet; the template text has already
            // been copied into str, so overwriting the array loses nothing.
            buffer = new byte[inputt_information_style.available()];
            inputt_information_style.read(buffer);
            inputt_information_style.close();
            String css = new String(buffer);

            // Replacing the link tag with an inline style element puts the whole stylesheet into
            // the returned string, so rendering it needs no access to the CSS asset. The tag text
            // must match the template exactly, or the stylesheet is not inlined.
            str = str.replace("<link href=\"actor_resume_style3.css\" rel=\"stylesheet\" type=\"text/css\">", "<style>" + css + "</style>");

            // Null and empty are handled the same way throughout this method: the sample markup is
            // wrapped in an HTML comment, so it stays in the string but does not render. Testing
            // for null before calling equals keeps a null value from throwing.
            if (st_full_name == null) {
                str = str.replace("<h1>John Doe</h1>", "<!--<h1>John Doe</h1>-->");
            } else if (st_full_name.equals("")) {
                str = str.replace("<h1>John Doe</h1>", "<!--<h1>John Doe</h1>-->");
            } else {
                String[] names = st_full_name.split(" ");

                // String.replace changes every occurrence, so the user's name replaces the sample
                // name wherever it appears in the template, not only inside the heading.
                str = str.replace("John Doe", st_full_name);
            }

            // The role title is localized in every case, since it does not depend on user data.
            str = str.replace("ACTOR", context1.getString(R.string.actor));

            // The contact block is hidden whole in two cases: all three fields are null here, or
            // all three are empty in the next check. A mix, such as a null email with an empty
            // phone and address, passes both tests and is handled row by row, where each missing
            // value hides only its own row.
            if (st_email == null && st_contact_number == null && st_address == null) {
                str = str.replace("<div class=\"text01\"><div class=\"address_add\"><div class=\"common contact\"><div class=\"add-title\"><strong style=\"background:url(images/location1.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></div><ul><li style=\"background:url(images/call.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_actor3.png) no-repeat left\">info@michael johnson.com</li></ul></div></div></div>", "<!--<div class=\"text01\"><div class=\"address_add\"><div class=\"common contact\"><div class=\"add-title\"><strong style=\"background:url(images/location1.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></div><ul><li style=\"background:url(images/call.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_actor3.png) no-repeat left\">info@michael johnson.com</li></ul></div></div></div>-->");
            } else {
                // The contact heading is localized before the all-empty check; the block string
                // matched there contains no "Contact" with a capital letter, so the check still
                // finds the block.
                str = str.replace("Contact", context1.getString(R.string.contact));
                if ("".equals(st_email) && "".equals(st_contact_number) && "".equals(st_address)) {
                    str = str.replace("<div class=\"text01\"><div class=\"address_add\"><div class=\"common contact\"><div class=\"add-title\"><strong style=\"background:url(images/location1.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></div><ul><li style=\"background:url(images/call.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_actor3.png) no-repeat left\">info@michael johnson.com</li></ul></div></div></div>", "<!--<div class=\"text01\"><div class=\"address_add\"><div class=\"common contact\"><div class=\"add-title\"><strong style=\"background:url(images/location1.png) no-repeat left\">&nbsp;</strong><div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div></div><ul><li style=\"background:url(images/call.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li><li style=\"background:url(images/email_actor3.png) no-repeat left\">info@michael johnson.com</li></ul></div></div></div>-->");
                } else {
                    // Email, phone and address each follow the same rule: null or empty comments
                    // out that row; otherwise the sample value is replaced by the user's text.
                    if (st_email == null) {
                        str = str.replace("<li style=\"background:url(images/email_actor3.png) no-repeat left\">info@michael johnson.com</li>", "<!--<li style=\"background:url(images/email_actor3.png) no-repeat left\">info@michael johnson.com</li>-->");
                    } else if (st_email.equals("")) {

                        str = str.replace("<li style=\"background:url(images/email_actor3.png) no-repeat left\">info@michael johnson.com</li>", "<!--<li style=\"background:url(images/email_actor3.png) no-repeat left\">info@michael johnson.com</li>-->");
                    } else {
                        // Only the sample text is swapped, so the row keeps the icon style and
                        // list markup from the template.
                        str = str.replace("info@michael johnson.com", st_email);
                    }
                    if (st_contact_number == null) {
                        str = str.replace("<li style=\"background:url(images/call.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>", "<!--<li style=\"background:url(images/call.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>-->");
                    } else if (st_contact_number.equals("")) {
                        str = str.replace("<li style=\"background:url(images/call.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>", "<!--<li style=\"background:url(images/call.png) no-repeat left\">+000-1234-5678 - +000-1234-5678</li>-->");
                    } else {
                        str = str.replace("+000-1234-5678 - +000-1234-5678", st_contact_number);
                    }
                    if (st_address == null) {
                        // For the address, only the description div is commented out, so the
                        // location icon element in the same block stays.
                        str = str.replace("<div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div>", "<!--<div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div>-->");
                    } else if (st_address.equals("")) {
                        str = str.replace("<div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div>", "<!--<div class=\"discription-add\">Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat</div>-->");
                    } else {
                        str = str.replace("Hind Super Market, Thaltej, thaltej-shilaj road, ahmedabad, gujarat", st_address);
                    }
                }
            }

            // A null or empty career objective hides the whole section with its heading; otherwise
            // the heading is localized and the sample sentence is replaced by the stored text.
            if (st_career_obj == null) {
                str = str.replace("<div class=\"common discription\"><h2 class=\"heading-title\">CAREER OBJECTIVE</h2><ul style=\"margin-left: 12px; margin-right: 12px;\"><li>career objective will here</li></ul></div>", "<!--<div class=\"common discription\"><h2 class=\"heading-title\">CAREER OBJECTIVE</h2><ul style=\"margin-left: 12px; margin-right: 12px;\"><li>career objective will here</li></ul></div>-->");
            } else if (st_career_obj.equals("")) {
                str = str.replace("<div class=\"common discription\"><h2 class=\"heading-title\">CAREER OBJECTIVE</h2><ul style=\"margin-left: 12px; margin-right: 12px;\"><li>career objective will here</li></ul></div>", "<!--<div class=\"common discription\"><h2 class=\"heading-title\">CAREER OBJECTIVE</h2><ul style=\"margin-left: 12px; margin-right: 12px;\"><li>career objective will here</li></ul></div>-->");
            } else {
                str = str.replace("CAREER OBJECTIVE", context1.getString(R.string.career_objective));
                str = str.replace("career objective will here", st_career_obj);
            }

            if (st_skill == null) {
                // The placeholder %skils% is matched literally, spelled exactly as it appears in
                // the template.
                str = str.replace("<div class=\"common\"><h2 class=\"heading-title\">SKILLS </h2>%skils%</div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">SKILLS </h2>%skils%</div>-->");
            } else if (st_skill.equals("")) {
                str = str.replace("<div class=\"common\"><h2 class=\"heading-title\">SKILLS </h2>%skils%</div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">SKILLS </h2>%skils%</div>-->");
            } else {
                // Skills are stored as one comma-separated string, and each piece is trimmed and
                // becomes a list item with the bullet image. For example, "Acting, Singing ,Dance"
                // yields Acting, Singing and Dance. String.split drops trailing empty pieces, so
                // "Acting,Dance," gives two items, while "Acting,,Dance" gives an empty middle
                // item.
                String[] skills = st_skill.split(",");
                if (skills.length <= 1) {
                    skills = st_skill.split(",");
                }
                String skillList = "<ul>";
                for (String skill_ : skills) {
                    skillList = skillList + "<li style=\"background:url(images/curcle.png) no-repeat left;\">" + skill_.trim() + "</li>";
                }
                skillList = skillList + "</ul>";
                // The heading is localized first, then the placeholder is replaced by the built
                // list, which begins with the ul opened before the loop and ends with the ul
                // closed after it.
                str = str.replace("SKILLS", context1.getString(R.string.skill_head));
                str = str.replace("%skils%", skillList);
            }

            // Date and place each use one combined test; the short-circuit || keeps equals from
            // running on null.
            if (st_date == null || st_date.equals("")) {
                str = str.replace("<p><strong>DATE :</strong>17-11-2016</p>", "<!--<p><strong>DATE :</strong>17-11-2016</p>-->");
            } else {
                // The stored date is inserted as it is, with no parsing or formatting, and the
                // "DATE" label is localized.
                str = str.replace("DATE", context1.getString(R.string.signature_date_hint));
                str = str.replace("17-11-2016", st_date);
            }

            if (st_place == null || st_place.equals("")) {
                str = str.replace("<p><strong>PLACE :</strong>Ahmedabad</p>", "<!--<p><strong>PLACE :</strong>Ahmedabad</p>-->");
            } else {
                // Matching "PLACE :" with its colon, then appending " :" after the localized
                // label, keeps the separator while limiting the match to the label.
                str = str.replace("PLACE :", context1.getString(R.string.signature_place_hint) + " :");
                str = str.replace("Ahmedabad", st_place);
            }

            // The statistics heading is localized whatever the rows below hold, so it still shows
            // when every one of those rows is hidden.
            str = str.replace("STATISTISC", context1.getString(R.string.statistic));
            // Height needs both feet and inches; the row is hidden if either one is null or empty.
            // The commented-out copy adds a colon that the matched row lacks, which has no visible
            // effect because the text sits inside a comment.
            if (stHeightInch == null || stHeightFeet == null) {
                str = str.replace("<li><strong>Height</strong>  5”5</li>", "<!--<li><strong>Height</strong> : 5”5</li>-->");
            } else if (stHeightFeet.equals("") || stHeightInch.equals("")) {
                str = str.replace("<li><strong>Height</strong>  5”5</li>", "<!--<li><strong>Height</strong> : 5”5</li>-->");
            } else {
                // Feet and inches are joined with a straight double quote, so feet "5" and inches
                // "7" give 5"7. This replaces the template's sample, which is written with a
                // typographic quote.
                String height = stHeightFeet + "\"" + stHeightInch;
                str = str.replace("5”5", height);
                str = str.replace("Height", context1.getString(R.string.height_info));
            }
            if (stWeight == null) {
                str = str.replace("<li><strong>Weight</strong>  55</li>", "<!--<li><strong>Weight</strong> : 55</li>-->");
            } else if (stWeight.equals("")) {
                str = str.replace("<li><strong>Weight</strong>  55</li>", "<!--<li><strong>Weight</strong> : 55</li>-->");
            } else {
                // The match includes the closing strong tag and the row's closing li tag, so only
                // this row's sample value changes and not the same digits elsewhere on the page.
                // The label is localized afterwards.
                str = str.replace("</strong>  55</li>", "</strong>  " + stWeight + "</li>");
                str = str.replace("Weight", context1.getString(R.string.weight_info));
            }
            if (stHairColor == null) {
                str = str.replace("<li><strong>Hair Color</strong>  %hc%</li>", "<!--<li><strong>Hair Color</strong> : Brown</li>-->");
            } else if (stHairColor.equals("")) {
                str = str.replace("<li><strong>Hair Color</strong>  %hc%</li>", "<!--<li><strong>Hair Color</strong> : Brown</li>-->");
            } else {
                // Hair and eye colour have their own placeholders, %hc% and %ec%, so swapping in
                // the value needs no surrounding tags.
                str = str.replace("%hc%", stHairColor);
                str = str.replace("Hair Color", context1.getString(R.string.hair_color_info));
            }
            if (stEyeColor == null) {
                str = str.replace("<li><strong>Eye Colour</strong>  %ec%</li>", "<!--<li><strong>Eye Colour</strong> : Black</li>-->");
            } else if (stEyeColor.equals("")) {
                str = str.replace("<li><strong>Eye Colour</strong>  %ec%</li>", "<!--<li><strong>Eye Colour</strong> : Black</li>-->");
            } else {
                str = str.replace("%ec%", stEyeColor);
                str = str.replace("Eye Colour", context1.getString(R.string.eye_color_info));
            }
            // Playing age needs both a start and an end value; if either is null or empty the row
            // is hidden.
            if (stAgeStartYr == null || stAgeEndYr == null) {
                str = str.replace("<li><strong>Playing Age</strong>  22</li>", "<!--<li><strong>Playing Age</strong> : 22</li>-->");
            } else if (stAgeStartYr.equals("") || stAgeEndYr.equals("")) {
                str = str.replace("<li><strong>Playing Age</strong>  22</li>", "<!--<li><strong>Playing Age</strong> : 22</li>-->");
            } else {
                // The range is built as start, then the localized joining string, then end, with
                // no spaces added. Any spacing around the joining word must therefore come from
                // the string resource itself.
                String playingAge = stAgeStartYr + context1.getString(R.string.actor_play_age_to) + stAgeEndYr;
                // As with weight, anchoring the match on the row's tags limits the swap to this
                // row's sample value.
                str = str.replace("</strong>  22</li>", "</strong>  " + playingAge + "</li>");
                str = str.replace("Playing Age", context1.getString(R.string.playing_age_info));
            }

            // Education rows are built only when the list has entries; with an empty list the
            // whole section, heading and table included, is commented out.
            if (educationModellist.size() != 0) {
                str = str.replace("EDUCATION", context1.getString(R.string.edu_tag));
                String eduTag = "";
                for (int i = 0; i < educationModellist.size(); i++) {
                    // Each entry adds one table row of passing year, degree, school, university
                    // and result, in list order.
                    eduTag = eduTag + "<tr>" + "<td>" + educationModellist.get(i).getPassingYear() + "</td>";
                    eduTag = eduTag + "<td>" + educationModellist.get(i).getDegree() + "</td>";
                    eduTag = eduTag + "<td>" + educationModellist.get(i).getSchool() + "</td>";
                    eduTag = eduTag + "<td>" + educationModellist.get(i).getUniversity() + "</td>";
                    // The result cell depends on the pursue status. For "Completed" it shows the
                    // percentage, followed by "%." when the type is "Percentage", "CGP." for any
                    // other non-null type, and nothing when the type is null. Any other status
                    // shows the status text itself. For example, percentage "78" with type
                    // "Percentage" gives 78%. Each entry needs a non-null status because equals is
                    // called on it.
                    if (educationModellist.get(i).getPursue_status().equals("Completed")) {
                        eduTag = eduTag + "<td>" + educationModellist.get(i).getPercentage();
                        if (educationModellist.get(i).getPer_type() != null) {
                            if (educationModellist.get(i).getPer_type().equals("Percentage")) {
                                eduTag = eduTag + "%" + ".</td>";
                            } else {
                                eduTag = eduTag + "CGP" + ".</td>";
                            }
                        } else {
                            eduTag = eduTag + "</td>";
                        }
                    } else {
                        eduTag = eduTag + "<td>" + educationModellist.get(i).getPursue_status() + "</td>";
                    }

                }

                // The rows are inserted first, and the column labels are localized afterwards;
                // each label replace acts on the whole document as it stands at that point.
                str = str.replace("%eduDetails%", eduTag);
                str = str.replace("Passing Year", context1.getString(R.string.passing_year));
                str = str.replace("Degree", context1.getString(R.string.degree_course));
                str = str.replace("College", context1.getString(R.string.college));
                str = str.replace("University", context1.getString(R.string.university));
                str = str.replace("Result", context1.getString(R.string.result));

            } else {

                // With no entries, the exact template block, still holding %eduDetails% and its
                // English labels, is commented out. Earlier replacements must leave every
                // character inside that block unchanged, or the match fails.
                str = str.replace("<div class=\"common\"><h2 class=\"heading-title\">EDUCATION </h2><div class=\"edu\"><table class=\"thcommon\"><thead><tr><th class=\"comfixes\"><strong>Passing Year</strong></th><th class=\"comfixes\"><strong>Degree</strong></th><th class=\"comfixes\"><strong>College</strong></th><th class=\"comfixes\"><strong>University</strong></th><th class=\"comfixes\"><strong>Result</strong></th></tr></thead><tbody>%eduDetails%</tbody></table></div></div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">EDUCATION </h2><div class=\"edu\"><table class=\"thcommon\"><thead><tr><th class=\"comfixes\"><strong>Passing Year</strong></th><th class=\"comfixes\"><strong>Degree</strong></th><th class=\"comfixes\"><strong>College</strong></th><th class=\"comfixes\"><strong>University</strong></th><th class=\"comfixes\"><strong>Result</strong></th></tr></thead><tbody>%eduDetails%</tbody></table></div></div>-->");
            }
            // Each work experience entry fills one row under the TRAINING heading, with from date,
            // to date, institute (company name) and role.
            if (workexperienceModellist.size() != 0) {
                // The rows are concatenated in list order, each closed with its own tr, before the
                // single swap of the %expDetail% placeholder.
                String expTag = "";
                for (int i = 0; i < workexperienceModellist.size(); i++) {
                    expTag = expTag + "<tr>" + "<td>" + workexperienceModellist.get(i).getFromDate() + "</td>";
                    expTag = expTag + "<td>" + workexperienceModellist.get(i).getToDate() + "</td>";
                    expTag = expTag + "<td>" + workexperienceModellist.get(i).getCompanyName() + "</td>";
                    expTag = expTag + "<td>" + workexperienceModellist.get(i).getRole() + "</td></tr>";
                }
                // The heading and column labels are localized only when there is at least one
                // entry; otherwise the block is matched below with its English text still in
                // place.
                str = str.replace("TRAINING", context1.getString(R.string.training_label));
                str = str.replace("From", context1.getString(R.string.from_date));
                str = str.replace("To", context1.getString(R.string.to_date));
                str = str.replace("Institute Name", context1.getString(R.string.inst_name));
                str = str.replace("Description", context1.getString(R.string.description));
                str = str.replace("%expDetail%", expTag);
            } else {

                // The commented-out block must match the template exactly, including its untouched
                // %expDetail% placeholder.
                str = str.replace("<div class=\"common\"><h2 class=\"heading-title\">TRAINING</h2><table class=\"thcommon\"><thead><tr><th class=\"comfixes\"><strong>From</strong></th><th class=\"comfixes\"><strong>To</strong></th><th class=\"comfixes\"><strong>Institute Name</strong></th><th class=\"comfixes\"><strong>Description</strong></th></tr></thead><tbody>%expDetail%</tbody></table></div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">TRAINING</h2><table class=\"thcommon\"><thead><tr><th class=\"comfixes\"><strong>From</strong></th><th class=\"comfixes\"><strong>To</strong></th><th class=\"comfixes\"><strong>Institute Name</strong></th><th class=\"comfixes\"><strong>Description</strong></th></tr></thead><tbody>%expDetail%</tbody></table></div>-->");
            }

            // Theater rows come from the project list: role, title, the getExpertize value under
            // the Director column, and duration under the Year column, one row per entry.
            if (projectModelRealmList.size() != 0) {
                String projTag = "";
                for (int i = 0; i < projectModelRealmList.size(); i++) {
                    projTag = projTag + "<tr>" + "<td>" + projectModelRealmList.get(i).getRole() + "</td>";
                    projTag = projTag + "<td>" + projectModelRealmList.get(i).getTitle() + "</td>";
                    projTag = projTag + "<td>" + projectModelRealmList.get(i).getExpertize() + "</td>";
                    projTag = projTag + "<td>" + projectModelRealmList.get(i).getDuration() + "</td></tr>";
                }
                str = str.replace("THEATER", context1.getString(R.string.theater_info_label));
                // Role, Director and Year also label the film table, and String.replace changes
                // every occurrence, so when this list has entries these calls localize the film
                // headings too.
                str = str.replace("Role", context1.getString(R.string.role_pdf));
                str = str.replace("Theater", context1.getString(R.string.theater_info));
                str = str.replace("Director", context1.getString(R.string.director_info));
                str = str.replace("Year", context1.getString(R.string.year_info));
                str = str.replace("%projDetails%", projTag);
            } else {

                // With no theater entries the block is hidden; unlike the film and training
                // blocks, its tbody wraps the placeholder in its own tr, and the matched string
                // has to include that.
                str = str.replace("<div class=\"common\"><h2 class=\"heading-title\">THEATER  </h2><table class=\"thcommon\"><thead><tr><th class=\"comfixes\"><strong>Role</strong></th><th class=\"comfixes\"><strong>Theater</strong></th><th class=\"comfixes\"><strong>Director</strong></th><th class=\"comfixes\"><strong>Year</strong></th></tr></thead><tbody><tr>%projDetails%</tr></tbody></table></div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">THEATER  </h2><table class=\"thcommon\"><thead><tr><th class=\"comfixes\"><strong>Role</strong></th><th class=\"comfixes\"><strong>Theater</strong></th><th class=\"comfixes\"><strong>Director</strong></th><th class=\"comfixes\"><strong>Year</strong></th></tr></thead><tbody><tr>%projDetails%</tr></tbody></table></div>-->");
            }

            // Film rows hold role, title, director and duration, one row per entry in list order,
            // each closed with tr.
            if (filmsModelRealmList.size() != 0) {
                String filmTag = "";
                for (int i = 0; i < filmsModelRealmList.size(); i++) {
                    filmTag = filmTag + "<tr>" + "<td>" + filmsModelRealmList.get(i).getRole() + "</td>";
                    filmTag = filmTag + "<td>" + filmsModelRealmList.get(i).getTitle() + "</td>";
                    filmTag = filmTag + "<td>" + filmsModelRealmList.get(i).getDirector() + "</td>";
                    filmTag = filmTag + "<td>" + filmsModelRealmList.get(i).getDuration() + "</td></tr>";
                }
                // Repeating the Role, Director and Year replacements localizes the film table even
                // when the theater list was empty and its replacements never ran.
                str = str.replace("FILM", context1.getString(R.string.film_info_label));
                str = str.replace("Role", context1.getString(R.string.role_pdf));
                str = str.replace("Film", context1.getString(R.string.film_head));
                str = str.replace("Director", context1.getString(R.string.director_info));
                str = str.replace("Year", context1.getString(R.string.year_info));
                str = str.replace("%filmDetails%", filmTag);
            } else {

                str = str.replace("<div class=\"common\"><h2 class=\"heading-title\">FILM  </h2><table class=\"thcommon\"><thead><tr><th class=\"comfixes\"><strong>Role</strong></th><th class=\"comfixes\"><strong>Film</strong></th><th class=\"comfixes\"><strong>Director</strong></th><th class=\"comfixes\"><strong>Year</strong></th></tr></thead><tbody>%filmDetails%</tbody></table></div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">FILM  </h2><table class=\"thcommon\"><thead><tr><th class=\"comfixes\"><strong>Role</strong></th><th class=\"comfixes\"><strong>Film</strong></th><th class=\"comfixes\"><strong>Director</strong></th><th class=\"comfixes\"><strong>Year</strong></th></tr></thead><tbody>%filmDetails%</tbody></table></div>-->");
            }


            // Each achievement becomes its own list: the name and year joined by "|" in bold, then
            // a line that puts a fixed English phrase, not taken from resources, before the stored
            // detail.
            if (achivementModelRealmList.size() != 0) {
                String achhiTag = "";
                for (int i = 0; i < achivementModelRealmList.size(); i++) {
                    achhiTag = achhiTag + "<ul style=\"margin-left:-10px;\"><li><strong>" + achivementModelRealmList.get(i).getAchivement_name() + "|" + achivementModelRealmList.get(i).getAchivement_year() + "</strong></li>";
                    achhiTag = achhiTag + "<li>I Have Achieved " + achivementModelRealmList.get(i).getAchivement_detail() + "</li></ul>";
                }
                str = str.replace("ACHIEVEMENTS", context1.getString(R.string.achieve_tag));
                str = str.replace("%achDetails%", achhiTag);
            } else {

                // With no achievements, the heading and the placeholder are hidden together.
                str = str.replace("<div class=\"common\"><h2 class=\"heading-title\">ACHIEVEMENTS </h2>%achDetails%</div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">ACHIEVEMENTS </h2>%achDetails%</div>-->");
            }


            // The personal block is hidden whole only when name, birth date, gender, nationality
            // and status are all null, or all empty in the next test. Language and hobbies are in
            // neither test, so a stored language or hobby alone does not keep the block shown.
            if (st_full_name == null && st_birthdate == null && st_gender == null && st_nationality == null && st_status == null) {
                // This matches the block with its untouched Language and Hobbies rows, which are
                // filled or hidden only in the last branch.
                str = str.replace("<div class=\"common\"><h2 class=\"heading-title\">PERSONAL INFORMATION   </h2><ul style=\"margin-left:-10px;\"><li><strong>Name   </strong> :  %pname%</li><li><strong>Birth Date   </strong> : %dob%</li><li><strong>Gender    </strong> : %gender%</li><li><strong>Marital Status    </strong> : %MaritalStatus%</li><li><strong>Nationality    </strong> : %nationality%</li><li><strong>Language     </strong> : your languages</li><li><strong>Hobbies     </strong> : your hobbies</li></ul></div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">PERSONAL INFORMATION   </h2><ul style=\"margin-left:-10px;\"><li><strong>Name   </strong> :  %pname%</li><li><strong>Birth Date   </strong> : %dob%</li><li><strong>Gender    </strong> : %gender%</li><li><strong>Marital Status    </strong> : %MaritalStatus%</li><li><strong>Nationality    </strong> : %nationality%</li><li><strong>Language     </strong> : your languages</li><li><strong>Hobbies     </strong> : your hobbies</li></ul></div>-->");
            } else if ("".equals(st_full_name) && "".equals(st_birthdate) && "".equals(st_gender) && "".equals(st_nationality) && "".equals(st_status)) {
                str = str.replace("<div class=\"common\"><h2 class=\"heading-title\">PERSONAL INFORMATION   </h2><ul style=\"margin-left:-10px;\"><li><strong>Name   </strong> :  %pname%</li><li><strong>Birth Date   </strong> : %dob%</li><li><strong>Gender    </strong> : %gender%</li><li><strong>Marital Status    </strong> : %MaritalStatus%</li><li><strong>Nationality    </strong> : %nationality%</li><li><strong>Language     </strong> : your languages</li><li><strong>Hobbies     </strong> : your hobbies</li></ul></div>", "<!--<div class=\"common\"><h2 class=\"heading-title\">PERSONAL INFORMATION   </h2><ul style=\"margin-left:-10px;\"><li><strong>Name   </strong> :  %pname%</li><li><strong>Birth Date   </strong> : %dob%</li><li><strong>Gender    </strong> : %gender%</li><li><strong>Marital Status    </strong> : %MaritalStatus%</li><li><strong>Nationality    </strong> : %nationality%</li><li><strong>Language     </strong> : your languages</li><li><strong>Hobbies     </strong> : your hobbies</li></ul></div>-->");
            } else {
                // Otherwise the heading is localized and each row is handled on its own: null or
                // empty hides the row, and a value fills its placeholder and localizes its label.
                str = str.replace("PERSONAL INFORMATION", context1.getString(R.string.personal_detail));
                if (st_full_name == null) {
                    str = str.replace("<li><strong>Name   </strong> :  %pname%</li>", "<!--<li><strong>Name   </strong> :  %pname%</li>-->");
                } else if (st_full_name.equals("")) {
                    str = str.replace("<li><strong>Name   </strong> :  %pname%</li>", "<!--<li><strong>Name   </strong> :  %pname%</li>-->");
                } else {
                    // The trailing space in "Name " keeps the reference labels Name1 and Name2
                    // from matching, so those are localized separately in the reference section.
                    str = str.replace("Name ", context1.getString(R.string.Name) + " ");
                    str = str.replace("%pname%", st_full_name);
                }
                if (st_gender == null) {
                    str = str.replace("<li><strong>Gender    </strong> : %gender%</li>", "<!--<li><strong>Gender    </strong> : %gender%</li>-->");
                } else if (st_gender.equals("")) {
                    str = str.replace("<li><strong>Gender    </strong> : %gender%</li>", "<!--<li><strong>Gender    </strong> : %gender%</li>-->");
                } else {
                    // Gender, nationality and marital status each use a dedicated
                    // percent-delimited placeholder, so the value swap cannot touch other rows.
                    str = str.replace("Gender", context1.getString(R.string.gender));
                    str = str.replace("%gender%", st_gender);
                }
                if (st_birthdate == null) {
                    str = str.replace("<li><strong>Birth Date   </strong> : %dob%</li>", "<!--<li><strong>Birth Date   </strong> : %dob%</li>-->");
                } else if (st_birthdate.equals("")) {
                    str = str.replace("<li><strong>Birth Date   </strong> : %dob%</li>", "<!--<li><strong>Birth Date   </strong> : %dob%</li>-->");
                } else {
                    str = str.replace("Date Of Birth", context1.getString(R.string.bod));
                    str = str.replace("%dob%", st_birthdate);
                }
                if (st_nationality == null) {
                    str = str.replace("<li><strong>Nationality    </strong> : %nationality%</li>", "<!--<li><strong>Nationality    </strong> : %nationality%</li>-->");
                } else if (st_nationality.equals("")) {
                    str = str.replace("<li><strong>Nationality    </strong> : %nationality%</li>", "<!--<li><strong>Nationality    </strong> : %nationality%</li>-->");
                } else {
                    str = str.replace("Nationality", context1.getString(R.string.nationality));
                    str = str.replace("%nationality%", st_nationality);
                }
                if (st_status == null) {
                    str = str.replace("<li><strong>Marital Status    </strong> : %MaritalStatus%</li>", "<!--<li><strong>Marital Status    </strong> : %MaritalStatus%</li>-->");
                } else if (st_status.equals("")) {
                    str = str.replace("<li><strong>Marital Status    </strong> : %MaritalStatus%</li>", "<!--<li><strong>Marital Status    </strong> : %MaritalStatus%</li>-->");
                } else {
                    str = str.replace("Marital Status", context1.getString(R.string.marital_status));
                    str = str.replace("%MaritalStatus%", st_status);
                }
                if (st_language == null) {
                    str = str.replace("<li><strong>Language     </strong> : your languages</li>", "<!--<li><strong>Language     </strong> : your languages</li>-->");
                } else if (st_language.equals("")) {
                    str = str.replace("<li><strong>Language     </strong> : your languages</li>", "<!--<li><strong>Language     </strong> : your languages</li>-->");
                } else {
                    // The languages label is localized before the stored value goes in.
                    str = str.replace("Language", context1.getString(R.string.languages));
                    // A closing comma of the stored languages string is dropped. For example,
                    // "English,Hindi," becomes "English,Hindi".
                    str = str.replace("your languages", st_language.replaceAll(",$", ""));
                }
                if (st_hobbies == null) {
                    str = str.replace("<li><strong>Hobbies     </strong> : your hobbies</li>", "<!--<li><strong>Hobbies     </strong> : your hobbies</li>-->");
                } else if (st_hobbies.equals("")) {
                    str = str.replace("<li><strong>Hobbies     </strong> : your hobbies</li>", "<!--<li><strong>Hobbies     </strong> : your hobbies</li>-->");
                } else {
                    String[] hobbys = st_hobbies.split("[\\n]");
                    str = str.replace("Hobbies", context1.getString(R.string.personal_hobby_hint));
                    // As with languages, the stored hobbies string loses its closing comma before
                    // insertion.
                    str = str.replace("your hobbies", st_hobbies.replaceAll(",$", ""));
                }
            }

            // The reference block is hidden whole only when all six name, email and detail values
            // are null, or all six are empty. Neither phone number is part of either test.
            if (ref_name == null && ref_email == null && ref_detail == null && ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                str = str.replace("<div class=\"common\"><hs2>REFERENCE  </hs2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><hs2>REFERENCE  </hs2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>-->");
            } else if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail) && "".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                str = str.replace("<div class=\"common\"><hs2>REFERENCE  </hs2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>", "<!--<div class=\"common\"><hs2>REFERENCE  </hs2> <span></span><ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul><ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul></div>-->");
            } else {
                // Otherwise each reference is handled on its own: it is hidden whole when its
                // name, email and detail are all null or all empty, and row by row in any other
                // case.
                str = str.replace("REFERENCE", context1.getString(R.string.reference_header));
                if (ref_name == null && ref_email == null && ref_detail == null) {
                    str = str.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>-->");
                } else if ("".equals(ref_name) && "".equals(ref_email) && "".equals(ref_detail)) {
                    str = str.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name1</strong> : %ref1name%</li><li><strong>Detail1</strong> : %ref1detail%</li><li><strong>Email1</strong> : %ref1email%</li><li><strong>Mobile1</strong> : %ref1phone%</li></ul>-->");
                } else {
                    if (ref_name == null) {
                        str = str.replace("<li><strong>Name1</strong> : %ref1name%</li>", "<!--<li><strong>Name1</strong> : %ref1name%</li>-->");
                    } else if (ref_name.equals("")) {
                        str = str.replace("<li><strong>Name1</strong> : %ref1name%</li>", "<!--<li><strong>Name1</strong> : %ref1name%</li>-->");
                    } else {
                        // Each filled row swaps its placeholder first and then replaces its
                        // numbered label, such as Name1, with the localized label from resources.
                        str = str.replace("%ref1name%", ref_name);
                        str = str.replace("Name1", context1.getString(R.string.reference_name_pdf));
                    }
                    if (ref_email == null) {
                        str = str.replace("<li><strong>Email1</strong> : %ref1email%</li>", "<!--<li><strong>Email1</strong> : %ref1email%</li>-->");
                    } else if (ref_email.equals("")) {
                        str = str.replace("<li><strong>Email1</strong> : %ref1email%</li>", "<!--<li><strong>Email1</strong> : %ref1email%</li>-->");
                    } else {
                        str = str.replace("%ref1email%", ref_email);
                        str = str.replace("Email1", context1.getString(R.string.reference_email_pdf));
                    }
                    // The first reference's phone is checked only here, so a phone stored without
                    // a name, email or detail still leaves that reference hidden by the checks
                    // above.
                    if (ref_phone == null) {
                        str = str.replace("<li><strong>Mobile1</strong> : %ref1phone%</li>", "<!--<li><strong>Mobile1</strong> : %ref1phone%</li>-->");
                    } else if (ref_phone.equals("")) {
                        str = str.replace("<li><strong>Mobile1</strong> : %ref1phone%</li>", "<!--<li><strong>Mobile1</strong> : %ref1phone%</li>-->");
                    } else {
                        str = str.replace("%ref1phone%", ref_phone);
                        str = str.replace("Mobile1", context1.getString(R.string.reference_phone_pdf));
                    }
                    if (ref_detail == null) {
                        str = str.replace("<li><strong>Detail1</strong> : %ref1detail%</li>", "<!--<li><strong>Detail1</strong> : %ref1detail%</li>-->");
                    } else if (ref_detail.equals("")) {
                        str = str.replace("<li><strong>Detail1</strong> : %ref1detail%</li>", "<!--<li><strong>Detail1</strong> : %ref1detail%</li>-->");
                    } else {
                        str = str.replace("%ref1detail%", ref_detail);
                        str = str.replace("Detail1", context1.getString(R.string.reference_detail_pdf));
                    }
                }

                // The second reference applies the same three-field test as the first, using its
                // own fields.
                if (ref_name2 == null && ref_email2 == null && ref_detail2 == null) {
                    str = str.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>-->");
                } else if ("".equals(ref_name2) && "".equals(ref_email2) && "".equals(ref_detail2)) {
                    str = str.replace("<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>", "<!--<ul style=\"margin-left:-10px;\"><li><strong>Name2</strong> : %ref2name%</li><li><strong>Detail2</strong> : %ref2detail%</li><li><strong>Email2</strong> : %ref2email%</li><li><strong>Mobile2</strong> : %ref2phone%</li></ul>-->");
                } else {
                    if (ref_name2 == null) {
                        // For the second reference a missing name deletes its row outright instead
                        // of commenting it out; either way the row does not render.
                        str = str.replace("<li><strong>Name2</strong> : %ref2name%</li>", "");
                    } else if (ref_name2.equals("")) {
                        str = str.replace("<li><strong>Name2</strong> : %ref2name%</li>", "");
                    } else {
                        str = str.replace("%ref2name%", ref_name2);
                        str = str.replace("Name2", context1.getString(R.string.reference_name_pdf));
                    }
                    if (ref_email2 == null) {
                        str = str.replace("<li><strong>Email2</strong> : %ref2email%</li>", "<!--<li><strong>Email2</strong> : %ref2email%</li>-->");
                    } else if (ref_email2.equals("")) {
                        str = str.replace("<li><strong>Email2</strong> : %ref2email%</li>", "<!--<li><strong>Email2</strong> : %ref2email%</li>-->");
                    } else {
                        str = str.replace("%ref2email%", ref_email2);
                        str = str.replace("Email2", context1.getString(R.string.reference_email_pdf));
                    }
                    // The second reference's phone row is filled from ref_phone2.
                    if (ref_phone2 == null) {
                        str = str.replace("<li><strong>Mobile2</strong> : %ref2phone%</li>", "<!--<li><strong>Mobile2</strong> : %ref2phone%</li>-->");
                    } else if (ref_phone2.equals("")) {
                        str = str.replace("<li><strong>Mobile2</strong> : %ref2phone%</li>", "<!--<li><strong>Mobile2</strong> : %ref2phone%</li>-->");
                    } else {
                        str = str.replace("%ref2phone%", ref_phone2);
                        str = str.replace("Mobile2", context1.getString(R.string.reference_phone_pdf));
                    }
                    if (ref_detail2 == null) {
                        str = str.replace("<li><strong>Detail2</strong> : %ref2detail%</li>", "<!--<li><strong>Detail2</strong> : %ref2detail%</li>-->");
                    } else if (ref_detail2.equals("")) {
                        str = str.replace("<li><strong>Detail2</strong> : %ref2detail%</li>", "<!--<li><strong>Detail2</strong> : %ref2detail%</li>-->");
                    } else {
                        str = str.replace("%ref2detail%", ref_detail2);
                        str = str.replace("Detail2", context1.getString(R.string.reference_detail_pdf));
                    }
                }
            }

// set image
            if (byteArrayprofile != null) {
                // The stored profile bytes are decoded to a Bitmap, re-encoded through
                // encodeTobase64 and placed in the img src as a data URI, so the image travels
                // inside the HTML string. BitmapFactory returns null for bytes it cannot decode,
                // so the bytes must hold a decodable image for the encoder to work.
                String img_str = "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArrayprofile, 0, byteArrayprofile.length));
                str = str.replace("{IMAGE_PLACEHOLDER}", img_str);
            } else {
                // Without profile bytes the image container is commented out, with its placeholder
                // left unfilled inside the comment.
                str = str.replace("<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>", "<!--<div class=\"prfile-img\"><img src=\"{IMAGE_PLACEHOLDER}\" alt=\"\" /></div>-->");
            }
            if (byteArraysign != null) {
                String img_str = "data:image/bmp;base64," + encodeTobase64(BitmapFactory.decodeByteArray(byteArraysign, 0, byteArraysign.length));
                str = str.replace("{SIGNATURE_PLACEHOLDER}", img_str);
                // The signature label is localized only when a signature exists; otherwise the
                // whole right footer block, label included, is hidden.
                str = str.replace("SIGNATURE", context1.getString(R.string.signature_tag));
            } else {
                str = str.replace("<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><strong><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></strong></p></div>", "<!--<div class=\"lastfooter_right\"><p><strong>SIGNATURE</strong></p><p><strong><img src=\"{SIGNATURE_PLACEHOLDER}\" alt=\"\"/></strong></p></div>-->");
            }

            // A null or empty declaration hides both its heading and its text; otherwise the
            // heading is localized and the sample sentence is replaced by the stored text.
            if (st_declaration == null) {

                str = str.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            } else if (st_declaration.equals("")) {
                str = str.replace("<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>", "<!--<h2>Declaration </h2> <span></span><div class=\"wraper_right_common\"><p>declaration will be here.</p></div>-->");
            } else {
                str = str.replace("Declaration", context1.getString(R.string.declaration_hint));
                str = str.replace("declaration will be here.", st_declaration);
            }
            // The finished string is only returned; nothing is written to storage or displayed
            // here.
            return str;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compresses the bitmap to PNG in memory and returns the bytes as Base64 text. PNG is
     * lossless, so the quality argument of 100 is ignored. Base64.DEFAULT inserts line breaks into
     * long output. Both the profile image and the signature go through this static helper.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        return imageEncoded;
    }

}
