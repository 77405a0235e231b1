/*
 * getUserData looks up one DetailModel by id in the default Realm and copies its values into the
 * package-visible fields that the format generators read. It also writes the same scalar values
 * into jsonObj under the record's field names. When no record has that id it returns at once, so
 * every field keeps what it held before. On a fresh instance that means nulls, empty lists and an
 * empty JSON object; after an earlier call it means the previous resume's values.
 */
package com.elrenia.professionalresumemamker;

import android.content.Context;

import com.elrenia.professionalresumemamker.Model.AchivementModel;
import com.elrenia.professionalresumemamker.Model.DetailModel;
import com.elrenia.professionalresumemamker.Model.EducationModel;
import com.elrenia.professionalresumemamker.Model.FilmsModel;
import com.elrenia.professionalresumemamker.Model.ProjectModel;
import com.elrenia.professionalresumemamker.Model.WorkExpModel;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Loads one stored resume into the fields that the resume formats read. The lists stay empty,
 * never null, when the record has none.
 */
public class UserData {

    /**
     * Plain resume details; each is null until a record is loaded, and stays null when the record
     * holds none.
     */
    String st_full_name, st_email, st_contact_number, st_address, st_birthdate, st_gender, st_nationality, st_status, st_language, st_hobbies, st_skill, st_career_obj, st_declaration, st_place, st_date;
    String ref_name, ref_email, ref_phone, ref_detail, ref_name2, ref_email2, ref_phone2, ref_detail2;
    /**
     * Measurements and playing-age years, kept as text exactly as the record returns them.
     */
    String stWeight, stHeightFeet, stHeightInch, stHairColor, stEyeColor, stAgeStartYr, stAgeEndYr;
    RealmList<EducationModel> educationModellist = new RealmList<>();
    RealmList<WorkExpModel> workexperienceModellist = new RealmList<>();
    RealmList<ProjectModel> projectModelRealmList = new RealmList<>();
    RealmList<AchivementModel> achivementModelRealmList = new RealmList<>();
    RealmList<FilmsModel> filmsModelRealmList = new RealmList<>();
    /**
     * Profile picture and signature bytes; null until loaded, then whatever the record returns.
     */
    byte[] byteArrayprofile, byteArraysign;
    JSONObject jsonObj = new JSONObject();

    public void getUserData(Context context, int id) {
        // Realm.init runs first because getDefaultInstance needs an initialized Realm.
        Realm.init(context.getApplicationContext());
        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null when no record has this id, and the next check turns that into an
        // early return.
        DetailModel detailModel = realm.where(DetailModel.class).equalTo("id", id).findFirst();
        if (detailModel == null) {
            return;
        }
        st_full_name = detailModel.getFullName();
        st_email = detailModel.getEmail();
        st_contact_number = detailModel.getPhone();
        st_address = detailModel.getAddress();
        st_birthdate = detailModel.getDoB();
        st_gender = detailModel.getGender();
        st_nationality = detailModel.getNationality();
        st_status = detailModel.getMaritalStatus();
        st_language = detailModel.getLanguage();
        st_hobbies = detailModel.getHobbies();
        st_skill = detailModel.getSkills();
        st_career_obj = detailModel.getCareerObj();
        st_declaration = detailModel.getDeclaration();
        st_place = detailModel.getPlace();
        st_date = detailModel.getDate();
        ref_name = detailModel.getReferenceName();
        ref_email = detailModel.getReferenceEmail();
        ref_phone = detailModel.getReferencePhone();
        ref_detail = detailModel.getReferenceDetail();
        ref_name2 = detailModel.getReferenceName2();
        ref_email2 = detailModel.getReferenceEmail2();
        ref_phone2 = detailModel.getReferencePhone2();
        ref_detail2 = detailModel.getReferenceDetail2();
        stWeight = detailModel.getWeight();
        stHeightFeet = detailModel.getHeightFeet();
        stHeightInch = detailModel.getHeightInch();
        stHairColor = detailModel.getHairColor();
        stEyeColor = detailModel.getEyeColor();
        stAgeStartYr = detailModel.getPlay_age_st_yr();
        stAgeEndYr = detailModel.getPlay_age_end_yr();
        // These replace the initial empty lists with whatever the record's getters return.
        educationModellist = detailModel.getEducationModellist();
        workexperienceModellist = detailModel.getWorkExpModelRealmList();
        projectModelRealmList = detailModel.getProjectModelRealmList();
        achivementModelRealmList = detailModel.getAchivementModelRealmList();
        filmsModelRealmList = detailModel.getFilmsModelRealmList();
        byteArrayprofile = detailModel.getProfile_pic();
        byteArraysign = detailModel.getBSignature();

        // A fresh object on each call, so keys from an earlier resume never linger in it.
        jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so an unset field is absent from
            // the JSON rather than present as null; id is the int passed in, not read from the
            // record.
            jsonObj.put("id", id);
            // resume_name and career_type go only into the JSON; no field holds them.
            jsonObj.put("resume_name", detailModel.getResume_name());
            jsonObj.put("career_type", detailModel.getCareer_type());
            jsonObj.put("fullName", st_full_name);
            jsonObj.put("email", st_email);
            jsonObj.put("phone", st_contact_number);
            jsonObj.put("address", st_address);
            jsonObj.put("DoB", st_birthdate);
            jsonObj.put("gender", st_gender);
            jsonObj.put("nationality", st_nationality);
            jsonObj.put("maritalStatus", st_status);
            jsonObj.put("language", st_language);
            jsonObj.put("hobbies", st_hobbies);
            jsonObj.put("skills", st_skill);
            jsonObj.put("careerObj", st_career_obj);
            jsonObj.put("declaration", st_declaration);
            jsonObj.put("place", st_place);
            jsonObj.put("date", st_date);
            jsonObj.put("referenceName", ref_name);
            jsonObj.put("referenceEmail", ref_email);
            jsonObj.put("referencePhone", ref_phone);
            jsonObj.put("referenceDetail", ref_detail);
            jsonObj.put("referenceName2", ref_name2);
            jsonObj.put("referenceEmail2", ref_email2);
            jsonObj.put("referencePhone2", ref_phone2);
            jsonObj.put("referenceDetail2", ref_detail2);
            jsonObj.put("weight", stWeight);
            jsonObj.put("heightFeet", stHeightFeet);
            jsonObj.put("heightInch", stHeightInch);
            jsonObj.put("hairColor", stHairColor);
            jsonObj.put("eyeColor", stEyeColor);
            jsonObj.put("play_age_st_yr", stAgeStartYr);
            jsonObj.put("play_age_end_yr", stAgeEndYr);
        } catch (JSONException e) {
            // On failure the stack trace is printed, and the keys put so far stay in jsonObj.
            e.printStackTrace();
        }
    }
}
