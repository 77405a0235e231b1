/*
 * Builds DetailModel records in the default Realm for other tests. blank commits one object
 * carrying just id, name and career type. full calls blank and then, in a second transaction,
 * fills every scalar field, two small PNG images and two entries in each list section. Each helper
 * begins and commits its own transaction, so it must not be called while one is already open,
 * because Realm rejects nested beginTransaction.
 */
package com.elrenia.professionalresumemamker;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.elrenia.professionalresumemamker.Model.AchivementModel;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Model.EducationModel;
import com.elrenia.professionalresumemamker.Model.FilmsModel;
import com.elrenia.professionalresumemamker.Model.ProjectModel;
import com.elrenia.professionalresumemamker.Model.WorkExpModel;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import io.realm.Realm;

/** Stores resume records for tests, as the editor would have saved them. */
public final class Records {

    private Records() {
    }

    /**
     * Realm.init has to run before getDefaultInstance; calling it on each use lets any helper be
     * the first one a test touches.
     */
    public static Realm realm() {
        Realm.init(RuntimeEnvironment.getApplication());
        return Realm.getDefaultInstance();
    }

    /** A record with only its id, name and career type: every section empty. */
    public static DetailModel blank(int id, String careerType) {
        Realm realm = realm();
        realm.beginTransaction();
        // Setters on a managed object work only inside an open transaction, so every field is set
        // before the commit.
        DetailModel model = realm.createObject(DetailModel.class);
        model.setId(id);
        // The name is derived from the id, e.g. id 4 gives "CV 4".
        model.setResume_name("CV " + id);
        model.setCareer_type(careerType);
        realm.commitTransaction();
        return model;
    }

    /**
     * A record with every section filled as the editor stores it, two entries where a section is
     * a list: dates as its pickers write them, languages ending in the comma its prompt adds,
     * skills as the graphic designer's six ratings for that career. The phone holds "22" and "55",
     * sample values that some formats look for.
     */
    public static DetailModel full(int id, String careerType) {
        // blank has already committed, so a second transaction is opened to edit the same managed
        // object.
        DetailModel model = blank(id, careerType);
        Realm realm = realm();
        realm.beginTransaction();
        model.setFullName("Maria Lopez");
        model.setEmail("maria@example.org");
        model.setPhone("5552255");
        model.setAddress("12 Elm Street, Springfield");
        model.setDoB("03/04/1990");
        model.setGender("Female");
        model.setNationality("Chilean");
        model.setMaritalStatus("Single");
        model.setLanguage("Spanish,English,");
        model.setHobbies("Chess,Sailing");
        // Only "GraphicDesigner" gets six comma-separated numbers; every other career type, e.g.
        // "Actor", gets "Dancing,Singing".
        model.setSkills("GraphicDesigner".equals(careerType) ? "3.0,4.5,0.0,2.0,5.0,1.0" : "Dancing,Singing");
        model.setCareerObj("To play leading roles");
        model.setDeclaration("All of this is true");
        model.setPlace("Springfield");
        model.setDate("01/02/2024");
        model.setReferenceName("Ann Ray");
        model.setReferenceEmail("ann@example.org");
        model.setReferencePhone("5550202");
        model.setReferenceDetail("Director at Elm Theatre");
        model.setReferenceName2("Bob Stone");
        model.setReferenceEmail2("bob@example.org");
        model.setReferencePhone2("5550303");
        model.setReferenceDetail2("Producer at Oak Films");
        model.setWeight("61");
        model.setHeightFeet("5");
        model.setHeightInch("7");
        model.setHairColor("Auburn");
        model.setEyeColor("Green");
        model.setPlay_age_st_yr("25");
        model.setPlay_age_end_yr("35");
        // Both images are 4x4 solid squares in different colours, so a test can tell the profile
        // picture from the signature.
        model.setProfile_pic(png(Color.BLUE));
        model.setBSignature(png(Color.BLACK));
        // The loop runs for i = 1 and 2 and suffixes values with i, so the first pass stores
        // "Degree1", passing year "2011", percentage "81" and award year "2001".
        for (int i = 1; i <= 2; i++) {
            EducationModel education = realm.createObject(EducationModel.class);
            education.setDegree("Degree" + i);
            education.setSchool("School" + i);
            education.setUniversity("University" + i);
            education.setPassingYear("201" + i);
            education.setPursue_status("Completed");
            education.setPer_type("Percentage");
            education.setPercentage("8" + i);
            // Each child is created as its own Realm object and then linked through the parent's
            // list; it is the list link that ties it to this record.
            model.getEducationModellist().add(education);

            WorkExpModel work = realm.createObject(WorkExpModel.class);
            work.setCareerType(careerType);
            work.setCompanyName("Company" + i);
            work.setCompany_status("Previous");
            // Only Actor records get an empty designation; other types get "Designation1" and
            // "Designation2".
            work.setDesignation("Actor".equals(careerType) ? "" : "Designation" + i);
            work.setRole("Role" + i);
            work.setLocation("Location" + i);
            // The first job is open-ended, with "Till Date" as its end, while the second has both
            // a start and an end date.
            work.setFromDate(i == 1 ? "5-3-2015" : "1-6-2016");
            work.setToDate(i == 1 ? "Till Date" : "1-8-2017");
            work.setJobResponsiblity("Responsibility" + i);
            model.getWorkExpModelRealmList().add(work);

            ProjectModel project = realm.createObject(ProjectModel.class);
            project.setCareerType(careerType);
            project.setTitle("Project" + i);
            project.setRole("ProjectRole" + i);
            project.setDuration("Duration" + i);
            project.setTeamsize("Team" + i);
            project.setExpertize("Expertise" + i);
            project.setProjectlink("link" + i + ".example.org");
            project.setCompanyName("Theatre" + i);
            model.getProjectModelRealmList().add(project);

            FilmsModel film = realm.createObject(FilmsModel.class);
            film.setCareerType(careerType);
            film.setTitle("Film" + i);
            film.setRole("FilmRole" + i);
            film.setDirector("Director" + i);
            film.setDuration("FilmYear" + i);
            model.getFilmsModelRealmList().add(film);

            AchivementModel achievement = realm.createObject(AchivementModel.class);
            achievement.setAchivement_name("Award" + i);
            achievement.setAchivement_detail("AwardDetail" + i);
            achievement.setAchivement_year("200" + i);
            model.getAchivementModelRealmList().add(achievement);
        }
        realm.commitTransaction();
        return model;
    }

    /**
     * Fills a 4x4 ARGB bitmap with one colour and returns it encoded as PNG; PNG is lossless, so
     * the quality value 100 has no effect.
     */
    public static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
